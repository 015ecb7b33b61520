/*
 * ShareSDK 的一键分享 OnekeyShare 的替身（plain stand-in）：这里没有任何分享平台，标题、正文、链接不发往任何地方。
 * show 在 Activity 上弹出一个在代码里搭建的分享面板，只列出应用用 setCustomerLogo 加的自定义项，
 * 点一项关闭面板并调用它的 OnClickListener；给的不是 Activity（或为 null）时什么也不显示。
 */
package cn.sharesdk.onekeyshare;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class OnekeyShare {
    private static class CustomerLogo {
        final Bitmap logo;
        final String label;
        final View.OnClickListener listener;

        CustomerLogo(Bitmap logo, String label, View.OnClickListener listener) {
            this.logo = logo;
            this.label = label;
            this.listener = listener;
        }
    }

    private final List<CustomerLogo> mCustomerLogos = new ArrayList<>();

    /**
     * The SDK keeps these values as the share parameters, but each setter here ignores its
     * argument.
     */
    public void setTitle(String title) {
    }

    public void setTitleUrl(String titleUrl) {
    }

    public void setText(String text) {
    }

    public void setImageUrl(String imageUrl) {
    }

    public void setUrl(String url) {
    }

    public void setCustomerLogo(Bitmap logo, String label, View.OnClickListener listener) {
        mCustomerLogos.add(new CustomerLogo(logo, label, listener));
    }

    public void show(Context context) {
        if (!(context instanceof Activity)) {
            return;
        }
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setPadding(padding, padding, padding, padding);
        final AlertDialog dialog = new AlertDialog.Builder(context).setTitle("分享到").setView(panel).create();
        // Only the custom items are listed, so with no setCustomerLogo call the dialog shows just
        // its title, where the SDK would list its share platforms.
        for (final CustomerLogo item : mCustomerLogos) {
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(0, padding / 2, 0, padding / 2);
            ImageView icon = new ImageView(context);
            icon.setImageBitmap(item.logo);
            row.addView(icon, new LinearLayout.LayoutParams((int) (40 * density), (int) (40 * density)));
            TextView label = new TextView(context);
            label.setText(item.label);
            label.setPadding(padding, 0, 0, 0);
            row.addView(label);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    item.listener.onClick(v);
                }
            });
            panel.addView(row);
        }
        dialog.show();
    }
}
