/*
 * Orders elements in ascending order of their UNAccessFamily sort value; any element of another
 * type fails the cast.
 */
package com.brirolor.meiguanggong.pages.roomSetting

import com.brirolor.meiguanggong.database.entity.UNAccessFamily
import kotlin.comparisons.compareValues

class FamilySortComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as UNAccessFamily).sort, (o2 as UNAccessFamily).sort)
    }

}
