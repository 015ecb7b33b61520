/*
 * Base fragment that inflates its layout once per instance and calls onFragmentFirstVisible the
 * first time the fragment is both created and visible. Visibility can come from three places: view
 * creation, setUserVisibleHint from a pager, and onHiddenChanged from show/hide. Each of them goes
 * through dispatchVisible, which fires the hook at most once per instance. It also implements
 * LoadingListener with the shared progress dialog.
 */
package com.example.paychat.homepage;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.example.paychat.interfaces.LoadingListener;
import com.example.paychat.view.CustomProgressDialog;

/**
 * 懒加载 Fragment 基类：布局只加载一次，第一次对用户可见时回调 onFragmentFirstVisible
 */
public abstract class LazyLoadBaseFragment extends Fragment implements LoadingListener {
    protected View rootView;
    private boolean isViewCreated = false;
    private boolean isFirstVisible = true;

    protected abstract int getLayoutRes();

    protected abstract void initView(View view);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView survives onDestroyView, so a recreated view reuses the inflated tree. The tree
        // must be detached from its old parent first, because a view can have only one parent.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutRes(), container, false);
            initView(rootView);
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        // Catches a visible hint that arrived before the view existed, which setUserVisibleHint
        // skipped.
        if (!isHidden() && getUserVisibleHint()) {
            dispatchVisible(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints that arrive before onViewCreated are dropped here and picked up by onViewCreated
        // instead.
        if (isViewCreated) {
            dispatchVisible(isVisibleToUser);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isViewCreated) {
            dispatchVisible(!hidden);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // isFirstVisible is not reset, so recreating the view does not fire the first-visible hook
        // again.
        isViewCreated = false;
    }

    private void dispatchVisible(boolean visible) {
        if (visible && isFirstVisible) {
            isFirstVisible = false;
            onFragmentFirstVisible();
        }
    }

    /**
     * 第一次对用户可见
     */
    public void onFragmentFirstVisible() {
    }

    @Override
    public void showLoading() {
        // Closes any dialog already showing before opening a new one.
        dismissLoading();
        CustomProgressDialog.show_loading(getActivity());
    }

    @Override
    public void dismissLoading() {
        CustomProgressDialog.dismiss_loading();
    }

    @Override
    public Context returnContext() {
        return getActivity();
    }
}
