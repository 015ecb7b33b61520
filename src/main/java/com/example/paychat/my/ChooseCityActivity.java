/*
 * Lists a fixed set of city names. When one is tapped, it is posted on the default EventBus
 * together with the type string the caller passed in, and the screen closes. The back icon closes
 * the screen without posting anything.
 */
package com.example.paychat.my;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.example.paychat.R;
import com.example.paychat.base.BaseActivity;
import com.example.paychat.util.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择城市：点击城市后以 MessageEvent(type, 城市名) 发出（城市名不带“市”，由接收方补上），然后关闭
 */
public class ChooseCityActivity extends BaseActivity {
    /**
     * The adapter is built on this same array, so a list position indexes it directly.
     */
    private static final String[] CITIES = {
            "北京", "上海", "广州", "深圳", "天津", "重庆", "成都", "杭州", "武汉", "西安",
            "南京", "苏州", "长沙", "郑州", "沈阳", "青岛", "大连", "厦门", "福州", "济南",
            "合肥", "昆明", "南宁", "南昌", "贵阳", "太原", "石家庄", "哈尔滨", "长春", "呼和浩特",
            "兰州", "银川", "西宁", "乌鲁木齐", "拉萨", "海口", "三亚", "宁波", "无锡", "东莞",
            "佛山", "珠海", "温州", "泉州", "烟台", "徐州"};

    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_city);
        // 打开本页的页面用 type 区分是哪一个城市选项
        type = getIntent().getStringExtra("type");

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ListView lvCity = findViewById(R.id.lv_city);
        lvCity.setAdapter(new ArrayAdapter<>(this, R.layout.item_choose_city, R.id.tv_city, CITIES));
        lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Example: tapping the third row posts MessageEvent(type, "广州"), and finish then
                // returns to the page that opened this one.
                EventBus.getDefault().post(new MessageEvent(type, CITIES[position]));
                finish();
            }
        });
    }
}
