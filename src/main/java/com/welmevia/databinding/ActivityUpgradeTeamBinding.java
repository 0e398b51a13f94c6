/*
 * Declares the typed view fields and the view-model property that the team upgrade screen's
 * binding variants share, along with static factories that inflate or bind
 * R.layout.activity_upgrade_team. The factories call into ViewDataBinding, which creates a
 * concrete subclass for the layout. That subclass's constructor casts its mapped views and passes
 * them to the protected constructor here, which stores each one once in a final field. Subclasses
 * implement setViewModel to store into mViewModel and schedule a rebind; getViewModel only reads
 * the field back.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmevia.R;
import com.welmevia.ui.upgradeaccount.LicenseDropdownMenu;
import com.welmevia.ui.upgradeaccount.UpgradeViewModel;

public abstract class ActivityUpgradeTeamBinding extends ViewDataBinding {

    // Bindable data
    @Bindable
    protected UpgradeViewModel mViewModel;
    // Bindable views
    @NonNull
    public final android.widget.RadioButton upAcAnnualSelector;
    @NonNull
    public final android.widget.FrameLayout upAcBillingContainer;
    @NonNull
    public final android.widget.RadioGroup upAcBillingTypeSelectorGroup;
    @NonNull
    public final android.widget.LinearLayout upAcFeaturesContainer;
    @NonNull
    public final android.widget.ImageView upAcFeaturesImage1;
    @NonNull
    public final android.widget.ImageView upAcFeaturesImage2;
    @NonNull
    public final android.widget.ImageView upAcFeaturesImage3;
    @NonNull
    public final android.widget.TextView upAcFeaturesText1;
    @NonNull
    public final android.widget.TextView upAcFeaturesText2;
    @NonNull
    public final android.widget.TextView upAcFeaturesText3;
    @NonNull
    public final android.widget.LinearLayout upAcFooterContainer;
    @NonNull
    public final android.widget.ImageView upAcWelmeviaImage;
    /**
     * The license dropdown is the one field typed as an app class, LicenseDropdownMenu, so the
     * layout's view for this slot must be of that class or the subclass's cast fails.
     */
    @NonNull
    public final LicenseDropdownMenu upAcLicenseDropdown;
    @NonNull
    public final android.widget.ProgressBar upAcLoadingProgress;
    @NonNull
    public final android.widget.RadioButton upAcMonthlySelector;
    /**
     * The selector container and the license dropdown sit in slots 12 and 13 of the subclasses
     * shown; each field is matched to its view by parameter position, not by name.
     */
    @NonNull
    public final android.widget.LinearLayout upAcSelectorContainer;
    @NonNull
    public final com.google.android.material.button.MaterialButton upAcSubscribeButton;
    @NonNull
    public final android.widget.RelativeLayout upAcSubscribeContainer;
    @NonNull
    public final android.widget.ProgressBar upAcSubscribeProgress;
    @NonNull
    public final android.widget.TextView upAcSubscribeText;
    @NonNull
    public final androidx.appcompat.widget.Toolbar upAcToolbar;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass watches; both
     * subclasses shown pass 0. Subclass constructors must pass their views in exactly this
     * parameter order.
     */
    protected ActivityUpgradeTeamBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.RadioButton upAcAnnualSelector
            , android.widget.FrameLayout upAcBillingContainer
            , android.widget.RadioGroup upAcBillingTypeSelectorGroup
            , android.widget.LinearLayout upAcFeaturesContainer
            , android.widget.ImageView upAcFeaturesImage1
            , android.widget.ImageView upAcFeaturesImage2
            , android.widget.ImageView upAcFeaturesImage3
            , android.widget.TextView upAcFeaturesText1
            , android.widget.TextView upAcFeaturesText2
            , android.widget.TextView upAcFeaturesText3
            , android.widget.LinearLayout upAcFooterContainer
            , android.widget.ImageView upAcWelmeviaImage
            , LicenseDropdownMenu upAcLicenseDropdown
            , android.widget.ProgressBar upAcLoadingProgress
            , android.widget.RadioButton upAcMonthlySelector
            , android.widget.LinearLayout upAcSelectorContainer
            , com.google.android.material.button.MaterialButton upAcSubscribeButton
            , android.widget.RelativeLayout upAcSubscribeContainer
            , android.widget.ProgressBar upAcSubscribeProgress
            , android.widget.TextView upAcSubscribeText
            , androidx.appcompat.widget.Toolbar upAcToolbar
    ) {
        // The superclass must be initialised before any field is assigned, as Java requires of the
        // first constructor statement.
        super(_bindingComponent, _root, _localFieldCount);
        this.upAcAnnualSelector = upAcAnnualSelector;
        this.upAcBillingContainer = upAcBillingContainer;
        this.upAcBillingTypeSelectorGroup = upAcBillingTypeSelectorGroup;
        this.upAcFeaturesContainer = upAcFeaturesContainer;
        this.upAcFeaturesImage1 = upAcFeaturesImage1;
        this.upAcFeaturesImage2 = upAcFeaturesImage2;
        this.upAcFeaturesImage3 = upAcFeaturesImage3;
        this.upAcFeaturesText1 = upAcFeaturesText1;
        this.upAcFeaturesText2 = upAcFeaturesText2;
        this.upAcFeaturesText3 = upAcFeaturesText3;
        this.upAcFooterContainer = upAcFooterContainer;
        this.upAcWelmeviaImage = upAcWelmeviaImage;
        this.upAcLicenseDropdown = upAcLicenseDropdown;
        this.upAcLoadingProgress = upAcLoadingProgress;
        this.upAcMonthlySelector = upAcMonthlySelector;
        this.upAcSelectorContainer = upAcSelectorContainer;
        this.upAcSubscribeButton = upAcSubscribeButton;
        this.upAcSubscribeContainer = upAcSubscribeContainer;
        this.upAcSubscribeProgress = upAcSubscribeProgress;
        this.upAcSubscribeText = upAcSubscribeText;
        this.upAcToolbar = upAcToolbar;
    }

    /**
     * This is abstract so each concrete binding can set its own dirty bit and request its own
     * rebind after storing the view model.
     */
    public abstract void setViewModel(@Nullable UpgradeViewModel viewModel);

    @Nullable
    public UpgradeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityUpgradeTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component, so most callers never pass one themselves.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityUpgradeTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the team layout under root, attaching it only when attachToRoot
        // is true, and returns the binding the library created for that layout.
        return ViewDataBinding.<ActivityUpgradeTeamBinding>inflateInternal(inflater, R.layout.activity_upgrade_team, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityUpgradeTeamBinding inflate(@NonNull LayoutInflater inflater) {
        // This is a shortcut for inflating without a parent; the result is not attached to any
        // view group.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityUpgradeTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the returned root view is detached and
        // receives no layout params from a parent.
        return ViewDataBinding.<ActivityUpgradeTeamBinding>inflateInternal(inflater, R.layout.activity_upgrade_team, null, false, component);
    }

    public static ActivityUpgradeTeamBinding bind(@NonNull View view) {
        // Binds an already inflated view instead of inflating a new one, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUpgradeTeamBinding bind(@NonNull View view, @Nullable Object component) {
        // The library looks up the binding for the given layout id and the result is cast to this
        // type; the view passed in is expected to come from R.layout.activity_upgrade_team.
        return (ActivityUpgradeTeamBinding) bind(component, view, R.layout.activity_upgrade_team);
    }

}
