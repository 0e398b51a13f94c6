/*
 * Runs an intro pager in one of two modes, chosen by the aboutMode intent extra. Normal mode has
 * four pages and a login link. About mode drops the fourth page, hides login, and fills the action
 * bar with an up button and a version title. onCreate builds the pager and one indicator dot per
 * page. It also adds a page listener that checks the matching dot, passes the position to the
 * third fragment through OnSelectedListener, and sets the next and login labels. onNextClick moves
 * forward and wraps to the first page.
 */
package com.welmevia.ui.intro;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.heapanalytics.android.internal.HeapInternal;
import com.welmevia.R;
import com.welmevia.databinding.ActivityWelcomeBinding;
import com.welmevia.helper.SystemHelper;
import com.welmevia.helper.ViewExtentionsKt;
import com.welmevia.ui.account.LoginWithGoogleActivity;
import com.welmevia.ui.base.BaseActivity;

import java.util.ArrayList;

public class WelcomeActivity extends BaseActivity {

    private ActivityWelcomeBinding binding;
    private WelcomePagerAdapter welcomePagerAdapter;
    private OnSelectedListener onSelectedListener;

    public static void start(Context context) {
        context.startActivity(getStartIntent(context));
    }

    @NonNull
    public static Intent getStartIntent(Context context) {
        return new Intent(context, WelcomeActivity.class);
    }

    /**
     * Follows about mode, which is the only mode where onCreate configures the action bar.
     */
    @Override
    public boolean useSystemActionBar() {
        return isAboutMode();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait; tablets keep free rotation.
        if (!ViewExtentionsKt.isTablet(this)) {
            //make sure phone is always portrait
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_welcome, null, false);
        setContentView(binding.getRoot());

        welcomePagerAdapter = new WelcomePagerAdapter(getSupportFragmentManager(), getPagerFragments());
        // With at most four pages this keeps every page alive. The third fragment, held as
        // onSelectedListener, is not torn down while swiping.
        binding.acWlPager.setOffscreenPageLimit(4);
        binding.acWlPager.setAdapter(welcomePagerAdapter);

        //create few dots for indicator
        for (int i = 0; i < welcomePagerAdapter.getCount(); i++) {
            View.inflate(this, R.layout.view_indicator, binding.acWlIndicator);
        }
        binding.acWlPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                setIndicatorSelected(position);
                if (onSelectedListener != null) {
                    onSelectedListener.onShow(position);
                }
                switch (position) {
                    case 0:
                        binding.tvWlNext.setVisibility(View.VISIBLE);
                        HeapInternal.suppress_android_widget_TextView_setText(binding.tvWlNext, R.string.welcome_next);
                        // Login appears only on the first page, and never in about mode.
                        if (!isAboutMode()) binding.tvWlLogin.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        binding.tvWlNext.setVisibility(View.VISIBLE);
                        HeapInternal.suppress_android_widget_TextView_setText(binding.tvWlNext, R.string.welcome_features);
                        binding.tvWlLogin.setVisibility(View.GONE);
                        break;
                    case 2:
                        if (!isAboutMode()) {
                            binding.tvWlNext.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvWlNext.setVisibility(View.GONE);
                        }
                        HeapInternal.suppress_android_widget_TextView_setText(binding.tvWlNext, R.string.welcome_next);
                        break;
                    case 3:
                        binding.tvWlNext.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The page listener does not fire for the initial page, so its dot is checked here.
        setIndicatorSelected(0);

        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can be null, so the about-mode setup is skipped when there is no
        // action bar.
        if (isAboutMode() && actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowCustomEnabled(true);

            actionBar.setCustomView(R.layout.action_bar_title_about);
            View aboutView = actionBar.getCustomView();
            TextView version = aboutView.findViewById(R.id.abta_text);
            // The title reads the version label, a space, then getAppVersion, for example "Version
            // 1.4.57".
            HeapInternal.suppress_android_widget_TextView_setText(version, getString(R.string.label_version) + " " + getAppVersion());

            binding.tvWlLogin.setVisibility(View.GONE);
        }
    }

    /**
     * Besides building the list, this assigns onSelectedListener as a side effect. That is why it
     * must run before the page listener is used.
     */
    private ArrayList<Fragment> getPagerFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>(4);
        fragments.add(new WelcomeFragment1());
        fragments.add(new WelcomeFragment2());
        // The cast needs whatever restoredOr returns to implement OnSelectedListener; otherwise it
        // throws ClassCastException.
        fragments.add((Fragment) (onSelectedListener = (OnSelectedListener) restoredOr(new WelcomeFragment3())));
        if (!isAboutMode()) {
            fragments.add(new WelcomeFragment4());
        }
        return fragments;
    }

    private Fragment restoredOr(Fragment created) {
        // After recreation the pager reuses fragments restored by the manager, so those are returned.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            // Classes must match exactly, and the first match wins; subclasses are not matched.
            if (fragment.getClass() == created.getClass()) return fragment;
        }
        return created;
    }

    boolean isAboutMode() {
        // A missing intent or a missing extra both mean normal mode.
        return getIntent() != null && getIntent().getBooleanExtra("aboutMode", false);
    }

    private String getAppVersion() {
        // Joins version name and code with a dot, for example name 1.4 and code 57 give 1.4.57.
        return SystemHelper.getVersion(this) + "." + SystemHelper.getVersionCode(this);
    }

    public void onLoginClick(View view) {
        LoginWithGoogleActivity.Companion.start(this);
    }

    public void onNextClick(View view) {
        // With four pages, index 3 wraps to 0 and any other index goes to index+1. In about mode,
        // index 2 wraps.
        if (binding.acWlPager.getCurrentItem() == welcomePagerAdapter.getCount() - 1) {
            binding.acWlPager.setCurrentItem(0);
        } else {
            binding.acWlPager.setCurrentItem(binding.acWlPager.getCurrentItem() + 1);
        }
    }

    private void setIndicatorSelected(int position) {
        // Only the new dot is checked; clearing the previous one is left to the container.
        RadioButton button = (RadioButton) binding.acWlIndicator.getChildAt(position);
        button.setChecked(true);
    }

    /**
     * Receives every selected position, not only the position of the implementing page.
     */
    interface OnSelectedListener {
        void onShow(int position);
    }


}
