/*
 * A generic ListView adapter base that keeps its items in mDatas and builds each row through
 * ViewHolder_Lv, leaving the binding of an item to the subclass's convert. getView reuses or
 * inflates a row, calls convert, then attaches click and long-click listeners that report the row
 * position and that position as a string key. clear, setDataList and setDefSelect change state and
 * call notifyDataSetChanged so the list redraws.
 */
package com.jalsalio.base.ui.adapter.lv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class CommonAdapter_Lv<T> extends BaseAdapter {

    public LayoutInflater mInflater;
    public Context mContext;
    /**
     * The three-argument constructor replaces this empty list with the caller's list, so clear and
     * setDataList then modify the caller's list too.
     */
    public List<T> mDatas = new ArrayList<>();
    public int mLayoutId;

    public CommonAdapter_Lv(Context context, int layoutId) {
        mContext = context;
        mLayoutId = layoutId;
        mInflater = LayoutInflater.from(mContext);
    }

    public CommonAdapter_Lv(Context context, List<T> datas, int layoutId) {
        mContext = context;
        mDatas = datas;
        mLayoutId = layoutId;
        mInflater = LayoutInflater.from(mContext);
    }

    public OnItemClickListener onItemClickListener;
    public OnItemLongClickListener onItemLongClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public void clear() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    public void setDataList(Collection<T> datas) {
        mDatas.clear();
        // Copies the elements into mDatas rather than keeping the given collection.
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Nothing in this class reads defItem; setDefSelect only stores it and redraws, leaving its
     * use to convert.
     */
    public int defItem = 0;
    public void setDefSelect(int position) {
        defItem = position;
        CommonAdapter_Lv.this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int i) {
        return mDatas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the item id, so an item's id changes when rows before it are
        // inserted or removed.
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        // A null convertView makes ViewHolder_Lv inflate mLayoutId; otherwise the holder tagged on
        // the recycled view is reused with its position updated to i.
        ViewHolder_Lv holder = ViewHolder_Lv.get(mContext, convertView, viewGroup, mLayoutId, i);
        convert(holder, getItem(i),i);
        // Listeners are set anew on every bind, so a recycled row reports its current position i
        // rather than the one it showed before.
        if (onItemClickListener != null) {
            //得到View对象
            holder.getConvertView().setOnClickListener(new PositionClickListener(i, String.valueOf(i)));
        }
        if (onItemLongClickListener != null) {
            //得到View对象
            holder.getConvertView().setOnLongClickListener(new PositionLongClickListener(i, String.valueOf(i)));
        }
        return holder.getConvertView();
    }

    public abstract void convert(ViewHolder_Lv holder, T t, int i);

    public interface OnItemClickListener {
        void onItemClick(View view, int position, String key);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position, String key);
    }

    /**
     * Keeps the position captured at bind time; onClick reads onItemClickListener only when the
     * click happens.
     */
    public class PositionClickListener implements View.OnClickListener {
        public int position;
        public String key;

        public PositionClickListener(int position, String key) {
            this.position = position;
            this.key = key;
        }

        @Override
        public void onClick(View v) {
            onItemClickListener.onItemClick(v, position, key);
        }
    }

    public class PositionLongClickListener implements View.OnLongClickListener {
        public int position;
        public String key;

        public PositionLongClickListener(int position, String key) {
            this.position = position;
            this.key = key;
        }

        @Override
        public boolean onLongClick(View v) {
            onItemLongClickListener.onItemLongClick(v, position, key);
            // Returning true consumes the long press, so no ordinary click follows it.
            return true;
        }
    }

}
