/*
 * A gift offered for sending. Its id, name, image and price are read-only, and only the selected
 * flag can be changed, which lets a list of gifts track which ones are marked.
 */
package com.example.paychat.bean;

/**
 * 礼物；selected 为界面上的选中状态
 */
public class Gift {
    private int id;
    private String giftName;
    private String giftImage;
    private int giftPrice;
    /**
     * Defaults to false. Setting it on one gift does nothing to the others, so keeping a single
     * selection is up to the caller.
     */
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftImage() {
        return giftImage;
    }

    public int getGiftPrice() {
        return giftPrice;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        return "Gift{" +
                "id=" + id +
                ", giftName='" + giftName + '\'' +
                ", giftImage='" + giftImage + '\'' +
                ", giftPrice=" + giftPrice +
                ", selected=" + selected +
                '}';
    }
}
