/*
 * Receives presenter results for the dynamic screens; list results from all three feed queries
 * arrive through getDynamicList.
 */
package com.example.paychat.dynamic.interfaces;

import com.example.paychat.bean.Dynamic;
import com.example.paychat.bean.GetPostPriceBean;

import java.util.List;

public interface IDynamicView {
    void getDynamicList(List<Dynamic> data);

    void getPostPrice(GetPostPriceBean data);

    void postDynamicLike();
}
