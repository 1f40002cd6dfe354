/*
 * Implements the AddFriendContract presenter by passing a new, empty friend list straight to the
 * view, without making any request.
 */
package com.qualevan.cca3.android.tool.equipmentSharing.addEquipmentSharing.selet

import com.easy.daily.base.BaseMvpPresenter

class AddFriendPresenter (view : AddFriendContract.View ): BaseMvpPresenter<AddFriendContract.View> (view),
    AddFriendContract.Presenter{


    override fun getFriendList() {

        mView.getFriendListSuccess(mutableListOf<SelectedFriendItem>())
    }




}
