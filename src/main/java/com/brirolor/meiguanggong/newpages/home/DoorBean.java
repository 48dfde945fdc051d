/*
 * Holds a door's image resource id and name. DoorAdapter reads only the name and draws a fixed
 * icon instead of this image.
 */
package com.brirolor.meiguanggong.newpages.home;

/**
 * description：     门信息bean
 */
public class DoorBean {


    private int image;
    private String name;

    public DoorBean(int image, String name) {
        this.image = image;
        this.name = name;
    }

    public int getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }
}
