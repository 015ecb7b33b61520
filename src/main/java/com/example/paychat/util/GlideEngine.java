/*
 * Single lazily created instance handed to the picture selector as its image loader.
 */
package com.example.paychat.util;

import com.luck.picture.lib.engine.ImageEngine;

/**
 * 相册选择器的图片加载引擎（Glide）
 */
public class GlideEngine implements ImageEngine {
    private static GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        // Built on the first call; later calls return the same object.
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }
}
