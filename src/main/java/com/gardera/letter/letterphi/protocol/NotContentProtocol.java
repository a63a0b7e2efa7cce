/*
 * Holds one notice, with id, gov name, publish date, title, share number and two URLs, all strings
 * that Gson fills from the keys named below. The parcel order is id, gov name, date, title, share
 * number, then the info URL and share URL, which differs from the field declaration order.
 * createFromParcel reads in that same order.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotContentProtocol implements Parcelable {

    @SerializedName("ntc_id")
    @Expose
    private String ntcId;
    @SerializedName("gov_name")
    @Expose
    private String govName;
    @SerializedName("pub_date")
    @Expose
    private String pubDate;
    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("ntc_info_url")
    @Expose
    private String ntcInfoUrl;

    @SerializedName("ntc_share_url")
    @Expose
    private String ntcShareUrl;

    /**
     * Declared last but parcelled fifth, before both URLs; the parcel order comes from
     * writeToParcel, not from where the field sits.
     */
    @SerializedName("share_no")
    @Expose
    private String shareNo;


    public String getGovName() {
        return govName;
    }

    public String getPubDate() {
        return pubDate;
    }

    public String getTitle() {
        return title;
    }

    public String getNtcInfoUrl() {
        return ntcInfoUrl;
    }

    public String getNtcShareUrl() {
        return ntcShareUrl;
    }

    public final static Parcelable.Creator<NotContentProtocol> CREATOR = new Parcelable.Creator<NotContentProtocol>() {


        @SuppressWarnings({
                "unchecked"
        })
        public NotContentProtocol createFromParcel(Parcel in) {
            NotContentProtocol instance = new NotContentProtocol();
            instance.ntcId = ((String) in.readValue((String.class.getClassLoader())));
            instance.govName = ((String) in.readValue((String.class.getClassLoader())));
            instance.pubDate = ((String) in.readValue((String.class.getClassLoader())));
            instance.title = ((String) in.readValue((String.class.getClassLoader())));

            // shareNo is read before the URLs because writeToParcel writes it before them. Reading
            // in declaration order instead would put the share number into ntcInfoUrl and shift
            // the URLs.
            instance.shareNo = ((String) in.readValue((String.class.getClassLoader())));
            instance.ntcInfoUrl = ((String) in.readValue((String.class.getClassLoader())));
            instance.ntcShareUrl = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public NotContentProtocol[] newArray(int size) {
            return (new NotContentProtocol[size]);
        }


    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(ntcId);
        parcel.writeValue(govName);
        parcel.writeValue(pubDate);
        parcel.writeValue(title);

        // Must stay ahead of the two URL writes to match the reads in createFromParcel.
        parcel.writeValue(shareNo);
        parcel.writeValue(ntcInfoUrl);
        parcel.writeValue(ntcShareUrl);
    }
}
