/*
 * Shows a popup in which the user reads one drift bottle and can reply to it, report it or throw
 * it back. The constructor inflates and binds the layout once. open fills the views from a
 * DriftBottleDetail and shows a lazily built popup centred on the given bottle view. Report and
 * reply requests go to a presenter whose success callback either closes the popup (code 0) or
 * dismisses the report dialog (code 1). close hides the bottle view, dismisses the popup and posts
 * an OnBottleChangeEvent. open must run before the report or reply buttons are used, because both
 * read the detail it stores.
 */
package com.example.paychat.function.driftbottle.view;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.paychat.R;
import com.example.paychat.bean.DriftBottleDetail;
import com.example.paychat.function.driftbottle.interfaces.IDriftBottleCommondPresenter;
import com.example.paychat.function.driftbottle.interfaces.OnBottleChangeEvent;
import com.example.paychat.function.driftbottle.presenter.DriftBottleCommondPresenter;
import com.example.paychat.interfaces.CallbackSuccessListener;
import com.example.paychat.interfaces.LoadingListener;
import com.example.paychat.util.Utils;
import com.example.paychat.view.AppCustomDialog;
import com.example.paychat.view.DrawableTextView;
import com.example.zhouwei.library.CustomPopWindow;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

public class DriftBottleReplyView {
    /**
     * Supplies the Context for every inflation, resource lookup, dialog and toast, and is passed
     * on to the presenter calls.
     */
    private LoadingListener loadingListener;
    private LayoutInflater inflater;
    /**
     * Root of the inflated layout; it is created once and reused as the popup content on every
     * open.
     */
    private View view;

    //举报
    @BindView(R.id.iv_report)
    ImageView ivReport;
    //头像照片
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    //昵称
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    //性别
    @BindView(R.id.tv_gender)
    TextView tvGender;
    //地理位置
    @BindView(R.id.tv_location)
    DrawableTextView tvLocation;
    //用户活跃状态
    @BindView(R.id.tv_user_status)
    TextView tvUserStatus;
    //漂流瓶消息
    @BindView(R.id.tv_drift_bottle_msg)
    TextView tvDriftBottleMsg;
    //回复ta
    @BindView(R.id.et_reply_msg)
    EditText etReplyMsg;
    //扔回大海回调
    private CallbackSuccessListener<Integer> throwBackListener;
    //扔回大海
    @BindView(R.id.tv_throw_back)
    TextView tvThrowBack;
    //回复ta
    @BindView(R.id.tv_reply_ta)
    TextView tvReplyTa;

    //漂流瓶详情
    private DriftBottleDetail driftBottleDetail;
    //dialog
    private AppCustomDialog appCustomDialog;
    //漂流瓶View
    private View driftBottleView;
    //pop
    private CustomPopWindow popWindow;
    //漂流瓶presenter
    private IDriftBottleCommondPresenter driftBottleCommondPresenter;

    /**
     * 构造函数
     *
     * @param loadingListener
     */
    public DriftBottleReplyView(LoadingListener loadingListener) {
        this.loadingListener = loadingListener;
        inflater = LayoutInflater.from(loadingListener.returnContext());
        // Inflated with no parent, so the layout params declared on the root in XML are not
        // applied.
        view = inflater.inflate(R.layout.view_reply_drift_bottle, null);
        // Binding must happen before initView, because initView reads etReplyMsg and tvReplyTa.
        ButterKnife.bind(this, view);
        initView();
    }

    /**
     * Optional; when set, it receives -1 after the user throws the bottle back.
     */
    public void setThrowBackListener(CallbackSuccessListener<Integer> throwBackListener) {
        this.throwBackListener = throwBackListener;
    }

