/*
 * Plays the bundled installation video from raw resources as soon as the screen opens. Tapping the
 * video or the play overlay pauses or resumes playback. The overlay is shown while the video is
 * paused or finished and hidden while it plays, and back finishes the activity.
 */
package com.qualevan.cca3.android.tool

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.base.BaseActivity
import com.qualevan.cca3.android.databinding.ActivityInstallTutorialBinding

class InstallTutorialActivity : BaseActivity<ActivityInstallTutorialBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mVB.layoutTitle.ivBack.setOnClickListener(this)
        mVB.videoView.setOnClickListener(this)
        mVB.ivPlay.setOnClickListener(this)
        mVB.layoutTitle.tvTitle.text = getString(R.string.tools_menu7)
        mVB.layoutTitle.tvTitle.setTextColor(ContextCompat.getColor(this,R.color.white))
        // When playback ends, the overlay reappears so the user can tap to replay.
        mVB.videoView.setOnCompletionListener {
            mVB.ivPlay.visibility = View.VISIBLE
        }
        mVB.ivPlay.visibility = View.INVISIBLE
        // An android.resource URI built from the package name and the raw resource id lets
        // VideoView play the file bundled in the app.
        val videoUri = Uri.parse("android.resource://$packageName/${R.raw.howto}")
        mVB.videoView.setVideoURI(videoUri)
        mVB.videoView.start()
        // Once the media is prepared, playback starts and both channels are set to full volume.
        mVB.videoView.setOnPreparedListener {
            it.start()
            it.setVolume(1f,1f)
        }
    }

    override fun onBtnClick(v: View?) {
        super.onBtnClick(v)
        when(v?.id){
            R.id.iv_back -> finish()
            // isPlaying decides the direction of the toggle, and the overlay visibility is changed
            // with it so that it matches the new state.
            R.id.video_view,R.id.iv_play -> {
                if (mVB.videoView.isPlaying){
                    mVB.videoView.pause()
                    mVB.ivPlay.visibility = View.VISIBLE
                }else{
                    mVB.videoView.start()
                    mVB.ivPlay.visibility = View.INVISIBLE
                }
            }
        }
    }
}
