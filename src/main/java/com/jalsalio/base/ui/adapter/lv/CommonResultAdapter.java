/*
 * Shows CommonBean rows from a caller-supplied list and layout, but its convert is empty, so every
 * row shows the layout as inflated.
 */
package com.jalsalio.base.ui.adapter.lv;

import android.content.Context;

import java.util.List;

public class CommonResultAdapter extends CommonAdapter_Lv<CommonBean> {

    public CommonResultAdapter(Context context, List<CommonBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder_Lv holder, CommonBean commonBean, int i) {
    }
}
