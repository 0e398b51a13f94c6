/*
 * Provides a floating action menu for creating a new note, event, task, file or project, plus a
 * one-time hint bubble pointing at it. Construction inflates the layout, wires one shared click
 * listener to all five buttons, and shows or hides the hint from the state provider. A button
 * click closes the menu, checks permission through a router, builds a new item with default
 * permissions, and opens the editor after a short delay. The nested Behavior hides or shows the
 * menu as an anchored AppBarLayout scrolls inside a CoordinatorLayout.
 */
package com.welmevia.ui.item.fab

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.appbar.AppBarLayout
import com.welmevia.R
import com.welmevia.app.Injection
import com.welmevia.data.factory.DefaultPermissionsFactory
import com.welmevia.data.model.NewItemFactory
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.ItemCategory
import com.welmevia.databinding.LayoutCreateItemBinding
import com.welmevia.helper.isNetworkAvailable
import com.welmevia.ui.base.HintLastStateProvider
import com.welmevia.ui.item.base.CreateItemRouter
import com.welmevia.ui.project.create.CreateClientProjectRouter
import com.welmevia.widget.fab.FloatingActionButton
import com.welmevia.widget.fab.FloatingActionMenu
import com.welmevia.widget.fab.FloatingButton

/**
 * Floating Action Button expansion menu for creating one of several possible item types.
 */
open class CreateItemFloatingMenu @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), FloatingButton {

    /**
     * Resolved lazily, so the factory is only requested when the first item is built in
     * buildNewItem.
     */
    private val defaultPermissionsFactory: DefaultPermissionsFactory
            by lazy { Injection.provideDefaultPermissionsFactory() }
    /**
     * One listener serves all five buttons, and onClickButtonNewItem tells them apart by view id.
     */
    private val onNewItemClickListener = OnClickListener { onClickButtonNewItem(it) }
    /**
     * Passed to both routers when the editor opens; subclasses may override it to forbid choosing
     * a parent.
     */
    open val isItemParentSelectionAllowed = true

    private lateinit var binding: LayoutCreateItemBinding

    lateinit var rootMenu: FloatingActionMenu
    lateinit var transitionRootMenu: View

    protected lateinit var newNoteView: FloatingActionButton
    protected lateinit var newEventView: FloatingActionButton
    protected lateinit var newTaskView: FloatingActionButton
    protected lateinit var newFileView: FloatingActionButton
    protected lateinit var newProjectView: FloatingActionButton

    private val hintLastStateProvider: HintLastStateProvider = NewItemFabHintStateProvider(context)
    /**
     * Starts true, so at construction only the stored dismissal state decides whether the hint
     * appears; setHintCanBeVisible changes it later.
     */
    private var hintCanBeVisible = true

    /**
     * Property initializers declared above run before this block, so the listener and hint
     * provider already exist when initializeViews uses them.
     */
    init {
        initializeViews(context)
    }

    protected open fun initializeViews(context: Context?) {
        binding = LayoutCreateItemBinding.inflate(LayoutInflater.from(context), this, true)
        transitionRootMenu = binding.transitionFabNewItem
        rootMenu = binding.fabNewItem
        newNoteView = binding.fabNewItemButtons.inMniButtonNewNote.apply {
            setOnClickListener(onNewItemClickListener)
        }
        newEventView = binding.fabNewItemButtons.inMniButtonNewEvent.apply {
            setOnClickListener(onNewItemClickListener)
        }
        newTaskView = binding.fabNewItemButtons.inMniButtonNewTask.apply {
            setOnClickListener(onNewItemClickListener)
        }
        newFileView = binding.fabNewItemButtons.inMniButtonNewFile.apply {
            setOnClickListener(onNewItemClickListener)
        }
        newProjectView = binding.fabNewItemButtons.inMniButtonNewProject.apply {
            setOnClickListener(onNewItemClickListener)
        }

        // The hint needs both conditions: not yet dismissed by the user and currently allowed.
        if (!hintLastStateProvider.isHintDismissedByUser && hintCanBeVisible) {
            showHintViews()
        } else {
            hideHintViews()
        }

        rootMenu.apply {
            setOnMenuButtonClickListener { onClickMenuInternal() }
            // A touch outside the open menu closes it.
            setClosedOnTouchOutside(true)
            setMenuButtonHideAnimation(AnimationUtils.loadAnimation(getContext(),
                    R.anim.fab_slide_out_down))
            setMenuButtonShowAnimation(AnimationUtils.loadAnimation(getContext(),
                    R.anim.fab_slide_in_up))
        }
    }

