/*
 * Shows a share link both as text and as a QR code. onCreate reads the "shareUrl" extra and puts
 * it in the text view. If the link is non-empty, qrCode renders it into a square bitmap whose side
 * is 200dp converted to pixels. The back button only closes the screen.
 */
package com.example.paychat.my;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.paychat.R;
import com.example.paychat.base.BaseActivity;
import com.example.paychat.util.DensityUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/*
 * 分享面板里的“二维码”：shareUrl 为带邀请码的分享链接，画成二维码，链接显示在下面
 * */
public class QrCodeActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.tv_share_url)
    TextView tvShareUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code);
        ButterKnife.bind(this);
        String shareUrl = getIntent().getStringExtra("shareUrl");
        tvShareUrl.setText(shareUrl);
        // A null or empty link leaves the image unset; the text view still shows whatever was
        // passed.
        if (!TextUtils.isEmpty(shareUrl)) {
            // The pixel size from dip2px is used as both width and height of the matrix and the
            // bitmap.
            ivQrCode.setImageBitmap(qrCode(shareUrl, DensityUtil.dip2px(this, 200)));
        }
    }

    /**
     * Encodes the text into a size-by-size BitMatrix and copies it into an ARGB bitmap one pixel
     * per matrix cell. It returns null if ZXing throws WriterException.
     */
    private static Bitmap qrCode(String text, int size) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
            // Holds one int per pixel in row-major order: pixel (x, y) sits at y * size + x. For
            // example, with size 600, the pixel (5, 2) is at index 1205.
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // BitMatrix.get takes the column first and then the row, so x is passed first
                    // even though the array is indexed by row.
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            // The stride equals size because each row in the array is exactly size pixels wide,
            // with no padding.
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            // Returning null makes setImageBitmap leave the view without an image; the printed
            // stack trace is the only record of the failure.
            return null;
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
