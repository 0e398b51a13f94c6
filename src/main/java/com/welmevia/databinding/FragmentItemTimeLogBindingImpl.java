/*
 * Binds an ItemTimeLogViewModel to the time log screen: it sets the total-time text, switches
 * between the record dot and the pause icon, and decides whether the total time, a loading label
 * or an empty-state hint is shown. setViewModel and property-change callbacks (onFieldChange, then
 * onChangeViewModel) only OR bits into mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits, reads only the getters the bits call for, and updates only the
 * views whose masks match. Bit 0x10 is a full refresh and also applies the fixed drawables and
 * loading text; mDirtyFlags is guarded by synchronizing on the instance.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.welmevia.R;
import com.welmevia.helper.BindingHelper;

public class FragmentItemTimeLogBindingImpl extends FragmentItemTimeLogBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to fixed slots 7 to 11 of the 12-entry bindings array that mapBindings
        // fills; the private constructor casts those slots back to view types, so each slot number
        // here must match the index read there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view_time_log, 7);
        sViewsWithIds.put(R.id.time_log_list, 8);
        sViewsWithIds.put(R.id.time_log_empty_container, 9);
        sViewsWithIds.put(R.id.time_log_chronometer, 10);
        sViewsWithIds.put(R.id.time_log_empty_start_timer, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public FragmentItemTimeLogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's views into a 12-element array before the private constructor runs,
        // so every field can be taken from it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentItemTimeLogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects: only the view model, which setViewModel
        // registers at slot 0.
        super(bindingComponent, root, 1
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.widget.Chronometer) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root keeps a fixed string tag, while the views below have their tags set to null
        // once their references are taken.
        this.mboundView0.setTag("heapIgnore");
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.timeLogEmpty.setTag(null);
        this.timeLogEmptyHint.setTag(null);
        this.totalTime.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, so the views show their defaults
        // even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 lies inside every mask in executeBindings
                // (0x1f, 0x15, 0x13, 0x1b, 0x19 and 0x10 itself), so this bit alone forces every
                // view to be updated.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits are checked; any bit still set means executeBindings
            // has work left.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel
        if (77 == variableId) {
            setViewModel((com.welmevia.ui.item.timelog.ItemTimeLogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.welmevia.ui.item.timelog.ItemTimeLogViewModel ViewModel) {
        // Observes the new model at local slot 0 in place of any earlier one, so its property
        // changes arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 lies in every view-model mask, so a new model, or null, refreshes the total
            // text, both indicators and all three visibility decisions.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.welmevia.ui.item.timelog.ItemTimeLogViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.welmevia.ui.item.timelog.ItemTimeLogViewModel ViewModel, int fieldId) {
        // all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // hasTimeLogs
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // totalTime
        else if (fieldId == 76) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // recordingInProgress
        else if (fieldId == 40) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots the pending bits and clears them under the lock, so a change that arrives
        // during this pass sets fresh bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (null, false, 0) are what the views receive when viewModel is null.
        java.lang.String viewModelGetTotalTime = null;
        com.welmevia.ui.item.timelog.ItemTimeLogViewModel viewModel = mViewModel;
        boolean viewModelHasTimeLogsViewModelLoadingInProgressFalse = false;
        boolean viewModelHasTimeLogs = false;
        boolean viewModelHasTimeLogsNot = false;
        boolean viewModelRecordingInProgress = false;
        boolean viewModelRecordingInProgressNot = false;
        int timeLogEmptyHintVisibility = 0;
        boolean viewModelLoadingInProgress = false;

        if ((dirtyFlags & 0x1fL) != 0) {

                if ((dirtyFlags & 0x15L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getTotalTime()
                            viewModelGetTotalTime = viewModel.getTotalTime();
                        }
                }
                // The derived bit 0x400 (no time logs) or 0x200 (has logs) records the outcome, so
                // a later step can decide whether loadingInProgress must be read.
                if ((dirtyFlags & 0x13L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.hasTimeLogs
                            viewModelHasTimeLogs = viewModel.getHasTimeLogs();
                        }

                        // read !viewModel.hasTimeLogs
                        viewModelHasTimeLogsNot = !viewModelHasTimeLogs;
                    if((dirtyFlags & 0x13L) != 0) {
                        if(viewModelHasTimeLogsNot) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                }
                // Sets 0x100 when not recording and 0x80 when recording; only 0x100 lets the block
                // below re-read hasTimeLogs for the hint.
                if ((dirtyFlags & 0x1bL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.recordingInProgress
                            viewModelRecordingInProgress = viewModel.isRecordingInProgress();
                        }

                        // read !viewModel.recordingInProgress
                        viewModelRecordingInProgressNot = !viewModelRecordingInProgress;
                    if((dirtyFlags & 0x1bL) != 0) {
                        if(viewModelRecordingInProgressNot) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                }
        }

        // Runs only when not recording. It re-reads hasTimeLogs so the hint can be computed even
        // when only recordingInProgress changed (bit 0x8, which is in 0x1b but not in 0x13). In
        // that case the 0x13 test below is false, 0x400 stays unset and loading is not read.
        if ((dirtyFlags & 0x100L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasTimeLogs
                    viewModelHasTimeLogs = viewModel.getHasTimeLogs();
                }

                // read !viewModel.hasTimeLogs
                viewModelHasTimeLogsNot = !viewModelHasTimeLogs;
            if((dirtyFlags & 0x13L) != 0) {
                if(viewModelHasTimeLogsNot) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        if ((dirtyFlags & 0x1bL) != 0) {

                // read !viewModel.recordingInProgress ? !viewModel.hasTimeLogs : false
                boolean viewModelRecordingInProgressViewModelHasTimeLogsFalse = ((viewModelRecordingInProgressNot) ? (viewModelHasTimeLogsNot) : (false));
            if((dirtyFlags & 0x1bL) != 0) {
                if(viewModelRecordingInProgressViewModelHasTimeLogsFalse) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // Example: not recording and hasTimeLogs false gives true, so the hint is VISIBLE;
                // recording, or any logs present, gives INVISIBLE, which keeps the hint's space in
                // the layout.
                timeLogEmptyHintVisibility = ((viewModelRecordingInProgressViewModelHasTimeLogsFalse) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // loadingInProgress is read only when hasTimeLogs is false; with logs present it stays
        // false.
        if ((dirtyFlags & 0x400L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loadingInProgress
                    viewModelLoadingInProgress = viewModel.isLoadingInProgress();
                }
        }
        if ((dirtyFlags & 0x13L) != 0) {

                // read !viewModel.hasTimeLogs ? viewModel.loadingInProgress : false
                viewModelHasTimeLogsViewModelLoadingInProgressFalse = ((viewModelHasTimeLogsNot) ? (viewModelLoadingInProgress) : (false));
        }
        // batch finished
        if ((dirtyFlags & 0x15L) != 0) {

            // viewModelGetTotalTime stays null when the model is null, which clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelGetTotalTime);
        }
        // These drawables and the loading label depend on no model value, so they are set only on
        // a full refresh.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.mboundView4, AppCompatResources.getDrawable(this.mboundView4.getContext(), R.drawable.empty_state_time_log_record_dot));
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.mboundView5, AppCompatResources.getDrawable(this.mboundView5.getContext(), R.drawable.time_log_pause_icon));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeLogEmpty, this.timeLogEmpty.getResources().getString(R.string.f_itl_label_loading));
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Exactly one of the two indicators gets a true input: the record dot when not
            // recording, the pause icon when recording.
            this.mboundView4.setVisibility(BindingHelper.convertBooleanToVisibility(viewModelRecordingInProgressNot));
            this.mboundView5.setVisibility(BindingHelper.convertBooleanToVisibility(viewModelRecordingInProgress));
        }
        if ((dirtyFlags & 0x13L) != 0) {

            this.timeLogEmpty.setVisibility(BindingHelper.convertBooleanToVisibility(viewModelHasTimeLogsViewModelLoadingInProgressFalse));
            // totalTime follows hasTimeLogs directly, the opposite of the no-logs condition that
            // drives the loading label.
            this.totalTime.setVisibility(BindingHelper.convertBooleanToVisibility(viewModelHasTimeLogs));
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            this.timeLogEmptyHint.setVisibility(timeLogEmptyHintVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.hasTimeLogs
        flag 2 (0x4L): viewModel.totalTime
        flag 3 (0x8L): viewModel.recordingInProgress
        flag 4 (0x10L): null
        flag 5 (0x20L): !viewModel.recordingInProgress ? !viewModel.hasTimeLogs : false is false
        flag 6 (0x40L): !viewModel.recordingInProgress ? !viewModel.hasTimeLogs : false is true
        flag 7 (0x80L): !viewModel.recordingInProgress is false
        flag 8 (0x100L): !viewModel.recordingInProgress is true
        flag 9 (0x200L): !viewModel.hasTimeLogs is false
        flag 10 (0x400L): !viewModel.hasTimeLogs is true
    flag mapping end*/
}
