/*
 * Base for the sorting comparators: it settles identical and null arguments, so subclasses
 * implement compareImpl for two non-null values only.
 */
package com.welmevia.data.model.item.sorting

abstract class ItemComparator<I> : Comparator<I> {

    override fun compare(leftItem: I?, rightItem: I?): Int {
        // Catches the same instance and two nulls, returning 0 without calling compareImpl.
        if (leftItem === rightItem) {
            return 0
        }
        // A null sorts before any non-null value.
        return if (leftItem == null) {
            -1
        } else if (rightItem == null) {
            1
        } else {
            compareImpl(leftItem, rightItem)
        }
    }

    internal abstract fun compareImpl(leftItem: I, rightItem: I): Int
}
