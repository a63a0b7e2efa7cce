/*
 * Describes one advertising image record that Gson maps from JSON keys such as "upload_time" and
 * "jump_url". Every field is a string, and only path and jumpUrl have getters. writeToParcel
 * writes all thirteen fields in declaration order, and createFromParcel reads them back in the
 * same order, so adding a field means inserting it at the same position in both.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdvertImgProtocol implements Parcelable
{
	@Expose
	@SerializedName("id")
	private String id;
	@Expose
	@SerializedName("advertising_space")
	private String advertisingSpace;
	@Expose
	@SerializedName("name")
	private String name;
	@Expose
	@SerializedName("sort")
	private String sort;
	/**
	 * Kept as a string as received; nothing here parses it as a number.
	 */
	@Expose
	@SerializedName("count")
	private String count;
	@Expose
	@SerializedName("upload_time")
	private String uploadTime;
	@Expose
	@SerializedName("create_by")
	private String createBy;
	@Expose
	@SerializedName("del_flag")
	private String delFlag;
	@Expose
	@SerializedName("status")
	private String status;
	/**
	 * Unrelated to the size parameter of newArray, which shadows this name inside that method.
	 */
	@Expose
	@SerializedName("size")
	private String size;
	@Expose
	@SerializedName("path")
	private String path;
	@Expose
	@SerializedName("remarks")
	private String remarks;

	@Expose
	@SerializedName("jump_url")
	private String jumpUrl;

	public String getPath()
	{
		return path;
	}

	public String getJumpUrl()
	{
		return jumpUrl;
	}




	public static final Creator<AdvertImgProtocol> CREATOR = new Creator<AdvertImgProtocol>() {


		@Override
		public AdvertImgProtocol createFromParcel(Parcel source) {
			// Each read pairs with the write at the same position in writeToParcel; any mismatch
			// shifts every later value into the wrong field.
			AdvertImgProtocol instance = new AdvertImgProtocol();
			instance.id = ((String) source.readValue((String.class.getClassLoader())));
			instance.advertisingSpace = ((String) source.readValue((String.class.getClassLoader())));
			instance.name = ((String) source.readValue((String.class.getClassLoader())));
			instance.sort = ((String) source.readValue((String.class.getClassLoader())));
			instance.count = ((String) source.readValue((String.class.getClassLoader())));
			instance.uploadTime = ((String) source.readValue((String.class.getClassLoader())));
			instance.createBy = ((String) source.readValue((String.class.getClassLoader())));
			instance.delFlag = ((String) source.readValue((String.class.getClassLoader())));
			instance.status = ((String) source.readValue((String.class.getClassLoader())));
			instance.size = ((String) source.readValue((String.class.getClassLoader())));
			instance.path = ((String) source.readValue((String.class.getClassLoader())));
            instance.remarks = ((String) source.readValue((String.class.getClassLoader())));
            instance.jumpUrl = ((String) source.readValue((String.class.getClassLoader())));
			return instance;
		}

		@Override
		public AdvertImgProtocol[] newArray(int size) {
			// size here is the requested array length, not the image's size field.
			return (new AdvertImgProtocol[size]);
		}

	}
	;

	@Override
	public int describeContents() {
		return  0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Order of these writes is the contract createFromParcel relies on.
		dest.writeValue(id);
		dest.writeValue(advertisingSpace);
		dest.writeValue(name);
		dest.writeValue(sort);
		dest.writeValue(count);
		dest.writeValue(uploadTime);
		dest.writeValue(createBy);
		dest.writeValue(delFlag);
		dest.writeValue(status);
		dest.writeValue(size);
		dest.writeValue(path);
		dest.writeValue(remarks);
        dest.writeValue(jumpUrl);
	}

}
