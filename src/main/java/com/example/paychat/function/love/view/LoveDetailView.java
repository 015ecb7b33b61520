/*
 * Shows either one love post or one reply in a view that holds an avatar, a name, text and photos,
 * and opens a photo viewer or the poster's user page on tap. A caller wraps an inflated view,
 * which binds the annotated fields, and then calls one of the setView overloads. Each overload
 * stores the poster's id and hands the comma-separated album to initPhoto. initPhoto replaces the
 * photos list that the click handlers pass to PhotoActivity, so a tap shows the photos of the last
 * item loaded. Neither setView writes tvDate or tvLocation.
 */
package com.example.paychat.function.love.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.paychat.R;
import com.example.paychat.adapter.Dynamic_img_Adapter;
import com.example.paychat.bean.LovePostArea;
import com.example.paychat.bean.LovePostReplyArea;
import com.example.paychat.my.PhotoActivity;
import com.example.paychat.util.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * 恋爱详情视图
 */
public class LoveDetailView {
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_location)
    TextView tvLocation;


    /**
     * Poster's id as text, empty until a setView call; the avatar click sends it to the user page.
     */
    private String userId = "";
    private ArrayList<String> photos;

    private Context context;
    private View view;

    /**
     * bind must run before any setView, because those calls write to the bound fields.
     */
    public LoveDetailView(Context context, View view) {
        this.context = context;
        this.view = view;
        ButterKnife.bind(this, view);
    }

    /**
     * 加载恋爱帖子数据
     */
    public void setView(LovePostArea area) {
        // Concatenation converts the id to its string form.
        userId = area.getCustomerId() + "";
        Utils.loadImage(context, area.getAvatar(), ivAvatar, 1);
        tvName.setText(area.getNickName());
        // Unlike the reply overload, the post text passes through getLovePostTypeMsg together with
        // the post type.
        tvContent.setText(Utils.getLovePostTypeMsg(context, area.getType(), area.getContent()));
        initPhoto(area.getPhotoAlbum());
    }

    /**
     * 加载回复的恋爱数据
     */
    public void setView(LovePostReplyArea area) {
        userId = area.getCustomerId() + "";
        Utils.loadImage(context, area.getAvatar(), ivAvatar, 1);
        tvName.setText(area.getNickName());
        tvContent.setText(area.getContent());
        initPhoto(area.getPhotoAlbum());
    }

    /**
     * 加载恋爱动态的图片
     *
     * @param photoAlbum 相册
     */
    private void initPhoto(String photoAlbum) {
        photos = new ArrayList<>();
        // split drops trailing empty strings but keeps leading or doubled ones; ",a,,b" gives "",
        // "a", "", "b", and the check below skips the empty ones, leaving [a, b]. An empty album
        // gives one empty string and so an empty list.
        for (String photo : photoAlbum.split(",")) {
            if (photo.equals("")) {
                continue;
            }
            photos.add(photo);
        }
        Dynamic_img_Adapter imgAdapter = new Dynamic_img_Adapter(R.layout.item_dynameic_img_3, photos);
        imgAdapter.setOnImageItemClickListener(new Dynamic_img_Adapter.OnImageItemClickListener() {
            @Override
            public void onImageItemClick(View view, int position) {
                // position is the tapped photo's index in photos; the viewer opens at that index.
                loadImage(position);
            }
        });
        rvPhoto.setAdapter(imgAdapter);
        rvPhoto.setLayoutManager(new GridLayoutManager(context, 2));

        // Exactly one photo shows in the single ivCover image instead of the two-column grid; two
        // or more fill the grid, and zero leaves an empty, visible grid with the cover hidden.
        rvPhoto.setVisibility(photos.size() == 1 ? View.GONE : View.VISIBLE);
        ivCover.setVisibility(photos.size() == 1 ? View.VISIBLE : View.GONE);
        // This guard matters only for the empty list; with two or more photos the cover stays
        // hidden but still gets the first photo loaded.
        if (!photos.isEmpty()) {
            Utils.loadImage(context, photos.get(0), ivCover, 0);
        }
    }

    /**
     * Opens PhotoActivity at the given index, with the whole list under "pathList".
     */
    private void loadImage(int position) {
        Intent intent = new Intent(context, PhotoActivity.class);
        intent.putExtra("photoPosition", position);
        intent.putStringArrayListExtra("pathList", photos);
        context.startActivity(intent);
    }

    @OnClick({R.id.iv_avatar, R.id.iv_cover})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar:
                //个人页面
                Utils.goToUserPage(context, userId, "", 1);
                break;
            case R.id.iv_cover:
                // The cover is visible only when there is a single photo, so index 0 is that
                // photo.
                loadImage(0);
                break;
        }
    }
}
