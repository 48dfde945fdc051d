/*
 * A parcelable item holding a title, a description and an image resource id, used as the row type
 * of CommonResultAdapter.
 */
package com.jalsalio.base.ui.adapter.lv;

import android.os.Parcel;
import android.os.Parcelable;

public class CommonBean implements Parcelable {
    public String titleText;
    public String descText;
    public int imageRes;

    public CommonBean(String title, String desc, int id) {
        this.titleText = title;
        this.descText = desc;
        this.imageRes = id;
    }

    public String getDesc() {
        return descText;
    }

    public int getImage() {
        return imageRes;
    }

    public String getTitle() {
        return titleText;
    }

    public void setDesc(String desc) {
        descText = desc;
    }

    public void setImage(int iamgeId) {
        imageRes = iamgeId;
    }

    public void setTitle(String title) {
        titleText = title;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor, which reads title, description, then
        // image id; changing one side without the other puts values into the wrong fields.
        dest.writeString(titleText);
        dest.writeString(descText);
        dest.writeInt(imageRes);
    }

    public CommonBean(Parcel in) {
        titleText = in.readString();
        descText = in.readString();
        imageRes = in.readInt();
    }

    /**
     * Android looks up this static CREATOR field to rebuild CommonBean objects from a Parcel; it
     * delegates to the Parcel constructor.
     */
    public static final Creator<CommonBean> CREATOR = new Creator<CommonBean>() {

        @Override
        public CommonBean[] newArray(int size) {
            return new CommonBean[size];
        }

        @Override
        public CommonBean createFromParcel(Parcel source) {
            return new CommonBean(source);
        }
    };
}
