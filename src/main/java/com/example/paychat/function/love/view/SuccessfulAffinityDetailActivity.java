/*
 * Shows the detail of one success entry, identified by the loveRelationId intent extra: the
 * entry's two sides' posts, a paged comment list, and an input box for sending comments with
 * emoji. SuccessLovePresenter drives the flow. getDetail fills the header and the two
 * LoveDetailView panels, then calls refresh, which loads comment page 1 into getComment. Sending a
 * comment clears the box and requests the detail again, so the comments reload as well. An emoji
 * panel hosted in rl_emoji edits the same text box, and a touch handler hides the keyboard when a
 * press lands outside the focused text field.
 */
package com.example.paychat.function.love.view;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.paychat.R;
import com.example.paychat.adapter.LoveCommentAdapter;
import com.example.paychat.base.BaseActivity;
import com.example.paychat.bean.LoveComment;
import com.example.paychat.bean.LovePostArea;
import com.example.paychat.bean.LovePostReplyArea;
import com.example.paychat.bean.LoveRelationArea;
import com.example.paychat.bean.SuccessLoveDetail;
import com.example.paychat.function.love.interfaces.ISuccessLovePresenter;
import com.example.paychat.function.love.interfaces.ISuccessLoveView;
import com.example.paychat.function.love.presenter.SuccessLovePresenter;
import com.example.paychat.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.qcloud.tim.uikit.component.face.Emoji;
import com.tencent.qcloud.tim.uikit.component.face.FaceFragment;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class SuccessfulAffinityDetailActivity extends BaseActivity implements ISuccessLoveView {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_people_1)
    CircleImageView ivPeople1;
    @BindView(R.id.iv_people_2)
    CircleImageView ivPeople2;
    @BindView(R.id.tv_wish_num)
    TextView tvWishNum;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.view_request)
    View viewRequest;
    @BindView(R.id.view_response)
    View viewResponse;
    @BindView(R.id.rv_wish)
    RecyclerView rvWish;
    @BindView(R.id.sl_refresh)
    SmartRefreshLayout slRefresh;
    @BindView(R.id.et_wish)
    EditText etWish;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.rl_emoji)
    RelativeLayout rlEmoji;
    @BindView(R.id.face_btn)
    ImageView faceBtn;

    private ISuccessLovePresenter successLovePresenter;
    private LoveDetailView loveDetailViewRequest;
    private LoveDetailView loveDetailViewResponse;
    private List<LoveComment> loveComments;
    private LoveCommentAdapter loveCommentAdapter;
    private int page = 1;
    private int pageSize = 10;
    /**
     * Key of the shown entry, passed to every presenter call. If the extra is absent,
     * getStringExtra yields null and replaces this default.
     */
    private String loveRelationId = "";

    private FaceFragment mFaceFragment;
    private FragmentManager mFragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_successful_affinity_detail);
        ButterKnife.bind(this);
        // Keeps the keyboard hidden on entry, and pans the window rather than resizing it when the
        // keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initView();
    }

    private void initView() {
        if (getIntent() != null) {
            loveRelationId = getIntent().getStringExtra("loveRelationId");
        }

        successLovePresenter = new SuccessLovePresenter(this);
        loveDetailViewRequest = new LoveDetailView(getActivity(), viewRequest);
        loveDetailViewResponse = new LoveDetailView(getActivity(), viewResponse);
        // No comment request is made here. The first comment page is fetched only after the detail
        // arrives, because getDetail ends with refresh.
        successLovePresenter.getDetail(this, loveRelationId);

        slRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        slRefresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        slRefresh.setOnRefreshListener(refreshLayout -> refresh());
        // Load-more increments page before requesting, so the first load-more after a refresh asks
        // for page 2 with 10 per page.
        slRefresh.setOnLoadMoreListener(refreshLayout -> {
            page++;
            successLovePresenter.getComment(this, loveRelationId, page, pageSize);
        });

        loveComments = new ArrayList<>();
        loveCommentAdapter = new LoveCommentAdapter(this, loveComments);
        rvWish.setLayoutManager(new LinearLayoutManager(this));
        rvWish.setAdapter(loveCommentAdapter);
        rvWish.setNestedScrollingEnabled(false);
        etWish.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The send button is visible only while the box holds text, so it cannot be tapped
                // with an empty box.
                tvSend.setVisibility(TextUtils.isEmpty(etWish.getText().toString()) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Resets to page 1 and empties the list before requesting, so getComment appends to an empty
     * list.
     */
    private void refresh() {
        page = 1;
        loveComments.clear();
        loveCommentAdapter.notifyDataSetChanged();
        successLovePresenter.getComment(this, loveRelationId, page, pageSize);
    }

    @OnClick({R.id.iv_left, R.id.face_btn, R.id.tv_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.face_btn:
                // The face button toggles the emoji panel. The fragment is installed only when the
                // panel opens.
                if (rlEmoji.getVisibility() == View.VISIBLE) {
                    rlEmoji.setVisibility(View.GONE);
                } else {
                    rlEmoji.setVisibility(View.VISIBLE);
                    showFaceViewGroup();
                }

                break;
            case R.id.tv_send:
                //表情框隐藏
                if (rlEmoji.getVisibility() == View.VISIBLE) {
                    rlEmoji.setVisibility(View.GONE);
                }
                // The text is sent as typed, with emoji still in their bracketed filter form. The
                // box is cleared only once sendComment reports back.
                successLovePresenter.sendComment(this, loveRelationId, etWish.getText().toString());

                break;
            default:
                break;
        }
    }

    /**
     * Creates the fragment manager and FaceFragment on first use and reuses them later, but sets a
     * fresh listener and replaces the panel contents on every call. Hiding the keyboard clears
     * focus from etWish, so focus is requested again right after, letting the emoji edits below
     * act at its cursor.
     */
    private void showFaceViewGroup() {
        if (mFragmentManager == null) {
            mFragmentManager = getSupportFragmentManager();
        }
        if (mFaceFragment == null) {
            mFaceFragment = new FaceFragment();
        }
        hideSoftInput(); // 隐藏软键盘
        etWish.requestFocus();
        mFaceFragment.setListener(new FaceFragment.OnEmojiClickListener() {
            @Override
            public void onEmojiDelete() {
                // Deletes backwards from the cursor. When the preceding character is ']', it scans
                // left to the nearest '[' and removes the whole bracketed run if
                // FaceManager.isFaceChar accepts it. For "ab[x]" with the cursor at 5, the scan
                // finds '[' at 2 and tests "[x]"; if accepted, 2..5 is deleted, leaving "ab". The
                // scan stops at the first '[' either way, and if nothing was removed, one
                // character is deleted. With the cursor at 0, nothing happens.
                int index = etWish.getSelectionStart();
                Editable editable = etWish.getText();
                if (index <= 0) {
                    return;
                }

                boolean isDeleted = false;
                if (editable.charAt(index - 1) == ']') {
                    for (int i = index - 2; i >= 0; i--) {
                        if (editable.charAt(i) == '[') {
                            String key = editable.subSequence(i, index).toString();
                            if (FaceManager.isFaceChar(key)) {
                                editable.delete(i, index);
                                isDeleted = true;
                            }
                            break;
                        }
                    }
                }
                if (!isDeleted) {
                    editable.delete(index - 1, index);
                }
            }

            @Override
            public void onEmojiClick(Emoji emoji) {
                // Inserts the emoji's filter text at the cursor, then passes the whole text to
                // FaceManager.handlerEmojiText to redraw it in etWish.
                int index = etWish.getSelectionStart();
                Editable editable = etWish.getText();
                editable.insert(index, emoji.getFilter());
                FaceManager.handlerEmojiText(etWish, editable.toString(), true);
            }

            @Override
            public void onCustomFaceClick(int groupIndex, Emoji emoji) {

            }
        });
        // commitAllowingStateLoss lets the replace go ahead even after the activity state is
        // saved, in which case the change is not kept in that saved state.
        mFragmentManager.beginTransaction().replace(R.id.rl_emoji, mFaceFragment).commitAllowingStateLoss();
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftInput() {
        Context ctx = getContext();
        InputMethodManager inputMethodManager = (InputMethodManager)ctx.getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(etWish.getWindowToken(),0);
        etWish.clearFocus();
    }

    /**
     * 显示软键盘
     */
    private void showSoftInput() {
        etWish.requestFocus();
        Context ctx = getContext();
        InputMethodManager inputMethodManager = (InputMethodManager)ctx.getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(etWish,0);
    }

    @Override
    public void getDetail(SuccessLoveDetail successLoveDetail) {
        // The three areas of the detail are used directly, so the reply must contain all of them.
        LoveRelationArea loveRelationArea = successLoveDetail.getLoveRelationArea();
        Utils.loadImage(this, loveRelationArea.getCustomerPhoto(), ivPeople1,1);
        Utils.loadImage(this, loveRelationArea.getOpCustomerPhoto(), ivPeople2,1);
        // Every '_' in the wish_num text is replaced by the comment count; with a count of 12,
        // each '_' becomes "12".
        tvWishNum.setText(getResources().getString(R.string.wish_num).replace("_", loveRelationArea.getCommentCount() + ""));
        tvName.setText(loveRelationArea.getTitle());
        tvDate.setText(loveRelationArea.getRelationDate());

        LovePostArea lovePostArea = successLoveDetail.getLovePostArea();
        // The title is the poster's nickname followed by the s_love text.
        tvTitle.setText(lovePostArea.getNickName() + getResources().getString(R.string.s_love));
        loveDetailViewRequest.setView(lovePostArea);

        LovePostReplyArea lovePostReplyArea = successLoveDetail.getLovePostReplyArea();
        loveDetailViewResponse.setView(lovePostReplyArea);

        // Reloads comments from page 1 each time the detail arrives, including after a comment is
        // sent.
        refresh();
    }

    @Override
    public void getComment(List<LoveComment> list) {
        // Closes both indicators, as the same callback answers refresh and load-more.
        slRefresh.finishRefresh();
        slRefresh.finishLoadMore();
        loveComments.addAll(list);
        loveCommentAdapter.notifyDataSetChanged();
    }

    @Override
    public void sendComment() {
        etWish.setText("");
        // Fetching the detail again updates the comment count and, through getDetail calling
        // refresh, reloads the comment list.
        successLovePresenter.getDetail(this, loveRelationId);
    }

    //重写dispatchTouchEvent方法，点击其他区域也能隐藏键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only a press-down is checked. If focus is in an EditText and the press falls outside it,
        // the keyboard is hidden, and the event then goes through normal dispatch. Other actions
        // skip Activity.dispatchTouchEvent and go straight to the window, then to onTouchEvent.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // A null focus view makes isShouldHideInput return false, so v.getWindowToken is
            // reached only with a focused view.
            if (isShouldHideInput(v, event)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(event);
        }
        // 不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        return onTouchEvent(event);
    }

    /**
     * Returns true only for a focused EditText whose bounds do not contain the touch. The bounds
     * come from getLocationInWindow plus width and height and are compared to the event's x and y
     * with strict inequalities, so a touch exactly on an edge counts as outside. For a field at
     * (0, 800) sized 1080 by 120, a touch at x 500, y 850 keeps the keyboard, while y 700 hides
     * it.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {

        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
}
