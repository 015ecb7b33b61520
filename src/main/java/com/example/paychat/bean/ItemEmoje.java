/*
 * Plain mutable state for one falling icon: all fields are public and there are no methods.
 */
package com.example.paychat.bean;

import android.graphics.Bitmap;

/**
 * 礼物雨里的一个图标：位置、每帧偏移和缩放
 */
public class ItemEmoje {
    public Bitmap bitmap;
    public int x;
    public int y;
    public int offsetX;
    public int offsetY;
    public float scale;
}
