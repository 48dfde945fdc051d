/*
 * Binds one prebuilt page view per room in a ViewPager, filling a room-number label and a
 * community-and-unit label when the page is created. The page count comes from listDatas, and
 * listViews is indexed by the same position, so listViews must hold at least as many views as
 * there are rooms. Each view is added to the container on instantiation, removed on destroy, and
 * used as its own page key.
 */
package com.brirolor.meiguanggong.pages.roomSetting

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import com.brirolor.meiguanggong.R
import com.brirolor.meiguanggong.database.entity.UNAccessRoom

class SettingNumberAdapter(
    val listDatas: List<UNAccessRoom>,
    val listViews: List<View>,
    val context: Context
) : PagerAdapter() {
    override fun getCount(): Int {
        return listDatas.size
    }

    @SuppressLint("SetTextI18n")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Views are reused as-is rather than inflated, so each position always gets the same view
        // instance.
        val currentView = listViews[position]
        val customNumber = currentView.findViewById<TextView>(R.id.tv_room_number)!!
        val room = listDatas[position]
        val roomName = room.roomName
        // The room number is the room name without its last character
        if (roomName != null) {
            // For example, a room name "1203A" is shown as "1203"; when the name is null the label
            // keeps whatever text it already had.
            customNumber.text = roomName.substring(0, roomName.length - 1)
        }


        val communityNameTv = currentView.findViewById<TextView>(R.id.tvFamilyName)!!
        communityNameTv.text = room.communityName + room.unitFullname
        container.addView(currentView)
        return currentView
    }

    /**
     * Since instantiateItem returns the view itself, a page matches only its own view.
     */
    override fun isViewFromObject(view: View, `object`: Any) = view == `object`

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
