/*
 * Request body with a single stockType field, which Gson sends under the key stockType. The caller
 * sets the value through setStockType before sending, and the class is also parcelable so it can
 * be passed between components.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StockHotSearchTagRequest implements Parcelable {

    @SerializedName("stockType")
    @Expose
    private String stockType;

    public void setStockType(String stockType) {
        this.stockType = stockType;
    }

    public static final Creator<StockHotSearchTagRequest> CREATOR = new Creator<StockHotSearchTagRequest>() {
        @Override
        public StockHotSearchTagRequest createFromParcel(Parcel in) {
            StockHotSearchTagRequest instance = new StockHotSearchTagRequest();
            instance.stockType = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        @Override
        public StockHotSearchTagRequest[] newArray(int size) {
            return new StockHotSearchTagRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only one value is written, so createFromParcel reads exactly one. A request that was
        // never given a type round-trips with stockType null.
        dest.writeValue(stockType);
    }
}
