/*
 * Builds a bottom popup for picking one city, one gender and one price option, and reports the
 * picks through a callback. The constructor inflates the layout, binds its views and builds the
 * three option arrays. open() copies the committed positions into working copies, repaints the
 * highlights and shows the popup. Clicks then change only the copies. OK either commits them and
 * calls back, or, for the second gender option outside the TaiWan build, opens a user search
 * instead; Cancel drops the copies because the next open() overwrites them.
 */
package com.example.paychat.function.home.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.paychat.R;
import com.example.paychat.bean.FilterValue;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.my.ChooseCityActivity;
import com.example.paychat.my.SearchMaleUserActivity;
import com.example.paychat.util.ProjectConfig;
import com.example.paychat.util.Utils;
import com.example.zhouwei.library.CustomPopWindow;

/**
 * 专门用于遍写筛选选项
 */
public class FilterView implements View.OnClickListener {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Rebuilt on every open(); cancel and OK dismiss it, so they rely on open() having run first.
     */
    private CustomPopWindow popWindow;
    private CallbackListener<FilterValue> callbackListener;

    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.ll_1_1)
    TextView tvCity1;
    @BindView(R.id.ll_1_2)
    TextView tvCity2;
    @BindView(R.id.ll_1_3)
    TextView tvCity3;

    @BindView(R.id.ll_man)
    LinearLayout llMan;
    @BindView(R.id.ll_woman)
    LinearLayout llWoman;

    @BindView(R.id.ll_2_1)
    TextView tvSex1;
    @BindView(R.id.ll_2_2)
    TextView tvSex2;
    @BindView(R.id.ll_2_3)
    TextView tvSex3;

    @BindView(R.id.ll_3_1)
    TextView tvPrice1;
    @BindView(R.id.ll_3_2)
    TextView tvPrice2;
    @BindView(R.id.ll_3_3)
    TextView tvPrice3;
    @BindView(R.id.ll_3_4)
    TextView tvPrice4;

    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.btn_ok)
    TextView btnOk;

    /**
     * Index in each array matches the position fields below: city 0 to 2, gender 0 to 2, price 0
     * to 3.
     */
    private TextView[] tvCitys;
    private TextView[] tvGenders;
    private TextView[] tvPrices;
    /**
     * Committed positions, changed only when OK takes the callback path.
     */
    private int screen_city_pos = 0;
    private int screen_gender_pos = 0;
    private int screen_vidoe_price_pos = 0;
    /**
     * Working positions edited while the popup is open; open() resets them from the committed
     * ones.
     */
    private int screen_city_pos_copy = 0;
    private int screen_gender_pos_copy = 0;
    private int screen_vidoe_price_pos_copy = 0;
    /**
     * Passed to the city chooser as the string extra "type".
     */
    private int choiceCityType = 0;
    private View view;
    /**
     * One instance is created once and refilled on every OK, so the callback receives the same
     * object each time.
     */
    private FilterValue filterValue;


    /**
     * Binding must run before initView(), since the arrays are built from the bound views; the
     * layout is inflated once without a parent and reused by every popup.
     */
    public FilterView(Context context, int choiceCityType, CallbackListener<FilterValue> callbackListener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.callbackListener = callbackListener;
        view = inflater.inflate(R.layout.popwindow_layout_home, null);
        this.choiceCityType = choiceCityType;
        ButterKnife.bind(this, view);
        initView();
    }

    private void initView() {
        tvCitys = new TextView[]{tvCity1, tvCity2, tvCity3};
        tvGenders = new TextView[]{tvSex1, tvSex2, tvSex3};
        tvPrices = new TextView[]{tvPrice1, tvPrice2, tvPrice3, tvPrice4};
        String city = Utils.getLocalCity(context);

        // The second city option shows the locally stored city, or a fallback string when that is
        // empty or null.
        tvCity2.setText(TextUtils.isEmpty(city) ? context.getResources().getString(R.string.filter_location) : city);
        filterValue = new FilterValue();
    }

    /**
     * Starting from the committed positions means a cancelled session leaves no trace in the
     * highlights, e.g. committed city 0, copy changed to 1, cancel, reopen: city 0 is highlighted
     * again.
     */
    public void open(View v) {
        screen_city_pos_copy = screen_city_pos;
        screen_gender_pos_copy = screen_gender_pos;
        screen_vidoe_price_pos_copy = screen_vidoe_price_pos;
        selectFilter(tvCitys, screen_city_pos);
        selectFilter(tvGenders, screen_gender_pos);
        selectFilter(tvPrices, screen_vidoe_price_pos);
        popWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .setView(view)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .enableBackgroundDark(true)
                .setAnimationStyle(R.style.Popupwindow)
                .setBgDarkAlpha(0.6f)
                .create();


        popWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }


    @OnClick({R.id.ll_1_1, R.id.ll_1_2, R.id.ll_1_3,
            R.id.ll_2_1, R.id.ll_2_2, R.id.ll_2_3, R.id.ll_3_1,
            R.id.ll_3_2, R.id.ll_3_3, R.id.ll_3_4, R.id.btn_cancel,
            R.id.btn_ok})
    @Override
    public void onClick(View v) {
        // Option clicks only move working copies and repaint; nothing is reported until OK.
        switch (v.getId()) {
            case R.id.ll_1_1:
                screen_city_pos_copy = 0;
                selectFilter(tvCitys, screen_city_pos_copy);
                break;
            case R.id.ll_1_2:
                screen_city_pos_copy = 1;
                selectFilter(tvCitys, screen_city_pos_copy);
                break;
            case R.id.ll_1_3:
                // The third city option does not select itself here; it starts the city chooser,
                // and the highlight moves only when setSelectedCity is called.
                Intent intent = new Intent(context, ChooseCityActivity.class);
                intent.putExtra("type", choiceCityType + "");
                context.startActivity(intent);
                break;
            case R.id.ll_2_1:
                screen_gender_pos_copy = 0;
                selectFilter(tvGenders, screen_gender_pos_copy);
                break;
            case R.id.ll_2_2:
                screen_gender_pos_copy = 1;
                selectFilter(tvGenders, screen_gender_pos_copy);
                // Picking the second gender forces price back to the first option, e.g. with the
                // price copy at 2, this tap sets it to 0 and repaints.
                screen_vidoe_price_pos_copy = 0;
                selectFilter(tvPrices, 0);
                break;
            case R.id.ll_2_3:
                screen_gender_pos_copy = 2;
                selectFilter(tvGenders, screen_gender_pos_copy);
                break;
            case R.id.ll_3_1:
                screen_vidoe_price_pos_copy = 0;
                selectFilter(tvPrices, screen_vidoe_price_pos_copy);
                break;
            case R.id.ll_3_2:
                // While the second gender is chosen the other price options are locked: the tap
                // returns before anything changes.
                if (screen_gender_pos_copy == 1) return;
                screen_vidoe_price_pos_copy = 1;
                selectFilter(tvPrices, screen_vidoe_price_pos_copy);
                break;
            case R.id.ll_3_3:
                if (screen_gender_pos_copy == 1) return;
                screen_vidoe_price_pos_copy = 2;
                selectFilter(tvPrices, screen_vidoe_price_pos_copy);
                break;
            case R.id.ll_3_4:
                if (screen_gender_pos_copy == 1) return;
                screen_vidoe_price_pos_copy = 3;
                selectFilter(tvPrices, screen_vidoe_price_pos_copy);
                break;
            case R.id.btn_cancel:
                popWindow.dissmiss();
                break;
            case R.id.btn_ok:
                popWindow.dissmiss();
                // This branch leaves the committed positions untouched and sends only the chosen
                // city's text, so the next open() restores the earlier picks.
                if (screen_gender_pos_copy == 1 && !ProjectConfig.isIsTaiWanProject()) {
                    intent = new Intent(context, SearchMaleUserActivity.class);
                    intent.putExtra("city", tvCitys[screen_city_pos_copy].getText().toString());
                    context.startActivity(intent);
                    return;
                } else {
                    // Values sent are the current texts of the chosen views, e.g. city position 2
                    // sends whatever setSelectedCity last wrote into tvCity3.
                    screen_city_pos = screen_city_pos_copy;
                    screen_gender_pos = screen_gender_pos_copy;
                    screen_vidoe_price_pos = screen_vidoe_price_pos_copy;
                    filterValue.setCity(tvCitys[screen_city_pos].getText().toString());
                    filterValue.setGender(tvGenders[screen_gender_pos].getText().toString());
                    filterValue.setVidoePrice(tvPrices[screen_vidoe_price_pos].getText().toString());

                    callbackListener.onSuccess(filterValue);
                }
                break;
        }
    }

    /**
     * Repaints one group: every view gets white text, the one at pos the highlight drawable and
     * the rest the dimmed one, with separate drawable pairs for the TaiWan build; a pos outside
     * the array leaves all dimmed.
     */
    private void selectFilter(TextView[] views, int pos) {
        if (views == null) return;
        for (int i = 0; i < views.length; i++) {
            TextView view = views[i];

            view.setTextColor(context.getResources().getColor(R.color.white));
            if (ProjectConfig.isIsTaiWanProject()) {
                view.setBackgroundResource(i == pos ? R.drawable.shape_home_shaixuan_tw : R.drawable.shape_comment_tw);
            } else {
                view.setBackgroundResource(i == pos ? R.drawable.bg_dark : R.drawable.bg_dark_low);
            }
        }
    }


    /**
     * Writes a city picked elsewhere into the third option and selects it in the working copy
     * only, so it is committed only if OK follows.
     */
    public void setSelectedCity(String city) {
        selectFilter(tvCitys, 2);
        screen_city_pos_copy = 2;
        tvCity3.setText(city);
    }
}
