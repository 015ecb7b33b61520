/*
 * Shows the image Uris chosen for a new post. Each tile is loaded with Glide, with a placeholder
 * while loading and the same image on error. With setAddHeader(true), position 0 acts as the
 * add-image tile: it gets the add listener and hides its delete icon. Every other tile shows a
 * delete icon tagged with its position. One shared listener reads that tag and reports it to the
 * OnItemClickListener.
 */
package com.example.paychat.adapter;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.paychat.R;

import java.util.List;

public class ReleaseNews_Adapter extends BaseQuickAdapter<Uri, BaseViewHolder> {
    private Context context;

    public ReleaseNews_Adapter(int layoutResId, List<Uri> data) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * Read during each bind, so it must be set before rows are bound, or the rows must be bound
     * again after it changes.
     */
    private boolean isAddHeader = false;
    public void setAddHeader(boolean addHeader) {
        isAddHeader = addHeader;
    }
    private View.OnClickListener addImgListener;

    public void setAddImgListener(View.OnClickListener addImgListener) {
        this.addImgListener = addImgListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, Uri item) {
        int pos = helper.getLayoutPosition();
        Log.i(TAG, "convert: ----" + pos);
        try {
            ImageView Image = (ImageView) helper.getView(R.id.photo);
            Glide.with(mContext).load(item)
                    .placeholder(R.mipmap.occupation_map)
                    .error(R.mipmap.occupation_map)
                    .into(Image);
            // Only the first tile in header mode gets the add listener. Every other tile is given
            // null, which removes any listener the recycled view had.
            Image.setOnClickListener(isAddHeader && pos == 0 ? addImgListener : null);
            ImageView deleteImage = helper.getView(R.id.iv_delete);
            // Stores the layout position as an Integer, which the delete handler reads back. For
            // example, the fourth tile is tagged 3.
            deleteImage.setTag(pos);
            deleteImage.setOnClickListener(mOnClickListener);
            deleteImage.setVisibility(isAddHeader && pos == 0 ? View.GONE : View.VISIBLE);
            Log.i(TAG, "convert: ---" + item);

        } catch (Exception ex) {
            // Failures are logged and dropped, so one bad Uri or view does not stop the list from
            // binding.
            Log.i(TAG, "convert: 崩溃了");
        }

    }

    /**
     * One listener shared by every delete icon. The position comes from the view's tag, so tag 3
     * reports pos 3. Taps are dropped while no item listener is set.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int pos = (int) view.getTag();
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onDeleteClick(view, pos);
            }
        }
    };

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Callback for delete taps. pos is the layout position recorded when the tile was last bound.
     */
    public interface OnItemClickListener {
        void onDeleteClick(View view, int pos);
    }
}
