/*
 * Binds one Item into a recycler row built from list_item_project. The list chooses which optional
 * parts show through the chained with... setters before binding. bindView then sets every view's
 * content and visibility from the model on each bind.
 */
package com.welmevia.ui.project.list

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welmevia.R
import com.welmevia.data.model.item.Item
import com.welmevia.databinding.ListItemProjectBinding
import com.welmevia.ui.item.base.BaseListItem
import com.welmevia.ui.item.base.ItemUiExtensions
import com.welmevia.ui.project.ProjectUiExtensions

/**
 * One project row (layout list_item_project): colour icon, title, dates, completion progress,
 * number of open items and, when asked for, the priority.
 */
class ProjectListItem(private val context: Context, val model: Item) :
        BaseListItem<Item, ProjectListItem, ProjectListItem.ViewHolder, ProjectListItem>() {

    interface OnProjectClickListener {
        fun onClick(itemId: Long)
    }

    /**
     * Changed only through withIsDraggable, but readable from outside.
     */
    var isDraggable = false
        private set
    private var displayPriority = false
    private var displayDivider = false
    private var onProjectClickListener: OnProjectClickListener? = null

    /**
     * Each with... setter returns this row, so the calls chain while the row is built.
     */
    fun withIsDraggable(draggable: Boolean) = apply { isDraggable = draggable }
    fun withPriorityDisplaying(display: Boolean) = apply { displayPriority = display }
    fun withDividerDisplaying(display: Boolean) = apply { displayDivider = display }
    fun withOnProjectClickListener(listener: OnProjectClickListener?) = apply { onProjectClickListener = listener }

    override fun getWrapper(): Item = model

    /**
     * The layout id also serves as the view type, so all project rows share one type.
     */
    override fun getType(): Int = R.layout.list_item_project

    override fun getLayoutRes(): Int = R.layout.list_item_project

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    override fun bindView(holder: ViewHolder, payloads: MutableList<Any?>) {
        super.bindView(holder, payloads)
        val b = holder.binding
        // The progress bar shows only for a project with task subitems; one with none hides the
        // bar instead of showing it empty.
        val hasTasks = model.taskSubitems.isNotEmpty()
        val date = ProjectUiExtensions().formatDate(model.startDate, model.endDate)

        b.projectListItemTitle.text = model.title
        b.projectListItemIcon.setColor(parseColor(model.colorValue))
        b.projectListItemProgress.visibility = if (hasTasks) View.VISIBLE else View.GONE
        b.projectListItemProgress.setProgress(model.progress)
        b.projectListItemItemsCount.setCount(model.uncompletedProjectSubItems.size)
        b.projectListItemDate.text = date
        // An empty date string hides the date line.
        b.projectListItemDate.visibility = if (date.isEmpty()) View.GONE else View.VISIBLE
        // A null priority gives null text; the priority views stay hidden unless displayPriority
        // is set.
        b.projectListItemPriority.text = model.priority?.toString()
        b.projectListItemPriorityIcon.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ItemUiExtensions.getItemPriorityIcon(context, model.priorityEnum), null, null, null)
        b.projectListItemPriority.visibility = if (displayPriority) View.VISIBLE else View.GONE
        b.projectListItemPriorityIcon.visibility = if (displayPriority) View.VISIBLE else View.GONE
        b.projectListItemDivider.visibility = if (displayDivider) View.VISIBLE else View.GONE
        // In a list of mixed rows (a client's screen) the row opens the project itself; in the
        // projects list the adapter's click listener does.
        onProjectClickListener?.let { listener ->
            holder.itemView.setOnClickListener { listener.onClick(model.nonNullId) }
        }
        // Applies the bindings now, so the row holds its content before it is laid out.
        b.executePendingBindings()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The row view must come from a data-binding layout; otherwise bind returns null and the
         * !! throws.
         */
        val binding: ListItemProjectBinding = DataBindingUtil.bind(view)!!
    }

    companion object {
        /**
         * An unparseable or null colour gives transparent instead of throwing.
         */
        internal fun parseColor(value: String?): Int =
                try { Color.parseColor(value) } catch (e: RuntimeException) { Color.TRANSPARENT }
    }
}
