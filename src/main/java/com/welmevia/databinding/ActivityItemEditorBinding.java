/*
 * Declares the typed view holder for the item editor screen layout, with one final field per
 * identified view. The views cover the sliding panel root, the header toolbar, the table of title,
 * description, date, priority, tags, project, client and upload rows, the subitem list and
 * floating menu, and a nested binding for an included new-subitem menu. The concrete subclass
 * finds each view in the inflated tree and passes it to the protected constructor, which only
 * assigns fields. Callers get an instance through the static inflate or bind factories, all of
 * which go through ViewDataBinding with the activity_item_editor layout. They then set the
 * save-visibility observable, which drives the save button.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.welmevia.R;
import com.welmevia.ui.item.tags.TagsInputView;
import com.welmevia.ui.item.tags.TagsSuggestionsRow;
import com.welmevia.widget.ClientIconView;
import com.welmevia.widget.ProjectIconView;
import com.welmevia.widget.fab.FloatingActionMenu;
import com.welmevia.widget.slidingpanel.SlidingUpPanelLayout;

/**
 * Abstract so that the subclass supplies setSaveVisible and the binding execution. Every view
 * field is final and annotated non-null, so callers can use the fields without null checks as long
 * as the layout keeps each of these views.
 */
public abstract class ActivityItemEditorBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout itemEditorAlertsContainer;

  @NonNull
  public final FrameLayout itemEditorAssigneeContainer;

  @NonNull
  public final View itemEditorAssigneeSeparator;

  /**
   * Hosts the included menu layout; the subclass gives this view a fixed string tag instead of
   * clearing its tag.
   */
  @NonNull
  public final FloatingActionMenu itemEditorButtonNewSubitem;

  @NonNull
  public final TextView itemEditorClient;

  @NonNull
  public final ClientIconView itemEditorClientIcon;

  @NonNull
  public final TableRow itemEditorClientRow;

  @NonNull
  public final View itemEditorClientSeparator;

  @NonNull
  public final ImageButton itemEditorClose;

  @NonNull
  public final RelativeLayout itemEditorContainer;

  @NonNull
  public final TextView itemEditorDate;

  @NonNull
  public final TableRow itemEditorDateRow;

  @NonNull
  public final View itemEditorDateSeparator;

  @NonNull
  public final TextView itemEditorDescription;

  @NonNull
  public final TableRow itemEditorDescriptionRow;

  @NonNull
  public final FrameLayout itemEditorFadeContainer;

  @NonNull
  public final View itemEditorFakeFocus;

  @NonNull
  public final View itemEditorFloatMenuAnchor;

  @NonNull
  public final View itemEditorHeaderShadow;

  /**
   * A binding for the included menu layout rather than a plain view. The subclass forwards
   * invalidation, pending-binding checks, the lifecycle owner and binding execution to it.
   */
  @NonNull
  public final IncludeMenuNewSubitemBinding itemEditorMenuAddSubitem;

  @NonNull
  public final View itemEditorParticipantsClickContainer;

  @NonNull
  public final FrameLayout itemEditorParticipantsRootContainer;

  @NonNull
  public final View itemEditorParticipantsSeparator;

  @NonNull
  public final FrameLayout itemEditorPermissionsContainer;

  @NonNull
  public final View itemEditorPermissionsSeparator;

  @NonNull
  public final TextView itemEditorPriority;

  @NonNull
  public final ImageView itemEditorPriorityIcon;

  @NonNull
  public final TableRow itemEditorPriorityRow;

  @NonNull
  public final TextView itemEditorProject;

  @NonNull
  public final ProjectIconView itemEditorProjectIcon;

  @NonNull
  public final TableRow itemEditorProjectRow;

  @NonNull
  public final View itemEditorProjectSeparator;

  @NonNull
  public final RelativeLayout itemEditorRootContainer;

  /**
   * The only view whose state this binding changes: its visibility follows mSaveVisible.
   */
  @NonNull
  public final MaterialButton itemEditorSave;

  @NonNull
  public final ScrollView itemEditorScroll;

  /**
   * Taken from slot 0 of the subclass's resolved view array, the same slot that holds the inflated
   * root.
   */
  @NonNull
  public final SlidingUpPanelLayout itemEditorSlidingLayout;

  @NonNull
  public final ImageView itemEditorStar;

  @NonNull
  public final RecyclerView itemEditorSubitems;

  @NonNull
  public final TextView itemEditorSubitemsActionbar;

  @NonNull
  public final FrameLayout itemEditorSubitemsContainer;

  @NonNull
  public final TableLayout itemEditorTable;

  @NonNull
  public final TagsInputView itemEditorTags;

  @NonNull
  public final View itemEditorTagsClickInterceptor;

  @NonNull
  public final EditText itemEditorTagsFakeFocus;

  @NonNull
  public final ImageView itemEditorTagsIcon;

  @NonNull
  public final FrameLayout itemEditorTagsRow;

  @NonNull
  public final TagsSuggestionsRow itemEditorTagsSuggestions;

  @NonNull
  public final FrameLayout itemEditorTagsSuggestionsContainer;

  @NonNull
  public final EditText itemEditorTitle;

  @NonNull
  public final TableRow itemEditorTitleRow;

  @NonNull
  public final FrameLayout itemEditorToolbar;

  @NonNull
  public final TextView itemEditorToolbarTitle;

  @NonNull
  public final TextView itemEditorUploadFile;

  @NonNull
  public final TableRow itemEditorUploadFileRow;

  @NonNull
  public final View itemEditorUploadFileSeparator;

  /**
   * Holds the caller's observable by reference. Null is allowed and hides the save button, because
   * the subclass treats a missing value as false and maps false to GONE. Write it only through
   * setSaveVisible, so that the observer registration and the dirty bit stay in step with it.
   */
  @Bindable
  protected ObservableBoolean mSaveVisible;

  /**
   * Receives views the subclass has already resolved and only stores them. _localFieldCount tells
   * the base class how many observer slots to reserve; the subclass passes 2, one for the included
   * binding and one for mSaveVisible. The argument order must match the subclass call exactly:
   * many parameters share a type, so a swap would still compile but wire the wrong view.
   */
  protected ActivityItemEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout itemEditorAlertsContainer, FrameLayout itemEditorAssigneeContainer,
      View itemEditorAssigneeSeparator, FloatingActionMenu itemEditorButtonNewSubitem,
      TextView itemEditorClient, ClientIconView itemEditorClientIcon, TableRow itemEditorClientRow,
      View itemEditorClientSeparator, ImageButton itemEditorClose, RelativeLayout itemEditorContainer,
      TextView itemEditorDate, TableRow itemEditorDateRow, View itemEditorDateSeparator,
      TextView itemEditorDescription, TableRow itemEditorDescriptionRow,
      FrameLayout itemEditorFadeContainer, View itemEditorFakeFocus, View itemEditorFloatMenuAnchor,
      View itemEditorHeaderShadow, IncludeMenuNewSubitemBinding itemEditorMenuAddSubitem,
      View itemEditorParticipantsClickContainer, FrameLayout itemEditorParticipantsRootContainer,
      View itemEditorParticipantsSeparator, FrameLayout itemEditorPermissionsContainer,
      View itemEditorPermissionsSeparator, TextView itemEditorPriority, ImageView itemEditorPriorityIcon,
      TableRow itemEditorPriorityRow, TextView itemEditorProject, ProjectIconView itemEditorProjectIcon,
      TableRow itemEditorProjectRow, View itemEditorProjectSeparator, RelativeLayout itemEditorRootContainer,
      MaterialButton itemEditorSave, ScrollView itemEditorScroll, SlidingUpPanelLayout itemEditorSlidingLayout,
      ImageView itemEditorStar, RecyclerView itemEditorSubitems, TextView itemEditorSubitemsActionbar,
      FrameLayout itemEditorSubitemsContainer, TableLayout itemEditorTable, TagsInputView itemEditorTags,
      View itemEditorTagsClickInterceptor, EditText itemEditorTagsFakeFocus, ImageView itemEditorTagsIcon,
      FrameLayout itemEditorTagsRow, TagsSuggestionsRow itemEditorTagsSuggestions,
      FrameLayout itemEditorTagsSuggestionsContainer, EditText itemEditorTitle, TableRow itemEditorTitleRow,
      FrameLayout itemEditorToolbar, TextView itemEditorToolbarTitle, TextView itemEditorUploadFile,
      TableRow itemEditorUploadFileRow, View itemEditorUploadFileSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemEditorAlertsContainer = itemEditorAlertsContainer;
    this.itemEditorAssigneeContainer = itemEditorAssigneeContainer;
    this.itemEditorAssigneeSeparator = itemEditorAssigneeSeparator;
    this.itemEditorButtonNewSubitem = itemEditorButtonNewSubitem;
    this.itemEditorClient = itemEditorClient;
    this.itemEditorClientIcon = itemEditorClientIcon;
    this.itemEditorClientRow = itemEditorClientRow;
    this.itemEditorClientSeparator = itemEditorClientSeparator;
    this.itemEditorClose = itemEditorClose;
    this.itemEditorContainer = itemEditorContainer;
    this.itemEditorDate = itemEditorDate;
    this.itemEditorDateRow = itemEditorDateRow;
    this.itemEditorDateSeparator = itemEditorDateSeparator;
    this.itemEditorDescription = itemEditorDescription;
    this.itemEditorDescriptionRow = itemEditorDescriptionRow;
    this.itemEditorFadeContainer = itemEditorFadeContainer;
    this.itemEditorFakeFocus = itemEditorFakeFocus;
    this.itemEditorFloatMenuAnchor = itemEditorFloatMenuAnchor;
    this.itemEditorHeaderShadow = itemEditorHeaderShadow;
    this.itemEditorMenuAddSubitem = itemEditorMenuAddSubitem;
    this.itemEditorParticipantsClickContainer = itemEditorParticipantsClickContainer;
    this.itemEditorParticipantsRootContainer = itemEditorParticipantsRootContainer;
    this.itemEditorParticipantsSeparator = itemEditorParticipantsSeparator;
    this.itemEditorPermissionsContainer = itemEditorPermissionsContainer;
    this.itemEditorPermissionsSeparator = itemEditorPermissionsSeparator;
    this.itemEditorPriority = itemEditorPriority;
    this.itemEditorPriorityIcon = itemEditorPriorityIcon;
    this.itemEditorPriorityRow = itemEditorPriorityRow;
    this.itemEditorProject = itemEditorProject;
    this.itemEditorProjectIcon = itemEditorProjectIcon;
    this.itemEditorProjectRow = itemEditorProjectRow;
    this.itemEditorProjectSeparator = itemEditorProjectSeparator;
    this.itemEditorRootContainer = itemEditorRootContainer;
    this.itemEditorSave = itemEditorSave;
    this.itemEditorScroll = itemEditorScroll;
    this.itemEditorSlidingLayout = itemEditorSlidingLayout;
    this.itemEditorStar = itemEditorStar;
    this.itemEditorSubitems = itemEditorSubitems;
    this.itemEditorSubitemsActionbar = itemEditorSubitemsActionbar;
    this.itemEditorSubitemsContainer = itemEditorSubitemsContainer;
    this.itemEditorTable = itemEditorTable;
    this.itemEditorTags = itemEditorTags;
    this.itemEditorTagsClickInterceptor = itemEditorTagsClickInterceptor;
    this.itemEditorTagsFakeFocus = itemEditorTagsFakeFocus;
    this.itemEditorTagsIcon = itemEditorTagsIcon;
    this.itemEditorTagsRow = itemEditorTagsRow;
    this.itemEditorTagsSuggestions = itemEditorTagsSuggestions;
    this.itemEditorTagsSuggestionsContainer = itemEditorTagsSuggestionsContainer;
    this.itemEditorTitle = itemEditorTitle;
    this.itemEditorTitleRow = itemEditorTitleRow;
    this.itemEditorToolbar = itemEditorToolbar;
    this.itemEditorToolbarTitle = itemEditorToolbarTitle;
    this.itemEditorUploadFile = itemEditorUploadFile;
    this.itemEditorUploadFileRow = itemEditorUploadFileRow;
    this.itemEditorUploadFileSeparator = itemEditorUploadFileSeparator;
  }

  /**
   * The subclass implementation moves the observer to the new value, marks it dirty and schedules
   * a rebind. Passing null drops the observer and hides the save button on the next pass.
   */
  public abstract void setSaveVisible(@Nullable ObservableBoolean saveVisible);

  @Nullable
  public ObservableBoolean getSaveVisible() {
    // Returns the stored reference itself, so calling set() on it updates the button without
    // another call to setSaveVisible.
    return mSaveVisible;
  }

  /**
   * Preferred factory when a parent is known; it uses the process-wide default component. With
   * attachToRoot true the inflated root is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityItemEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityItemEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here; inflateInternal inflates activity_item_editor and builds
    // this binding for it, and the type argument fixes the returned type.
    return ViewDataBinding.<ActivityItemEditorBinding>inflateInternal(inflater,
        R.layout.activity_item_editor, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are not resolved against a
   * container. Use the parent-taking overload when those attributes matter.
   */
  @NonNull
  public static ActivityItemEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityItemEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parent-taking overload, with a null parent and no attachment.
    return ViewDataBinding.<ActivityItemEditorBinding>inflateInternal(inflater, R.layout.activity_item_editor, null, false, component);
  }

  /**
   * Wraps a view that has already been inflated; the view must be the root of an
   * activity_item_editor layout.
   */
  public static ActivityItemEditorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityItemEditorBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells the base class which binding to build, and the cast assumes the view
    // really came from that layout.
    return (ActivityItemEditorBinding)bind(component, view, R.layout.activity_item_editor);
  }
}
