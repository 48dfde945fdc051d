/*
 * Holds an entry's icon resource id, name, description and an integer type.
 */
package com.brirolor.meiguanggong.newpages.home;

/**
 * description：     功能资料
 */
public class FunctionBean {

    private int image;
    private String desc;
    private String name;

    private int type;

    /**
     * The constructor takes name before desc, unlike the field order, so swapping the two String
     * arguments still compiles.
     */
    public FunctionBean(int image, String name, String desc, int type) {
        this.image = image;
        this.name = name;
        this.desc = desc;
        this.type = type;
    }

    public String getDesc() {
        return desc;
    }

    public int getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }


    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }
}
