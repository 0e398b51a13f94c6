/*
 * Hosts one completed-items list, choosing the fragment from a start mode carried in the launching
 * intent. Callers build the intent with one of the companion factory methods, which store the mode
 * plus whatever id or date that mode needs. onCreate checks that the mode extra exists, and
 * initializeInMode reads the matching extras back and places the fragment in the container. The
 * back handler relies on that container holding a PopupItemsFragment. Comment taps from the list
 * arrive through OnClickCommentListener and open the item view after a permission check.
 */
package com.welmevia.ui.item.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.IntDef
import androidx.core.content.ContextCompat
import com.google.common.base.Preconditions
import com.welmevia.R
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.ItemAction
import com.welmevia.ui.base.BaseActivity
import com.welmevia.ui.calendar.CalendarCompletedItemsFragment
import com.welmevia.ui.client.view.ClientCompletedItemsFragment
import com.welmevia.ui.dialog.NotPermittedDialogFragment
import com.welmevia.ui.item.all.AllCompletedItemsFragment
import com.welmevia.ui.item.completedlist.PopupItemsFragment
import com.welmevia.ui.item.itemview.ItemViewActivity
import com.welmevia.ui.item.today.TodayCompletedItemsFragment
import com.welmevia.ui.project.view.ProjectCompletedItemsFragment
import com.welmevia.ui.team.members.TeamMemberCompletedItemsFragment
import org.threeten.bp.LocalDate

class ChildGroupActivity : BaseActivity(), OnClickCommentListener {

    companion object {

        /**
         * These keys are shared by the factory methods and initializeInMode. Renaming a key on
         * only one side makes the fragment silently receive the default value instead of the real
         * one.
         */
        private const val EXTRA_START_MODE = "start_mode"
        private const val EXTRA_MEMBER_EXTERNAL_ID = "member_id"
        private const val EXTRA_DATE = "date"
        private const val EXTRA_ASSIGNEE_ID = "assignee_id"
        private const val EXTRA_CURRENT_USER_ID = "current_user_id"
        private const val EXTRA_PROJECT_ID = "project_id"
        private const val EXTRA_CLIENT_ID = "client_id"

        fun getAllCompletedIntent(context: Context): Intent {
            val intent = Intent(context, ChildGroupActivity::class.java)
            intent.putExtra(EXTRA_START_MODE, StartMode.ALL_COMPLETED)
            return intent
        }

        fun getTodayCompletedIntent(context: Context): Intent {
            val intent = Intent(context, ChildGroupActivity::class.java)
            intent.putExtra(EXTRA_START_MODE, StartMode.TODAY_COMPLETED)
            return intent
        }

        fun getTeamMemberCompletedIntent(context: Context, personExternalId: Long): Intent {
            val intent = Intent(context, ChildGroupActivity::class.java)
            intent.putExtra(EXTRA_START_MODE, StartMode.TEAM_MEMBER_COMPLETED)
            intent.putExtra(EXTRA_MEMBER_EXTERNAL_ID, personExternalId)
            return intent
        }

        /**
         * The date is stored as a Serializable extra and cast back to LocalDate in
         * initializeInMode. The two ids are read back with a default of 0 if they are absent.
         */
        fun getDateCompletedStartIntent(context: Context, date: LocalDate, assigneeId: Long, currentUserId: Long): Intent {
            val intent = Intent(context, ChildGroupActivity::class.java)
            intent.putExtra(EXTRA_START_MODE, StartMode.DATE_COMPLETED)
            intent.putExtra(EXTRA_DATE, date)
            intent.putExtra(EXTRA_ASSIGNEE_ID, assigneeId)
            intent.putExtra(EXTRA_CURRENT_USER_ID, currentUserId)
            return intent
        }

        fun getProjectCompletedStartIntent(context: Context, projectId: Long): Intent {
            val intent = Intent(context, ChildGroupActivity::class.java)
            intent.putExtra(EXTRA_START_MODE, StartMode.PROJECT_COMPLETED)
            intent.putExtra(EXTRA_PROJECT_ID, projectId)
            return intent
        }

        fun getClientCompletedStartIntent(context: Context, clientId: Long): Intent {
            val intent = Intent(context, ChildGroupActivity::class.java)
            intent.putExtra(EXTRA_START_MODE, StartMode.CLIENT_COMPLETED)
            intent.putExtra(EXTRA_CLIENT_ID, clientId)
            return intent
        }
    }

