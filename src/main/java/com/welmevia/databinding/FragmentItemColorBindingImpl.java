/*
 * Writes an ItemColorViewModel's hint text and current color into the text view of the color
 * layout. setViewModel and onFieldChange mark bits in mDirtyFlags. executeBindings takes and
 * clears those bits under the lock and rereads only the getters whose bits are set. Unlike the
 * assignee bindings, it has no click listener, and the color value goes to setTextColor directly,
 * without a resource lookup.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements no click-listener interface, so no click handler is bound for this layout.
 */
public class FragmentItemColorBindingImpl extends FragmentItemColorBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nothing is included and no extra ids are mapped.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragmentItemColorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root LinearLayout (itemColorRootView) and 1 is the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentItemColorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // The root carries the tag "heapIgnore", while the text view's tag is cleared.
        this.itemColorRootView.setTag("heapIgnore");
        this.itemColorText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x8, which is inside both the text and color
        // masks, so the first pass writes both values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
            // Only id 77 is accepted; any other id returns false.
            setViewModel((com.welmevia.ui.item.itemview.color.ItemColorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * set view model for items
     * @param ViewModel
     */
    public void setViewModel(@Nullable com.welmevia.ui.item.itemview.color.ItemColorViewModel ViewModel) {
        // Moves observation in slot 0 to the new model; passing null stops observing the old one.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.welmevia.ui.item.itemview.color.ItemColorViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.welmevia.ui.item.itemview.color.ItemColorViewModel ViewModel, int fieldId) {
        // Property ids map to bits: 0 (whole object) sets 0x1, 11 (hint text) sets 0x2 and 14
        // (color) sets 0x4; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // colorHintText
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // currentColor
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock sends changes made during this pass to the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelCurrentColor = 0;
        com.welmevia.ui.item.itemview.color.ItemColorViewModel viewModel = mViewModel;
        java.lang.String viewModelColorHintText = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers viewModel, currentColor and full invalidation; a hint-only change (0x2)
            // gives 0x2 & 0xd = 0, so the color is not reread.
            if ((dirtyFlags & 0xdL) != 0) {

                    // With no view model the color stays 0, which setTextColor applies as fully
                    // transparent.
                    if (viewModel != null) {
                        // read viewModel.currentColor
                        viewModelCurrentColor = viewModel.getCurrentColor();
                    }
            }
            // 0xb covers viewModel, colorHintText and full invalidation.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.colorHintText
                        viewModelColorHintText = viewModel.getColorHintText();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {

            // A null hint, as when there is no view model, is still passed to the text view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemColorText, viewModelColorHintText);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The value is applied as a color int exactly as the getter returned it.
            this.itemColorText.setTextColor(viewModelCurrentColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.colorHintText
        flag 2 (0x4L): viewModel.currentColor
        flag 3 (0x8L): null
    flag mapping end*/

}
