/*
 * Holds the fields of one custom chat message: gift name, cost and income, image and gift URLs, an
 * operation ID, a business ID, text content, an audio URL, sender and direction, a flash flag, an
 * ID of a message to destroy, and video path, size and duration. Most string fields start as an
 * empty string and are public, so they can be read or written directly or through the matching
 * accessors. The class has no logic beyond turning a seconds count into "MM:SS", turning the int
 * flash flag into a boolean, and printing every field in toString.
 */
package com.example.paychat.im;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class MyCustomMessage {

    /**
     * Because these start as empty strings, reading one before it is set gives "" rather than
     * null, though any setter can still store null.
     */
    public String giftName ="";
    public String cost="";

    public String income="";
    public String imageurl="";
    public String gift_url="";
    /**
     * Unlike its neighbours, length has no initial value, so it stays null until set and toString
     * then shows length='null'.
     */
    public String length;
    public String op_id="";
    public String businessID="";
    public String content="";

    public String urlAVAudio="";

    /**
     * This numeric duration is separate from the String videoDuration further down, and no method
     * here converts one into the other.
     */
    public long duration=0L;

    /**
     * A new instance reports version 4 until setVersion stores another value.
     */
    public int version=4;

    public String fromUser="";

    public boolean self;

    /**
     * The message object is kept only as a reference, and toString embeds whatever that object's
     * own toString returns.
     */
    private MessageInfo info;

    private String intimacyRemind;
    private String restapi_tail;
    public String getPriceFormat() {
        return priceFormat;
    }

    public void setPriceFormat(String priceFormat) {
        this.priceFormat = priceFormat;
    }

    private String priceFormat;

    /**
     * This returns the raw stored int, while isFlash() narrows the same field to a boolean.
     */
    public int getIsFlash() {
        return isFlash;
    }

    /**
     * Both this setter and setFlash write the same isFlash field, so either one changes what
     * isFlash() returns.
     */
    public void setIsFlash(int isFlash) {
        this.isFlash = isFlash;
    }

    /**
     * The default is 0, so a new instance reports isFlash() as false.
     */
    private int isFlash;

    public String getDestoryMsgId() {
        return destoryMsgId;
    }

    public void setDestoryMsgId(String destoryMsgId) {
        this.destoryMsgId = destoryMsgId;
    }

    private String destoryMsgId;

    public int getSizeWidth() {
        return sizeWidth;
    }

    public void setSizeWidth(int sizeWidth) {
        this.sizeWidth = sizeWidth;
    }

    public int getSizeHeight() {
        return sizeHeight;
    }

    public void setSizeHeight(int sizeHeight) {
        this.sizeHeight = sizeHeight;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(String videoDuration) {
        this.videoDuration = videoDuration;
    }

    /**
     * Formats seconds as "MM:SS", padding single digits, so 7 gives "00:07" and 42 gives "00:42".
     * Whole minutes are carried, so 75 gives "01:15". The String overload stores its argument
     * unchanged.
     */
    public void setVideoDuration(long videoDuration) {
        // Hours are not split out, so minutes keep growing: 3600 gives "60:00" and 6000 gives
        // "100:00".
        long minutes = videoDuration / 60;
        long seconds = videoDuration % 60;
        String temp = (minutes<10 ? "0" : "") + minutes + ":" + (seconds<10 ? "0" : "") + seconds;
        this.videoDuration = temp;
    }

    /**
     * Only the exact value 1 counts as flash, so 0, 2 or -1 all return false.
     */
    public boolean isFlash() {
        if (1==isFlash)
            return true;
        return false;
    }

    public void setFlash(int isFlash) {
        this.isFlash = isFlash;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    private String videoPath;
    /**
     * The width and height start at 0 until their setters run, and no code here checks them.
     */
    private int sizeWidth;
    private int sizeHeight;
    private String videoDuration;

    public String getRestapi_tail() {
        return restapi_tail;
    }

    public void setRestapi_tail(String restapi_tail) {
        this.restapi_tail = restapi_tail;
    }

    public String getIntimacyRemind() {
        return intimacyRemind;
    }

    public void setIntimacyRemind(String intimacyRemind) {
        this.intimacyRemind = intimacyRemind;
    }

    public MessageInfo getInfo() {
        return info;
    }

    public void setInfo(MessageInfo info) {
        this.info = info;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getGift_url() {
        return gift_url;
    }

    public void setGift_url(String gift_url) {
        this.gift_url = gift_url;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getOp_id() {
        return op_id;
    }

    public void setOp_id(String op_id) {
        this.op_id = op_id;
    }

    public String getBusinessID() {
        return businessID;
    }

    public void setBusinessID(String businessID) {
        this.businessID = businessID;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrlAVAudio() {
        return urlAVAudio;
    }

    public void setUrlAVAudio(String urlAVAudio) {
        this.urlAVAudio = urlAVAudio;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getFromUser() {
        return fromUser;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }


    /**
     * Every field is listed, private ones included, and string values are wrapped in single
     * quotes, so a null string shows as 'null' and an empty one as ''.
     */
    @Override
    public String toString() {
        return "MyCustomMessage{" +
                "giftName='" + giftName + '\'' +
                ", cost='" + cost + '\'' +
                ", income='" + income + '\'' +
                ", imageurl='" + imageurl + '\'' +
                ", gift_url='" + gift_url + '\'' +
                ", length='" + length + '\'' +
                ", op_id='" + op_id + '\'' +
                ", businessID='" + businessID + '\'' +
                ", content='" + content + '\'' +
                ", urlAVAudio='" + urlAVAudio + '\'' +
                ", duration=" + duration +
                ", version=" + version +
                ", fromUser='" + fromUser + '\'' +
                ", self=" + self +
                ", info=" + info +
                ", intimacyRemind='" + intimacyRemind + '\'' +
                ", restapi_tail='" + restapi_tail + '\'' +
                ", videoPath='" + videoPath + '\'' +
                ", isFlash=" + isFlash +
                ", sizeWidth=" + sizeWidth +
                ", sizeHeight=" + sizeHeight +
                ", videoDuration='" + videoDuration + '\'' +
                ", destoryMsgId='" + destoryMsgId + '\'' +
                '}';
    }
}
