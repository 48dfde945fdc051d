/*
 * Binds each UNAccessFamily to a row showing its name and mobile plus a "default" label, which is
 * shown only when familyModeOn is set. The adapter never changes which member is default: a tap on
 * the label is passed by position to the listener from setBtnClickListener. That listener has to
 * update the list and refresh the rows to move the highlight.
 */
package com.brirolor.meiguanggong.pages.roomSetting

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brirolor.meiguanggong.R
import com.brirolor.meiguanggong.database.entity.UNAccessFamily

/**
 * The members of a room. With family mode on, every row has a "default" button; the default
 * member's button is highlighted.
 */
open class SettingFamilyRecAdapter(
    val context: Context,
    val list: List<UNAccessFamily>,
    val familyModeOn: Boolean
) : RecyclerView.Adapter<SettingFamilyRecAdapter.Holder>() {
    /**
     * Null until setBtnClickListener is called; taps before that do nothing.
     */
    private var listener: SettingDefaultPeoListener? = null

    fun setBtnClickListener(listener: SettingDefaultPeoListener) {
        this.listener = listener
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tvPeopleName)!!
        val mobile: TextView = view.findViewById(R.id.tvPeopleMobile)!!
        val default: TextView = view.findViewById(R.id.tvPeopleDefault)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_family_people_add, parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val family = list[position]
        holder.name.text = family.name
        holder.mobile.text = family.mobile
        holder.default.visibility = if (familyModeOn) View.VISIBLE else View.GONE
        // Selection and text colour are both set on every bind, so a recycled row that last showed
        // the default member loses its highlight.
        holder.default.isSelected = family.isdefaultSIP
        holder.default.setTextColor(
            context.resources.getColor(if (family.isdefaultSIP) R.color.per_bar_color else R.color.text_black)
        )
        // adapterPosition is read at tap time rather than the bound position, so the index stays
        // right after rows move; it is RecyclerView.NO_POSITION (-1) while the row is being
        // removed.
        holder.default.setOnClickListener { listener?.clickDefaultPeo(holder.adapterPosition) }
    }
}
