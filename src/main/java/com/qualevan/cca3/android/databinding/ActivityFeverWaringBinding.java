/*
 * Gives typed access to the views of the activity_fever_waring layout: five CardViews, three
 * Switches and a nested title binding. The inflate overloads build the tree and hand its root to
 * bind. bind checks each id in a fixed order and either returns an instance holding all of them or
 * throws an exception that names the first id it could not find.
 */
package com.qualevan.cca3.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualevan.cca3.android.R;

public final class ActivityFeverWaringBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cryTipSwitch;

    @NonNull
    public final CardView cryUseSwitch;

    @NonNull
    public final CardView cvCryBaby;

    @NonNull
    public final CardView feedCard2;

    @NonNull
    public final CardView feverLightSwitch;

    /**
     * Wraps the view found under layout_title in its own binding, so callers reach the title's
     * children through this object.
     */
    @NonNull
    public final LayoutHasTextTitleBinding layoutTitle;

    @NonNull
    public final Switch swLinghting;

    @NonNull
    public final Switch swOpenSection;

    @NonNull
    public final Switch swStrongTipSection;

    /**
     * Only bind calls this, after every view has been found, which is why each parameter can be
     * marked non-null.
     */
    private ActivityFeverWaringBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cryTipSwitch,
            @NonNull CardView cryUseSwitch, @NonNull CardView cvCryBaby, @NonNull CardView feedCard2,
            @NonNull CardView feverLightSwitch, @NonNull LayoutHasTextTitleBinding layoutTitle,
            @NonNull Switch swLinghting, @NonNull Switch swOpenSection, @NonNull Switch swStrongTipSection) {
        this.rootView = rootView;
        this.cryTipSwitch = cryTipSwitch;
        this.cryUseSwitch = cryUseSwitch;
        this.cvCryBaby = cvCryBaby;
        this.feedCard2 = feedCard2;
        this.feverLightSwitch = feverLightSwitch;
        this.layoutTitle = layoutTitle;
        this.swLinghting = swLinghting;
        this.swOpenSection = swOpenSection;
        this.swStrongTipSection = swStrongTipSection;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): no parent, and nothing is attached.
     */
    @NonNull
    public static ActivityFeverWaringBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeverWaringBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching even when a parent is given, so the value passed to bind is
        // always this layout's root; the parent is used only for the root's layout params.
        View root = inflater.inflate(R.layout.activity_fever_waring, parent, false);
        // attachToParent true with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeverWaringBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks out of this block to the throw below, leaving id set to the
        // id that was being searched for.
        missingId: {
            // The order matters for the error reported: if cry_tip_switch, cry_use_switch and
            // cv_cry_baby are found but feed_card2 is not, id stays R.id.feed_card2 and the
            // switches are never looked up.
            id = R.id.cry_tip_switch;
            CardView cryTipSwitch = ViewBindings.findChildViewById(rootView, id);
            if (cryTipSwitch == null) {
                break missingId;
            }

            id = R.id.cry_use_switch;
            CardView cryUseSwitch = ViewBindings.findChildViewById(rootView, id);
            if (cryUseSwitch == null) {
                break missingId;
            }

            id = R.id.cv_cry_baby;
            CardView cvCryBaby = ViewBindings.findChildViewById(rootView, id);
            if (cvCryBaby == null) {
                break missingId;
            }

            id = R.id.feed_card2;
            CardView feedCard2 = ViewBindings.findChildViewById(rootView, id);
            if (feedCard2 == null) {
                break missingId;
            }

            id = R.id.fever_light_switch;
            CardView feverLightSwitch = ViewBindings.findChildViewById(rootView, id);
            if (feverLightSwitch == null) {
                break missingId;
            }

            id = R.id.layout_title;
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            // Runs before the switch lookups, so the title binding is created even if a later
            // switch id turns out to be missing.
            LayoutHasTextTitleBinding binding_layoutTitle = LayoutHasTextTitleBinding.bind(layoutTitle);

            id = R.id.sw_linghting;
            Switch swLinghting = ViewBindings.findChildViewById(rootView, id);
            if (swLinghting == null) {
                break missingId;
            }

            id = R.id.sw_open_section;
            Switch swOpenSection = ViewBindings.findChildViewById(rootView, id);
            if (swOpenSection == null) {
                break missingId;
            }

            id = R.id.sw_strong_tip_section;
            Switch swStrongTipSection = ViewBindings.findChildViewById(rootView, id);
            if (swStrongTipSection == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed; otherwise
            // ClassCastException is thrown once all lookups have passed.
            return new ActivityFeverWaringBinding((ConstraintLayout) rootView, cryTipSwitch, cryUseSwitch, cvCryBaby,
                    feedCard2, feverLightSwitch, binding_layoutTitle, swLinghting, swOpenSection, swStrongTipSection);
        }
        // Resolves the id left by the failed lookup to its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
