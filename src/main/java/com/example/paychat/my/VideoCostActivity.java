/*
 * Shows the summary of an ended video call from the serializable "data" extra and the "op_id"
 * extra: formatted duration, cost and, only when the stored "sex" preference is "0", income. The
 * same preference value picks the hint text and what the bottom button does. With "0" the button
 * just closes the screen. Otherwise it passes the same data and op_id on to VideoEvaluateActivity
 * and closes this screen.
 */
package com.example.paychat.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.paychat.R;
import com.example.paychat.base.BaseActivity;
import com.example.paychat.bean.VideoEndCallBean;
import com.tencent.yingbo.SpUtil;

public class VideoCostActivity extends BaseActivity {

    private ImageView ivClose;
    private TextView tvDuration, tvCost, tvIncom;
    /**
     * op_id is only carried through to the evaluation screen; sex is read once in onCreate and
     * compared against "0" in three places.
     */
    private String op_id, sex;
    private Button btnEvaluate;
    private VideoEndCallBean.DataBean dataBean;

    @BindView(R.id.tv_video_call_cost_hint)
    TextView tvVideoCallCostHint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vide_cost);
        // Binding must follow setContentView so tvVideoCallCostHint is found in the inflated
        // layout; the other views are looked up by hand below.
        ButterKnife.bind(this);
        dataBean = (VideoEndCallBean.DataBean) getIntent().getSerializableExtra("data");
        op_id = getIntent().getStringExtra("op_id");
        sex = SpUtil.getParam(this, "sex", "").toString();
        ivClose = findViewById(R.id.iv_video_cost_close);
        tvDuration = findViewById(R.id.tv_video_cost_duration);

        tvCost = findViewById(R.id.tv_video_cost);
        tvIncom = findViewById(R.id.tv_video_incom);
        btnEvaluate = findViewById(R.id.btn_video_cost_evaluate);

        // getDuration is treated as a count of seconds and handed to getDurationText for
        // formatting.
        tvDuration.setText(getResources().getString(R.string.im_video_call_duration_) + getDurationText(dataBean.getDuration()));
        tvCost.setText(getResources().getString(R.string.im_video_call_cost_) + dataBean.getCost() + mContext.getResources().getString(R.string.app_currency));

        // Income is filled and made visible only in the "0" case; otherwise tvIncom keeps the
        // visibility the layout gives it.
        if ("0".equals(sex)) {
            tvIncom.setText(getResources().getString(R.string.im_video_call_income_) + dataBean.getIncome() + mContext.getResources().getString(R.string.app_currency));
            tvIncom.setVisibility(View.VISIBLE);
            btnEvaluate.setText(getResources().getString(R.string.end));
        }

        tvVideoCallCostHint.setText(("0".equals(sex) ? getResources().getString(R.string.im_video_call_cost_hint_1) : getResources()
                .getString(R.string.im_video_call_cost_hint)));
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("0".equals(sex)) { // 直接结束
                    finish();
                } else { // 进入评价页
                    Intent intent = new Intent(mContext, VideoEvaluateActivity.class);
                    intent.putExtra("data", dataBean);
                    intent.putExtra("op_id", op_id);
                    startActivity(intent);
                    // Finishing after starting the evaluation screen removes this summary from the
                    // back stack, so leaving the evaluation screen does not come back here.
                    finish();
                }
            }
        });
    }

    /**
     * Formats seconds as two-digit minutes, two-digit seconds and a fixed ":00" suffix, padding
     * each part below 10 with a zero: 125 gives minute 2 and remainder 5, so "02:05:00". Minutes
     * are not capped, so 3600 gives "60:00:00".
     */
    private String getDurationText(int second) {
        String result = "";
        int minute = second / 60;
        int remainSecond = second % 60;
        if (minute > 9) {
            result += minute + ":";
        } else {
            result += "0" + minute + ":";
        }
        if (remainSecond > 9) {
            result += remainSecond;
        } else {
            result += "0" + remainSecond;
        }
        result += ":00";
        return result;
    }
}
