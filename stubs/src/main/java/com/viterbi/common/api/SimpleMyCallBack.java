/*
 * Stand-in for com.viterbi.common.api.SimpleMyCallBack (the maker's base library, not served by any
 * registry): receives a request's parsed reply; by default an error is shown as a toast.
 */
package com.viterbi.common.api;

import com.viterbi.common.entitys.APIException;
import com.viterbi.common.utils.ToastUtils;

public abstract class SimpleMyCallBack {
    public abstract void onNext(Object data);

    public void onError(APIException e) {
        String message = e == null ? null : e.getMessage();
        ToastUtils.showShort(message == null || message.isEmpty() ? "网络请求失败" : message);
    }
}
