/*
 * Stand-in for RxUtil2: a task that turns its input into a result on an IO thread and then hands
 * the result over on the UI thread (see RxJavaUtils#executeAsyncTask).
 */
package com.xuexiang.rxutil2.rxjava.task;

public abstract class RxAsyncTask<T, R> {
    private final T inData;

    public RxAsyncTask(T inData) {
        this.inData = inData;
    }

    public T getInData() {
        return inData;
    }

    public abstract R doInIOThread(T t);

    public abstract void doInUIThread(R r);
}
