/*
 * Holds one file post as parsed from JSON: text fields, counts and flags stored as strings, the
 * poster as a nested UserInfoProtocol, and the comment fields commId, docContent and commContent.
 * Gson fills every field through its @SerializedName key. Getters read the fields, and four
 * setters let callers change the praise and collect counts and flags afterwards. writeToParcel and
 * CREATOR.createFromParcel move all sixteen fields across a parcel in the same fixed order. The
 * current values, including any changed through the setters, are therefore what a receiving
 * component sees.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FileContentProtocol implements Parcelable {
    @Expose
    @SerializedName("file_id")
    private String fileId;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("create_time")
    private String createTime;
    @Expose
    @SerializedName("file_praise_no")
    private String filePraiseNo;
    @Expose
    @SerializedName("file_collect_no")
    private String fileCollectNo;
    @Expose
    @SerializedName("share_no")
    private String shareNo;
    @Expose
    @SerializedName("praise_flag")
    private String praiseFlag;
    @Expose
    @SerializedName("collect_flag")
    private String collectFlag;
    @Expose
    @SerializedName("file_content")
    private String fileContent;
    @Expose
    @SerializedName("file_type")
    private String fileType;
    /**
     * The only non-String field. Gson builds it from the nested user_info object, and it stays
     * null when that key is missing.
     */
    @Expose
    @SerializedName("user_info")
    private UserInfoProtocol userInfo;
    @Expose
    @SerializedName("file_info_url")
    private String fileInfoUrl;
    @Expose
    @SerializedName("file_share_url")
    private String fileShareUrl;

    @Expose
    @SerializedName("comm_id")
    private String commId;
    @Expose
    @SerializedName("doc_content")
    private String docContent;
    @Expose
    @SerializedName("comm_content")
    private String commContent;

    public String getFileId() {
        return fileId;
    }

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Counts and flags are kept as the strings the JSON supplies, so changing one means passing a
     * whole new string to its setter; no numeric form is stored.
     */
    public String getFilePraiseNo() {
        return filePraiseNo;
    }

    public void setFilePraiseNo(String filePraiseNo) {
        this.filePraiseNo = filePraiseNo;
    }

    public String getFileCollectNo() {
        return fileCollectNo;
    }

    public void setFileCollectNo(String fileCollectNo) {
        this.fileCollectNo = fileCollectNo;
    }

    public String getPraiseFlag() {
        return praiseFlag;
    }

    public void setPraiseFlag(String praiseFlag) {
        this.praiseFlag = praiseFlag;
    }

    public String getCollectFlag() {
        return collectFlag;
    }

    public void setCollectFlag(String collectFlag) {
        this.collectFlag = collectFlag;
    }

    public String getFileType() {
        return fileType;
    }

    public UserInfoProtocol getUserInfo() {
        return userInfo;
    }

    public String getFileInfoUrl() {
        return fileInfoUrl;
    }

    public String getFileShareUrl() {
        return fileShareUrl;
    }

    public String getCommId() {
        return commId;
    }

    public String getDocContent() {
        return docContent;
    }

    public String getCommContent() {
        return commContent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the parcel layout: sixteen tagged values from fileId to commContent,
        // with userInfo eleventh, and createFromParcel must read the same positions. A null field,
        // including a missing userInfo, is written as a null tag and read back as null.
        dest.writeValue(fileId);
        dest.writeValue(title);
        dest.writeValue(createTime);
        dest.writeValue(filePraiseNo);
        dest.writeValue(fileCollectNo);
        dest.writeValue(shareNo);
        dest.writeValue(praiseFlag);
        dest.writeValue(collectFlag);
        dest.writeValue(fileContent);
        dest.writeValue(fileType);
        dest.writeValue(userInfo);
        dest.writeValue(fileInfoUrl);
        dest.writeValue(fileShareUrl);
        dest.writeValue(commId);
        dest.writeValue(docContent);
        dest.writeValue(commContent);
    }

    public FileContentProtocol() {
        super();
    }

    public static final Creator<FileContentProtocol> CREATOR = new Creator<FileContentProtocol>() {


        @Override
        public FileContentProtocol createFromParcel(Parcel in) {
            // Reads each value straight into the new instance's private fields, which the
            // anonymous Creator can reach because it is nested in this class.
            FileContentProtocol instance = new FileContentProtocol();
            instance.fileId = ((String) in.readValue((String.class.getClassLoader())));
            instance.title = ((String) in.readValue((String.class.getClassLoader())));
            instance.createTime = ((String) in.readValue((String.class.getClassLoader())));
            instance.filePraiseNo = ((String) in.readValue((String.class.getClassLoader())));
            instance.fileCollectNo = ((String) in.readValue((String.class.getClassLoader())));
            instance.shareNo = ((String) in.readValue((String.class.getClassLoader())));
            instance.praiseFlag = ((String) in.readValue((String.class.getClassLoader())));
            instance.collectFlag = ((String) in.readValue((String.class.getClassLoader())));
            instance.fileContent = ((String) in.readValue((String.class.getClassLoader())));
            instance.fileType = ((String) in.readValue((String.class.getClassLoader())));
            // readValue uses the given loader only for types it must look up by class. It
            // therefore matters here for the nested UserInfoProtocol, and not for the String
            // values around it.
            instance.userInfo = ((UserInfoProtocol) in.readValue((UserInfoProtocol.class.getClassLoader())));
            instance.fileInfoUrl = ((String) in.readValue((String.class.getClassLoader())));
            instance.fileShareUrl = ((String) in.readValue((String.class.getClassLoader())));
            instance.commId = ((String) in.readValue((String.class.getClassLoader())));
            instance.docContent = ((String) in.readValue((String.class.getClassLoader())));
            instance.commContent = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        @Override
        public FileContentProtocol[] newArray(int size) {
            return (new FileContentProtocol[size]);
        }

    };
}
