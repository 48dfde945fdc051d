/*
 * Holds one inflated row and serves its child views by id. Each id is looked up with findViewById
 * once and then served from a SparseArray. setText and setImageResource go through that cache and
 * return the holder, so calls can be chained.
 */
package com.jalsalio.base.ui.adapter.rv;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView twin of ViewHolder_Lv: caches the views of one row by id.
 */
public class ViewHolder_Rv extends RecyclerView.ViewHolder {

    public SparseArray<View> views;
    public View convertView;

    public ViewHolder_Rv(View itemView) {
        super(itemView);
        convertView = itemView;
        views = new SparseArray<>();
    }

    public static ViewHolder_Rv get(Context context, ViewGroup parent, int layoutId) {
        // With attachToRoot false, the parent only supplies layout params; RecyclerView adds the
        // row itself.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new ViewHolder_Rv(itemView);
    }

    public View getConvertView() {
        return convertView;
    }

    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // An id absent from the row makes findViewById return null. SparseArray.get also answers
        // null for that, so the lookup repeats on each call, and the caller receives null.
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked: if the requested type does not match the view's class, the
        // ClassCastException surfaces at the caller's assignment.
        return (T) view;
    }

    /**
     * 设置TextView的文字
     */
    public ViewHolder_Rv setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    /**
     * 设置ImageView的图片
     */
    public ViewHolder_Rv setImageResource(int viewId, int drawableId) {
        ImageView view = getView(viewId);
        view.setImageResource(drawableId);
        return this;
    }
}
