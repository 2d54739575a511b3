package com.obvibex.oss2.generated.callback;

/**
 * Data binding callback for the bindings of this package: a long click on the view calls the
 * binding's _internalCallbackOnLongClick with the source id the binding gave this listener, and
 * returns its answer (whether the long click was consumed).
 */
public final class OnLongClickListener implements android.view.View.OnLongClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnLongClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public boolean onLongClick(android.view.View callbackArg_0) {
        return mListener._internalCallbackOnLongClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        boolean _internalCallbackOnLongClick(int sourceId, android.view.View callbackArg_0);
    }
}
