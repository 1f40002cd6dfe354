/*
 * Robolectric tests for sharing a paired camera with a second phone account: adding that account
 * as a home member through SelectFriendActivity and AddFriendActivity, sharing through
 * ShareEndActivity, ending shares, and what the other account sees once it logs in. setUp
 * registers the friend first, then signs the owner in and pairs the camera. The UI helpers walk
 * the window's view tree to find shown views, tap after the debounce and follow the next screen;
 * register, login, addMember, share and shares call the Tuya SDK directly and turn any onError
 * into an AssertionError.
 */
package com.qualevan.cca3.android.tool.equipmentSharing

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.qualevan.cca3.android.AppDriver
import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.home.HomeActivity
import com.qualevan.cca3.android.tool.equipmentSharing.addEquipmentSharing.end.ShareEndActivity
import com.qualevan.cca3.android.tool.equipmentSharing.addEquipmentSharing.selet.SelectFriendActivity
import com.qualevan.cca3.android.tool.equipmentSharing.addEquipmentSharing.selet.addFriend.AddFriendActivity
import com.tuya.smart.android.user.api.ILoginCallback
import com.tuya.smart.android.user.api.IRegisterCallback
import com.tuya.smart.android.user.bean.User
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.MemberBean
import com.tuya.smart.home.sdk.bean.MemberWrapperBean
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.sdk.api.IResultCallback
import com.tuya.smart.sdk.api.ITuyaDataCallback
import com.tuya.smart.standin.TuyaCloud
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SharingTest {
    private val friend = "13800000001"
    private lateinit var cam: String

    @Before
    fun setUp() {
        AppDriver.reset()
        // Registered before signIn, so the owner's session is the one active when each test
        // begins.
        register(friend)
        AppDriver.signIn()
        cam = AppDriver.pairCamera()
    }

    @Test
    fun aFriendAddedByPhoneShowsInTheMemberList() {
        val select = openSelectFriend()
        // The count reads 0 because the friend has an account but is not yet a member.
        assertEquals(listOf("Family members(0)"), texts(select.get(), R.id.friend_num))
        val add = tap(select.get(), R.id.add_friend_right_btn)
        assertEquals(AddFriendActivity::class.java, add.javaClass)
        add.findViewById<EditText>(R.id.friend_et).setText(friend)
        tap(add, R.id.btn_add)
        assertEquals("Member added", ShadowToast.getTextOfLatestToast())
        assertTrue(add.isFinishing)

        // Resuming the kept screen brings in the new member: the count then reads 1 and the new
        // row shows the phone number.
        select.pause().resume()
        AppDriver.idle()
        assertEquals(listOf("Family members(1)"), texts(select.get(), R.id.friend_num))
        assertEquals(listOf(friend), texts(select.get(), R.id.add_title))
    }

    @Test
    fun aDeviceSharedWithAFriendShowsAsSharedInTheirApp() {
        addMember(friend)
        val select = openSelectFriend().get()
        tapRow(select, friend)
        // tv_rightTitle is the Next button; with a member picked it makes the share and opens
        // ShareEndActivity.
        val end = tap(select, R.id.tv_rightTitle)
        assertEquals(ShareEndActivity::class.java, end.javaClass)
        assertTrue(AppDriver.texts(end.window.decorView).containsAll(listOf("Shared with $friend", "Camera")))

        login(friend)
        val home = AppDriver.launch()
        // Logged in as the friend, the home list holds only the shared camera.
        assertEquals(listOf(cam), HomeActivity.mDeviceList.map { it.devId })
        val tools = texts(tap(openDevice(home), R.id.navigation_tools), R.id.toolItem_title)
        assertEquals(4, tools.size)
        // The tools tab of a shared device has four entries and no sharing item.
        assertFalse(tools.contains("Device sharing"))
    }

    @Test
    fun stoppingAShareFromTheSharedWithListTakesTheDeviceAway() {
        // Made through the SDK, so this test starts from an existing share and exercises only
        // ending it.
        share(friend)
        val sharing = openSharing()
        val end = tapRow(sharing, friend)
        assertEquals(ShareEndActivity::class.java, end.javaClass)
        tap(end, R.id.btn_end)
        assertEquals("Sharing ended", ShadowToast.getTextOfLatestToast())
        // Ending the share closes both ShareEndActivity and the sharing list behind it.
        assertTrue(end.isFinishing && sharing.isFinishing)

        // Reopening the sharing list shows its empty message, and the friend's home list is then
        // empty.
        assertTrue(AppDriver.texts(openSharing().window.decorView).contains("The device is not shared yet"))
        login(friend)
        AppDriver.launch()
        assertTrue(HomeActivity.mDeviceList.isEmpty())
    }

    @Test
    fun endingAShareRightAfterMakingItEndsThatShare() {
        addMember(friend)
        val select = openSelectFriend().get()
        tapRow(select, friend)
        // The inner tap opens ShareEndActivity through Next, and the outer one ends that share at
        // once.
        tap(tap(select, R.id.tv_rightTitle), R.id.btn_end)
        assertEquals("Sharing ended", ShadowToast.getTextOfLatestToast())
        assertTrue(shares().isEmpty())
    }

    @Test
    fun nextNeedsAFriendPickedOnThisVisit() {
        addMember(friend)
        val first = openSelectFriend().get()
        tapRow(first, friend)
        tap(first, R.id.iv_back)
        // A new SelectFriendActivity starts with no member picked, so Next refuses and no share is
        // made.
        val second = openSelectFriend().get()
        tap(second, R.id.tv_rightTitle)
        assertEquals("Please select a member", ShadowToast.getTextOfLatestToast())
        assertTrue(shares().isEmpty())
    }

    @Test
    fun addingAFriendIsRefusedWithoutANumberOrForAnUnknownOne() {
        val add = tap(openSelectFriend().get(), R.id.add_friend_right_btn)
        tap(add, R.id.btn_add)
        assertEquals("Please enter the member's phone number", ShadowToast.getTextOfLatestToast())
        add.findViewById<EditText>(R.id.friend_et).setText("13900000000")
        tap(add, R.id.btn_add)
        // An unregistered number gets the SDK's error text in the toast, and the add screen stays
        // open.
        assertEquals("Could not add the member: The account does not exist", ShadowToast.getTextOfLatestToast())
        assertFalse(add.isFinishing)
    }

    /** The owner's device, its tools tab, its sharing item. */
    private fun openSharing(): Activity {
        val tools = tap(openDevice(AppDriver.launch()), R.id.navigation_tools)
        val sharing = tapRow(tools, "Device sharing")
        assertEquals(EquipmentSharingActivity::class.java, sharing.javaClass)
        return sharing
    }

    /** The sharing screen's add button; the member screen is kept so that it can be resumed. */
    private fun openSelectFriend(): ActivityController<SelectFriendActivity> {
        // follow = false leaves the started intent queued; the next lines take it and build the
        // screen through an ActivityController, so tests can pause and resume it.
        tap(openSharing(), R.id.btn_add, follow = false)
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SelectFriendActivity::class.java.name, intent.component!!.className)
        // setup() takes the activity through create, start and resume, as a real start would.
        val select = Robolectric.buildActivity(SelectFriendActivity::class.java, intent).setup()
        AppDriver.idle()
        return select
    }

    /** The device's row on the home opens it. */
    private fun openDevice(home: Activity): Activity {
        AppDriver.idle()
        home.findViewById<RecyclerView>(R.id.rv_device_list).getChildAt(0)
            .findViewById<View>(R.id.iv_in_device).performClick()
        return AppDriver.follow(home)
    }

    private fun tap(activity: Activity, id: Int, follow: Boolean = true): Activity {
        AppDriver.idle()
        Thread.sleep(510) // FastClick drops a tap within 500 ms of wall-clock time
        // Ids repeat across list rows, so the first shown view with the id in tree order is
        // tapped; first() throws if none is shown.
        AppDriver.reachable(views(activity.window.decorView) { it.id == id && it.isShown }.first()).performClick()
        AppDriver.idle()
        // Returns the screen the tap started, or the same activity when follow is false.
        return if (follow) AppDriver.follow(activity) else activity
    }

    /** Taps the list row that shows the text. */
    private fun tapRow(activity: Activity, text: String): Activity {
        AppDriver.idle()
        // A row is a direct child of a RecyclerView; the first shown one whose texts contain the
        // given text is tapped.
        views(activity.window.decorView) { it.parent is RecyclerView && it.isShown && AppDriver.texts(it).contains(text) }
            .first().performClick()
        AppDriver.idle()
        return AppDriver.follow(activity)
    }

    private fun texts(activity: Activity, id: Int): List<String> {
        AppDriver.idle()
        return views(activity.window.decorView) { it.id == id && it.isShown }.flatMap { AppDriver.texts(it) }
    }

    private fun views(view: View, wanted: (View) -> Boolean): List<View> {
        val found = ArrayList<View>()
        if (wanted(view)) found.add(view)
        // Depth-first, parent before children, so results follow the order in which views appear
        // in the tree.
        if (view is ViewGroup) for (i in 0 until view.childCount) found.addAll(views(view.getChildAt(i), wanted))
        return found
    }

    /** An account registered by phone through the stand-in, as the friend did on their own phone. */
    private fun register(phone: String) {
        val users = TuyaHomeSdk.getUserInstance()
        users.sendVerifyCodeWithUserName(phone, "", "86", 1, ok())
        AppDriver.idle()
        // The code is read from TuyaCloud for the same country code, phone and type 1 that the
        // send request used.
        users.registerAccountWithPhone("86", phone, "abc123", TuyaCloud.verifyCode("86", phone, 1), object : IRegisterCallback {
            override fun onSuccess(user: User?) {}
            // Failures are raised as AssertionError from the callback rather than ignored.
            override fun onError(code: String?, error: String?) = throw AssertionError(error)
        })
        AppDriver.idle()
    }

    private fun login(phone: String) {
        TuyaHomeSdk.getUserInstance().loginWithPhonePassword("86", phone, "abc123", object : ILoginCallback {
            override fun onSuccess(user: User?) {}
            override fun onError(code: String?, error: String?) = throw AssertionError(error)
        })
        AppDriver.idle()
    }

    private fun addMember(phone: String) {
        // Adds the phone's account as a member of the owner's current home, which the member list
        // then shows.
        val member = MemberWrapperBean.Builder().setHomeId(AppDriver.home().homeId).setAccount(phone).setNickName(phone)
            .setCountryCode("86").build()
        TuyaHomeSdk.getMemberInstance().addMember(member, object : ITuyaDataCallback<MemberBean> {
            override fun onSuccess(result: MemberBean?) {}
            override fun onError(code: String?, error: String?) = throw AssertionError(error)
        })
        AppDriver.idle()
    }

    private fun share(phone: String) {
        TuyaHomeSdk.getDeviceShareInstance().addShareWithHomeId(AppDriver.home().homeId, "86", phone, listOf(cam),
            object : ITuyaResultCallback<SharedUserInfoBean> {
                override fun onSuccess(result: SharedUserInfoBean?) {}
                override fun onError(code: String?, error: String?) = throw AssertionError(error)
            })
        AppDriver.idle()
    }

    private fun shares(): List<SharedUserInfoBean> {
        var list: List<SharedUserInfoBean>? = null
        TuyaHomeSdk.getDeviceShareInstance().queryDevShareUserList(cam, object : ITuyaResultCallback<List<SharedUserInfoBean>> {
            override fun onSuccess(result: List<SharedUserInfoBean>?) {
                list = result
            }

            override fun onError(code: String?, error: String?) = throw AssertionError(error)
        })
        AppDriver.idle()
        // The list is set only in onSuccess, after idle runs the callback; if neither callback
        // ran, !! throws.
        return list!!
    }

    private fun ok() = object : IResultCallback {
        override fun onSuccess() {}
        override fun onError(code: String?, error: String?) = throw AssertionError(error)
    }
}
