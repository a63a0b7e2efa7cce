/*
 * Models one node of a topic tree that Gson fills from JSON and that can be handed between Android
 * components as a Parcelable. The three strings are written with writeValue, and the children list
 * is written last with writeList, which parcels each nested Child in turn. readFromParcel reads
 * everything back in the same order. Subclasses reuse readFromParcel from their own CREATOR.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 话题分类下的一个话题（findTopicAll 的二级节点），children 为其下一级
 */
public class Child implements Parcelable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("pid")
    @Expose
    private String pid;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * 缺少 children 时保持空列表
     */
    @SerializedName("children")
    @Expose
    private List<Child> children = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getPid() {
        return pid;
    }

    public String getTitle() {
        return title;
    }

    public List<Child> getChildren() {
        return children;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(pid);
        dest.writeValue(title);
        // The list is written last so that each nested node's fields and sublist follow in
        // sequence; moving it would change the layout that readFromParcel expects.
        dest.writeList(children);
    }

    /** Reads the fields in the order writeToParcel writes them. */
    void readFromParcel(Parcel in) {
        id = ((String) in.readValue((String.class.getClassLoader())));
        pid = ((String) in.readValue((String.class.getClassLoader())));
        title = ((String) in.readValue((String.class.getClassLoader())));
        // readList appends into the existing list, which is empty on a freshly constructed
        // instance.
        in.readList(children, (Child.class.getClassLoader()));
    }

    public static final Parcelable.Creator<Child> CREATOR = new Parcelable.Creator<Child>() {
        @Override
        public Child createFromParcel(Parcel in) {
            // Creation goes through readFromParcel so that Result can share the same read logic
            // for its own instance type.
            Child instance = new Child();
            instance.readFromParcel(in);
            return instance;
        }

        @Override
        public Child[] newArray(int size) {
            return (new Child[size]);
        }
    };
}
