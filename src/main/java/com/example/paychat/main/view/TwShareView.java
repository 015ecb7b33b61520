/*
 * Shows a bottom share popup with four buttons: copy the invite link, open a QR code page for it,
 * send it through the system share chooser, or cancel. show must run before any button is tapped,
 * because it builds shareUrl from the given link and the user's invite code and creates the popup
 * on first use. onClick closes the popup after handling each tap.
 */
package com.example.paychat.main.view;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.example.paychat.R;
import com.example.paychat.my.QrCodeActivity;
import com.example.paychat.util.Utils;
import com.example.zhouwei.library.CustomPopWindow;

/**
 * 台湾版的分享面板：复制邀请链接、显示二维码、交给系统的分享方式
 */
public class TwShareView implements View.OnClickListener {
    private Context context;
    private View contentView;
    private CustomPopWindow popWindow;
    private String shareUrl;

    public TwShareView(Context context) {
        this.context = context;
        // The content view is inflated once and reused for every showing, so the listeners set
        // here stay in place.
        contentView = LayoutInflater.from(context).inflate(R.layout.view_tw_share, null);
        contentView.findViewById(R.id.tv_share_copy).setOnClickListener(this);
        contentView.findViewById(R.id.tv_share_qr_code).setOnClickListener(this);
        contentView.findViewById(R.id.tv_share_more).setOnClickListener(this);
        contentView.findViewById(R.id.tv_share_cancel).setOnClickListener(this);
    }

    /**
     * 打开分享面板；链接带上自己的邀请码
     */
    public void show(View anchor, String url) {
        String inviteCode = Utils.getUserData(context).getInviteCode();
        // Example: url U with invite code AB gives U?inviteCode=AB. A null or empty code leaves U
        // unchanged.
        shareUrl = TextUtils.isEmpty(inviteCode) ? url : url + "?inviteCode=" + inviteCode;
        // The popup is built on the first call only. Later calls show the same window again at the
        // bottom of the anchor.
        if (popWindow == null) {
            popWindow = Utils.openPopWindow(context, anchor, contentView, true);
        } else {
            popWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public void onClick(View v) {
        // The app name fills the placeholder in each of the formatted share strings below.
        String appName = context.getResources().getString(R.string.app_push_name);
        switch (v.getId()) {
            case R.id.tv_share_copy:
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(String.format(context.getResources().getString(R.string.copy_share), appName) + shareUrl);
                Toast.makeText(context, context.getResources().getString(R.string.copy_url_hint), Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_share_qr_code:
                Intent qrIntent = new Intent(context, QrCodeActivity.class);
                qrIntent.putExtra("shareUrl", shareUrl);
                context.startActivity(qrIntent);
                break;
            case R.id.tv_share_more:
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, String.format(context.getResources().getString(R.string.share_title), appName));
                sendIntent.putExtra(Intent.EXTRA_TEXT, String.format(context.getResources().getString(R.string.share_content), appName) + shareUrl);
                context.startActivity(Intent.createChooser(sendIntent, "分享到"));
                break;
        }
        // Reached after every case and also for the cancel button, which has no case of its own,
        // so any tap closes the popup.
        popWindow.dissmiss();
    }
}
