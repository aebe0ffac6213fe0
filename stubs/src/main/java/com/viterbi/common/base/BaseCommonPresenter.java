/*
 * Stand-in for com.viterbi.common.base.BaseCommonPresenter (the maker's base library, not served by
 * any registry): a presenter holding its view, a Gson and the ApiWrapper. newMyConsumer runs a
 * request on the io scheduler and hands the reply (or the failure, as an APIException) to the
 * callback on the main thread; the view's hideLoading is called when the request ends.
 */
package com.viterbi.common.base;

import com.google.gson.Gson;
import com.viterbi.common.api.ApiWrapper;
import com.viterbi.common.api.SimpleMyCallBack;
import com.viterbi.common.entitys.APIException;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class BaseCommonPresenter<V extends BaseView> implements BasePresenter {
    protected V view;
    protected Gson mGson;
    protected ApiWrapper mApiWrapper;

    public BaseCommonPresenter(V view) {
        this.view = view;
        this.mGson = new Gson();
        this.mApiWrapper = new ApiWrapper();
    }

    protected Disposable newMyConsumer(Observable<Object> observable, final SimpleMyCallBack callBack) {
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object data) {
                        callBack.onNext(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        hideViewLoading();
                        APIException e = throwable instanceof APIException
                                ? (APIException) throwable
                                : new APIException(-1, throwable.getMessage(), throwable);
                        callBack.onError(e);
                    }
                }, new Action() {
                    @Override
                    public void run() {
                        hideViewLoading();
                    }
                });
    }

    private void hideViewLoading() {
        if (view != null) {
            view.hideLoading();
        }
    }
}
