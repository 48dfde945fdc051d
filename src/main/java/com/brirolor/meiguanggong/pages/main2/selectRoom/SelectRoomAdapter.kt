/*
 * Adapter for a two-level room picker. Type 1 rows are expandable parents showing an up or down
 * arrow from isOpen. Type 2 rows are rooms highlighted when isSelect. convert picks the branch by
 * the holder's view type, which is registered to a layout in init. Both branches set the
 * bgColMarkView mark through setBgColMarkVisible, which can only show it when the adapter was
 * built for the property-payment entry.
 */
package com.brirolor.meiguanggong.pages.main2.selectRoom

import android.view.View
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brirolor.meiguanggong.R

/**
 * isFromPropertyPay defaults to false, so callers that omit it never see the mark.
 */
class SelectRoomAdapter(data: MutableList<CommunityRoomEntity>, private val isFromPropertyPay : Boolean = false)
    : BaseMultiItemQuickAdapter<CommunityRoomEntity, BaseViewHolder>(data) {

    init {
        addItemType(1, R.layout.item_select_room_parent)
        addItemType(2, R.layout.item_select_room_child)
    }

    /**
     * 标记只在物业缴费入口下按需显示，其余情况一律隐藏
     */
    private fun setBgColMarkVisible(help: BaseViewHolder,isVisible: Boolean){
        // Outside the payment entry the isVisible argument is ignored and the mark is always
        // hidden.
        if(isFromPropertyPay){
            help.getView<View>(R.id.bgColMarkView).visibility = if (isVisible) View.VISIBLE else View.GONE
        }else{
            help.getView<View>(R.id.bgColMarkView).visibility =  View.GONE
        }
    }

    override fun convert(help: BaseViewHolder, data: CommunityRoomEntity) {

        when (help.itemViewType) {
            1 -> {
                //展开折叠的按钮显示
                if (data.isOpen) {
                    help.setImageResource(R.id.ivIcon, R.drawable.ic_drop_up)
                } else {
                    help.setImageResource(R.id.ivIcon, R.drawable.ic_drop_down)
                }
                //名称显示
                help.setText(R.id.tvTitle, data.name)
                // The mark shows only in the payment entry when the parent does not support
                // property payment. Example: supportPayProperty false with isFromPropertyPay true
                // gives visible, and every other combination gives hidden.
                if(!data.supportPayProperty && isFromPropertyPay){
                    setBgColMarkVisible(help, true)
                }else{
                    setBgColMarkVisible(help, false)
                }
            }
            2 -> {
                // Statuses 0–3 and any unlisted status show the mark only when the room lacks
                // property payment. Statuses 4 and 5 always request it. For example, status 5 with
                // supportPayProperty true still shows the mark in the payment entry.
                when (data.status) {
                    0 -> {
                        setBgColMarkVisible(help, !data.supportPayProperty)
                    }
                    1 -> {
                        setBgColMarkVisible(help, !data.supportPayProperty)
                    }
                    2 -> {
                        setBgColMarkVisible(help, !data.supportPayProperty)
                    }
                    3 -> {
                        setBgColMarkVisible(help, !data.supportPayProperty)
                    }
                    4 -> {
                        setBgColMarkVisible(help, true)
                    }
                    5 -> {
                        setBgColMarkVisible(help, true)
                    }
                    else -> {
                        setBgColMarkVisible(help, !data.supportPayProperty)
                    }
                }
                //名称显示
                help.setText(R.id.tvTitle, data.name)
                //房间显示
                if (data.isSelect) {
                    help.setTextColorRes(R.id.tvTitle, R.color.color_046B77)
                    help.setBackgroundResource(R.id.layChild, R.drawable.shape_blue_white_5)
                    help.setVisible(R.id.ivIcon,true)
                } else {
                    help.setTextColorRes(R.id.tvTitle, R.color.color_152333)
                    help.setBackgroundResource(R.id.layChild, R.drawable.shape_gray_white_5)
                    help.setVisible(R.id.ivIcon,false)
                }


            }
        }
    }
}
