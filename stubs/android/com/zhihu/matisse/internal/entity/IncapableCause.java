package com.zhihu.matisse.internal.entity;

/**
 * Stand-in for the Matisse media picker library (com.zhihu.android:matisse), which no registry serves.
 * Why a filter refused an item.
 */
public class IncapableCause {
    public final String message;

    public IncapableCause(String message) {
        this.message = message;
    }
}
