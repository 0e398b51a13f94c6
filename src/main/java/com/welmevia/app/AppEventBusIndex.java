/*
 * Tells the EventBus library, ahead of time, which subscriber classes have event handler methods,
 * so it does not have to scan each class when that class registers. The static block builds one
 * map from each subscriber class to its entry. Each entry lists handlers named "onEvent", together
 * with the event type, the thread to deliver on and, for some, a sticky flag. EventBus calls
 * getSubscriberInfo with a class and gets that class's entry, or null if the class is not listed.
 * A listed name must match a real public method on that class that takes the listed event type.
 */
package com.welmevia.app;

import com.welmevia.api.Server;
import com.welmevia.data.repository.ItemsRepository;
import com.welmevia.event.CalendarGoToTodayEvent;
import com.welmevia.event.ItemSortingOrderChangedEvent;
import com.welmevia.event.MessageReadStatusChangedEvent;
import com.welmevia.event.NoNetworkEvent;
import com.welmevia.event.RestoreThemeEvent;
import com.welmevia.event.SearchQueryEvent;
import com.welmevia.event.ShowEmptySearchStubEvent;
import com.welmevia.service.ItemTimerService;
import com.welmevia.ui.account.CreateTeamAccountActivity;
import com.welmevia.ui.account.JoinExistingTeamActivity;
import com.welmevia.ui.base.BaseActivity;
import com.welmevia.ui.client.list.ClientsViewModel;
import com.welmevia.ui.item.history.ItemHistoryViewModel;
import com.welmevia.ui.item.itemedit.ItemEditorActivity;
import com.welmevia.ui.item.itemedit.UploadFileFinishEvent;
import com.welmevia.ui.item.itemview.ItemViewViewModel;
import com.welmevia.ui.item.itemview.OnAttachmentCreatedEvent;
import com.welmevia.ui.item.itemview.OnItemCommentSentEvent;
import com.welmevia.ui.item.timelog.ItemTimeLogFragment;
import com.welmevia.ui.project.list.ProjectsViewModel;
import com.welmevia.ui.project.view.ProjectItemsViewModel;
import com.welmevia.ui.root.MainActivity;
import com.welmevia.ui.root.RootNavigationBottomBar;
import com.welmevia.ui.team.calendar.TeamMemberCalendarItemsViewModel;
import com.welmevia.ui.team.invite.InviteContactViewModel;
import com.welmevia.ui.team.members.ContactsInvitationResultEvent;
import com.welmevia.ui.team.members.TeamFragment;
import com.welmevia.ui.team.members.TeamMemberItemsViewModel;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.NoSubscriberEvent;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * The library only uses this index if it is added to the EventBus builder, which is outside this
 * class.
 */
public class AppEventBusIndex implements SubscriberInfoIndex {
    /**
     * Filled only in the static block and only read after that, keyed by the exact subscriber
     * class.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        // A HashMap keeps one entry per class, so a second putIndex call for the same class would
        // replace the first entry rather than add to it.
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // In every entry, true lets EventBus go on to the subscriber's superclass when it collects
        // methods. ThreadMode.MAIN delivers the event on the Android main thread, whichever thread
        // posted it.
        putIndex(new SimpleSubscriberInfo(ItemEditorActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", UploadFileFinishEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", OnAttachmentCreatedEvent.class, ThreadMode.MAIN),
        }));

        // Sticky: an attachment's result posted while the item view was paused (behind the file picker) is delivered
        // when it registers again.
        putIndex(new SimpleSubscriberInfo(ItemViewViewModel.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", OnAttachmentCreatedEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onEvent", OnItemCommentSentEvent.class, ThreadMode.MAIN),
        }));

        // The two extra arguments are priority 0 and sticky true. The last sticky
        // JoinTaskResultEvent that was posted is delivered as soon as the activity registers, even
        // if it was posted before then.
        putIndex(new SimpleSubscriberInfo(JoinExistingTeamActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", JoinExistingTeamActivity.JoinTaskResultEvent.class, ThreadMode.MAIN, 0, true),
        }));

        // No ThreadMode is given, so the library's default, POSTING, applies: the handler runs on
        // whichever thread posted GetUserResultEvent.
        putIndex(new SimpleSubscriberInfo(Server.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", Server.GetUserResultEvent.class),
        }));

        // MessageReadStatusChangedEvent is also listed for TeamFragment, so one post of it reaches
        // both classes if both are registered.
        putIndex(new SimpleSubscriberInfo(MainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", ItemTimerService.TimerStateChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", MessageReadStatusChangedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ItemHistoryViewModel.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", OnItemCommentSentEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(InviteContactViewModel.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", ContactsInvitationResultEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(TeamMemberItemsViewModel.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", ItemSortingOrderChangedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(CreateTeamAccountActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", CreateTeamAccountActivity.CreateTaskResultEvent.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(TeamFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", MessageReadStatusChangedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ItemTimeLogFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", ItemTimerService.TimerStateChangedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ProjectItemsViewModel.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", ItemSortingOrderChangedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(TeamMemberCalendarItemsViewModel.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", CalendarGoToTodayEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(RootNavigationBottomBar.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", ItemsRepository.ItemRepositoryChangedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ProjectsViewModel.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", ItemSortingOrderChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", SearchQueryEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", ShowEmptySearchStubEvent.class, ThreadMode.MAIN),
        }));

        // NoSubscriberEvent is posted by EventBus itself when an event finds no subscriber, and it
        // is delivered on the posting thread. NoNetworkEvent is sticky, so an activity that
        // registers after the loss of network still receives the last one.
        putIndex(new SimpleSubscriberInfo(BaseActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", NoSubscriberEvent.class),
            new SubscriberMethodInfo("onEvent", NoNetworkEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onEvent", RestoreThemeEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ClientsViewModel.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", ItemSortingOrderChangedEvent.class, ThreadMode.MAIN),
        }));

    }

    /**
     * The key comes from the info itself, so the class given to SimpleSubscriberInfo is the one
     * EventBus later looks up.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Returns null for any class not put in the map. EventBus then finds that class's handlers
        // by reflection instead.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
