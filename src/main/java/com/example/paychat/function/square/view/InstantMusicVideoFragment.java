/*
 * Shows the square's short videos as a paged list in either free or paid mode, and lets the user
 * open a video, buy a paid one or upload a new one. The presenter is asked for pages, and each
 * page that arrives through getSquareVideoList is appended to one list. Both adapters share that
 * list, and the type field picks both the request's type argument and which adapter and layout the
 * RecyclerView shows. Refreshing resets paging to page 1 and empties the list. A successful album
 * upload or purchase also triggers a refresh; buying calls the Retrofit service directly rather
 * than going through the presenter.
 */
package com.example.paychat.function.square.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.paychat.R;
import com.example.paychat.adapter.ChargeVideoAdapter;
import com.example.paychat.adapter.FreeVideoAdapter;
import com.example.paychat.base.BaseApplication;
import com.example.paychat.bean.BaseBean;
import com.example.paychat.bean.SquareVideo;
import com.example.paychat.bean.VideoPrice;
import com.example.paychat.function.square.interfaces.IInstantMusicVideoPresenter;
import com.example.paychat.function.square.interfaces.IInstantMusicVideoView;
import com.example.paychat.function.square.presenter.InstantMusicVideoPresenter;
import com.example.paychat.homepage.LazyLoadBaseFragment;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.my.function.shortvideo.ShortVideoRecordActivity;
import com.example.paychat.my.function.shortvideo.ShortVideoViewActivity;
import com.example.paychat.my.function.shortvideo.UploadShortVideoActivity;
import com.example.paychat.util.Service;
import com.example.paychat.util.Utils;
import com.example.zhouwei.library.CustomPopWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InstantMusicVideoFragment extends LazyLoadBaseFragment implements IInstantMusicVideoView {
    /**
     * 1-based page number of the last page requested: load-more raises it before asking, refresh
     * resets it to 1, and a null result rolls it back down.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * 0 for free videos and 1 for paid ones; set from the radio group, sent with every list
     * request and read by setRecyclerView and getSquareVideoList.
     */
    private int type = 0;
    private IInstantMusicVideoPresenter instantMusicVideoPresenter;
    private FreeVideoAdapter freeVideoAdapter;
    private ChargeVideoAdapter chargeVideoAdapter;
    /**
     * Both adapters are built on this same list instance, so clearing or adding here changes
     * whichever adapter is attached; the field must never be reassigned after initView.
     */
    private List<SquareVideo> data;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.sl_refresh)
    SmartRefreshLayout slRefresh;
    @BindView(R.id.iv_upload)
    ImageView ivUpload;
    @BindView(R.id.rb_free)
    RadioButton rbFree;
    @BindView(R.id.rb_charge)
    RadioButton rbCharge;
    @BindView(R.id.rg_instant_music_video_type)
    RadioGroup rgInstantMusicVideoType;
    //上传短视频方式窗口
    private CustomPopWindow uploadShortVideoMethodPopWindow;
    //选择短视频上传方式窗口点击事件
    private View.OnClickListener uploadShortVideoMethodListener;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_instant_music_video;
    }

    @Override
    protected void initView(View view) {
        // Binding must come first, since every view field used below is null until it has run.
        ButterKnife.bind(this, view);
        ivUpload.setImageResource(R.mipmap.icon_upload_video);
        slRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        slRefresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        slRefresh.setOnRefreshListener(refreshLayout -> {
            refresh();
        });
        slRefresh.setOnLoadMoreListener(refreshLayout -> {
            // The page is raised before the request so the presenter asks for the next one, e.g. 1
            // becomes 2; if that page comes back null, getSquareVideoList lowers it back to 1.
            page++;
            instantMusicVideoPresenter.getSquareVideoList(this, type, page, pageSize);
        });
        // The list is created before the adapters because each adapter keeps a reference to it.
        data = new ArrayList<>();
        freeVideoAdapter = new FreeVideoAdapter(getActivity(), data);
        freeVideoAdapter.setCallbackListener(new CallbackListener<SquareVideo>() {
            @Override
            public void onSuccess(SquareVideo squareVideo) {
                openVideo(squareVideo);
            }

            @Override
            public void onFail(Object message) {

            }
        });
        chargeVideoAdapter = new ChargeVideoAdapter(getActivity(), data);
        chargeVideoAdapter.setCallbackListener(new CallbackListener<SquareVideo>() {
            @Override
            public void onSuccess(SquareVideo squareVideo) {
                // An allowViewing of 0 shows a purchase prompt and 1 opens the video; any other
                // value does nothing. In the prompt, every "_" in the hint text is replaced by the
                // price, so a price of 5 puts "5" where the underscore was.
                switch (squareVideo.getAllowViewing()){
                    case 0:
                        Utils.showFriendlyReminderDialog(getContext(), "", getContext().getResources().getString(R.string.instant_music_video_hint_2).replaceAll("_",""+squareVideo.getPrice()), "", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Confirming the dialog buys the video, passing its id as a
                                // string.
                                buyShortVideo(""+squareVideo.getShortVideoId());
                            }
                        }, "", null);
                        break;
                    case 1:
                        openVideo(squareVideo);
                        break;
                }
            }

            @Override
            public void onFail(Object message) {

            }
        });
        // An adapter is attached before the first request; type is still 0 here, so the free grid
        // is shown first.
        setRecyclerView();
        instantMusicVideoPresenter = new InstantMusicVideoPresenter(this);
        instantMusicVideoPresenter.getSquareVideoList(this, type, page, pageSize);
        rgInstantMusicVideoType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The type is set first, then the layout and adapter are swapped, and only then is
                // the list refreshed, so the cleared list shows on the new adapter. An unknown id
                // leaves type unchanged.
                switch (checkedId) {
                    case R.id.rb_free:
                        type = 0;
                        break;
                    case R.id.rb_charge:
                        type = 1;
                        break;
                }
                setRecyclerView();
                refresh();
            }
        });
        // One listener serves all three popup buttons, and each path closes the popup.
        uploadShortVideoMethodListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                switch (v.getId()) {
                    case R.id.btn_from_myself:
                        // Recording is started without a request code, so nothing comes back to
                        // onActivityResult and the list is not refreshed afterwards.
                        intent = new Intent(getActivity(), ShortVideoRecordActivity.class);
                        getActivity().startActivity(intent);
                        closeMethodWindow();
                        break;
                    case R.id.btn_from_album:
                        intent = new Intent(getActivity(), UploadShortVideoActivity.class);
                        // Started from this fragment, so result code 1004 comes back to its
                        // onActivityResult.
                        startActivityForResult(intent, 1004);
                        closeMethodWindow();
                        break;
                    case R.id.btn_cancel:
                        closeMethodWindow();
                        break;
                }
            }
        };
    }

    /**
     * Only the album upload started with request code 1004 and finishing with RESULT_OK reloads
     * the list; other results are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 上传成功，刷新列表
        if (requestCode == 1004 && resultCode == Activity.RESULT_OK) {
            refresh();
        }
    }

    /**
     * The whole video is passed to the viewer as a Gson JSON string in the "data" extra.
     */
    private void openVideo(SquareVideo squareVideo) {
        Intent intent = new Intent(getActivity(), ShortVideoViewActivity.class);
        intent.putExtra("data", Utils.getGson().toJson(squareVideo));
        startActivity(intent);
    }

    @OnClick({R.id.iv_upload})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_upload:
                showUploadShortVideoMethod(v);
                break;
        }
    }

    /**
     * The popup field stays null until the upload button has been pressed once, hence the check.
     */
    private void closeMethodWindow() {
        if (uploadShortVideoMethodPopWindow != null) {
            uploadShortVideoMethodPopWindow.dissmiss();
        }
    }

    /**
     * Type 0 gives a three-column grid with the free adapter; any other type gives a vertical list
     * with the paid adapter. A new layout manager is created on every call.
     */
    private void setRecyclerView() {
        rvData.setLayoutManager(type == 0 ? new GridLayoutManager(getActivity(), 3) : new LinearLayoutManager(getActivity()));
        rvData.setAdapter(type == 0 ? freeVideoAdapter : chargeVideoAdapter);
    }

    /**
     * The list is cleared and the attached adapter notified before the request is sent, so old
     * rows disappear at once instead of staying until the reply.
     */
    private void refresh() {
        page = 1;
        data.clear();
        rvData.getAdapter().notifyDataSetChanged();
        instantMusicVideoPresenter.getSquareVideoList(this, type, page, pageSize);
    }

    @Override
    public void getSquareVideoList(List<SquareVideo> data) {
        // Both spinners are stopped, because the same callback answers a refresh and a load-more.
        slRefresh.finishRefresh();
        slRefresh.finishLoadMore();
        // A failed page (null) is asked again by the next load-more.
        if (data == null) {
            if (page > 1) {
                page--;
            }
            return;
        }
        // New rows are appended and only the adapter matching the current type is notified; any
        // type other than 0 or 1 notifies neither.
        this.data.addAll(data);
        switch (type) {
            case 0:
                freeVideoAdapter.notifyDataSetChanged();
                break;
            case 1:
                chargeVideoAdapter.notifyDataSetChanged();
                break;

        }

    }

    /**
     * The interface requires this method; pricing data is not used here.
     */
    @Override
    public void getPricingList(List<VideoPrice> data) {

    }

    /**
     * Each call inflates fresh content, wires its three buttons to the shared listener and shows a
     * full-width popup at the bottom over a background dimmed to 0.6. The popup is stored so
     * closeMethodWindow can dismiss it.
     */
    public void showUploadShortVideoMethod(View v) {
        View content = LayoutInflater.from(getActivity()).inflate(R.layout.view_select_short_video_upload_method, null);
        content.findViewById(R.id.btn_from_myself).setOnClickListener(uploadShortVideoMethodListener);
        content.findViewById(R.id.btn_from_album).setOnClickListener(uploadShortVideoMethodListener);
        content.findViewById(R.id.btn_cancel).setOnClickListener(uploadShortVideoMethodListener);
        uploadShortVideoMethodPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(content)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .enableBackgroundDark(true)
                .setAnimationStyle(R.style.Popupwindow)
                .setBgDarkAlpha(0.6f)
                .create()
                .showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 购买短视频
     */
    private void buyShortVideo(String shortVideoId) {
        // The request runs asynchronously through the app-wide Retrofit instance, and the callback
        // below handles the reply.
        Service service = BaseApplication.retrofit.create(Service.class);
        Call<BaseBean> action = service.buyShortVideo(shortVideoId);
        action.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                // On HTTP 200 the body code decides the outcome: -2 shows the insufficient-funds
                // charge hint; 0 refreshes the list so the bought video's access is reloaded, then
                // shows the server message; any other code only shows the message.
                if (response.code() == 200) {
                    int resultCode = response.body().getCode();
                    if (resultCode == -2) {
                        Utils.showChargeHint(getActivity(), getResources().getString(R.string.not_sufficient_funds));
                    } else {
                        if (resultCode == 0) {
                            refresh();
                        }
                        Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // non-2xx responses carry no parsed body
                    String message = response.body() != null ? response.body().getMessage() : getResources().getString(R.string.request_fail);
                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                // A network failure shows the generic request-failed text.
                Toast.makeText(getActivity(), getResources().getString(R.string.request_fail), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
