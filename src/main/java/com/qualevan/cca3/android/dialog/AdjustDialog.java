/*
 * Full-width dialog anchored to the top of the window, with one seek bar for lightness, one for
 * volume, and a close icon. Callers set the two change listeners and then show the dialog.
 * onCreate attaches whichever listeners are stored at that moment. setLightness and setAsbVolume
 * move the bars once the views exist.
 */
package com.qualevan.cca3.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.qualevan.cca3.android.R;

public class AdjustDialog extends Dialog {

    private Context mContext;
    private ImageView mIvClose;
    private AppCompatSeekBar asbLightness;
    private AppCompatSeekBar asbVolume;
    private SeekBar.OnSeekBarChangeListener lightnessChangeListener;
    private SeekBar.OnSeekBarChangeListener volumeChangeListener;

    public AdjustDialog(Context context) {
        super(context, R.style.MyDialog2);
        this.mContext = context;
    }

    /**
     * onCreate runs on the first show, so both listener setters must be called before that. A
     * listener set later is stored but never attached to its bar.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_adjust);
        // Side and top padding come from dimension resources and the bottom padding is zero, so
        // the dialog sits below the top edge, where show places it.
        this.getWindow().getDecorView().setPadding(mContext.getResources().getDimensionPixelSize(R.dimen.dp_20)
                , mContext.getResources().getDimensionPixelSize(R.dimen.dp_116),
                mContext.getResources().getDimensionPixelSize(R.dimen.dp_20), 0);
        mIvClose = findViewById(R.id.iv_close);
        asbLightness = findViewById(R.id.asb_lightness);
        asbVolume = findViewById(R.id.asb_volume);

        asbLightness.setOnSeekBarChangeListener(lightnessChangeListener);
        asbVolume.setOnSeekBarChangeListener(volumeChangeListener);
        this.mIvClose.setOnClickListener(view -> dismiss());
    }

    public void show() {
        super.show();
        WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
        // These are applied after super.show(), once the window exists.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.TOP;
        this.getWindow().setAttributes(attributes);
    }

    /**
     * The seek bar is found in onCreate, so this must be called after the dialog has been shown.
     * Before that, asbLightness is null.
     */
    public void setLightness(int lightness) {
        asbLightness.setProgress(lightness);
    }

    /**
     * Same precondition as setLightness: call this only after the first show.
     */
    public void setAsbVolume(int volume) {
        asbVolume.setProgress(volume);
    }

    public void setLightnessChangeListener(SeekBar.OnSeekBarChangeListener lightnessChangeListener) {
        this.lightnessChangeListener = lightnessChangeListener;
    }

    public void setVolumeChangeListener(SeekBar.OnSeekBarChangeListener volumeChangeListener) {
        this.volumeChangeListener = volumeChangeListener;
    }
}