    protected fun onClickMenuInternal() {
        rootMenu.toggle(true)

        // Recording the dismissal before fading means later calls to setHintCanBeVisible(true)
        // keep the hint hidden.
        hintLastStateProvider.isHintDismissedByUser = true
        // Fading only runs while the hint is visible, so an already hidden hint is not animated
        // again.
        if (isHintShowing) {
            fadeOutHintViews()
        }
    }

    private fun showHintViews() {
        binding.fabNewItemHint.visibility = VISIBLE
        binding.fabNewItemHintPointer.visibility = VISIBLE
    }

    private fun hideHintViews() {
        binding.fabNewItemHint.visibility = GONE
        binding.fabNewItemHintPointer.visibility = GONE
    }

    /**
     * Only the bubble is checked; the pointer always changes visibility together with it.
     */
    val isHintShowing: Boolean
        get() = binding.fabNewItemHint.visibility == VISIBLE

    /**
     * Sets whether it is allowed to show user hint view that tells them this element allows
     * creation of new items. If false, it will not be shown until this method is called with true.
     * However, if true is given, and also this menu object already displayed the hint once before
     * and user dismissed it, it will not be displayed if it was first called with false and then
     * with true.
     * @param showHint whether hit hint can be shown if user didn't see and dismissed it before.
     */
    fun setHintCanBeVisible(showHint: Boolean) {
        // Stored so the flag reflects the latest call; false hides the hint even if it was never
        // dismissed.
        hintCanBeVisible = showHint
        if (showHint && !hintLastStateProvider.isHintDismissedByUser) {
            showHintViews()
        } else {
            hideHintViews()
        }
    }

    private fun fadeOutHintViews() {
        // One 500 ms fade from opaque to transparent is shared by the bubble and its pointer. Both
        // become GONE only when it ends, so they keep their space until then.
        val fadeOutAnimation = AlphaAnimation(1.0f, 0.0f).apply {
            interpolator = AccelerateInterpolator()
            duration = 500
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}

                override fun onAnimationEnd(animation: Animation) {
                    binding.fabNewItemHint.visibility = GONE
                    binding.fabNewItemHintPointer.visibility = GONE
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
        }
        binding.fabNewItemHint.startAnimation(fadeOutAnimation)
        binding.fabNewItemHintPointer.startAnimation(fadeOutAnimation)
    }

    protected open fun onClickButtonNewItem(sender: View) {
        // Ids outside these five cases are ignored.
        when (sender.id) {
            R.id.in_mni_button_new_note -> openNewItemEditorAndCloseMenu(ItemCategory.Note)
            R.id.in_mni_button_new_event -> openNewItemEditorAndCloseMenu(ItemCategory.Event)
            R.id.in_mni_button_new_task -> openNewItemEditorAndCloseMenu(ItemCategory.Task)
            R.id.in_mni_button_new_file -> {
                val context = context
                // Creating a file needs a network connection. Without one, the menu closes with
                // animation and a dialog that cannot be cancelled reports the error instead of
                // opening the editor.
                if (context.isNetworkAvailable) openNewItemEditorAndCloseMenu(ItemCategory.File) else {
                    rootMenu.close(true)
                    val dialogError = MaterialDialog(context).apply {
                        title(R.string.error_dialog_title)
                        message(R.string.network_error_no_connection)
                        positiveButton(R.string.dialog_ok)
                        cancelable(false)
                    }
                    dialogError.show()
                }
            }
            R.id.in_mni_button_new_project -> openNewProjectEditorAndCloseMenu()
        }
    }

