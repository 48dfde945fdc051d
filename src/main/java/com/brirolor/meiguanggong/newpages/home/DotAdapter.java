/*
 * Shows a list of DotBean items, one DotView per row, using item_home_dot unless another layout is
 * passed.
 */
package com.brirolor.meiguanggong.newpages.home;

import android.content.Context;

import com.jalsalio.base.ui.adapter.rv.CommonAdapter_Rv;
import com.jalsalio.base.ui.adapter.rv.ViewHolder_Rv;
import com.jalsalio.base.widget.DotView;
import com.brirolor.meiguanggong.R;

import java.util.List;

public class DotAdapter extends CommonAdapter_Rv<DotBean> {
    public DotAdapter(Context context, List<DotBean> datas) {
        super(context, datas, R.layout.item_home_dot);
    }

    public DotAdapter(Context context, List<DotBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder_Rv vh, DotBean dotBean, int position) {
        DotView dotView = vh.getView(R.id.dotView);
        // The bean's selected value is passed unchanged as the view's progress, so any row layout
        // must contain a DotView with id dotView.
        dotView.setProgress(dotBean.getSelected());
    }

}
