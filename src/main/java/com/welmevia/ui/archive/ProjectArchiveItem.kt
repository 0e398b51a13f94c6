/*
 * Binds one archived project row: the title, a colour icon parsed from the stored colour string,
 * and an abbreviated date. It then hands the swipe actions to the base class. The view holder
 * binds the layout once, and bindView fills it again on every bind after the base class has run.
 */
package com.welmevia.ui.archive

import android.content.Context
import android.graphics.Color
import android.text.format.DateUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welmevia.R
import com.welmevia.data.model.item.Item
import com.welmevia.databinding.ListItemArchiveProjectBinding

/**
 * An archived project's row (layout list_item_archive_project): colour icon, title and date.
 */
class ProjectArchiveItem(private val context: Context, model: Item) :
        BaseArchiveItem<ProjectArchiveItem, ProjectArchiveItem.ViewHolder>(model) {

    override fun getType(): Int = R.layout.list_item_archive_project

    override fun getLayoutRes(): Int = R.layout.list_item_archive_project

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    override fun bindView(holder: ViewHolder, payloads: MutableList<Any?>) {
        super.bindView(holder, payloads)
        val b = holder.binding
        // The end date is preferred over the start date; a project with neither gets no date text,
        // and the date view is hidden below.
        val date = model.endDate ?: model.startDate
        b.projectListItemTitle.text = model.title
        // Any RuntimeException from parsing, such as one for a malformed colour string, falls back
        // to gray instead of failing the bind.
        b.projectListItemIcon.setColor(try { Color.parseColor(model.colorValue) } catch (e: RuntimeException) { Color.GRAY })
        b.projectListItemDate.text = date?.let { DateUtils.formatDateTime(context, it.time, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_MONTH) }
        b.projectListItemDate.visibility = if (date != null) View.VISIBLE else View.GONE
        // Gives the base class the front view and the restore, restore-copy and delete buttons,
        // together with a callback that closes the swipe layout.
        bindActions(holder, b.swipeListFront, b.liIRestore, b.liIRestoreCopy, b.liIDelete) { b.liISwipe.close() }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * DataBindingUtil.bind returns null for a view that is not a data-binding layout, and the
         * !! turns that into a crash when the holder is created.
         */
        val binding: ListItemArchiveProjectBinding = DataBindingUtil.bind(view)!!
    }
}
