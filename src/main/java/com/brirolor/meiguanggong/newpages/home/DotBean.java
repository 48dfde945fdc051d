/*
 * Holds the one int that DotAdapter hands to DotView.setProgress for its row.
 */
package com.brirolor.meiguanggong.newpages.home;

/**
 * description：     点点bean  判断
 */
public class DotBean {
    private int selected;

    public DotBean(int selected) {
        this.selected = selected;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
