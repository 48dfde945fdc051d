/*
 * Drives a RecyclerView from a list. Every row is inflated from the one layout id given at
 * construction and wrapped in ViewHolder_Rv. The subclass's convert then fills it with that row's
 * item and position. If a click listener is set when the row is bound, onBindViewHolder attaches
 * it to the row's whole view, passing the item and position from bind time.
 */
package com.jalsalio.base.ui.adapter.rv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base RecyclerView adapter, the twin of CommonAdapter_Lv. Subclasses fill each row in convert.
 */
public abstract class CommonAdapter_Rv<T> extends RecyclerView.Adapter<ViewHolder_Rv> {

    public LayoutInflater mInflater;
    public Context mContext;
    /**
     * The empty list is replaced by the constructor's argument, which may be null; getItemCount
     * turns null into zero rows.
     */
    public List<T> mDatas = new ArrayList<>();
    public int mLayoutId;

    public CommonAdapter_Rv(Context context, List<T> datas, int layoutId) {
        mContext = context;
        mDatas = datas;
        mLayoutId = layoutId;
        mInflater = LayoutInflater.from(mContext);
    }

    public OnItemClickListener onItemClickListener;

    /**
     * Only rows bound after this call get the click handler; rows already on screen keep what they
     * had until they are rebound.
     */
    public void onItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder_Rv onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ViewHolder_Rv.get(mContext, parent, mLayoutId);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder_Rv holder, int position) {
        final T data = mDatas.get(position);
        convert(holder, data, position);
        if (onItemClickListener != null) {
            // pos and data are fixed at bind time. After an insert or remove that does not rebind
            // this row, the click reports the old position.
            final int pos = position;
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v, pos, data);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives 0, so onBindViewHolder is never asked to read it.
        return mDatas == null ? 0 : mDatas.size();
    }

    public abstract void convert(ViewHolder_Rv holder, T t, int position);

    public interface OnItemClickListener {
        void onItemClick(View view, int position, Object data);
    }
}
