package com.example.paychat.immessage;

import androidx.fragment.app.Fragment;

/**
 * 聊天页面 Fragment 基类
 */
public class BaseFragment extends Fragment {
}
