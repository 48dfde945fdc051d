package com.zhihu.matisse.filter;

import android.content.Context;

import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

/**
 * Stand-in for the Matisse media picker library (com.zhihu.android:matisse), which no registry serves.
 * Refuses items: returns the cause, or null to accept.
 */
public abstract class Filter {
    public abstract IncapableCause filter(Context context, Item item);
}
