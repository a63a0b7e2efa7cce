/*
 * A Parcelable with no fields. writeToParcel writes nothing and createFromParcel reads nothing, so
 * any instance round-trips as a fresh empty object. Gson serializes it as an empty JSON object.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

public class BrowseDownloadRequest implements Parcelable {
    
    public final static Parcelable.Creator<BrowseDownloadRequest> CREATOR = new Creator<BrowseDownloadRequest>() {
        
        @SuppressWarnings({
                "unchecked"
        })
        public BrowseDownloadRequest createFromParcel(Parcel in) {
            // No data to read, so a new empty instance is returned.
            BrowseDownloadRequest instance = new BrowseDownloadRequest();
            return instance;
        }
        
        public BrowseDownloadRequest[] newArray(int size) {
            return (new BrowseDownloadRequest[size]);
        }
        
    };
    
    public int describeContents() {
        return 0;
    }
    
    public void writeToParcel(Parcel dest, int flags) {
        
    }
    
}
