/*
 * Top-level topic node that reuses all of Child's fields and parcel logic, differing only in its
 * CREATOR.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 话题分类（findTopicAll 的一级节点），children 为其下的话题；字段与 Child 相同
 */
public class Result extends Child {

    public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
        @Override
        public Result createFromParcel(Parcel in) {
            // Builds a Result so that readFromParcel fills a Result-typed instance.
            Result instance = new Result();
            instance.readFromParcel(in);
            return instance;
        }

        @Override
        public Result[] newArray(int size) {
            return (new Result[size]);
        }
    };
}