    /**
     * The IntDef has source retention only, so lint can flag an int passed as a start mode that is
     * not one of the six constants. At runtime the modes are plain ints.
     */
    @IntDef(
        StartMode.ALL_COMPLETED,
        StartMode.TODAY_COMPLETED,
        StartMode.TEAM_MEMBER_COMPLETED,
        StartMode.DATE_COMPLETED,
        StartMode.PROJECT_COMPLETED,
        StartMode.CLIENT_COMPLETED)
    @Retention(AnnotationRetention.SOURCE)
    annotation class StartMode {
        companion object {
            const val ALL_COMPLETED = 1
            const val TODAY_COMPLETED = 2
            const val TEAM_MEMBER_COMPLETED = 3
            const val DATE_COMPLETED = 4
            const val PROJECT_COMPLETED = 5
            const val CLIENT_COMPLETED = 6
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_child_group)
        // Guava's checkArgument throws IllegalArgumentException when the extra is missing. Because
        // of this, the ALL_COMPLETED default on the next line does not come into play for intents
        // built by the factory methods.
        Preconditions.checkArgument(intent.hasExtra(EXTRA_START_MODE), "You must provide start mode to this activity")
        initializeInMode(intent.getIntExtra(EXTRA_START_MODE, StartMode.ALL_COMPLETED))
    }

    override fun onBackPressed() {
        // The list fragment gets to handle back before the activity does. The cast requires the
        // container to hold a PopupItemsFragment and fails otherwise.
        val baseFragment = supportFragmentManager.findFragmentById(R.id.ac_ch_gr_container) as PopupItemsFragment
        baseFragment.onBackPressed()
        super.onBackPressed()
    }

    override fun onClickComment(item: Item) {
        // The item view opens only when the Comment action is permitted for this item. A null id
        // is passed on as 0, and the two boolean flags are forwarded unchanged to
        // ItemViewActivity.getStartIntent.
        if (NotPermittedDialogFragment.checkActionPermitted(this, ItemAction.Comment, item)) {
            ContextCompat.startActivity(this, ItemViewActivity.getStartIntent(this, if (item.id != null) item.id!! else 0, true, false), null)
        }
    }

    /**
     * Each mode reads only its own extras. A missing member, project or client id becomes -1,
     * while a missing assignee or current user id becomes 0. An unknown mode returns before any
     * transaction, which leaves the container empty.
     */
    private fun initializeInMode(@StartMode startMode: Int) {
        val fragment: PopupItemsFragment
        when (startMode) {
            StartMode.ALL_COMPLETED -> fragment = AllCompletedItemsFragment.newInstance()
            StartMode.TODAY_COMPLETED -> fragment = TodayCompletedItemsFragment.newInstance()
            StartMode.TEAM_MEMBER_COMPLETED -> {
                val teamMemberId = intent.getLongExtra(EXTRA_MEMBER_EXTERNAL_ID, -1L)
                fragment = TeamMemberCompletedItemsFragment.newInstance(teamMemberId)
            }
            StartMode.DATE_COMPLETED -> {
                // The cast is to a non-null LocalDate, so it throws if the date extra is absent.
                val date = intent.getSerializableExtra(EXTRA_DATE) as LocalDate
                val assigneeId = intent.getLongExtra(EXTRA_ASSIGNEE_ID, 0)
                val currentUserId = intent.getLongExtra(EXTRA_CURRENT_USER_ID, 0)
                fragment = CalendarCompletedItemsFragment.newInstance(date, assigneeId, currentUserId)
            }
            StartMode.PROJECT_COMPLETED -> {
                val projectId = intent.getLongExtra(EXTRA_PROJECT_ID, -1L)
                fragment = ProjectCompletedItemsFragment.newInstance(projectId)
            }
            StartMode.CLIENT_COMPLETED -> {
                val clientId = intent.getLongExtra(EXTRA_CLIENT_ID, -1L)
                fragment = ClientCompletedItemsFragment.newInstance(clientId)
            }
            else -> return
        }

        // replace swaps out any fragment already in the container, such as one restored after the
        // activity is recreated, so only one list is shown.
        supportFragmentManager.beginTransaction().replace(R.id.ac_ch_gr_container, fragment).commit()
    }

    override fun getActivityTheme(): Int {
        return R.style.AppTheme_Activity_NoActionBar_ItemGroup_Completed
    }
}