    private void initView() {
        etReplyMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputed on every edit from the current text. An empty box gives one colour
                // with the reply_btn_false background, and any text gives the other colour and
                // background.
                tvReplyTa.setTextColor(Color.parseColor(TextUtils.isEmpty(etReplyMsg.getText().toString()) ? "#8D8D8D" : "#333333"));
                tvReplyTa.setBackground(loadingListener.returnContext().getResources().getDrawable(TextUtils.isEmpty(etReplyMsg.getText().toString()) ? R.drawable.shape_drift_bottle_reply_btn_false : R.drawable.shape_filter_love_confirm_btn));
            }
        });

        // One presenter handles both report and reply, and both results come back through this
        // callback as an Integer code.
        driftBottleCommondPresenter = new DriftBottleCommondPresenter(new CallbackSuccessListener<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                // Any code other than 0 or 1 is ignored.
                switch (data) {
                    case 0:
                        close();
                        break;
                    case 1:
                        // Guarded because the dialog exists only after the report icon has been
                        // tapped at least once.
                        if (appCustomDialog != null)
                            appCustomDialog.dismiss();
                        break;
                }
            }
        });
    }

    /**
     * Shared handler for the three clickable views bound on this object; it switches on the view
     * id.
     */
    @OnClick({R.id.iv_report, R.id.tv_reply_ta, R.id.tv_throw_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_report:
                if (appCustomDialog == null)
                    appCustomDialog = new AppCustomDialog(loadingListener.returnContext());
                // The dialog is created once and reused. The confirm listener is set again on each
                // tap, and confirming sends the report for the bottle stored by the last open.
                appCustomDialog.showDialog().setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        driftBottleCommondPresenter.driftingBottleReport(loadingListener, driftBottleDetail.getDriftingBottleId());
                    }
                }).setMsg(loadingListener.returnContext().getResources().getString(R.string.report_drift_bottle_));
                break;
            case R.id.tv_reply_ta:
                // An empty reply stops here with a hint and sends no request. Because text is
                // checked first, a logged-out user with an empty box sees the hint, not the login
                // screen.
                if (TextUtils.isEmpty(etReplyMsg.getText())) {
                    Utils.show(loadingListener.returnContext(), R.string.reply_ta_hint);
                    return;
                }
                if (!Utils.isLogin(loadingListener.returnContext())) {
                    Utils.goToLogin(loadingListener.returnContext());
                    return;
                }
                // The entered text is sent as typed, without trimming; a result code of 0 then
                // closes the popup.
                driftBottleCommondPresenter.driftingBottleReply(loadingListener, driftBottleDetail.getDriftingBottleId(), etReplyMsg.getText().toString());
                break;
            case R.id.tv_throw_back:
                // close runs before the listener, so the popup is already hidden and the change
                // event already posted when -1 reaches the caller.
                close();
                if (throwBackListener != null)
                    throwBackListener.onSuccess(-1);
                break;
        }
    }

    /**
     * Each call refreshes the views from detail and replaces the stored bottle view that close
     * will later hide.
     */
    public void open(View driftBottleView, DriftBottleDetail detail) {
        initView(detail);
        this.driftBottleView = driftBottleView;
        // Clearing the text also fires the watcher, which restores the empty-state style of the
        // reply button left over from a previous open.
        etReplyMsg.setText("");
        // Built on the first open only. -1 and -2 are Android's MATCH_PARENT and WRAP_CONTENT, so
        // the popup spans the full width and takes its height from its content.
        if (popWindow == null) {
            popWindow = new CustomPopWindow.PopupWindowBuilder(loadingListener.returnContext())
                    .setView(view)
                    .size(-1, -2)
                    .setFocusable(true)
                    .setOutsideTouchable(true)
                    .enableBackgroundDark(true)
                    .setAnimationStyle(R.style.Popupwindow)
                    .setBgDarkAlpha(0.6f)
                    .create();
        }
        // Shown at the centre of the window that holds driftBottleView, with no offset.
        popWindow.showAtLocation(driftBottleView, Gravity.CENTER, 0, 0);
    }

    /*******
     * 回复ta
     * @param driftBottleDetail
     ********/
    private void initView(DriftBottleDetail driftBottleDetail) {
        // Kept for the report and reply calls, which use its drifting-bottle id.
        this.driftBottleDetail = driftBottleDetail;
        Utils.loadImage(loadingListener.returnContext(), driftBottleDetail.getAvatar(), ivAvatar, 1);
        tvUserName.setText(driftBottleDetail.getNickName());
        // Sex 0 shows the female symbol with the girl background; any other value shows the male
        // symbol with the boy background. For sex 0 and age 23, the text is ♀23.
        tvGender.setText((driftBottleDetail.getSex() == 0 ? "♀" : "♂") + driftBottleDetail.getAge());
        tvGender.setBackground(loadingListener.returnContext().getResources().getDrawable(driftBottleDetail.getSex() == 0 ? R.drawable.shape_sex_girl : R.drawable.shape_sex_boy));
        tvLocation.setText(driftBottleDetail.getLocation());
        tvDriftBottleMsg.setText(driftBottleDetail.getContent());
        // The status view shows the bottle's formatted creation time.
        tvUserStatus.setText(driftBottleDetail.getCreateTimeFormat());
        // The location is hidden when it is null or empty, so no blank row appears.
        tvLocation.setVisibility(TextUtils.isEmpty(driftBottleDetail.getLocation()) ? View.GONE : View.VISIBLE);
    }


    /*****
     * 关闭窗口
     ****/
    public void close() {
        // Each step is null-guarded, so close can run before any open; the event is posted on
        // every call regardless.
        if (driftBottleView != null)
            driftBottleView.setVisibility(View.GONE);
        if (popWindow != null)
            popWindow.dissmiss();
        // A fresh event is posted on the default EventBus after every close, whether it came from
        // a reply, a throw-back or a direct call.
        OnBottleChangeEvent onBottleChangeEvent = new OnBottleChangeEvent();
        EventBus.getDefault().post(onBottleChangeEvent);
    }
}
