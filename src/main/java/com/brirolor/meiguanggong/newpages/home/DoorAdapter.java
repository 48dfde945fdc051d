/*
 * Shows a list of DoorBean items, filling each row from item_home_door or from a layout the caller
 * supplies.
 */
package com.brirolor.meiguanggong.newpages.home;

import android.content.Context;

import com.jalsalio.base.ui.adapter.rv.CommonAdapter_Rv;
import com.jalsalio.base.ui.adapter.rv.ViewHolder_Rv;
import com.brirolor.meiguanggong.R;

import java.util.List;

public class DoorAdapter extends CommonAdapter_Rv<DoorBean> {
    public DoorAdapter(Context context, List<DoorBean> datas) {
        super(context, datas, R.layout.item_home_door);
    }

    public DoorAdapter(Context context, List<DoorBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder_Rv vh, DoorBean doorBean, int position) {
        // Every row gets the same icon_door image and only the name comes from the bean, so the
        // row layout must contain icon and name views.
        vh.setImageResource(R.id.icon, R.mipmap.icon_door)
                .setText(R.id.name, doorBean.getName());
    }

}
