package com.example.paychat.my;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.paychat.R;
import com.example.paychat.base.BaseActivity;

import java.util.ArrayList;

/*
 * 图片全屏浏览：pathList 为全部图片，photoPosition 为起始位置，左右滑动翻页，点击图片关闭；
 * isFlash 为阅后即焚图片，显示提示
 * */
public class PhotoActivity extends BaseActivity {
    @BindView(R.id.vp_photo)
    ViewPager vpPhoto;
    @BindView(R.id.tv_index)
    TextView tvIndex;
    @BindView(R.id.tv_flash_hint)
    TextView tvFlashHint;

    private ArrayList<String> pathList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        ButterKnife.bind(this);
        int photoPosition = getIntent().getIntExtra("photoPosition", 0);
        pathList = getIntent().getStringArrayListExtra("pathList");
        tvFlashHint.setVisibility(getIntent().getBooleanExtra("isFlash", false) ? View.VISIBLE : View.GONE);

        vpPhoto.setAdapter(new PhotoPagerAdapter());
        vpPhoto.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        vpPhoto.setCurrentItem(photoPosition);
        showIndex(photoPosition);
    }

    private void showIndex(int position) {
        // 只有一张图时不显示页码
        tvIndex.setText(pathList.size() > 1 ? (position + 1) + "/" + pathList.size() : "");
    }

    private class PhotoPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pathList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(getActivity()).load(pathList.get(position))
                    .placeholder(R.mipmap.occupation_map).error(R.mipmap.occupation_map).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
