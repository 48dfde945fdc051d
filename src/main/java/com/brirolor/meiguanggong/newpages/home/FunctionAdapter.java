/*
 * Shows FunctionBean entries as rows of icon, title and tip, using item_home_function unless
 * another layout id is passed.
 */
package com.brirolor.meiguanggong.newpages.home;

import android.content.Context;

import com.jalsalio.base.ui.adapter.rv.CommonAdapter_Rv;
import com.jalsalio.base.ui.adapter.rv.ViewHolder_Rv;
import com.brirolor.meiguanggong.R;

import java.util.List;

/**
 * description：     功能adapter
 */
public class FunctionAdapter extends CommonAdapter_Rv<FunctionBean> {
    public FunctionAdapter(Context context, List<FunctionBean> datas) {
        super(context, datas, R.layout.item_home_function);
    }

    public FunctionAdapter(Context context, List<FunctionBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder_Rv vh, FunctionBean functionBean, int position) {
        // Icon, title and tip come from image, name and desc. type is not read here, so the row
        // layout needs icon, name and tip views.
        vh.setImageResource(R.id.icon, functionBean.getImage())
                .setText(R.id.name, functionBean.getName())
                .setText(R.id.tip, functionBean.getDesc());
    }
}
