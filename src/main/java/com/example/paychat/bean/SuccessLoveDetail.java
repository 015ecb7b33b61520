/*
 * Bundles three parts of one success love detail: a LoveRelationArea, a post area and a reply
 * area. Each part is set on its own and may be null. toString embeds each part's own toString
 * output and prints null for any part that is missing.
 */
package com.example.paychat.bean;

public class SuccessLoveDetail {
    private LoveRelationArea loveRelationArea;
    private LovePostArea lovePostArea;
    private LovePostReplyArea lovePostReplyArea;

    public LoveRelationArea getLoveRelationArea() {
        return loveRelationArea;
    }

    public void setLoveRelationArea(LoveRelationArea loveRelationArea) {
        this.loveRelationArea = loveRelationArea;
    }

    public LovePostArea getLovePostArea() {
        return lovePostArea;
    }

    public void setLovePostArea(LovePostArea lovePostArea) {
        this.lovePostArea = lovePostArea;
    }

    public LovePostReplyArea getLovePostReplyArea() {
        return lovePostReplyArea;
    }

    public void setLovePostReplyArea(LovePostReplyArea lovePostReplyArea) {
        this.lovePostReplyArea = lovePostReplyArea;
    }

    @Override
    public String toString() {
        return "SuccessLoveDetail{" +
                "loveRelationArea=" + loveRelationArea +
                ", lovePostArea=" + lovePostArea +
                ", lovePostReplyArea=" + lovePostReplyArea +
                '}';
    }
}