    private fun openNewItemEditorAndCloseMenu(type: ItemCategory) {
        val router = CreateItemRouter()
        // The menu closes without animation before the permission check, so it is also closed when
        // creation is refused.
        rootMenu.close(false)
        // The view must be hosted directly by an Activity context, or this cast throws.
        if (!router.isItemCreatePermitted(context as Activity)) {
            return
        }
        // Only the button image is hidden, so the transition starts from the menu's position
        // without the icon showing.
        hideMenuButton(false)
        // The item is built right away, so its category and permissions are fixed before the
        // delay.
        val newEntry = buildNewItem(type)
        // After 170 ms the router opens the editor and uses transitionRootMenu as the shared view
        // for the transition.
        transitionRootMenu.postDelayed({
            router.createItem(context as Activity, newEntry, transitionRootMenu,
                    isItemParentSelectionAllowed)
        }, 170L)
    }

    private fun openNewProjectEditorAndCloseMenu() {
        val router = CreateClientProjectRouter()
        rootMenu.close(false)
        if (!router.isProjectCreatePermitted(context as Activity)) {
            return
        }
        hideMenuButton(false)
        // A project is built like any item, through the factory with category Project.
        val newProject = buildNewItem(ItemCategory.Project)
        transitionRootMenu.postDelayed({
            // A second router instance does the creation; the literal true is passed next to the
            // parent selection flag.
            val projectRouter = CreateClientProjectRouter()
            projectRouter.createProject(context as Activity, newProject, transitionRootMenu,
                    true, isItemParentSelectionAllowed)
        }, 170L)
    }

    /**
     * Open so subclasses can prefill items. The default permissions are derived from the new item
     * itself, so the category must be set first.
     */
    protected open fun buildNewItem(category: ItemCategory): Item {
        val item = NewItemFactory.instantiateItem(category)
        item.setPermissions(defaultPermissionsFactory.buildDefaultPermissionsForItem(item))
        return item
    }

    /**
     * hide and show act on the whole menu, while hideMenuButton and showMenuButton affect only the
     * button image.
     */
    override fun hide(animate: Boolean) {
        rootMenu.hideMenu(animate)
    }

    override fun show(animate: Boolean) {
        rootMenu.showMenu(animate)
    }

    override fun isShown(): Boolean = rootMenu.isShown

    fun hideMenuButton(animate: Boolean) {
        rootMenu.hideMenuButtonImage(animate)
    }

    fun showMenuButton(animate: Boolean) {
        rootMenu.showMenuButtonImage(animate)
    }

    /**
     * Attached to a CoordinatorLayout child, it makes the menu react to an AppBarLayout it is
     * anchored to.
     */
    class Behavior : CoordinatorLayout.Behavior<CreateItemFloatingMenu> {
        constructor()
        constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

        /**
         * Any AppBarLayout sibling counts as a dependency; the anchor check comes later in
         * shouldUpdateVisibilityDependingOn.
         */
        override fun layoutDependsOn(
                parent: CoordinatorLayout, child: CreateItemFloatingMenu, dependency: View
        ): Boolean = dependency is AppBarLayout

        override fun onDependentViewChanged(
                parent: CoordinatorLayout, child: CreateItemFloatingMenu, dependency: View
        ): Boolean = when (dependency) {
            is AppBarLayout -> updateFabVisibilityForAppBarLayout(dependency, child)
            else -> super.onDependentViewChanged(parent, child, dependency)
        }

        /**
         * Returns false only when the menu is not anchored to this bar. For example, with height
         * 200 and bottom 150 the bar is partly scrolled off, so the menu hides; at bottom 200 a
         * hidden menu is shown again.
         */
        private fun updateFabVisibilityForAppBarLayout(
                appBarLayout: AppBarLayout, child: CreateItemFloatingMenu
        ): Boolean = when {
            !shouldUpdateVisibilityDependingOn(appBarLayout, child) -> false
            appBarLayout.bottom < appBarLayout.height -> {
                // hide is skipped when the menu is already hidden, so repeated scroll callbacks do
                // not restart the animation.
                if (!child.rootMenu.isMenuHidden) child.hide(true)
                true
            }
            child.rootMenu.isMenuHidden -> {
                child.show(true)
                true
            }
            else -> true
        }

        private fun shouldUpdateVisibilityDependingOn(
                dependency: View, child: CreateItemFloatingMenu
        ): Boolean {
            // The cast requires the menu to sit directly in a CoordinatorLayout; the bar matters
            // only when its id is the menu's anchor.
            val lp = child.layoutParams as CoordinatorLayout.LayoutParams
            return lp.anchorId == dependency.id
        }
    }
}
