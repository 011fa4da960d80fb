/*
 * Stand-in for Boxing's BaseMedia (com.bilibili:boxing, not served): a picked media file.
 */
package com.bilibili.boxing.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Unlike Boxing's abstract BaseMedia, this stub is a concrete class that parcels itself through
 * its own CREATOR.
 */
public class BaseMedia implements Parcelable {
    protected String mPath;
    protected String mId;
    protected String mSize;

    public BaseMedia(String id, String path) {
        mId = id;
        mPath = path;
    }

    protected BaseMedia(Parcel in) {
        mPath = in.readString();
        mId = in.readString();
        mSize = in.readString();
    }

    public String getPath() {
        return mPath;
    }

    public String getId() {
        return mId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mPath);
        dest.writeString(mId);
        dest.writeString(mSize);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BaseMedia> CREATOR = new Creator<BaseMedia>() {
        @Override
        public BaseMedia createFromParcel(Parcel in) {
            return new BaseMedia(in);
        }

        @Override
        public BaseMedia[] newArray(int size) {
            return new BaseMedia[size];
        }
    };
}
