/*
 * Stand-in for RxUtil2: runs an RxAsyncTask with the served RxJava 2: doInIOThread on the IO
 * scheduler, then doInUIThread on Android's main thread. A failure (or a null result, which RxJava
 * does not carry) is logged and doInUIThread is not called.
 */
package com.xuexiang.rxutil2.rxjava;

import android.util.Log;

import com.xuexiang.rxutil2.rxjava.task.RxAsyncTask;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RxJavaUtils {
    private static final String TAG = "RxJavaUtils";

    public static <T, R> Disposable executeAsyncTask(final RxAsyncTask<T, R> task) {
        return Observable.just(task)
                .map(t -> t.doInIOThread(t.getInData()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(task::doInUIThread, e -> Log.e(TAG, "async task failed", e));
    }
}
