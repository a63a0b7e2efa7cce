/*
 * Holds a server reply made of a result code, a result message and a list of hot tags, which Gson
 * fills from result_code, result_info and hot_tag_list. writeToParcel emits the two strings and
 * then the list, and the Parcel constructor consumes them in that same order.
 */
package com.gardera.letter.letterphi.protocol.gov;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gardera.letter.letterphi.protocol.HotTagProtocol;

import java.util.ArrayList;
import java.util.List;

public class BrowseGovHotTagListResponse implements Parcelable {
        @SerializedName("result_code")
        @Expose
        private String resultCode;
        @SerializedName("result_info")
        @Expose
        private String resultInfo;
        @SerializedName("hot_tag_list")
        @Expose
        private List<HotTagProtocol> hotTagList = new ArrayList<HotTagProtocol>();

        /**
         * No args constructor for use in serialization
         *
         */
        public BrowseGovHotTagListResponse() {
        }

        protected BrowseGovHotTagListResponse(Parcel in) {
            this.resultCode = ((String) in.readValue((String.class.getClassLoader())));
            this.resultInfo = ((String) in.readValue((String.class.getClassLoader())));
            // readList appends each element to the existing list, using the HotTagProtocol class
            // loader to recreate the elements, so it must come after the two string reads it was
            // written behind.
            in.readList(this.hotTagList, (HotTagProtocol.class.getClassLoader()));
        }

        public static final Creator<BrowseGovHotTagListResponse> CREATOR =
                new Creator<BrowseGovHotTagListResponse>() {
            @Override
            public BrowseGovHotTagListResponse createFromParcel(Parcel in) {
                return new BrowseGovHotTagListResponse(in);
            }
            @Override
            public BrowseGovHotTagListResponse[] newArray(int size) {
                return new BrowseGovHotTagListResponse[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(resultCode);
            dest.writeValue(resultInfo);
            dest.writeList(hotTagList);
        }

    }
