/*
 * Item decoration that puts a fixed margin around every RecyclerView item.
 */
package com.example.paychat.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class StaggeredDecoration extends RecyclerView.ItemDecoration {

    public StaggeredDecoration() {

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The values are pixels, so two neighbouring items end up 10 px apart.
        outRect.set(5, 5, 5, 5);
    }
}
