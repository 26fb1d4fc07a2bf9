/*
 * Diffs two lists with DiffUtil and sends the resulting inserts, removals, moves and changes to
 * this adapter.
 */
package app.dialog

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * Notifies the adapter of what changed between the old and the new list; items are matched by
 * [compare] and equal items keep their rows.
 */
fun <T> RecyclerView.Adapter<*>.autoNotify(old: List<T>, new: List<T>, compare: (T, T) -> Boolean) {
    // The diff is computed on the calling thread before dispatch, and this overload also detects
    // moves.
    DiffUtil.calculateDiff(object : DiffUtil.Callback() {
        override fun getOldListSize() = old.size

        override fun getNewListSize() = new.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            compare(old[oldItemPosition], new[newItemPosition])

        // Contents use equals, so a matched item whose data changed is notified as changed.
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            old[oldItemPosition] == new[newItemPosition]
    }).dispatchUpdatesTo(this)
}
