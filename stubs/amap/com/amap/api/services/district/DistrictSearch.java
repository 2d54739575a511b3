// Stand-in for the AMap search SDK: district search. There is no district service here and no
// data, so each search answers on the main thread with no districts and a non-success error.
package com.amap.api.services.district;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;

public class DistrictSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private DistrictSearchQuery query;
    private OnDistrictSearchListener listener;

    public DistrictSearch(Context context) {
    }

    public void setQuery(DistrictSearchQuery query) {
        this.query = query;
    }

    public void setOnDistrictSearchListener(OnDistrictSearchListener listener) {
        this.listener = listener;
    }

    public void searchDistrictAnsy() {
        final DistrictSearchQuery q = query;
        handler.post(() -> {
            if (listener != null) listener.onDistrictSearched(new DistrictResult(q, null,
                    new AMapException("no district service", AMapException.CODE_AMAP_CLIENT_UNKNOWN_ERROR)));
        });
    }

    public interface OnDistrictSearchListener {
        void onDistrictSearched(DistrictResult result);
    }
}
