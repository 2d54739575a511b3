/*
 * Configures the library's cell collect server for timed upload, multiple SIMs and location,
 * labels its test type, and hands each cell report with the last known location to the listener
 * given at construction.
 */
package app.collect2;

import android.content.Context;

import cn.cytenix.mtnetrecordlib.bean.CellInfo;
import cn.cytenix.mtnetrecordlib.server.basecollect.MTNRBaseCellCollectServer;

import com.baidu.location.BDLocation;

public class CellInfoCollector extends MTNRBaseCellCollectServer {

    public CellInfoListener listener;

    public CellInfoCollector(Context context,CellInfoListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public UploadType getUploadType() {
        return UploadType.TIMIMG;
    }

    @Override
    public boolean isMultiSim() {
        return true;
    }

    @Override
    public boolean isLocationEnabled() {
        return true;
    }

    @Override
    public String getTestType2() {
        return "覆盖测试";
    }

    @Override
    public void onCellInfo(CellInfo cellInfo) {
        // No state is kept here; every report goes straight to the listener.
        listener.onCellInfoChanged(cellInfo, this.lastLocation);
    }

    public interface CellInfoListener {
        void onCellInfoChanged(CellInfo cellInfo, BDLocation location);
    }
}
