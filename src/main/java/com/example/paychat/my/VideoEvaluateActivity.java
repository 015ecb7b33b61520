/*
 * Shows the evaluation form for an ended call, using the DataBean and op_id passed in the
 * launching Intent. It fills in duration and cost and lists the bean's labels in a flow-laid-out
 * RecyclerView, where each tap toggles a per-position flag. The rating comes from either the
 * RatingBar or five star images. Listeners keep xing_f and label_id current, and judge reads both
 * to post them with the user id through Retrofit, finishing on success. The complaint button opens
 * ComplaintActivity with op_id while this screen stays open.
 */
package com.example.paychat.my;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.paychat.R;
import com.example.paychat.base.BaseActivity;
import com.example.paychat.base.BaseApplication;
import com.example.paychat.bean.BaseBean;
import com.example.paychat.bean.VideoEndCallBean;
import com.example.paychat.util.Service;
import com.example.paychat.util.Utils;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoEvaluateActivity extends BaseActivity {

    private String op_id;
    /**
     * Received from the launching Intent and read only in onCreate.
     */
    VideoEndCallBean.DataBean dataBean;

    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.complaint)
    TextView complaint;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.cost)
    TextView cost;
    @BindView(R.id.xing)
    RatingBar xing;

    /**
     * Rating sent by judge; starts at 5 and holds whatever the RatingBar listener or setLevel last
     * wrote.
     */
    private float xing_f = 5;
    /**
     * Comma-terminated list of selected label ids, rebuilt on every label tap; empty while nothing
     * is selected.
     */
    private String label_id = "";
    private FlowAdapter flowAdapter;
    /**
     * Replaced in onCreate by the bean's label list; FlowAdapter keeps the same list instance, so
     * its positions line up with isClicks.
     */
    private List<VideoEndCallBean.DataBean.LabelsBean> labelsBeans = new ArrayList<>();

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;

    @BindView(R.id.iv_star_1)
    ImageView ivStar1;
    @BindView(R.id.iv_star_2)
    ImageView ivStar2;
    @BindView(R.id.iv_star_3)
    ImageView ivStar3;
    @BindView(R.id.iv_star_4)
    ImageView ivStar4;
    @BindView(R.id.iv_star_5)
    ImageView ivStar5;
    /**
     * Star images in order, so index i stands for star i+1 in setLevel.
     */
    private ImageView[] stars;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_evaluate);
        ButterKnife.bind(this);
        tvTitle.setText(R.string.post_comment);
        stars = new ImageView[]{ivStar1,ivStar2,ivStar3,ivStar4,ivStar5};
        // Any exception while reading extras or filling views is only printed, leaving the screen
        // with whatever was set up before it.
        try {
            dataBean = (VideoEndCallBean.DataBean) getIntent().getSerializableExtra("data");
            op_id = getIntent().getStringExtra("op_id");
            xing.setNumStars(5);
            // Fractional ratings from the bar are stored as they are; the star images are not
            // updated from here.
            xing.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                    xing_f = v;
                }
            });
            time.setText(getResources().getString(R.string.video_call_duration_)+dataBean.getDuration()+getResources().getString(R.string.minute));
            cost.setText("-"+dataBean.getCost());
            //设置标签数据
            labelsBeans = dataBean.getLabels();
            // Must run after labelsBeans is assigned, because the adapter keeps the list and sizes
            // its selection flags from it.
            setadapter();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Sets up a wrapping flow layout with 5dp item spacing and a click listener that keeps
     * label_id in step with the adapter's flags.
     */
    private void setadapter() {//设置RecyclerView
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        recyclerView.addItemDecoration(new SpaceItemDecoration(dp2px(5)));
        recyclerView.setLayoutManager(flowLayoutManager);
        flowAdapter = new FlowAdapter(labelsBeans);
        recyclerView.setAdapter(flowAdapter);
        flowAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Rebuilds the id list from all flags instead of editing it, so toggling a label
                // off drops its id: with ids 3, 7, 9 and rows 0 and 2 selected the result is
                // "3,9,".
                label_id = "";
                for (int i = 0; i < labelsBeans.size(); i++) {
                    if (flowAdapter.isClicks.get(i)) {
                        label_id = label_id+labelsBeans.get(i).getId()+",";
                    }
                }
            }
        });
    }


    /**
     * The time view is routed here too but has no case in the switch, so tapping it does nothing.
     */
    @OnClick({R.id.submit, R.id.complaint,  R.id.time, R.id.iv_left,
            R.id.iv_star_1, R.id.iv_star_2,R.id.iv_star_3,R.id.iv_star_4,R.id.iv_star_5})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.submit:
                judge();
                break;
            case R.id.complaint:
                doComplaint();
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_star_1:
                setLevel(1);
                break;
            case R.id.iv_star_2:
                setLevel(2);
                break;
            case R.id.iv_star_3:
                setLevel(3);
                break;
            case R.id.iv_star_4:
                setLevel(4);
                break;
            case R.id.iv_star_5:
                setLevel(5);
                break;
        }
    }

    /**
     * Posts the rating and label selection for op_id with the user id from Utils; the screen
     * closes only when the HTTP status is 200 and the body's code is 0.
     */
    private void judge() {
        Service retrofitClass = BaseApplication.retrofit.create(Service.class);
        Call<BaseBean> call = retrofitClass.judge(Utils.getUserId(getActivity()), op_id, xing_f, label_id);
        call.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                BaseBean baseBean = response.body();

                if (response.code() == 200 && baseBean != null && baseBean.getCode() == 0) {
                    finish();
                    Toast.makeText(VideoEvaluateActivity.this, getResources().getString(R.string.comment_success), Toast.LENGTH_SHORT).show();
                } else if (baseBean != null) {
                    Toast.makeText(VideoEvaluateActivity.this, baseBean.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    // No parsed body, as Retrofit gives for a non-2xx status, falls back to the
                    // generic failure toast.
                    Utils.requestFailToast(getActivity());
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                Utils.requestFailToast(getActivity());
            }
        });
    }

    /**
     * Shows label names and keeps one selection flag per position in isClicks; colors follow those
     * flags on every bind.
     */
    class FlowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<VideoEndCallBean.DataBean.LabelsBean> list;
        private List<Boolean> isClicks;
        private OnItemClickListener mOnItemClickListener;

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.mOnItemClickListener = onItemClickListener;
        }

        class MyHolder extends RecyclerView.ViewHolder {
            private TextView text;
            private LinearLayout linearLayout;

            public MyHolder(View itemView) {
                super(itemView);
                text = (TextView) itemView.findViewById(R.id.contentText);
                linearLayout = itemView.findViewById(R.id.ll_background);
            }
        }

        /**
         * Requires a non-null list; flags start false, one per label, and are sized only here, so
         * positions stay valid only while the list keeps this size.
         */
        public FlowAdapter(List<VideoEndCallBean.DataBean.LabelsBean> list) {
            this.list = list;
            isClicks = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                isClicks.add(false);
            }

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = View.inflate(VideoEvaluateActivity.this, R.layout.item_evaluate, null);
            return new MyHolder(v);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            ((MyHolder) holder).text.setText(list.get(position).getLabelName());
            // Rows bound before setOnItemClickListener runs get no click handler.
            if (mOnItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads the holder's position at tap time instead of the captured
                        // position, which can be stale after rebinding.
                        int pos = holder.getLayoutPosition();
                        isClicks.set(pos, !isClicks.get(pos));
                        // Rebinds every row so the tapped label switches between selected and
                        // unselected colors.
                        notifyDataSetChanged();
                        mOnItemClickListener.onItemClick(holder.itemView, pos);
                    }
                });
            }
            holder.itemView.setTag(((MyHolder) holder).text);
            holder.itemView.setTag(((MyHolder) holder).linearLayout);
            // Both branches set text color and background, because a recycled holder would
            // otherwise keep the previous row's styling.
            if (isClicks.get(position)) {
                ((MyHolder) holder).text.setTextColor(Color.parseColor("#ff0000"));
                ((MyHolder) holder).linearLayout.setBackgroundResource(R.drawable.shape_recharge);
            } else {
                ((MyHolder) holder).text.setTextColor(getResources().getColor(R.color.app_bottom_color));
                ((MyHolder) holder).linearLayout.setBackgroundResource(R.drawable.shape_recharge2);
            }

        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    /**
     * Called by FlowAdapter after a row's flag has been toggled, with the row view and its
     * position.
     */
    public interface OnItemClickListener {
        public void onItemClick(View view, int pos);
    }

    /**
     * Converts dp to whole pixels for this screen, truncating: 5dp at density 2.0 gives 10.
     */
    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }


    /**
     * Passes op_id under the "complaintId" key; unlike submit, this does not finish the screen.
     */
    private void doComplaint() {
        Bundle bundle = new Bundle();
        bundle.putString("complaintId", op_id);
        Intent intent = new Intent(mContext, ComplaintActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Stores the tapped star count as the rating and fills the stars below it: setLevel(3) selects
     * images 0 to 2 and clears 3 and 4. The RatingBar is not moved.
     */
    private void setLevel(int level){//设置星级
        xing_f = level*1;
        for (int i = 0; i < stars.length; i++) {
            stars[i].setImageResource(i<level?R.mipmap.icon_star_sel:R.mipmap.icon_star_nor);
        }
    }

}
