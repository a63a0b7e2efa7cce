/*
 * Holds one banner entry, with an image, a target url, a share title, a share url and an id,
 * parsed from JSON by Gson and passable as a Parcelable. The class declares no getters or setters.
 * Its fields are filled by Gson reflection or by createFromParcel, and writeToParcel sends all
 * five in one fixed order.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BannerProtocol implements Parcelable {
    
    @Expose
    @SerializedName("img")
    private String img;
    @Expose
    @SerializedName("url")
    private String url;
    /**
     * Gson matches the key share_tile exactly as written here, not the Java field name.
     */
    @Expose
    @SerializedName("share_tile")
    private String shareTile;
    @Expose
    @SerializedName("share_url")
    private String shareUrl;
    @Expose
    @SerializedName("id")
    private String id;
    
    public final static Parcelable.Creator<BannerProtocol> CREATOR = new Creator<BannerProtocol>() {
        
        @SuppressWarnings({
                "unchecked"
        })
        public BannerProtocol createFromParcel(Parcel in) {
            // Reads the five values in the order writeToParcel wrote them; any reordering on one
            // side shifts every later value.
            BannerProtocol instance = new BannerProtocol();
            instance.img = ((String) in.readValue((String.class.getClassLoader())));
            instance.url = ((String) in.readValue((String.class.getClassLoader())));
            instance.shareTile = ((String) in.readValue((String.class.getClassLoader())));
            instance.shareUrl = ((String) in.readValue((String.class.getClassLoader())));
            instance.id = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }
        
        public BannerProtocol[] newArray(int size) {
            return (new BannerProtocol[size]);
        }
        
    };
    
    public int describeContents() {
        return 0;
    }
    
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(img);
        dest.writeValue(url);
        dest.writeValue(shareTile);
        dest.writeValue(shareUrl);
        dest.writeValue(id);
    }
    
}
