/*
 * Binds the calendar app bar layout, whose root is the app bar and whose children are a filter
 * image, a title, a to-today image and a toolbar. The public constructor has mapBindings collect
 * five views: the root goes in slot 0 and the four children in slots 1 to 4, as listed in
 * sViewsWithIds. The private constructor passes them to the base class in that same order. The
 * layout has no variables, so the binding tracks one dirty bit, which executeBindings clears.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IncludeCalendarAppbarBindingImpl extends IncludeCalendarAppbarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id's number is its slot in the bindings array; the casts in the private constructor
        // depend on these exact numbers.
        sViewsWithIds.put(com.welmevia.R.id.items_filter, 1);
        sViewsWithIds.put(com.welmevia.R.id.items_title, 2);
        sViewsWithIds.put(com.welmevia.R.id.items_to_today, 3);
        sViewsWithIds.put(com.welmevia.R.id.items_toolbar, 4);
    }
    // views
    // variables

    public IncludeCalendarAppbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private IncludeCalendarAppbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.welmevia.widget.WelmeviaAppBarLayout) bindings[0]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[4]
            );
        // Clears the root view's plain tag; setRootTag then attaches this binding to the root so
        // it can be looked up from the view.
        this.itemsAppbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
