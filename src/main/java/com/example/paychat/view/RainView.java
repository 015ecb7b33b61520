/*
 * Animates ten copies of one bitmap falling down the view, like rain, and calls back once they
 * have all passed the bottom. The image comes either from a resource id or from a URL loaded with
 * Glide; setting one clears the other. start records the run flag and starts loading; the items
 * are created when the bitmap is ready. Each onDraw call moves every item one step and asks for
 * another frame, until no item is left at or above the bottom edge. The items are then released,
 * and the callback gets onSuccess(false).
 */
package com.example.paychat.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.paychat.bean.ItemEmoje;
import com.example.paychat.interfaces.CallbackListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class RainView extends View {

    private List<ItemEmoje> bitmapList;
    private Random random;
    private Paint paint;
    private boolean isRun; //是否运行
    private Matrix matrix;
    private int imgResId = 0;
    private String imageUrl = null;
    private CallbackListener callbackListener;

    public RainView(Context context) {
        this(context, null);
    }

    public RainView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setCallbackListener(CallbackListener listener){
        callbackListener = listener;
    }

    public RainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);

        matrix = new Matrix();

        //创建随机数
        random = new Random();

        //创建Emoj的list
        bitmapList = new ArrayList<>();

    }

    public void setImgResId(int imgResId) {
        this.imageUrl = null;
        this.imgResId = imgResId;
    }

    public void setImageUrl(String imageUrl) {
        this.imgResId = 0;
        this.imageUrl = imageUrl;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // When the view is not running, or no items exist yet, the draw clears any items left
        // over, so a frame drawn before the bitmap arrives draws nothing.
        if (isRun && !bitmapList.isEmpty()) {
            boolean anyOnScreen = false;
            for (int i = 0; i < bitmapList.size(); i++) {
                matrix.reset();
                matrix.setScale(bitmapList.get(i).scale, bitmapList.get(i).scale);
                bitmapList.get(i).x = bitmapList.get(i).x + bitmapList.get(i).offsetX;
                bitmapList.get(i).y = bitmapList.get(i).y + bitmapList.get(i).offsetY;
                // The check uses each item's top-left corner after this frame's move, so the rain
                // goes on while any top edge is at or above the bottom of the view.
                if (bitmapList.get(i).y <= getHeight()) {
                    anyOnScreen = true;
                }
                matrix.postTranslate(bitmapList.get(i).x, bitmapList.get(i).y);
                canvas.drawBitmap(bitmapList.get(i).bitmap, matrix, paint);
            }
            if (anyOnScreen) {
                // Redrawing from inside onDraw keeps the animation stepping once per frame, with
                // no separate timer.
                postInvalidate();
            } else {
                release();
                isRun = false;
                if (callbackListener != null) {
                    callbackListener.onSuccess(false);
                }
            }
        } else {
            release();
        }
    }

    private void release() {
        if (bitmapList != null && bitmapList.size() > 0) {
            try {
                // All items share one bitmap, so the first pass recycles it and the isRecycled
                // check skips it for the other nine.
                for (ItemEmoje itemEmoji : bitmapList) {
                    if (!itemEmoji.bitmap.isRecycled()) {
                        itemEmoji.bitmap.recycle();
                    }
                }
                bitmapList.clear();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public void start(boolean isRun) {
        this.isRun = isRun;
        // Any running items are released before the new image loads, so a restart begins from an
        // empty list.
        initData();
        postInvalidate();
    }

    private void initData() {
        release();
        if (!TextUtils.isEmpty(imageUrl)) {
            // The Glide load is asynchronous, so items only appear after onResourceReady; a
            // resource id is decoded and used at once on the caller's thread.
            Glide.with(getContext()).asBitmap().load(imageUrl)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            startWithBitmap(resource);
                        }
                    });
        } else if (imgResId != 0) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), imgResId);
            startWithBitmap(bitmap);
        }
    }

    private void startWithBitmap(Bitmap bitmap) {
        if (bitmap == null) return;
        for (int i = 0; i < 10; i++) {
            ItemEmoje itemEmoji = new ItemEmoje();
            itemEmoji.bitmap = bitmap;
            // Random.nextInt needs a positive bound, so the view must be laid out wider than 200
            // px and with nonzero height. x then falls in [100, width - 101] and y in (-height,
            // 0], so items begin at or above the top edge.
            itemEmoji.x = random.nextInt(getWidth() - 200) + 100;
            itemEmoji.y = -random.nextInt(getHeight());
            // Each frame an item drifts between -2 and 1 px across and falls a fixed 12 px.
            itemEmoji.offsetX = random.nextInt(4) - 2;
            itemEmoji.offsetY = 12;
            // The scale ranges from 0.80 to 1.19 in steps of 0.01.
            itemEmoji.scale = (random.nextInt(40) + 80) / 100.0f;
            bitmapList.add(itemEmoji);
        }
        postInvalidate();
    }
}
