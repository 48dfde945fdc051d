/*
 * Holds one inflated list row and a cache of its child views, stored on the row as its tag so a
 * recycled row gives back the same holder. get either builds a new holder or fetches the tagged
 * one, and the setters find a child by id and return the holder for chaining.
 */
package com.jalsalio.base.ui.adapter.lv;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder_Lv {

    public SparseArray<View> views;
    public View convertView;
    public int position;

    public ViewHolder_Lv(Context context, ViewGroup parent, int layoutId, int position) {
        this.position = position;
        this.views = new SparseArray<>();
        // Inflating with attachToRoot false applies the parent's layout params but leaves adding
        // the view to the ListView.
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        convertView.setTag(this);
    }

    public static ViewHolder_Lv get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new ViewHolder_Lv(context, parent, layoutId, position);
        } else {
            // Expects every recycled view to have come from this class; a view without a
            // ViewHolder_Lv tag makes the cast fail or yields null.
            ViewHolder_Lv holder = (ViewHolder_Lv) convertView.getTag();
            holder.position = position;
            return holder;
        }
    }

    public View getConvertView() {
        return convertView;
    }

    public int getPosition() {
        return position;
    }

    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // An id that findViewById resolves to null is stored as null, which reads back as absent,
        // so that lookup repeats on every call.
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked, so a mismatch between the caller's expected type and the actual
        // view shows up as a ClassCastException at the caller's assignment.
        return (T) view;
    }

    /**
     * 设置TextView的文字
     */
    public ViewHolder_Lv setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    /**
     * 设置ImageView的图片
     */
    public ViewHolder_Lv setImageResource(int viewId, int drawableId) {
        ImageView view = getView(viewId);
        view.setImageResource(drawableId);
        return this;
    }
}
