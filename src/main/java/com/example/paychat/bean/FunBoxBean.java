/*
 * Mutable holder for one function cell on the "me" page: an image resource id and a text resource
 * id, an int tag that identifies the function, and a red-dot flag. Every field has a getter and a
 * setter, and toString prints all four.
 */
package com.example.paychat.bean;

/**
 * "我的"页面功能格子：图标、文字资源、功能标识、是否显示红点
 */
public class FunBoxBean {
    private int imgResource;
    private int textResource;
    private int tag;
    /**
     * Defaults to false, so a cell shows no red dot until setShow(true) is called.
     */
    private boolean show;

    public int getImgResource() {
        return imgResource;
    }

    public void setImgResource(int imgResource) {
        this.imgResource = imgResource;
    }

    public int getTextResource() {
        return textResource;
    }

    public void setTextResource(int textResource) {
        this.textResource = textResource;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    @Override
    public String toString() {
        return "FunBoxBean{" +
                "imgResource=" + imgResource +
                ", textResource=" + textResource +
                ", tag=" + tag +
                ", show=" + show +
                '}';
    }
}
