/*
 * Stand-in for TUIKit's picture GlideEngine (working replacement): loads an image into an
 * ImageView with Glide, cropped to fill it and with rounded corners of the given radius.
 */
package com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

public class GlideEngine {

    public static void loadCornerImage(ImageView imageView, String filePath, RequestListener<Drawable> listener, int radius) {
        RequestOptions options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(radius));
        Glide.with(imageView.getContext())
                .load(filePath)
                .apply(options)
                .listener(listener)
                .into(imageView);
    }
}
