/*
 * Turns an Android layout resource id, plus the tag found on an inflated root view, into the
 * matching ViewDataBinding object, and answers the reverse and name lookups that the data binding
 * library asks a DataBinderMapper for. A static SparseIntArray first maps each R.layout id to a
 * dense internal number from 1 to 119. getDataBinder then reads the root view's tag and divides
 * that number into blocks of 50 to pick one of three private switch methods. Inside each case the
 * exact tag string decides which configuration-specific class to build (default, landscape,
 * sw600dp or sw720dp), and an unrecognised tag throws. getLayoutId maps tag strings back to layout
 * ids, convertBrIdToString turns binding variable ids into names, and collectDependencies adds the
 * base adapters mapper; every table is filled once in a static initializer.
 */
package com.welmevia;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmevia.databinding.ActivityChooseAccountTypeBindingImpl;
import com.welmevia.databinding.ActivityChooseAccountTypeBindingSw600dpImpl;
import com.welmevia.databinding.ActivityChooseTrialTypeBindingImpl;
import com.welmevia.databinding.ActivityChooseTrialTypeBindingSw600dpImpl;
import com.welmevia.databinding.ActivityCreateTeamAccountBindingImpl;
import com.welmevia.databinding.ActivityCreateTeamAccountBindingSw600dpImpl;
import com.welmevia.databinding.ActivityDatePickerBindingImpl;
import com.welmevia.databinding.ActivityDatePickerBindingSw600dpImpl;
import com.welmevia.databinding.ActivityInviteContactBindingImpl;
import com.welmevia.databinding.ActivityInviteContactBindingLandImpl;
import com.welmevia.databinding.ActivityInviteContactBindingSw600dpImpl;
import com.welmevia.databinding.ActivityInviteContactBindingSw600dpLandImpl;
import com.welmevia.databinding.ActivityItemEditorBindingImpl;
import com.welmevia.databinding.ActivityItemEditorBindingSw600dpImpl;
import com.welmevia.databinding.ActivityItemFollowersBindingImpl;
import com.welmevia.databinding.ActivityItemFollowersBindingSw600dpImpl;
import com.welmevia.databinding.ActivityItemPreviewBindingImpl;
import com.welmevia.databinding.ActivityItemViewBindingImpl;
import com.welmevia.databinding.ActivityItemViewBindingSw600dpImpl;
import com.welmevia.databinding.ActivityJoinExistingTeamBindingImpl;
import com.welmevia.databinding.ActivityJoinExistingTeamBindingSw600dpImpl;
import com.welmevia.databinding.ActivityLoginWithEmailBindingImpl;
import com.welmevia.databinding.ActivityLoginWithEmailBindingSw600dpImpl;
import com.welmevia.databinding.ActivityLoginWithGoogleBindingImpl;
import com.welmevia.databinding.ActivityLoginWithGoogleBindingSw600dpImpl;
import com.welmevia.databinding.ActivityMainBindingImpl;
import com.welmevia.databinding.ActivityMyAccountBindingImpl;
import com.welmevia.databinding.ActivityMyAccountBindingSw600dpImpl;
import com.welmevia.databinding.ActivityProjectEditorBindingImpl;
import com.welmevia.databinding.ActivityProjectEditorBindingSw600dpImpl;
import com.welmevia.databinding.ActivityProjectItemsBindingImpl;
import com.welmevia.databinding.ActivitySettingsBindingImpl;
import com.welmevia.databinding.ActivitySettingsBindingSw600dpImpl;
import com.welmevia.databinding.ActivitySubscriptionBindingImpl;
import com.welmevia.databinding.ActivitySubscriptionBindingSw600dpImpl;
import com.welmevia.databinding.ActivitySyncResultDetailsBindingImpl;
import com.welmevia.databinding.ActivitySyncResultDetailsBindingSw600dpImpl;
import com.welmevia.databinding.ActivitySyncResultsBindingImpl;
import com.welmevia.databinding.ActivitySyncResultsBindingSw600dpImpl;
import com.welmevia.databinding.ActivityUpgradePersonalBindingImpl;
import com.welmevia.databinding.ActivityUpgradePersonalBindingLandImpl;
import com.welmevia.databinding.ActivityUpgradePersonalBindingSw600dpImpl;
import com.welmevia.databinding.ActivityUpgradePersonalBindingSw600dpLandImpl;
import com.welmevia.databinding.ActivityUpgradeTeamBindingImpl;
import com.welmevia.databinding.ActivityUpgradeTeamBindingLandImpl;
import com.welmevia.databinding.ActivityUpgradeTeamBindingSw600dpImpl;
import com.welmevia.databinding.ActivityUpgradeTeamBindingSw600dpLandImpl;
import com.welmevia.databinding.ActivityWelcomeBindingImpl;
import com.welmevia.databinding.ActivityWelcomeBindingSw600dpImpl;
import com.welmevia.databinding.FragmentActivityFeedBindingImpl;
import com.welmevia.databinding.FragmentActivityFeedBindingSw600dpImpl;
import com.welmevia.databinding.FragmentAddPermissionsBindingImpl;
import com.welmevia.databinding.FragmentAllItemsBindingImpl;
import com.welmevia.databinding.FragmentArchiveBindingImpl;
import com.welmevia.databinding.FragmentArchiveItemBindingImpl;
import com.welmevia.databinding.FragmentArchiveProjectBindingImpl;
import com.welmevia.databinding.FragmentCalendarBindingImpl;
import com.welmevia.databinding.FragmentCalendarBindingLandImpl;
import com.welmevia.databinding.FragmentCalendarBindingSw600dpImpl;
import com.welmevia.databinding.FragmentCalendarBindingSw600dpLandImpl;
import com.welmevia.databinding.FragmentCalendarBindingSw720dpImpl;
import com.welmevia.databinding.FragmentCalendarBindingSw720dpLandImpl;
import com.welmevia.databinding.FragmentClientBindingImpl;
import com.welmevia.databinding.FragmentClientsBindingImpl;
import com.welmevia.databinding.FragmentClientsBindingSw600dpImpl;
import com.welmevia.databinding.FragmentEditPermissionsBindingImpl;
import com.welmevia.databinding.FragmentInviteAddressBookBindingImpl;
import com.welmevia.databinding.FragmentInviteEmailBindingImpl;
import com.welmevia.databinding.FragmentInviteShareLinkBindingImpl;
import com.welmevia.databinding.FragmentItemAssigneeWithAvatarBindingImpl;
import com.welmevia.databinding.FragmentItemAssigneeWithNameOnlyBindingImpl;
import com.welmevia.databinding.FragmentItemColorBindingImpl;
import com.welmevia.databinding.FragmentItemFollowerNamesRowBindingImpl;
import com.welmevia.databinding.FragmentItemFollowersBindingImpl;
import com.welmevia.databinding.FragmentItemFollowersRowBindingImpl;
import com.welmevia.databinding.FragmentItemHistoryBindingImpl;
import com.welmevia.databinding.FragmentItemListBindingImpl;
import com.welmevia.databinding.FragmentItemPermissionAvatarsRowBindingImpl;
import com.welmevia.databinding.FragmentItemPermissionNamesRowBindingImpl;
import com.welmevia.databinding.FragmentItemTimeLogBindingImpl;
import com.welmevia.databinding.FragmentItemViewBindingImpl;
import com.welmevia.databinding.FragmentNavigationHeaderBindingImpl;
import com.welmevia.databinding.FragmentPopupItemListBindingImpl;
import com.welmevia.databinding.FragmentProjectItemsWithHeaderBindingImpl;
import com.welmevia.databinding.FragmentProjectsBindingImpl;
import com.welmevia.databinding.FragmentTeamBindingImpl;
import com.welmevia.databinding.FragmentTeamMemberCalendarBindingImpl;
import com.welmevia.databinding.FragmentTeamMemberCalendarBindingLandImpl;
import com.welmevia.databinding.FragmentTeamMemberCalendarBindingSw600dpLandImpl;
import com.welmevia.databinding.FragmentTeamMemberChatBindingImpl;
import com.welmevia.databinding.FragmentTeamMemberItemsBindingImpl;
import com.welmevia.databinding.FragmentTodayBindingImpl;
import com.welmevia.databinding.FragmentTodayOverdueItemListBindingImpl;
import com.welmevia.databinding.IncludeArchiveListEmptyStateBindingImpl;
import com.welmevia.databinding.IncludeArchiveLoadingPlaceholderBindingImpl;
import com.welmevia.databinding.IncludeCalendarAppbarBindingImpl;
import com.welmevia.databinding.IncludeCalendarListEmptyStateBindingImpl;
import com.welmevia.databinding.IncludeCalendarListFirstSyncStateBindingImpl;
import com.welmevia.databinding.IncludeCalendarLoadingPlaceholderBindingImpl;
import com.welmevia.databinding.IncludeChatEmptyStateBindingImpl;
import com.welmevia.databinding.IncludeChatLoadingPlaceholderBindingImpl;
import com.welmevia.databinding.IncludeChatLoadingPlaceholderBindingLandImpl;
import com.welmevia.databinding.IncludeClientsEmptyStateBindingImpl;
import com.welmevia.databinding.IncludeClientsEmptyStateBindingLandImpl;
import com.welmevia.databinding.IncludeClientsLoadingPlaceholderBindingImpl;
import com.welmevia.databinding.IncludeEditPermissionItemBodyBindingImpl;
import com.welmevia.databinding.IncludeFeedListEmptyStateBindingImpl;
import com.welmevia.databinding.IncludeFeedLoadingPlaceholderBindingImpl;
import com.welmevia.databinding.IncludeHistoryLoadingPlaceholderBindingImpl;
import com.welmevia.databinding.IncludeItemListEmptyStateBindingImpl;
import com.welmevia.databinding.IncludeItemsLoadingPlaceholderBindingImpl;
import com.welmevia.databinding.IncludeItemsWithSearchAppbarBindingImpl;
import com.welmevia.databinding.IncludeItemsWithSearchAppbarWithoutSortBindingImpl;
import com.welmevia.databinding.IncludeMainSideNavigationBindingImpl;
import com.welmevia.databinding.IncludeMenuNewItemBindingImpl;
import com.welmevia.databinding.IncludeMenuNewSubitemBindingImpl;
import com.welmevia.databinding.IncludeProjectsEmptyStateBindingImpl;
import com.welmevia.databinding.IncludeProjectsEmptyStateBindingLandImpl;
import com.welmevia.databinding.IncludeProjectsLoadingPlaceholderBindingImpl;
import com.welmevia.databinding.IncludeProjectsSortingAppbarBindingImpl;
import com.welmevia.databinding.IncludeSearchCompletedWithTagsControlsBindingImpl;
import com.welmevia.databinding.IncludeSearchOverdueWithTagsControlsBindingImpl;
import com.welmevia.databinding.IncludeSearchWithTagsControlsBindingImpl;
import com.welmevia.databinding.IncludeTagBindingImpl;
import com.welmevia.databinding.IncludeTeamLoadingPlaceholderBindingImpl;
import com.welmevia.databinding.LayoutAttachFileActionsBindingImpl;
import com.welmevia.databinding.LayoutAvatarActionsBindingImpl;
import com.welmevia.databinding.LayoutChatActionBindingImpl;
import com.welmevia.databinding.LayoutChatCounterBindingImpl;
import com.welmevia.databinding.LayoutContactAvatarRowBindingImpl;
import com.welmevia.databinding.LayoutCreateItemBindingImpl;
import com.welmevia.databinding.LayoutCurrentUserAvatarImageBindingImpl;
import com.welmevia.databinding.LayoutDropdownListBindingImpl;
import com.welmevia.databinding.LayoutFilterByTagsSuggestionsBindingImpl;
import com.welmevia.databinding.LayoutItemCounterBindingImpl;
import com.welmevia.databinding.LayoutItemIconsBindingImpl;
import com.welmevia.databinding.LayoutItemPreviewBindingImpl;
import com.welmevia.databinding.LayoutItemSortingDropdownBindingImpl;
import com.welmevia.databinding.LayoutItemViewFloatingMenuBindingImpl;
import com.welmevia.databinding.LayoutLogoutActionBindingImpl;
import com.welmevia.databinding.LayoutProjectSortingDropdownBindingImpl;
import com.welmevia.databinding.LayoutSpaceListItemBindingImpl;
import com.welmevia.databinding.LayoutTagsContainerBindingImpl;
import com.welmevia.databinding.LayoutTagsInputBindingImpl;
import com.welmevia.databinding.LayoutTagsSuggestionsBindingImpl;
import com.welmevia.databinding.ListItemArchiveItemBindingImpl;
import com.welmevia.databinding.ListItemArchiveProjectBindingImpl;
import com.welmevia.databinding.ListItemClientBindingImpl;
import com.welmevia.databinding.ListItemContactSelectBindingImpl;
import com.welmevia.databinding.ListItemDocumentPreviewBindingImpl;
import com.welmevia.databinding.ListItemFollowerMultiselectBindingImpl;
import com.welmevia.databinding.ListItemItemBindingImpl;
import com.welmevia.databinding.ListItemProjectBindingImpl;
import com.welmevia.databinding.ListItemSyncResultBindingImpl;
import com.welmevia.databinding.ListItemTagBindingImpl;
import com.welmevia.databinding.ListItemTagInputBindingImpl;
import com.welmevia.databinding.ListItemTimeLogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the DataBinderMapper contract for this app's layouts. The class declares no instance
 * fields, so every instance answers from the same static tables, and creating several instances
 * costs only the objects themselves.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 119 and follow the alphabetical order of the layout names. 0 is
   * left unused because SparseIntArray.get returns 0 for a missing key, so a real layout mapped to
   * 0 would look unknown to getDataBinder. The value also chooses the dispatch block: (id − 1) /
   * 50 gives 0, 1 or 2.
   */
  private static final int LAYOUT_ACTIVITYCHOOSEACCOUNTTYPE = 1;

  private static final int LAYOUT_ACTIVITYCHOOSETRIALTYPE = 2;

  private static final int LAYOUT_ACTIVITYCREATETEAMACCOUNT = 3;

  private static final int LAYOUT_ACTIVITYDATEPICKER = 4;

  private static final int LAYOUT_ACTIVITYINVITECONTACT = 5;

  private static final int LAYOUT_ACTIVITYITEMEDITOR = 6;

  private static final int LAYOUT_ACTIVITYITEMFOLLOWERS = 7;

  private static final int LAYOUT_ACTIVITYITEMPREVIEW = 8;

  private static final int LAYOUT_ACTIVITYITEMVIEW = 9;

  private static final int LAYOUT_ACTIVITYJOINEXISTINGTEAM = 10;

  private static final int LAYOUT_ACTIVITYLOGINWITHEMAIL = 11;

  private static final int LAYOUT_ACTIVITYLOGINWITHGOOGLE = 12;

  /**
   * activity_main has a single default variant, so its case accepts exactly one tag string and has
   * no configuration-specific class to choose from.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 13;

  private static final int LAYOUT_ACTIVITYMYACCOUNT = 14;

  private static final int LAYOUT_ACTIVITYPROJECTEDITOR = 15;

  private static final int LAYOUT_ACTIVITYPROJECTITEMS = 16;

  private static final int LAYOUT_ACTIVITYSETTINGS = 17;

  private static final int LAYOUT_ACTIVITYSUBSCRIPTION = 18;

  private static final int LAYOUT_ACTIVITYSYNCRESULTDETAILS = 19;

  private static final int LAYOUT_ACTIVITYSYNCRESULTS = 20;

  private static final int LAYOUT_ACTIVITYUPGRADEPERSONAL = 21;

  private static final int LAYOUT_ACTIVITYUPGRADETEAM = 22;

  private static final int LAYOUT_ACTIVITYWELCOME = 23;

  /**
   * The fragment_ layouts start at 24 and run to 58. The first 27 of them stay in block 0 and the
   * rest cross into block 1 at 51.
   */
  private static final int LAYOUT_FRAGMENTACTIVITYFEED = 24;

  private static final int LAYOUT_FRAGMENTADDPERMISSIONS = 25;

  private static final int LAYOUT_FRAGMENTALLITEMS = 26;

  private static final int LAYOUT_FRAGMENTARCHIVE = 27;

  private static final int LAYOUT_FRAGMENTARCHIVEITEM = 28;

  private static final int LAYOUT_FRAGMENTARCHIVEPROJECT = 29;

  /**
   * Internal id of fragment_calendar, the layout with the most resource variants here (six). (30 −
   * 1) / 50 = 0, so it is served by internalGetViewDataBinding0.
   */
  private static final int LAYOUT_FRAGMENTCALENDAR = 30;

  private static final int LAYOUT_FRAGMENTCLIENT = 31;

  private static final int LAYOUT_FRAGMENTCLIENTS = 32;

  private static final int LAYOUT_FRAGMENTEDITPERMISSIONS = 33;

  private static final int LAYOUT_FRAGMENTINVITEADDRESSBOOK = 34;

  private static final int LAYOUT_FRAGMENTINVITEEMAIL = 35;

  private static final int LAYOUT_FRAGMENTINVITESHARELINK = 36;

  private static final int LAYOUT_FRAGMENTITEMASSIGNEEWITHAVATAR = 37;

  private static final int LAYOUT_FRAGMENTITEMASSIGNEEWITHNAMEONLY = 38;

  private static final int LAYOUT_FRAGMENTITEMCOLOR = 39;

  private static final int LAYOUT_FRAGMENTITEMFOLLOWERNAMESROW = 40;

  private static final int LAYOUT_FRAGMENTITEMFOLLOWERS = 41;

  private static final int LAYOUT_FRAGMENTITEMFOLLOWERSROW = 42;

  private static final int LAYOUT_FRAGMENTITEMHISTORY = 43;

  private static final int LAYOUT_FRAGMENTITEMLIST = 44;

  private static final int LAYOUT_FRAGMENTITEMPERMISSIONAVATARSROW = 45;

  private static final int LAYOUT_FRAGMENTITEMPERMISSIONNAMESROW = 46;

  private static final int LAYOUT_FRAGMENTITEMTIMELOG = 47;

  private static final int LAYOUT_FRAGMENTITEMVIEW = 48;

  /**
   * fragment_navigation_header is registered only under a layout-v21 folder tag; see its case in
   * internalGetViewDataBinding0 and its single key in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_FRAGMENTNAVIGATIONHEADER = 49;

  /**
   * 50 is the last id of block 0, because (50 − 1) / 50 = 0. Inserting a new layout before this
   * point in the numbering would shift later ids across the block boundaries, so every switch
   * method would need its cases moved with it.
   */
  private static final int LAYOUT_FRAGMENTPOPUPITEMLIST = 50;

  /**
   * 51 is the first id of block 1: (51 − 1) / 50 = 1.
   */
  private static final int LAYOUT_FRAGMENTPROJECTITEMSWITHHEADER = 51;

  private static final int LAYOUT_FRAGMENTPROJECTS = 52;

  private static final int LAYOUT_FRAGMENTTEAM = 53;

  private static final int LAYOUT_FRAGMENTTEAMMEMBERCALENDAR = 54;

  private static final int LAYOUT_FRAGMENTTEAMMEMBERCHAT = 55;

  private static final int LAYOUT_FRAGMENTTEAMMEMBERITEMS = 56;

  private static final int LAYOUT_FRAGMENTTODAY = 57;

  private static final int LAYOUT_FRAGMENTTODAYOVERDUEITEMLIST = 58;

  private static final int LAYOUT_INCLUDEARCHIVELISTEMPTYSTATE = 59;

  private static final int LAYOUT_INCLUDEARCHIVELOADINGPLACEHOLDER = 60;

  private static final int LAYOUT_INCLUDECALENDARAPPBAR = 61;

  private static final int LAYOUT_INCLUDECALENDARLISTEMPTYSTATE = 62;

  private static final int LAYOUT_INCLUDECALENDARLISTFIRSTSYNCSTATE = 63;

  private static final int LAYOUT_INCLUDECALENDARLOADINGPLACEHOLDER = 64;

  private static final int LAYOUT_INCLUDECHATEMPTYSTATE = 65;

  private static final int LAYOUT_INCLUDECHATLOADINGPLACEHOLDER = 66;

  private static final int LAYOUT_INCLUDECLIENTSEMPTYSTATE = 67;

  private static final int LAYOUT_INCLUDECLIENTSLOADINGPLACEHOLDER = 68;

  private static final int LAYOUT_INCLUDEEDITPERMISSIONITEMBODY = 69;

  private static final int LAYOUT_INCLUDEFEEDLISTEMPTYSTATE = 70;

  private static final int LAYOUT_INCLUDEFEEDLOADINGPLACEHOLDER = 71;

  private static final int LAYOUT_INCLUDEHISTORYLOADINGPLACEHOLDER = 72;

  private static final int LAYOUT_INCLUDEITEMLISTEMPTYSTATE = 73;

  private static final int LAYOUT_INCLUDEITEMSLOADINGPLACEHOLDER = 74;

  private static final int LAYOUT_INCLUDEITEMSWITHSEARCHAPPBAR = 75;

  private static final int LAYOUT_INCLUDEITEMSWITHSEARCHAPPBARWITHOUTSORT = 76;

  private static final int LAYOUT_INCLUDEMAINSIDENAVIGATION = 77;

  /**
   * include_menu_new_item is one of five layouts whose binding constructor takes a View array. It
   * is listed both in the block-1 switch, where a single root is wrapped, and in the View[]
   * overload of getDataBinder.
   */
  private static final int LAYOUT_INCLUDEMENUNEWITEM = 78;

  private static final int LAYOUT_INCLUDEMENUNEWSUBITEM = 79;

  private static final int LAYOUT_INCLUDEPROJECTSEMPTYSTATE = 80;

  private static final int LAYOUT_INCLUDEPROJECTSLOADINGPLACEHOLDER = 81;

  private static final int LAYOUT_INCLUDEPROJECTSSORTINGAPPBAR = 82;

  private static final int LAYOUT_INCLUDESEARCHCOMPLETEDWITHTAGSCONTROLS = 83;

  private static final int LAYOUT_INCLUDESEARCHOVERDUEWITHTAGSCONTROLS = 84;

  private static final int LAYOUT_INCLUDESEARCHWITHTAGSCONTROLS = 85;

  private static final int LAYOUT_INCLUDETAG = 86;

  private static final int LAYOUT_INCLUDETEAMLOADINGPLACEHOLDER = 87;

  private static final int LAYOUT_LAYOUTATTACHFILEACTIONS = 88;

  private static final int LAYOUT_LAYOUTAVATARACTIONS = 89;

  private static final int LAYOUT_LAYOUTCHATACTION = 90;

  private static final int LAYOUT_LAYOUTCHATCOUNTER = 91;

  private static final int LAYOUT_LAYOUTCONTACTAVATARROW = 92;

  private static final int LAYOUT_LAYOUTCREATEITEM = 93;

  private static final int LAYOUT_LAYOUTCURRENTUSERAVATARIMAGE = 94;

  private static final int LAYOUT_LAYOUTDROPDOWNLIST = 95;

  private static final int LAYOUT_LAYOUTFILTERBYTAGSSUGGESTIONS = 96;

  private static final int LAYOUT_LAYOUTITEMCOUNTER = 97;

  private static final int LAYOUT_LAYOUTITEMICONS = 98;

  private static final int LAYOUT_LAYOUTITEMPREVIEW = 99;

  /**
   * 100 is the last id of block 1: (100 − 1) / 50 = 1.
   */
  private static final int LAYOUT_LAYOUTITEMSORTINGDROPDOWN = 100;

  /**
   * 101 is the first id of block 2: (101 − 1) / 50 = 2.
   */
  private static final int LAYOUT_LAYOUTITEMVIEWFLOATINGMENU = 101;

  private static final int LAYOUT_LAYOUTLOGOUTACTION = 102;

  private static final int LAYOUT_LAYOUTPROJECTSORTINGDROPDOWN = 103;

  private static final int LAYOUT_LAYOUTSPACELISTITEM = 104;

  private static final int LAYOUT_LAYOUTTAGSCONTAINER = 105;

  private static final int LAYOUT_LAYOUTTAGSINPUT = 106;

  private static final int LAYOUT_LAYOUTTAGSSUGGESTIONS = 107;

  private static final int LAYOUT_LISTITEMARCHIVEITEM = 108;

  private static final int LAYOUT_LISTITEMARCHIVEPROJECT = 109;

  private static final int LAYOUT_LISTITEMCLIENT = 110;

  private static final int LAYOUT_LISTITEMCONTACTSELECT = 111;

  private static final int LAYOUT_LISTITEMDOCUMENTPREVIEW = 112;

  private static final int LAYOUT_LISTITEMFOLLOWERMULTISELECT = 113;

  private static final int LAYOUT_LISTITEMITEM = 114;

  private static final int LAYOUT_LISTITEMPROJECT = 115;

  private static final int LAYOUT_LISTITEMSYNCRESULT = 116;

  private static final int LAYOUT_LISTITEMTAG = 117;

  private static final int LAYOUT_LISTITEMTAGINPUT = 118;

  /**
   * Highest internal id. It bounds the block index at (119 − 1) / 50 = 2, which is why
   * getDataBinder's switch only lists cases 0 to 2.
   */
  private static final int LAYOUT_LISTITEMTIMELOG = 119;

  /**
   * Maps R.layout ids to the internal numbers above. The capacity of 119 matches the number of put
   * calls in the static block, so the backing arrays are sized once for every layout. Lookups
   * binary-search the stored keys, and a key that was never put yields 0, which both getDataBinder
   * overloads treat as a layout this mapper does not handle.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(119);

  static {
    // Each R.layout name is registered once here. All configuration variants of a layout share a
    // single resource id, so one entry covers, for example, all six fragment_calendar forms; the
    // root tag is what later tells those forms apart. If two puts used the same key, the later one
    // would silently replace the earlier.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.activity_choose_account_type, LAYOUT_ACTIVITYCHOOSEACCOUNTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.activity_choose_trial_type, LAYOUT_ACTIVITYCHOOSETRIALTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.activity_create_team_account, LAYOUT_ACTIVITYCREATETEAMACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.activity_date_picker, LAYOUT_ACTIVITYDATEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.activity_invite_contact, LAYOUT_ACTIVITYINVITECONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.activity_item_editor, LAYOUT_ACTIVITYITEMEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.activity_item_followers, LAYOUT_ACTIVITYITEMFOLLOWERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.activity_item_preview, LAYOUT_ACTIVITYITEMPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.activity_item_view, LAYOUT_ACTIVITYITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.activity_join_existing_team, LAYOUT_ACTIVITYJOINEXISTINGTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.activity_login_with_email, LAYOUT_ACTIVITYLOGINWITHEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.activity_login_with_google, LAYOUT_ACTIVITYLOGINWITHGOOGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.activity_my_account, LAYOUT_ACTIVITYMYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.activity_project_editor, LAYOUT_ACTIVITYPROJECTEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.activity_project_items, LAYOUT_ACTIVITYPROJECTITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.activity_subscription, LAYOUT_ACTIVITYSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.activity_sync_result_details, LAYOUT_ACTIVITYSYNCRESULTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.activity_sync_results, LAYOUT_ACTIVITYSYNCRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.activity_upgrade_personal, LAYOUT_ACTIVITYUPGRADEPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.activity_upgrade_team, LAYOUT_ACTIVITYUPGRADETEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.fragment_activity_feed, LAYOUT_FRAGMENTACTIVITYFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.fragment_add_permissions, LAYOUT_FRAGMENTADDPERMISSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.fragment_all_items, LAYOUT_FRAGMENTALLITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.fragment_archive, LAYOUT_FRAGMENTARCHIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.fragment_archive_item, LAYOUT_FRAGMENTARCHIVEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.fragment_archive_project, LAYOUT_FRAGMENTARCHIVEPROJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.fragment_calendar, LAYOUT_FRAGMENTCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.fragment_client, LAYOUT_FRAGMENTCLIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.fragment_clients, LAYOUT_FRAGMENTCLIENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.fragment_edit_permissions, LAYOUT_FRAGMENTEDITPERMISSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.fragment_invite_address_book, LAYOUT_FRAGMENTINVITEADDRESSBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.fragment_invite_email, LAYOUT_FRAGMENTINVITEEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.fragment_invite_share_link, LAYOUT_FRAGMENTINVITESHARELINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.fragment_item_assignee_with_avatar, LAYOUT_FRAGMENTITEMASSIGNEEWITHAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.fragment_item_assignee_with_name_only, LAYOUT_FRAGMENTITEMASSIGNEEWITHNAMEONLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.fragment_item_color, LAYOUT_FRAGMENTITEMCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.fragment_item_follower_names_row, LAYOUT_FRAGMENTITEMFOLLOWERNAMESROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.fragment_item_followers, LAYOUT_FRAGMENTITEMFOLLOWERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.fragment_item_followers_row, LAYOUT_FRAGMENTITEMFOLLOWERSROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.fragment_item_history, LAYOUT_FRAGMENTITEMHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.fragment_item_list, LAYOUT_FRAGMENTITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.fragment_item_permission_avatars_row, LAYOUT_FRAGMENTITEMPERMISSIONAVATARSROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.fragment_item_permission_names_row, LAYOUT_FRAGMENTITEMPERMISSIONNAMESROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.fragment_item_time_log, LAYOUT_FRAGMENTITEMTIMELOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.fragment_item_view, LAYOUT_FRAGMENTITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.fragment_navigation_header, LAYOUT_FRAGMENTNAVIGATIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.fragment_popup_item_list, LAYOUT_FRAGMENTPOPUPITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.fragment_project_items_with_header, LAYOUT_FRAGMENTPROJECTITEMSWITHHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.fragment_projects, LAYOUT_FRAGMENTPROJECTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.fragment_team, LAYOUT_FRAGMENTTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.fragment_team_member_calendar, LAYOUT_FRAGMENTTEAMMEMBERCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.fragment_team_member_chat, LAYOUT_FRAGMENTTEAMMEMBERCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.fragment_team_member_items, LAYOUT_FRAGMENTTEAMMEMBERITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.fragment_today, LAYOUT_FRAGMENTTODAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.fragment_today_overdue_item_list, LAYOUT_FRAGMENTTODAYOVERDUEITEMLIST);
    // include_archive_list_empty_state gets 59, so (59 − 1) / 50 = 1 routes it, and every include_
    // layout after it, to internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.include_archive_list_empty_state, LAYOUT_INCLUDEARCHIVELISTEMPTYSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.include_archive_loading_placeholder, LAYOUT_INCLUDEARCHIVELOADINGPLACEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.include_calendar_appbar, LAYOUT_INCLUDECALENDARAPPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.include_calendar_list_empty_state, LAYOUT_INCLUDECALENDARLISTEMPTYSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.include_calendar_list_first_sync_state, LAYOUT_INCLUDECALENDARLISTFIRSTSYNCSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.include_calendar_loading_placeholder, LAYOUT_INCLUDECALENDARLOADINGPLACEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.include_chat_empty_state, LAYOUT_INCLUDECHATEMPTYSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.include_chat_loading_placeholder, LAYOUT_INCLUDECHATLOADINGPLACEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.include_clients_empty_state, LAYOUT_INCLUDECLIENTSEMPTYSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.include_clients_loading_placeholder, LAYOUT_INCLUDECLIENTSLOADINGPLACEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.include_edit_permission_item_body, LAYOUT_INCLUDEEDITPERMISSIONITEMBODY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.include_feed_list_empty_state, LAYOUT_INCLUDEFEEDLISTEMPTYSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.include_feed_loading_placeholder, LAYOUT_INCLUDEFEEDLOADINGPLACEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.include_history_loading_placeholder, LAYOUT_INCLUDEHISTORYLOADINGPLACEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.include_item_list_empty_state, LAYOUT_INCLUDEITEMLISTEMPTYSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.include_items_loading_placeholder, LAYOUT_INCLUDEITEMSLOADINGPLACEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.include_items_with_search_appbar, LAYOUT_INCLUDEITEMSWITHSEARCHAPPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.include_items_with_search_appbar_without_sort, LAYOUT_INCLUDEITEMSWITHSEARCHAPPBARWITHOUTSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.include_main_side_navigation, LAYOUT_INCLUDEMAINSIDENAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.include_menu_new_item, LAYOUT_INCLUDEMENUNEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.include_menu_new_subitem, LAYOUT_INCLUDEMENUNEWSUBITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.include_projects_empty_state, LAYOUT_INCLUDEPROJECTSEMPTYSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.include_projects_loading_placeholder, LAYOUT_INCLUDEPROJECTSLOADINGPLACEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.include_projects_sorting_appbar, LAYOUT_INCLUDEPROJECTSSORTINGAPPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.include_search_completed_with_tags_controls, LAYOUT_INCLUDESEARCHCOMPLETEDWITHTAGSCONTROLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.include_search_overdue_with_tags_controls, LAYOUT_INCLUDESEARCHOVERDUEWITHTAGSCONTROLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.include_search_with_tags_controls, LAYOUT_INCLUDESEARCHWITHTAGSCONTROLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.include_tag, LAYOUT_INCLUDETAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.include_team_loading_placeholder, LAYOUT_INCLUDETEAMLOADINGPLACEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.layout_attach_file_actions, LAYOUT_LAYOUTATTACHFILEACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.layout_avatar_actions, LAYOUT_LAYOUTAVATARACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.layout_chat_action, LAYOUT_LAYOUTCHATACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.layout_chat_counter, LAYOUT_LAYOUTCHATCOUNTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.layout_contact_avatar_row, LAYOUT_LAYOUTCONTACTAVATARROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.layout_create_item, LAYOUT_LAYOUTCREATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.layout_current_user_avatar_image, LAYOUT_LAYOUTCURRENTUSERAVATARIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.layout_dropdown_list, LAYOUT_LAYOUTDROPDOWNLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.layout_filter_by_tags_suggestions, LAYOUT_LAYOUTFILTERBYTAGSSUGGESTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.layout_item_counter, LAYOUT_LAYOUTITEMCOUNTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.layout_item_icons, LAYOUT_LAYOUTITEMICONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.layout_item_preview, LAYOUT_LAYOUTITEMPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.layout_item_sorting_dropdown, LAYOUT_LAYOUTITEMSORTINGDROPDOWN);
    // layout_item_view_floating_menu gets 101, the first value that lands in
    // internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.layout_item_view_floating_menu, LAYOUT_LAYOUTITEMVIEWFLOATINGMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.layout_logout_action, LAYOUT_LAYOUTLOGOUTACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.layout_project_sorting_dropdown, LAYOUT_LAYOUTPROJECTSORTINGDROPDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.layout_space_list_item, LAYOUT_LAYOUTSPACELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.layout_tags_container, LAYOUT_LAYOUTTAGSCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.layout_tags_input, LAYOUT_LAYOUTTAGSINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.layout_tags_suggestions, LAYOUT_LAYOUTTAGSSUGGESTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.list_item_archive_item, LAYOUT_LISTITEMARCHIVEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.list_item_archive_project, LAYOUT_LISTITEMARCHIVEPROJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.list_item_client, LAYOUT_LISTITEMCLIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.list_item_contact_select, LAYOUT_LISTITEMCONTACTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.list_item_document_preview, LAYOUT_LISTITEMDOCUMENTPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.list_item_follower_multiselect, LAYOUT_LISTITEMFOLLOWERMULTISELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.list_item_item, LAYOUT_LISTITEMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.list_item_project, LAYOUT_LISTITEMPROJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.list_item_sync_result, LAYOUT_LISTITEMSYNCRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.list_item_tag, LAYOUT_LISTITEMTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.list_item_tag_input, LAYOUT_LISTITEMTAGINPUT);
    // Last registration, id 119. Every LAYOUT_ constant appears exactly once in this block, so no
    // internal number is left without an R.layout key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevia.R.layout.list_item_time_log, LAYOUT_LISTITEMTIMELOG);
  }

  /**
   * Builds the binding for internal ids 1 to 50: all activity layouts, plus the fragment layouts
   * from fragment_activity_feed through fragment_popup_item_list. Each case tests the tag against
   * every resource-folder path that has a variant of that layout and constructs the class for the
   * exact match. Because String.equals is called on the literal with the Object tag as argument, a
   * tag of another type or an unexpected string just fails the test rather than throwing
   * ClassCastException, and then reaches the case's IllegalArgumentException.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The switch has no default branch. An id outside 1–50 skips every case and reaches the final
    // return null, but getDataBinder's block arithmetic never sends such an id here.
    switch(internalId) {
      // Example: when activity_choose_account_type is inflated from the default folder, the root
      // carries "layout/activity_choose_account_type_0" and the first test builds
      // ActivityChooseAccountTypeBindingImpl. When the sw600dp resource folder is selected, the
      // tag starts with "layout-sw600dp/" instead and the second test builds the Sw600dp class.
      case  LAYOUT_ACTIVITYCHOOSEACCOUNTTYPE: {
        if ("layout/activity_choose_account_type_0".equals(tag)) {
          return new ActivityChooseAccountTypeBindingImpl(component, view);
        }
        if ("layout-sw600dp/activity_choose_account_type_0".equals(tag)) {
          return new ActivityChooseAccountTypeBindingSw600dpImpl(component, view);
        }
        // Reached when the view belongs to this layout id but its tag names no known variant, such
        // as a tag from another layout or one set by hand. The message includes the received value
        // so the mismatch is visible in the stack trace.
        throw new IllegalArgumentException("The tag for activity_choose_account_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHOOSETRIALTYPE: {
        if ("layout/activity_choose_trial_type_0".equals(tag)) {
          return new ActivityChooseTrialTypeBindingImpl(component, view);
        }
        if ("layout-sw600dp/activity_choose_trial_type_0".equals(tag)) {
          return new ActivityChooseTrialTypeBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_choose_trial_type is invalid. Received: " + tag);
      }
      // Here the sw600dp test comes before the default one, unlike the previous two cases. The
      // order does not change the result, since a tag string can equal at most one literal.
      case  LAYOUT_ACTIVITYCREATETEAMACCOUNT: {
        if ("layout-sw600dp/activity_create_team_account_0".equals(tag)) {
          return new ActivityCreateTeamAccountBindingSw600dpImpl(component, view);
        }
        if ("layout/activity_create_team_account_0".equals(tag)) {
          return new ActivityCreateTeamAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_team_account is invalid. Received: " + tag);
      }
      // Two variants, default and sw600dp. A landscape tag for activity_date_picker is not
      // accepted and would throw below.
      case  LAYOUT_ACTIVITYDATEPICKER: {
        if ("layout/activity_date_picker_0".equals(tag)) {
          return new ActivityDatePickerBindingImpl(component, view);
        }
        if ("layout-sw600dp/activity_date_picker_0".equals(tag)) {
          return new ActivityDatePickerBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_date_picker is invalid. Received: " + tag);
      }
      // Four variants: landscape, default, sw600dp in landscape, and sw600dp. The strings are
      // matched whole, so "layout-sw600dp-land/..." is never taken for "layout-land/..." or
      // "layout-sw600dp/..." even though it contains both qualifiers.
      case  LAYOUT_ACTIVITYINVITECONTACT: {
        if ("layout-land/activity_invite_contact_0".equals(tag)) {
          return new ActivityInviteContactBindingLandImpl(component, view);
        }
        if ("layout/activity_invite_contact_0".equals(tag)) {
          return new ActivityInviteContactBindingImpl(component, view);
        }
        if ("layout-sw600dp-land/activity_invite_contact_0".equals(tag)) {
          return new ActivityInviteContactBindingSw600dpLandImpl(component, view);
        }
        if ("layout-sw600dp/activity_invite_contact_0".equals(tag)) {
          return new ActivityInviteContactBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invite_contact is invalid. Received: " + tag);
      }
      // Two variants, with the sw600dp one tested first. Either match returns immediately, so at
      // most two string comparisons run.
      case  LAYOUT_ACTIVITYITEMEDITOR: {
        if ("layout-sw600dp/activity_item_editor_0".equals(tag)) {
          return new ActivityItemEditorBindingSw600dpImpl(component, view);
        }
        if ("layout/activity_item_editor_0".equals(tag)) {
          return new ActivityItemEditorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_item_editor is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYITEMFOLLOWERS: {
        if ("layout/activity_item_followers_0".equals(tag)) {
          return new ActivityItemFollowersBindingImpl(component, view);
        }
        if ("layout-sw600dp/activity_item_followers_0".equals(tag)) {
          return new ActivityItemFollowersBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_item_followers is invalid. Received: " + tag);
      }
      // activity_item_preview exists only in the default folder, so its binding is always the base
      // Impl class, and any qualified tag that reaches this case throws.
      case  LAYOUT_ACTIVITYITEMPREVIEW: {
        if ("layout/activity_item_preview_0".equals(tag)) {
          return new ActivityItemPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_item_preview is invalid. Received: " + tag);
      }
      // activity_item_view keeps its own default and sw600dp binding classes. These are different
      // classes from the fragment_item_view binding, which has its own id and case.
      case  LAYOUT_ACTIVITYITEMVIEW: {
        if ("layout/activity_item_view_0".equals(tag)) {
          return new ActivityItemViewBindingImpl(component, view);
        }
        if ("layout-sw600dp/activity_item_view_0".equals(tag)) {
          return new ActivityItemViewBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYJOINEXISTINGTEAM: {
        if ("layout/activity_join_existing_team_0".equals(tag)) {
          return new ActivityJoinExistingTeamBindingImpl(component, view);
        }
        if ("layout-sw600dp/activity_join_existing_team_0".equals(tag)) {
          return new ActivityJoinExistingTeamBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_join_existing_team is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINWITHEMAIL: {
        if ("layout-sw600dp/activity_login_with_email_0".equals(tag)) {
          return new ActivityLoginWithEmailBindingSw600dpImpl(component, view);
        }
        if ("layout/activity_login_with_email_0".equals(tag)) {
          return new ActivityLoginWithEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_with_email is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINWITHGOOGLE: {
        if ("layout-sw600dp/activity_login_with_google_0".equals(tag)) {
          return new ActivityLoginWithGoogleBindingSw600dpImpl(component, view);
        }
        if ("layout/activity_login_with_google_0".equals(tag)) {
          return new ActivityLoginWithGoogleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_with_google is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      // Default and sw600dp variants. The Sw600dp class is chosen only by the tag, never by screen
      // measurements taken at runtime.
      case  LAYOUT_ACTIVITYMYACCOUNT: {
        if ("layout/activity_my_account_0".equals(tag)) {
          return new ActivityMyAccountBindingImpl(component, view);
        }
        if ("layout-sw600dp/activity_my_account_0".equals(tag)) {
          return new ActivityMyAccountBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROJECTEDITOR: {
        if ("layout-sw600dp/activity_project_editor_0".equals(tag)) {
          return new ActivityProjectEditorBindingSw600dpImpl(component, view);
        }
        if ("layout/activity_project_editor_0".equals(tag)) {
          return new ActivityProjectEditorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_project_editor is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROJECTITEMS: {
        if ("layout/activity_project_items_0".equals(tag)) {
          return new ActivityProjectItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_project_items is invalid. Received: " + tag);
      }
      // Two variants, with the sw600dp test first. The behaviour matches the other two-variant
      // cases.
      case  LAYOUT_ACTIVITYSETTINGS: {
        if ("layout-sw600dp/activity_settings_0".equals(tag)) {
          return new ActivitySettingsBindingSw600dpImpl(component, view);
        }
        if ("layout/activity_settings_0".equals(tag)) {
          return new ActivitySettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUBSCRIPTION: {
        if ("layout/activity_subscription_0".equals(tag)) {
          return new ActivitySubscriptionBindingImpl(component, view);
        }
        if ("layout-sw600dp/activity_subscription_0".equals(tag)) {
          return new ActivitySubscriptionBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_subscription is invalid. Received: " + tag);
      }
      // activity_sync_result_details and activity_sync_results have separate ids and separate
      // cases. Because tags are compared whole, a "layout/activity_sync_results_0" tag can never
      // satisfy this case.
      case  LAYOUT_ACTIVITYSYNCRESULTDETAILS: {
        if ("layout-sw600dp/activity_sync_result_details_0".equals(tag)) {
          return new ActivitySyncResultDetailsBindingSw600dpImpl(component, view);
        }
        if ("layout/activity_sync_result_details_0".equals(tag)) {
          return new ActivitySyncResultDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sync_result_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSYNCRESULTS: {
        if ("layout/activity_sync_results_0".equals(tag)) {
          return new ActivitySyncResultsBindingImpl(component, view);
        }
        if ("layout-sw600dp/activity_sync_results_0".equals(tag)) {
          return new ActivitySyncResultsBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sync_results is invalid. Received: " + tag);
      }
      // Four variants, like activity_invite_contact. A tag for a qualifier folder that is not
      // listed here, for example a new one, would end in the IllegalArgumentException below, and
      // it would also be missing from InnerLayoutIdLookup.
      case  LAYOUT_ACTIVITYUPGRADEPERSONAL: {
        if ("layout/activity_upgrade_personal_0".equals(tag)) {
          return new ActivityUpgradePersonalBindingImpl(component, view);
        }
        if ("layout-land/activity_upgrade_personal_0".equals(tag)) {
          return new ActivityUpgradePersonalBindingLandImpl(component, view);
        }
        if ("layout-sw600dp-land/activity_upgrade_personal_0".equals(tag)) {
          return new ActivityUpgradePersonalBindingSw600dpLandImpl(component, view);
        }
        if ("layout-sw600dp/activity_upgrade_personal_0".equals(tag)) {
          return new ActivityUpgradePersonalBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_upgrade_personal is invalid. Received: " + tag);
      }
      // The same four variants as activity_upgrade_personal, tested in a different order. The
      // order has no effect because the four tags are distinct literals.
      case  LAYOUT_ACTIVITYUPGRADETEAM: {
        if ("layout-sw600dp/activity_upgrade_team_0".equals(tag)) {
          return new ActivityUpgradeTeamBindingSw600dpImpl(component, view);
        }
        if ("layout-sw600dp-land/activity_upgrade_team_0".equals(tag)) {
          return new ActivityUpgradeTeamBindingSw600dpLandImpl(component, view);
        }
        if ("layout/activity_upgrade_team_0".equals(tag)) {
          return new ActivityUpgradeTeamBindingImpl(component, view);
        }
        if ("layout-land/activity_upgrade_team_0".equals(tag)) {
          return new ActivityUpgradeTeamBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_upgrade_team is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWELCOME: {
        if ("layout/activity_welcome_0".equals(tag)) {
          return new ActivityWelcomeBindingImpl(component, view);
        }
        if ("layout-sw600dp/activity_welcome_0".equals(tag)) {
          return new ActivityWelcomeBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
      }
      // fragment_activity_feed has default and sw600dp forms, with the sw600dp test first. This is
      // the first fragment_ case, id 24.
      case  LAYOUT_FRAGMENTACTIVITYFEED: {
        if ("layout-sw600dp/fragment_activity_feed_0".equals(tag)) {
          return new FragmentActivityFeedBindingSw600dpImpl(component, view);
        }
        if ("layout/fragment_activity_feed_0".equals(tag)) {
          return new FragmentActivityFeedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_activity_feed is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDPERMISSIONS: {
        if ("layout/fragment_add_permissions_0".equals(tag)) {
          return new FragmentAddPermissionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_permissions is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTALLITEMS: {
        if ("layout/fragment_all_items_0".equals(tag)) {
          return new FragmentAllItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_all_items is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTARCHIVE: {
        if ("layout/fragment_archive_0".equals(tag)) {
          return new FragmentArchiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_archive is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTARCHIVEITEM: {
        if ("layout/fragment_archive_item_0".equals(tag)) {
          return new FragmentArchiveItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_archive_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTARCHIVEPROJECT: {
        if ("layout/fragment_archive_project_0".equals(tag)) {
          return new FragmentArchiveProjectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_archive_project is invalid. Received: " + tag);
      }
      // Six variants combine default or landscape orientation with default, sw600dp and sw720dp
      // smallest-width folders. Each produces its own binding class, so the tag, not the layout
      // id, decides which of the six is returned. At most six comparisons run before a match or
      // the exception.
      case  LAYOUT_FRAGMENTCALENDAR: {
        if ("layout-land/fragment_calendar_0".equals(tag)) {
          return new FragmentCalendarBindingLandImpl(component, view);
        }
        if ("layout/fragment_calendar_0".equals(tag)) {
          return new FragmentCalendarBindingImpl(component, view);
        }
        if ("layout-sw600dp/fragment_calendar_0".equals(tag)) {
          return new FragmentCalendarBindingSw600dpImpl(component, view);
        }
        if ("layout-sw720dp/fragment_calendar_0".equals(tag)) {
          return new FragmentCalendarBindingSw720dpImpl(component, view);
        }
        if ("layout-sw600dp-land/fragment_calendar_0".equals(tag)) {
          return new FragmentCalendarBindingSw600dpLandImpl(component, view);
        }
        if ("layout-sw720dp-land/fragment_calendar_0".equals(tag)) {
          return new FragmentCalendarBindingSw720dpLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_calendar is invalid. Received: " + tag);
      }
      // Most cases from here on follow the single-variant pattern: one exact tag, one class,
      // otherwise the exception.
      case  LAYOUT_FRAGMENTCLIENT: {
        if ("layout/fragment_client_0".equals(tag)) {
          return new FragmentClientBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_client is invalid. Received: " + tag);
      }
      // fragment_clients has a default and an sw600dp form only, so a landscape-qualified tag is
      // rejected.
      case  LAYOUT_FRAGMENTCLIENTS: {
        if ("layout/fragment_clients_0".equals(tag)) {
          return new FragmentClientsBindingImpl(component, view);
        }
        if ("layout-sw600dp/fragment_clients_0".equals(tag)) {
          return new FragmentClientsBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_clients is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITPERMISSIONS: {
        if ("layout/fragment_edit_permissions_0".equals(tag)) {
          return new FragmentEditPermissionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_permissions is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINVITEADDRESSBOOK: {
        if ("layout/fragment_invite_address_book_0".equals(tag)) {
          return new FragmentInviteAddressBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invite_address_book is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINVITEEMAIL: {
        if ("layout/fragment_invite_email_0".equals(tag)) {
          return new FragmentInviteEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invite_email is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINVITESHARELINK: {
        if ("layout/fragment_invite_share_link_0".equals(tag)) {
          return new FragmentInviteShareLinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invite_share_link is invalid. Received: " + tag);
      }
      // fragment_item_assignee_with_avatar and fragment_item_assignee_with_name_only share a
      // prefix, but full-string matching keeps their tags from ever satisfying each other's case.
      case  LAYOUT_FRAGMENTITEMASSIGNEEWITHAVATAR: {
        if ("layout/fragment_item_assignee_with_avatar_0".equals(tag)) {
          return new FragmentItemAssigneeWithAvatarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_item_assignee_with_avatar is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTITEMASSIGNEEWITHNAMEONLY: {
        if ("layout/fragment_item_assignee_with_name_only_0".equals(tag)) {
          return new FragmentItemAssigneeWithNameOnlyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_item_assignee_with_name_only is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTITEMCOLOR: {
        if ("layout/fragment_item_color_0".equals(tag)) {
          return new FragmentItemColorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_item_color is invalid. Received: " + tag);
      }
      // fragment_item_follower_names_row (40) and fragment_item_followers_row (42) are distinct
      // layouts with distinct ids. The underscore sorts before "s", which is why "follower_" comes
      // first in the numbering.
      case  LAYOUT_FRAGMENTITEMFOLLOWERNAMESROW: {
        if ("layout/fragment_item_follower_names_row_0".equals(tag)) {
          return new FragmentItemFollowerNamesRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_item_follower_names_row is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTITEMFOLLOWERS: {
        if ("layout/fragment_item_followers_0".equals(tag)) {
          return new FragmentItemFollowersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_item_followers is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTITEMFOLLOWERSROW: {
        if ("layout/fragment_item_followers_row_0".equals(tag)) {
          return new FragmentItemFollowersRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_item_followers_row is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTITEMHISTORY: {
        if ("layout/fragment_item_history_0".equals(tag)) {
          return new FragmentItemHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_item_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTITEMLIST: {
        if ("layout/fragment_item_list_0".equals(tag)) {
          return new FragmentItemListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_item_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTITEMPERMISSIONAVATARSROW: {
        if ("layout/fragment_item_permission_avatars_row_0".equals(tag)) {
          return new FragmentItemPermissionAvatarsRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_item_permission_avatars_row is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTITEMPERMISSIONNAMESROW: {
        if ("layout/fragment_item_permission_names_row_0".equals(tag)) {
          return new FragmentItemPermissionNamesRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_item_permission_names_row is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTITEMTIMELOG: {
        if ("layout/fragment_item_time_log_0".equals(tag)) {
          return new FragmentItemTimeLogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_item_time_log is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTITEMVIEW: {
        if ("layout/fragment_item_view_0".equals(tag)) {
          return new FragmentItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_item_view is invalid. Received: " + tag);
      }
      // The only tag accepted for fragment_navigation_header carries the v21 API-level qualifier,
      // so its root is expected to come from the layout-v21 folder. A tag with the plain "layout/"
      // prefix throws here, and getLayoutId returns 0 for it. The class built is still the
      // unsuffixed FragmentNavigationHeaderBindingImpl.
      case  LAYOUT_FRAGMENTNAVIGATIONHEADER: {
        if ("layout-v21/fragment_navigation_header_0".equals(tag)) {
          return new FragmentNavigationHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_navigation_header is invalid. Received: " + tag);
      }
      // fragment_popup_item_list is id 50, the last id this method serves. Id 51 already goes to
      // internalGetViewDataBinding1.
      case  LAYOUT_FRAGMENTPOPUPITEMLIST: {
        if ("layout/fragment_popup_item_list_0".equals(tag)) {
          return new FragmentPopupItemListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_popup_item_list is invalid. Received: " + tag);
      }
    }
    // Only reached for an id with no case in this block. No caller in this class passes one, but
    // the null keeps the method returning on every path.
    return null;
  }

  /**
   * Builds bindings for internal ids 51 to 100: the remaining fragment layouts, every include_
   * layout, and the layout_ layouts up to layout_item_sorting_dropdown. It uses the same
   * test-then-throw pattern as the first block, except that five cases here call constructors that
   * take an array of root views.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // As in the first block, there is no default branch: ids outside 51–100 fall through to return
    // null.
    switch(internalId) {
      case  LAYOUT_FRAGMENTPROJECTITEMSWITHHEADER: {
        if ("layout/fragment_project_items_with_header_0".equals(tag)) {
          return new FragmentProjectItemsWithHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_project_items_with_header is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROJECTS: {
        if ("layout/fragment_projects_0".equals(tag)) {
          return new FragmentProjectsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_projects is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTEAM: {
        if ("layout/fragment_team_0".equals(tag)) {
          return new FragmentTeamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_team is invalid. Received: " + tag);
      }
      // fragment_team_member_calendar has default, landscape and sw600dp-land variants but no
      // plain sw600dp one, so a "layout-sw600dp/fragment_team_member_calendar_0" tag would throw
      // here.
      case  LAYOUT_FRAGMENTTEAMMEMBERCALENDAR: {
        if ("layout/fragment_team_member_calendar_0".equals(tag)) {
          return new FragmentTeamMemberCalendarBindingImpl(component, view);
        }
        if ("layout-land/fragment_team_member_calendar_0".equals(tag)) {
          return new FragmentTeamMemberCalendarBindingLandImpl(component, view);
        }
        if ("layout-sw600dp-land/fragment_team_member_calendar_0".equals(tag)) {
          return new FragmentTeamMemberCalendarBindingSw600dpLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_team_member_calendar is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTEAMMEMBERCHAT: {
        if ("layout/fragment_team_member_chat_0".equals(tag)) {
          return new FragmentTeamMemberChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_team_member_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTEAMMEMBERITEMS: {
        if ("layout/fragment_team_member_items_0".equals(tag)) {
          return new FragmentTeamMemberItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_team_member_items is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTODAY: {
        if ("layout/fragment_today_0".equals(tag)) {
          return new FragmentTodayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_today is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTODAYOVERDUEITEMLIST: {
        if ("layout/fragment_today_overdue_item_list_0".equals(tag)) {
          return new FragmentTodayOverdueItemListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_today_overdue_item_list is invalid. Received: " + tag);
      }
      // The include_ layouts start here at id 59. They are fragments of screens and are bound on
      // their own root views, each checked with the same tag rule.
      case  LAYOUT_INCLUDEARCHIVELISTEMPTYSTATE: {
        if ("layout/include_archive_list_empty_state_0".equals(tag)) {
          return new IncludeArchiveListEmptyStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_archive_list_empty_state is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEARCHIVELOADINGPLACEHOLDER: {
        if ("layout/include_archive_loading_placeholder_0".equals(tag)) {
          return new IncludeArchiveLoadingPlaceholderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_archive_loading_placeholder is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECALENDARAPPBAR: {
        if ("layout/include_calendar_appbar_0".equals(tag)) {
          return new IncludeCalendarAppbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_calendar_appbar is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECALENDARLISTEMPTYSTATE: {
        if ("layout/include_calendar_list_empty_state_0".equals(tag)) {
          return new IncludeCalendarListEmptyStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_calendar_list_empty_state is invalid. Received: " + tag);
      }
      // include_calendar_list_first_sync_state has a single default variant; its tag must match
      // exactly, including the trailing "_0".
      case  LAYOUT_INCLUDECALENDARLISTFIRSTSYNCSTATE: {
        if ("layout/include_calendar_list_first_sync_state_0".equals(tag)) {
          return new IncludeCalendarListFirstSyncStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_calendar_list_first_sync_state is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECALENDARLOADINGPLACEHOLDER: {
        if ("layout/include_calendar_loading_placeholder_0".equals(tag)) {
          return new IncludeCalendarLoadingPlaceholderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_calendar_loading_placeholder is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECHATEMPTYSTATE: {
        if ("layout/include_chat_empty_state_0".equals(tag)) {
          return new IncludeChatEmptyStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_chat_empty_state is invalid. Received: " + tag);
      }
      // Two variants, landscape and default. The landscape test runs first, but either order gives
      // the same result.
      case  LAYOUT_INCLUDECHATLOADINGPLACEHOLDER: {
        if ("layout-land/include_chat_loading_placeholder_0".equals(tag)) {
          return new IncludeChatLoadingPlaceholderBindingLandImpl(component, view);
        }
        if ("layout/include_chat_loading_placeholder_0".equals(tag)) {
          return new IncludeChatLoadingPlaceholderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_chat_loading_placeholder is invalid. Received: " + tag);
      }
      // The same landscape-plus-default pair as include_chat_loading_placeholder, tested with the
      // default first.
      case  LAYOUT_INCLUDECLIENTSEMPTYSTATE: {
        if ("layout/include_clients_empty_state_0".equals(tag)) {
          return new IncludeClientsEmptyStateBindingImpl(component, view);
        }
        if ("layout-land/include_clients_empty_state_0".equals(tag)) {
          return new IncludeClientsEmptyStateBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_clients_empty_state is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECLIENTSLOADINGPLACEHOLDER: {
        if ("layout/include_clients_loading_placeholder_0".equals(tag)) {
          return new IncludeClientsLoadingPlaceholderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_clients_loading_placeholder is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEEDITPERMISSIONITEMBODY: {
        if ("layout/include_edit_permission_item_body_0".equals(tag)) {
          return new IncludeEditPermissionItemBodyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_edit_permission_item_body is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEFEEDLISTEMPTYSTATE: {
        if ("layout/include_feed_list_empty_state_0".equals(tag)) {
          return new IncludeFeedListEmptyStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_feed_list_empty_state is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEFEEDLOADINGPLACEHOLDER: {
        if ("layout/include_feed_loading_placeholder_0".equals(tag)) {
          return new IncludeFeedLoadingPlaceholderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_feed_loading_placeholder is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEHISTORYLOADINGPLACEHOLDER: {
        if ("layout/include_history_loading_placeholder_0".equals(tag)) {
          return new IncludeHistoryLoadingPlaceholderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_history_loading_placeholder is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEITEMLISTEMPTYSTATE: {
        if ("layout/include_item_list_empty_state_0".equals(tag)) {
          return new IncludeItemListEmptyStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_item_list_empty_state is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEITEMSLOADINGPLACEHOLDER: {
        if ("layout/include_items_loading_placeholder_0".equals(tag)) {
          return new IncludeItemsLoadingPlaceholderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_items_loading_placeholder is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEITEMSWITHSEARCHAPPBAR: {
        if ("layout/include_items_with_search_appbar_0".equals(tag)) {
          return new IncludeItemsWithSearchAppbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_items_with_search_appbar is invalid. Received: " + tag);
      }
      // include_items_with_search_appbar_without_sort has its own id, 76. Its tag extends the tag
      // of include_items_with_search_appbar, but equals never matches on a prefix, so neither case
      // can pick up the other's view.
      case  LAYOUT_INCLUDEITEMSWITHSEARCHAPPBARWITHOUTSORT: {
        if ("layout/include_items_with_search_appbar_without_sort_0".equals(tag)) {
          return new IncludeItemsWithSearchAppbarWithoutSortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_items_with_search_appbar_without_sort is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEMAINSIDENAVIGATION: {
        if ("layout/include_main_side_navigation_0".equals(tag)) {
          return new IncludeMainSideNavigationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_main_side_navigation is invalid. Received: " + tag);
      }
      // This layout's binding takes a View array rather than a single View, so the one root passed
      // to this overload is wrapped in a one-element array. The multi-view getDataBinder overload
      // passes the caller's array straight through for the same layout.
      case  LAYOUT_INCLUDEMENUNEWITEM: {
        if ("layout/include_menu_new_item_0".equals(tag)) {
          return new IncludeMenuNewItemBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for include_menu_new_item is invalid. Received: " + tag);
      }
      // Same single-root wrapping as include_menu_new_item, for the subitem menu layout.
      case  LAYOUT_INCLUDEMENUNEWSUBITEM: {
        if ("layout/include_menu_new_subitem_0".equals(tag)) {
          return new IncludeMenuNewSubitemBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for include_menu_new_subitem is invalid. Received: " + tag);
      }
      // Landscape and default variants, the same pair as include_clients_empty_state.
      case  LAYOUT_INCLUDEPROJECTSEMPTYSTATE: {
        if ("layout/include_projects_empty_state_0".equals(tag)) {
          return new IncludeProjectsEmptyStateBindingImpl(component, view);
        }
        if ("layout-land/include_projects_empty_state_0".equals(tag)) {
          return new IncludeProjectsEmptyStateBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_projects_empty_state is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEPROJECTSLOADINGPLACEHOLDER: {
        if ("layout/include_projects_loading_placeholder_0".equals(tag)) {
          return new IncludeProjectsLoadingPlaceholderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_projects_loading_placeholder is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEPROJECTSSORTINGAPPBAR: {
        if ("layout/include_projects_sorting_appbar_0".equals(tag)) {
          return new IncludeProjectsSortingAppbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_projects_sorting_appbar is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDESEARCHCOMPLETEDWITHTAGSCONTROLS: {
        if ("layout/include_search_completed_with_tags_controls_0".equals(tag)) {
          return new IncludeSearchCompletedWithTagsControlsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_search_completed_with_tags_controls is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDESEARCHOVERDUEWITHTAGSCONTROLS: {
        if ("layout/include_search_overdue_with_tags_controls_0".equals(tag)) {
          return new IncludeSearchOverdueWithTagsControlsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_search_overdue_with_tags_controls is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDESEARCHWITHTAGSCONTROLS: {
        if ("layout/include_search_with_tags_controls_0".equals(tag)) {
          return new IncludeSearchWithTagsControlsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_search_with_tags_controls is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDETAG: {
        if ("layout/include_tag_0".equals(tag)) {
          return new IncludeTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDETEAMLOADINGPLACEHOLDER: {
        if ("layout/include_team_loading_placeholder_0".equals(tag)) {
          return new IncludeTeamLoadingPlaceholderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_team_loading_placeholder is invalid. Received: " + tag);
      }
      // The layout_ group starts at id 88 and spans blocks 1 and 2. Ids 88 to 100 are handled here
      // and 101 to 107 in internalGetViewDataBinding2.
      case  LAYOUT_LAYOUTATTACHFILEACTIONS: {
        if ("layout/layout_attach_file_actions_0".equals(tag)) {
          return new LayoutAttachFileActionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_attach_file_actions is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTAVATARACTIONS: {
        if ("layout/layout_avatar_actions_0".equals(tag)) {
          return new LayoutAvatarActionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_avatar_actions is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHATACTION: {
        if ("layout/layout_chat_action_0".equals(tag)) {
          return new LayoutChatActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_action is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHATCOUNTER: {
        if ("layout/layout_chat_counter_0".equals(tag)) {
          return new LayoutChatCounterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_counter is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCONTACTAVATARROW: {
        if ("layout/layout_contact_avatar_row_0".equals(tag)) {
          return new LayoutContactAvatarRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_contact_avatar_row is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCREATEITEM: {
        if ("layout/layout_create_item_0".equals(tag)) {
          return new LayoutCreateItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_create_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCURRENTUSERAVATARIMAGE: {
        if ("layout/layout_current_user_avatar_image_0".equals(tag)) {
          // layout_current_user_avatar_image can be bound from one view here or from several
          // through the View[] overload. Both paths end in the same constructor that takes an
          // array.
          return new LayoutCurrentUserAvatarImageBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_current_user_avatar_image is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDROPDOWNLIST: {
        if ("layout/layout_dropdown_list_0".equals(tag)) {
          return new LayoutDropdownListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dropdown_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFILTERBYTAGSSUGGESTIONS: {
        if ("layout/layout_filter_by_tags_suggestions_0".equals(tag)) {
          // Third of the five array-constructor layouts. A single root still needs wrapping
          // because that constructor is the one used for this class.
          return new LayoutFilterByTagsSuggestionsBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_filter_by_tags_suggestions is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMCOUNTER: {
        if ("layout/layout_item_counter_0".equals(tag)) {
          return new LayoutItemCounterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_counter is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMICONS: {
        if ("layout/layout_item_icons_0".equals(tag)) {
          return new LayoutItemIconsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_icons is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMPREVIEW: {
        if ("layout/layout_item_preview_0".equals(tag)) {
          // Fifth and last of the array-constructor layouts, id 99. All five sit in this block, so
          // the other two block methods never wrap views.
          return new LayoutItemPreviewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_item_preview is invalid. Received: " + tag);
      }
      // layout_item_sorting_dropdown is id 100; (100 − 1) / 50 = 1 keeps it in this block, while
      // 101 moves to the third.
      case  LAYOUT_LAYOUTITEMSORTINGDROPDOWN: {
        if ("layout/layout_item_sorting_dropdown_0".equals(tag)) {
          return new LayoutItemSortingDropdownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_sorting_dropdown is invalid. Received: " + tag);
      }
    }
    // Reached only for ids this block has no case for, which getDataBinder does not pass in.
    return null;
  }

  /**
   * Handles ids 101 to 119, the last layout_ entries and every list_item_ layout, so only 19 of
   * its 50 possible ids are in use. By the division in getDataBinder, ids up to 150 would also
   * route here.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The missing default branch again leaves ids outside 101–119 to the closing return null.
    switch(internalId) {
      // layout_item_view_floating_menu, id 101, is the first id for which (101 − 1) / 50 = 2.
      case  LAYOUT_LAYOUTITEMVIEWFLOATINGMENU: {
        if ("layout/layout_item_view_floating_menu_0".equals(tag)) {
          return new LayoutItemViewFloatingMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_view_floating_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOGOUTACTION: {
        if ("layout/layout_logout_action_0".equals(tag)) {
          return new LayoutLogoutActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_logout_action is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPROJECTSORTINGDROPDOWN: {
        if ("layout/layout_project_sorting_dropdown_0".equals(tag)) {
          return new LayoutProjectSortingDropdownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_project_sorting_dropdown is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSPACELISTITEM: {
        if ("layout/layout_space_list_item_0".equals(tag)) {
          return new LayoutSpaceListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_space_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTAGSCONTAINER: {
        if ("layout/layout_tags_container_0".equals(tag)) {
          return new LayoutTagsContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tags_container is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTAGSINPUT: {
        if ("layout/layout_tags_input_0".equals(tag)) {
          return new LayoutTagsInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tags_input is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTAGSSUGGESTIONS: {
        if ("layout/layout_tags_suggestions_0".equals(tag)) {
          return new LayoutTagsSuggestionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tags_suggestions is invalid. Received: " + tag);
      }
      // The list_item_ layouts start here at 108. Each has only a default-folder variant, so each
      // case has a single test.
      case  LAYOUT_LISTITEMARCHIVEITEM: {
        if ("layout/list_item_archive_item_0".equals(tag)) {
          return new ListItemArchiveItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_archive_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMARCHIVEPROJECT: {
        if ("layout/list_item_archive_project_0".equals(tag)) {
          return new ListItemArchiveProjectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_archive_project is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCLIENT: {
        if ("layout/list_item_client_0".equals(tag)) {
          return new ListItemClientBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_client is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCONTACTSELECT: {
        if ("layout/list_item_contact_select_0".equals(tag)) {
          return new ListItemContactSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_contact_select is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMDOCUMENTPREVIEW: {
        if ("layout/list_item_document_preview_0".equals(tag)) {
          return new ListItemDocumentPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_document_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMFOLLOWERMULTISELECT: {
        if ("layout/list_item_follower_multiselect_0".equals(tag)) {
          return new ListItemFollowerMultiselectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_follower_multiselect is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMITEM: {
        if ("layout/list_item_item_0".equals(tag)) {
          return new ListItemItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMPROJECT: {
        if ("layout/list_item_project_0".equals(tag)) {
          return new ListItemProjectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_project is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSYNCRESULT: {
        if ("layout/list_item_sync_result_0".equals(tag)) {
          return new ListItemSyncResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_sync_result is invalid. Received: " + tag);
      }
      // list_item_tag (117) and list_item_tag_input (118) are separate layouts with separate
      // binding classes. The exact tag keeps one from being bound as the other.
      case  LAYOUT_LISTITEMTAG: {
        if ("layout/list_item_tag_0".equals(tag)) {
          return new ListItemTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTAGINPUT: {
        if ("layout/list_item_tag_input_0".equals(tag)) {
          return new ListItemTagInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_tag_input is invalid. Received: " + tag);
      }
      // Id 119, the highest registered number and the last case of the last block.
      case  LAYOUT_LISTITEMTIMELOG: {
        if ("layout/list_item_time_log_0".equals(tag)) {
          return new ListItemTimeLogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_time_log is invalid. Received: " + tag);
      }
    }
    // Reached only for ids this block has no case for.
    return null;
  }

  /**
   * Single-root path used when a layout is bound through one root view. It converts the R.layout
   * id to the internal number, returns null for layouts this mapper does not know, requires a tag
   * on the root, and picks the block method by integer division. A tag that is present but matches
   * no variant is reported by the block method as IllegalArgumentException, while a missing tag is
   * a plain RuntimeException raised here before any block is consulted.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unregistered layout ids come back as 0 from SparseIntArray.get.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The > 0 test doubles as the "is registered" check, because every stored value lies between 1
    // and 119.
    if(localizedLayoutId > 0) {
      // The tag identifies which resource-folder variant produced the view; the layout id alone
      // cannot, because all variants of a layout share one id.
      final Object tag = view.getTag();
      if(tag == null) {
        // Without a tag the variant cannot be identified, so the method fails rather than pick a
        // class that might not match the inflated view.
        throw new RuntimeException("view must have a tag");
      }
      // lookups are split into blocks of 50 layouts each
      final int internalId = (localizedLayoutId - 1) / 50;
      // Worked cases: id 1 gives 0 / 50 = 0, id 50 gives 49 / 50 = 0, id 51 gives 50 / 50 = 1, id
      // 100 gives 1, id 101 gives 2, and id 119 gives 118 / 50 = 2. With at most 119 ids only 0, 1
      // and 2 occur, so the switch needs no default.
      switch(internalId) {
        case 0: {
          // The full internal number is passed on, not the block index, because each block's
          // switch cases compare against the LAYOUT_ constants themselves.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unregistered layouts. A registered id always either returns a binding from its
    // block method or throws there, since every constant from 1 to 119 has a case.
    return null;
  }

  /**
   * Multi-root path: the caller supplies every root view of the layout. Only the five layouts
   * whose binding classes take a View array are handled, so any other registered layout falls
   * through the switch and yields null here, even though the single-view overload could bind it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before any lookup, which guarantees views[0] exists below.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked; the remaining views go to the binding constructor as
      // they are.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Unlike the single-view overload, this switch uses the internal number directly without
      // block splitting, since only five cases exist.
      switch(localizedLayoutId) {
        case  LAYOUT_INCLUDEMENUNEWITEM: {
          if ("layout/include_menu_new_item_0".equals(tag)) {
            return new IncludeMenuNewItemBindingImpl(component, views);
          }
          // Same failure rule as the single-view path: a registered layout with an unknown tag
          // throws rather than returning null.
          throw new IllegalArgumentException("The tag for include_menu_new_item is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEMENUNEWSUBITEM: {
          if ("layout/include_menu_new_subitem_0".equals(tag)) {
            return new IncludeMenuNewSubitemBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for include_menu_new_subitem is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCURRENTUSERAVATARIMAGE: {
          if ("layout/layout_current_user_avatar_image_0".equals(tag)) {
            return new LayoutCurrentUserAvatarImageBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_current_user_avatar_image is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFILTERBYTAGSSUGGESTIONS: {
          if ("layout/layout_filter_by_tags_suggestions_0".equals(tag)) {
            return new LayoutFilterByTagsSuggestionsBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_filter_by_tags_suggestions is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMPREVIEW: {
          if ("layout/layout_item_preview_0".equals(tag)) {
            return new LayoutItemPreviewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_item_preview is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Reverse of the first table, going from a root tag string to the shared R.layout id. Several
   * tags can give the same answer: both "layout-land/include_clients_empty_state_0" and
   * "layout/include_clients_empty_state_0" return R.layout.include_clients_empty_state. A null or
   * unrecognised tag returns 0. This is the only method that touches InnerLayoutIdLookup, so its
   * first call is what builds that table.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key and would also return null here, so this early return gives the
    // same 0 without doing the lookup.
    if (tag == null) {
      return 0;
    }
    // The Integer is tested for null before unboxing; unboxing a missing entry directly would
    // throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id from BR into its name using InnerBrLookup. Ids 0 to 77 are
   * registered, and any other id yields null, which is returned unchanged. As with getLayoutId,
   * the first call loads the nested class and fills its table.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key that was never put, so negative or too-large ids
    // produce null rather than an exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers the data binding library should also consult for layouts and variables
   * not covered here. A new list and a new base-adapters mapper instance are created on every
   * call, and the returned ArrayList can be changed by the caller without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the variable-name table. Under Java's class initialization rules its static block
   * runs only when sKeys is first read, so the 78 names are not inserted until convertBrIdToString
   * is called.
   */
  private static class InnerBrLookup {
    /**
     * Initial capacity 78 equals the number of put calls below. The keys run from 0 through 77
     * with no gaps, so the array does not grow while it is filled.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(78);

    static {
      // Id 0 is reserved for "_all", the name the data binding library uses for a change to every
      // property; the app's own variable names start at 1.
      sKeys.put(0, "_all");
      // The names follow ASCII sort order, with upper case before lower case. For example,
      // "starVisibility" is 65 and "starred" is 66, and "tagTitle" (72) precedes "tags" (73).
      sKeys.put(1, "assigneeNameColor");
      sKeys.put(2, "attachmentsWithPreviewAdapter");
      sKeys.put(3, "attachmentsWithoutPreviewAdapter");
      sKeys.put(4, "avatar");
      sKeys.put(5, "avatarExists");
      sKeys.put(6, "callback");
      sKeys.put(7, "changePriorityDisplayingAllowed");
      sKeys.put(8, "changeThemeAllowed");
      sKeys.put(9, "clickHandler");
      sKeys.put(10, "clientEditingAvailable");
      sKeys.put(11, "colorHintText");
      sKeys.put(12, "currentAssigneeAvatar");
      sKeys.put(13, "currentAssigneeName");
      sKeys.put(14, "currentColor");
      sKeys.put(15, "currentUserName");
      sKeys.put(16, "dateRange");
      sKeys.put(17, "dateRangeSet");
      sKeys.put(18, "description");
      sKeys.put(19, "descriptionAlpha");
      sKeys.put(20, "file");
      sKeys.put(21, "formattedTitle");
      sKeys.put(22, "hasDescription");
      sKeys.put(23, "hasFilesWithoutPreview");
      sKeys.put(24, "hasImagePreview");
      sKeys.put(25, "hasNonFilesSubitemsWithoutPreview");
      sKeys.put(26, "hasPermissionsBesidesOwn");
      sKeys.put(27, "hasSubitemsWithPreview");
      sKeys.put(28, "hasTimeLogs");
      sKeys.put(29, "headerAlpha");
      sKeys.put(30, "inviterName");
      sKeys.put(31, "isClientMode");
      sKeys.put(32, "isFailedSync");
      sKeys.put(33, "isLoadingInProgress");
      sKeys.put(34, "item");
      sKeys.put(35, "itemColor");
      sKeys.put(36, "itemParticipants");
      sKeys.put(37, "prefsViewModel");
      sKeys.put(38, "priorityIcon");
      sKeys.put(39, "priorityVisibility");
      sKeys.put(40, "recordingInProgress");
      sKeys.put(41, "saveVisible");
      sKeys.put(42, "savingAllowed");
      sKeys.put(43, "shouldBeAbleAddSubTask");
      sKeys.put(44, "shouldBeAbleArchive");
      sKeys.put(45, "shouldBeAbleDuplicate");
      sKeys.put(46, "shouldBeAbleLogTime");
      sKeys.put(47, "shouldBeVisible");
      sKeys.put(48, "shouldShowAccountBadge");
      sKeys.put(49, "shouldShowActionsMenu");
      sKeys.put(50, "shouldShowActiveSubscription");
      sKeys.put(51, "shouldShowAssignee");
      sKeys.put(52, "shouldShowEmptyStab");
      sKeys.put(53, "shouldShowParticipants");
      sKeys.put(54, "shouldShowPermissions");
      sKeys.put(55, "shouldShowUpgradeAccount");
      sKeys.put(56, "showAssignee");
      sKeys.put(57, "showDate");
      sKeys.put(58, "showIssueNumber");
      sKeys.put(59, "showParent");
      sKeys.put(60, "showParentItem");
      sKeys.put(61, "showParentProject");
      sKeys.put(62, "showPriority");
      sKeys.put(63, "showSubItems");
      sKeys.put(64, "showTags");
      sKeys.put(65, "starVisibility");
      sKeys.put(66, "starred");
      sKeys.put(67, "subtasksAdapter");
      sKeys.put(68, "syncTime");
      sKeys.put(69, "tag");
      sKeys.put(70, "tagBackground");
      sKeys.put(71, "tagTextColor");
      sKeys.put(72, "tagTitle");
      sKeys.put(73, "tags");
      sKeys.put(74, "teamName");
      sKeys.put(75, "title");
      sKeys.put(76, "totalTime");
      // "viewModel" is last in sort order and takes the highest id, 77.
      sKeys.put(77, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-layout table, built on the first getLayoutId call by the same
   * class-initialization rule as InnerBrLookup.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A capacity of 157 rounds up to a table of 256 buckets with a resize threshold of 192 at
     * HashMap's default 0.75 load factor, so the 157 entries below fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(157);

    static {
      // Each key is a full root tag (folder path, layout name and "_0"), exactly as the block
      // methods compare it. The two sets of strings must stay in step: a tag listed here but not
      // tested in a block method gets a layout id from getLayoutId yet throws in getDataBinder.
      sKeys.put("layout/activity_choose_account_type_0", com.welmevia.R.layout.activity_choose_account_type);
      sKeys.put("layout-sw600dp/activity_choose_account_type_0", com.welmevia.R.layout.activity_choose_account_type);
      sKeys.put("layout/activity_choose_trial_type_0", com.welmevia.R.layout.activity_choose_trial_type);
      sKeys.put("layout-sw600dp/activity_choose_trial_type_0", com.welmevia.R.layout.activity_choose_trial_type);
      sKeys.put("layout-sw600dp/activity_create_team_account_0", com.welmevia.R.layout.activity_create_team_account);
      sKeys.put("layout/activity_create_team_account_0", com.welmevia.R.layout.activity_create_team_account);
      sKeys.put("layout/activity_date_picker_0", com.welmevia.R.layout.activity_date_picker);
      sKeys.put("layout-sw600dp/activity_date_picker_0", com.welmevia.R.layout.activity_date_picker);
      // All four activity_invite_contact tags resolve to one layout id; the landscape, tablet and
      // default classes are separated only later, by getDataBinder.
      sKeys.put("layout-land/activity_invite_contact_0", com.welmevia.R.layout.activity_invite_contact);
      sKeys.put("layout/activity_invite_contact_0", com.welmevia.R.layout.activity_invite_contact);
      sKeys.put("layout-sw600dp-land/activity_invite_contact_0", com.welmevia.R.layout.activity_invite_contact);
      sKeys.put("layout-sw600dp/activity_invite_contact_0", com.welmevia.R.layout.activity_invite_contact);
      sKeys.put("layout-sw600dp/activity_item_editor_0", com.welmevia.R.layout.activity_item_editor);
      sKeys.put("layout/activity_item_editor_0", com.welmevia.R.layout.activity_item_editor);
      sKeys.put("layout/activity_item_followers_0", com.welmevia.R.layout.activity_item_followers);
      sKeys.put("layout-sw600dp/activity_item_followers_0", com.welmevia.R.layout.activity_item_followers);
      sKeys.put("layout/activity_item_preview_0", com.welmevia.R.layout.activity_item_preview);
      sKeys.put("layout/activity_item_view_0", com.welmevia.R.layout.activity_item_view);
      sKeys.put("layout-sw600dp/activity_item_view_0", com.welmevia.R.layout.activity_item_view);
      sKeys.put("layout/activity_join_existing_team_0", com.welmevia.R.layout.activity_join_existing_team);
      sKeys.put("layout-sw600dp/activity_join_existing_team_0", com.welmevia.R.layout.activity_join_existing_team);
      sKeys.put("layout-sw600dp/activity_login_with_email_0", com.welmevia.R.layout.activity_login_with_email);
      sKeys.put("layout/activity_login_with_email_0", com.welmevia.R.layout.activity_login_with_email);
      sKeys.put("layout-sw600dp/activity_login_with_google_0", com.welmevia.R.layout.activity_login_with_google);
      sKeys.put("layout/activity_login_with_google_0", com.welmevia.R.layout.activity_login_with_google);
      sKeys.put("layout/activity_main_0", com.welmevia.R.layout.activity_main);
      sKeys.put("layout/activity_my_account_0", com.welmevia.R.layout.activity_my_account);
      sKeys.put("layout-sw600dp/activity_my_account_0", com.welmevia.R.layout.activity_my_account);
      sKeys.put("layout-sw600dp/activity_project_editor_0", com.welmevia.R.layout.activity_project_editor);
      sKeys.put("layout/activity_project_editor_0", com.welmevia.R.layout.activity_project_editor);
      sKeys.put("layout/activity_project_items_0", com.welmevia.R.layout.activity_project_items);
      sKeys.put("layout-sw600dp/activity_settings_0", com.welmevia.R.layout.activity_settings);
      sKeys.put("layout/activity_settings_0", com.welmevia.R.layout.activity_settings);
      sKeys.put("layout/activity_subscription_0", com.welmevia.R.layout.activity_subscription);
      sKeys.put("layout-sw600dp/activity_subscription_0", com.welmevia.R.layout.activity_subscription);
      sKeys.put("layout-sw600dp/activity_sync_result_details_0", com.welmevia.R.layout.activity_sync_result_details);
      sKeys.put("layout/activity_sync_result_details_0", com.welmevia.R.layout.activity_sync_result_details);
      sKeys.put("layout/activity_sync_results_0", com.welmevia.R.layout.activity_sync_results);
      sKeys.put("layout-sw600dp/activity_sync_results_0", com.welmevia.R.layout.activity_sync_results);
      sKeys.put("layout/activity_upgrade_personal_0", com.welmevia.R.layout.activity_upgrade_personal);
      sKeys.put("layout-land/activity_upgrade_personal_0", com.welmevia.R.layout.activity_upgrade_personal);
      sKeys.put("layout-sw600dp-land/activity_upgrade_personal_0", com.welmevia.R.layout.activity_upgrade_personal);
      sKeys.put("layout-sw600dp/activity_upgrade_personal_0", com.welmevia.R.layout.activity_upgrade_personal);
      sKeys.put("layout-sw600dp/activity_upgrade_team_0", com.welmevia.R.layout.activity_upgrade_team);
      sKeys.put("layout-sw600dp-land/activity_upgrade_team_0", com.welmevia.R.layout.activity_upgrade_team);
      sKeys.put("layout/activity_upgrade_team_0", com.welmevia.R.layout.activity_upgrade_team);
      sKeys.put("layout-land/activity_upgrade_team_0", com.welmevia.R.layout.activity_upgrade_team);
      sKeys.put("layout/activity_welcome_0", com.welmevia.R.layout.activity_welcome);
      sKeys.put("layout-sw600dp/activity_welcome_0", com.welmevia.R.layout.activity_welcome);
      sKeys.put("layout-sw600dp/fragment_activity_feed_0", com.welmevia.R.layout.fragment_activity_feed);
      sKeys.put("layout/fragment_activity_feed_0", com.welmevia.R.layout.fragment_activity_feed);
      sKeys.put("layout/fragment_add_permissions_0", com.welmevia.R.layout.fragment_add_permissions);
      sKeys.put("layout/fragment_all_items_0", com.welmevia.R.layout.fragment_all_items);
      sKeys.put("layout/fragment_archive_0", com.welmevia.R.layout.fragment_archive);
      sKeys.put("layout/fragment_archive_item_0", com.welmevia.R.layout.fragment_archive_item);
      sKeys.put("layout/fragment_archive_project_0", com.welmevia.R.layout.fragment_archive_project);
      // The six fragment_calendar tags all return the same R.layout id, so getLayoutId alone
      // cannot tell a sw720dp-land root from a default one.
      sKeys.put("layout-land/fragment_calendar_0", com.welmevia.R.layout.fragment_calendar);
      sKeys.put("layout/fragment_calendar_0", com.welmevia.R.layout.fragment_calendar);
      sKeys.put("layout-sw600dp/fragment_calendar_0", com.welmevia.R.layout.fragment_calendar);
      sKeys.put("layout-sw720dp/fragment_calendar_0", com.welmevia.R.layout.fragment_calendar);
      sKeys.put("layout-sw600dp-land/fragment_calendar_0", com.welmevia.R.layout.fragment_calendar);
      sKeys.put("layout-sw720dp-land/fragment_calendar_0", com.welmevia.R.layout.fragment_calendar);
      sKeys.put("layout/fragment_client_0", com.welmevia.R.layout.fragment_client);
      sKeys.put("layout/fragment_clients_0", com.welmevia.R.layout.fragment_clients);
      sKeys.put("layout-sw600dp/fragment_clients_0", com.welmevia.R.layout.fragment_clients);
      sKeys.put("layout/fragment_edit_permissions_0", com.welmevia.R.layout.fragment_edit_permissions);
      sKeys.put("layout/fragment_invite_address_book_0", com.welmevia.R.layout.fragment_invite_address_book);
      sKeys.put("layout/fragment_invite_email_0", com.welmevia.R.layout.fragment_invite_email);
      sKeys.put("layout/fragment_invite_share_link_0", com.welmevia.R.layout.fragment_invite_share_link);
      sKeys.put("layout/fragment_item_assignee_with_avatar_0", com.welmevia.R.layout.fragment_item_assignee_with_avatar);
      sKeys.put("layout/fragment_item_assignee_with_name_only_0", com.welmevia.R.layout.fragment_item_assignee_with_name_only);
      sKeys.put("layout/fragment_item_color_0", com.welmevia.R.layout.fragment_item_color);
      sKeys.put("layout/fragment_item_follower_names_row_0", com.welmevia.R.layout.fragment_item_follower_names_row);
      sKeys.put("layout/fragment_item_followers_0", com.welmevia.R.layout.fragment_item_followers);
      sKeys.put("layout/fragment_item_followers_row_0", com.welmevia.R.layout.fragment_item_followers_row);
      sKeys.put("layout/fragment_item_history_0", com.welmevia.R.layout.fragment_item_history);
      sKeys.put("layout/fragment_item_list_0", com.welmevia.R.layout.fragment_item_list);
      sKeys.put("layout/fragment_item_permission_avatars_row_0", com.welmevia.R.layout.fragment_item_permission_avatars_row);
      sKeys.put("layout/fragment_item_permission_names_row_0", com.welmevia.R.layout.fragment_item_permission_names_row);
      sKeys.put("layout/fragment_item_time_log_0", com.welmevia.R.layout.fragment_item_time_log);
      sKeys.put("layout/fragment_item_view_0", com.welmevia.R.layout.fragment_item_view);
      // Only the v21-qualified tag is listed for fragment_navigation_header, matching the single
      // test in internalGetViewDataBinding0.
      sKeys.put("layout-v21/fragment_navigation_header_0", com.welmevia.R.layout.fragment_navigation_header);
      sKeys.put("layout/fragment_popup_item_list_0", com.welmevia.R.layout.fragment_popup_item_list);
      sKeys.put("layout/fragment_project_items_with_header_0", com.welmevia.R.layout.fragment_project_items_with_header);
      sKeys.put("layout/fragment_projects_0", com.welmevia.R.layout.fragment_projects);
      sKeys.put("layout/fragment_team_0", com.welmevia.R.layout.fragment_team);
      sKeys.put("layout/fragment_team_member_calendar_0", com.welmevia.R.layout.fragment_team_member_calendar);
      sKeys.put("layout-land/fragment_team_member_calendar_0", com.welmevia.R.layout.fragment_team_member_calendar);
      sKeys.put("layout-sw600dp-land/fragment_team_member_calendar_0", com.welmevia.R.layout.fragment_team_member_calendar);
      sKeys.put("layout/fragment_team_member_chat_0", com.welmevia.R.layout.fragment_team_member_chat);
      sKeys.put("layout/fragment_team_member_items_0", com.welmevia.R.layout.fragment_team_member_items);
      sKeys.put("layout/fragment_today_0", com.welmevia.R.layout.fragment_today);
      sKeys.put("layout/fragment_today_overdue_item_list_0", com.welmevia.R.layout.fragment_today_overdue_item_list);
      sKeys.put("layout/include_archive_list_empty_state_0", com.welmevia.R.layout.include_archive_list_empty_state);
      sKeys.put("layout/include_archive_loading_placeholder_0", com.welmevia.R.layout.include_archive_loading_placeholder);
      sKeys.put("layout/include_calendar_appbar_0", com.welmevia.R.layout.include_calendar_appbar);
      sKeys.put("layout/include_calendar_list_empty_state_0", com.welmevia.R.layout.include_calendar_list_empty_state);
      sKeys.put("layout/include_calendar_list_first_sync_state_0", com.welmevia.R.layout.include_calendar_list_first_sync_state);
      sKeys.put("layout/include_calendar_loading_placeholder_0", com.welmevia.R.layout.include_calendar_loading_placeholder);
      sKeys.put("layout/include_chat_empty_state_0", com.welmevia.R.layout.include_chat_empty_state);
      sKeys.put("layout-land/include_chat_loading_placeholder_0", com.welmevia.R.layout.include_chat_loading_placeholder);
      sKeys.put("layout/include_chat_loading_placeholder_0", com.welmevia.R.layout.include_chat_loading_placeholder);
      sKeys.put("layout/include_clients_empty_state_0", com.welmevia.R.layout.include_clients_empty_state);
      sKeys.put("layout-land/include_clients_empty_state_0", com.welmevia.R.layout.include_clients_empty_state);
      sKeys.put("layout/include_clients_loading_placeholder_0", com.welmevia.R.layout.include_clients_loading_placeholder);
      sKeys.put("layout/include_edit_permission_item_body_0", com.welmevia.R.layout.include_edit_permission_item_body);
      sKeys.put("layout/include_feed_list_empty_state_0", com.welmevia.R.layout.include_feed_list_empty_state);
      sKeys.put("layout/include_feed_loading_placeholder_0", com.welmevia.R.layout.include_feed_loading_placeholder);
      sKeys.put("layout/include_history_loading_placeholder_0", com.welmevia.R.layout.include_history_loading_placeholder);
      sKeys.put("layout/include_item_list_empty_state_0", com.welmevia.R.layout.include_item_list_empty_state);
      sKeys.put("layout/include_items_loading_placeholder_0", com.welmevia.R.layout.include_items_loading_placeholder);
      sKeys.put("layout/include_items_with_search_appbar_0", com.welmevia.R.layout.include_items_with_search_appbar);
      sKeys.put("layout/include_items_with_search_appbar_without_sort_0", com.welmevia.R.layout.include_items_with_search_appbar_without_sort);
      sKeys.put("layout/include_main_side_navigation_0", com.welmevia.R.layout.include_main_side_navigation);
      // include_menu_new_item resolves the same way whether its binding later comes from one
      // wrapped view or from the View[] overload.
      sKeys.put("layout/include_menu_new_item_0", com.welmevia.R.layout.include_menu_new_item);
      sKeys.put("layout/include_menu_new_subitem_0", com.welmevia.R.layout.include_menu_new_subitem);
      sKeys.put("layout/include_projects_empty_state_0", com.welmevia.R.layout.include_projects_empty_state);
      sKeys.put("layout-land/include_projects_empty_state_0", com.welmevia.R.layout.include_projects_empty_state);
      sKeys.put("layout/include_projects_loading_placeholder_0", com.welmevia.R.layout.include_projects_loading_placeholder);
      sKeys.put("layout/include_projects_sorting_appbar_0", com.welmevia.R.layout.include_projects_sorting_appbar);
      sKeys.put("layout/include_search_completed_with_tags_controls_0", com.welmevia.R.layout.include_search_completed_with_tags_controls);
      sKeys.put("layout/include_search_overdue_with_tags_controls_0", com.welmevia.R.layout.include_search_overdue_with_tags_controls);
      sKeys.put("layout/include_search_with_tags_controls_0", com.welmevia.R.layout.include_search_with_tags_controls);
      sKeys.put("layout/include_tag_0", com.welmevia.R.layout.include_tag);
      sKeys.put("layout/include_team_loading_placeholder_0", com.welmevia.R.layout.include_team_loading_placeholder);
      sKeys.put("layout/layout_attach_file_actions_0", com.welmevia.R.layout.layout_attach_file_actions);
      sKeys.put("layout/layout_avatar_actions_0", com.welmevia.R.layout.layout_avatar_actions);
      sKeys.put("layout/layout_chat_action_0", com.welmevia.R.layout.layout_chat_action);
      sKeys.put("layout/layout_chat_counter_0", com.welmevia.R.layout.layout_chat_counter);
      sKeys.put("layout/layout_contact_avatar_row_0", com.welmevia.R.layout.layout_contact_avatar_row);
      sKeys.put("layout/layout_create_item_0", com.welmevia.R.layout.layout_create_item);
      // Like the other array-constructor layouts, layout_current_user_avatar_image has just one
      // tag here, matching its single default-folder variant.
      sKeys.put("layout/layout_current_user_avatar_image_0", com.welmevia.R.layout.layout_current_user_avatar_image);
      sKeys.put("layout/layout_dropdown_list_0", com.welmevia.R.layout.layout_dropdown_list);
      sKeys.put("layout/layout_filter_by_tags_suggestions_0", com.welmevia.R.layout.layout_filter_by_tags_suggestions);
      sKeys.put("layout/layout_item_counter_0", com.welmevia.R.layout.layout_item_counter);
      sKeys.put("layout/layout_item_icons_0", com.welmevia.R.layout.layout_item_icons);
      sKeys.put("layout/layout_item_preview_0", com.welmevia.R.layout.layout_item_preview);
      sKeys.put("layout/layout_item_sorting_dropdown_0", com.welmevia.R.layout.layout_item_sorting_dropdown);
      sKeys.put("layout/layout_item_view_floating_menu_0", com.welmevia.R.layout.layout_item_view_floating_menu);
      sKeys.put("layout/layout_logout_action_0", com.welmevia.R.layout.layout_logout_action);
      sKeys.put("layout/layout_project_sorting_dropdown_0", com.welmevia.R.layout.layout_project_sorting_dropdown);
      sKeys.put("layout/layout_space_list_item_0", com.welmevia.R.layout.layout_space_list_item);
      sKeys.put("layout/layout_tags_container_0", com.welmevia.R.layout.layout_tags_container);
      sKeys.put("layout/layout_tags_input_0", com.welmevia.R.layout.layout_tags_input);
      sKeys.put("layout/layout_tags_suggestions_0", com.welmevia.R.layout.layout_tags_suggestions);
      sKeys.put("layout/list_item_archive_item_0", com.welmevia.R.layout.list_item_archive_item);
      sKeys.put("layout/list_item_archive_project_0", com.welmevia.R.layout.list_item_archive_project);
      sKeys.put("layout/list_item_client_0", com.welmevia.R.layout.list_item_client);
      sKeys.put("layout/list_item_contact_select_0", com.welmevia.R.layout.list_item_contact_select);
      sKeys.put("layout/list_item_document_preview_0", com.welmevia.R.layout.list_item_document_preview);
      sKeys.put("layout/list_item_follower_multiselect_0", com.welmevia.R.layout.list_item_follower_multiselect);
      sKeys.put("layout/list_item_item_0", com.welmevia.R.layout.list_item_item);
      sKeys.put("layout/list_item_project_0", com.welmevia.R.layout.list_item_project);
      sKeys.put("layout/list_item_sync_result_0", com.welmevia.R.layout.list_item_sync_result);
      sKeys.put("layout/list_item_tag_0", com.welmevia.R.layout.list_item_tag);
      sKeys.put("layout/list_item_tag_input_0", com.welmevia.R.layout.list_item_tag_input);
      // Final entry, list_item_time_log, the alphabetically last layout, which matches internal id
      // 119 in the first table.
      sKeys.put("layout/list_item_time_log_0", com.welmevia.R.layout.list_item_time_log);
    }
  }
}
