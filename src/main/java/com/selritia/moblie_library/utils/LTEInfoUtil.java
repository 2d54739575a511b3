/*
 * Collects phone, SIM and radio-cell data and publishes it as one DeviceInfo through SelritiaInit.
 * The constructor records build fields, the operator name and IMEI/IMSI, then registers a listener
 * for signal-strength changes. Each callback first runs getSimcardInfo to fill signal metrics into
 * serverCellInfo, then getServerCellInfo to fill the serving cell's identity. It then republishes
 * the same DeviceInfo object. The single instance keeps one SignalInfo, DeviceInfo and SimcardInfo
 * for its whole life and changes them in place. Any field a callback does not rewrite keeps its
 * value from an earlier callback.
 */
package com.selritia.moblie_library.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityNr;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoWcdma;
import android.telephony.CellLocation;
import android.telephony.CellSignalStrength;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthNr;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import com.selritia.moblie_library.SelritiaInit;
import com.selritia.moblie_library.bean.DeviceInfo;
import com.selritia.moblie_library.bean.SignalInfo;
import com.selritia.moblie_library.bean.SimcardInfo;

import java.lang.reflect.Method;
import java.util.List;

/**
 * @description LTE信息采集类
 */
public class LTEInfoUtil {

    private static final String TAG = "SELRITIA";

    /**
     * Created once by getInstance; it keeps the first Context it was given.
     */
    private static LTEInfoUtil instance;
    private Context mContext;

    private TelephonyManager phoneManager;
    /**
     * This one record is reused on every signal callback. For example, a 3G rscp written earlier
     * stays in place after the phone moves to LTE, because the LTE branches never touch rscp.
     */
    private SignalInfo serverCellInfo = new SignalInfo();
    private DeviceInfo mDeviceInfo = new DeviceInfo();
    private SimcardInfo mSimcardInfo = new SimcardInfo();

    /**
     * Nothing is published here; SelritiaInit only receives data once the first signal-strength
     * callback arrives.
     */
    private LTEInfoUtil(Context context) {
        mContext = context;
        phoneManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        mSimcardInfo.setAndroidVersion(Build.VERSION.RELEASE);
        mSimcardInfo.setPhoneBrand(Build.BRAND);//手机品牌
        mSimcardInfo.setPhoneModel(Build.MODEL);

        // 获取运营商信息
        String provider = MobileUtils.getProviderName(phoneManager.getNetworkOperator());
        mSimcardInfo.setCardBrandOne(provider);//运营商名称

        // 获取SIM卡状态
        SimCardUtils.phoneSimState(context);

        //获取IMEI/IMSI
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            mSimcardInfo.setImeiOne(phoneManager.getDeviceId());
            mSimcardInfo.setImsiOne(phoneManager.getSubscriberId());
        } else {
            try {
                mSimcardInfo.setImsiOne(getTwoSdcardsSubscriberId(0));
                // getImei(int) exists from API 26, so older releases fall back to getDeviceId.
                mSimcardInfo.setImeiOne(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? phoneManager.getImei(0) : phoneManager.getDeviceId());
            } catch (Throwable exception) {
                // On releases above API 28 a failure to read identifiers is replaced by the
                // upper-cased ANDROID_ID. On older releases a failure leaves the IMEI unset.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    String android_id = android.provider.Settings.System.getString(mContext.getContentResolver(),
                            android.provider.Settings.Secure.ANDROID_ID).toUpperCase();
                    mSimcardInfo.setImeiOne(android_id);
                }
            }
        }

        // The operator name also goes into the signal record, so it travels with each cell report.
        serverCellInfo.providersName = provider;
        lteStateListener = new LtePhoneStateListener();
        // Only signal-strength changes are requested, so this one callback drives all later
        // collection and publishing.
        phoneManager.listen(lteStateListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
    }

    /**
     * Later calls ignore their context and return the instance built by the first call.
     */
    public static LTEInfoUtil getInstance(Context context) {
        if (instance == null) {
            synchronized (LTEInfoUtil.class) {
                if (instance == null) {
                    instance = new LTEInfoUtil(context);
                }
            }
        }
        return instance;
    }

    //获取SubscriberId
    private String getTwoSdcardsSubscriberId(int slotId) {
        // Calls TelephonyManager's getSubscriberId overload that takes a slot through reflection:
        // the int form above API 21, the long form on API 21. It returns null when the call throws
        // or the release is older. The constructor only calls it from API 22 on, so the int form
        // is the one used there.
        String IMSI = null;
        try {
            Class<?> clazz = Class.forName("android.telephony.TelephonyManager");
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                Method getSubscriberId = clazz.getMethod("getSubscriberId", int.class);
                IMSI = (String) getSubscriberId.invoke(phoneManager, slotId);
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
                Method getSubscriberId = clazz.getMethod("getSubscriberId", long.class);
                IMSI = (String) getSubscriberId.invoke(phoneManager, (long) slotId);
            }
        } catch (Throwable e) {
            LogUtil.e("设置IMSI解析异常：" + e.toString());
            e.printStackTrace();
        }
        return IMSI;
    }


    private LtePhoneStateListener lteStateListener;

    /**
     * 采集小区信号参数
     */
    class LtePhoneStateListener extends PhoneStateListener {
        @Override
        public void onSignalStrengthsChanged(SignalStrength signalStrength) {
            super.onSignalStrengthsChanged(signalStrength);
            //处理信号强度
            getSimcardInfo(signalStrength);
            //处理CID数据
            getServerCellInfo();

            // The same SimcardInfo, SignalInfo and DeviceInfo objects are handed over on every
            // callback, so SelritiaInit always holds the live objects, not snapshots.
            mDeviceInfo.setSIMCardInfo(mSimcardInfo);
            mDeviceInfo.setFirstCardInfo(serverCellInfo);
            SelritiaInit.getInstance().setDeviceInfo(mDeviceInfo);
        }
    }


    /**
     * From API 29 the per-technology strength objects are read directly. Below that, hidden
     * SignalStrength getters are called by reflection. Either way the timestamp is refreshed at
     * the end.
     */
    private void getSimcardInfo(SignalStrength signalStrength) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {//android Q版本获取5G信号
            List<CellSignalStrength> cssList = signalStrength.getCellSignalStrengths();
            // An empty list leaves every signal field as it was, because nrRsrp is only reset
            // inside this check.
            if (cssList.size() > 0) {
                // Clearing nrRsrp means a callback with no NR entry reports 0 instead of an old 5G
                // value. nrRsrq and nrSinr are not cleared and keep their last values.
                serverCellInfo.nrRsrp = 0;
                for (CellSignalStrength css : cssList) {
                    if (css instanceof CellSignalStrengthNr) {
                        CellSignalStrengthNr nr = (CellSignalStrengthNr) css;
                        // Only values strictly between -140 and -44 are kept. For example, -95 is
                        // stored, while -140 or the unavailable marker leaves nrRsrp at 0.
                        if (nr.getSsRsrp() > -140 && nr.getSsRsrp() < -44) serverCellInfo.nrRsrp = nr.getSsRsrp();
                        if (serverCellInfo.nrRsrp > 0) serverCellInfo.nrRsrp = serverCellInfo.nrRsrp * (-1);
                        // RSRQ must lie strictly between -20 and -3 and SINR strictly between -23
                        // and 40. Otherwise the previous value stays.
                        if (nr.getSsRsrq() > -20 && nr.getSsRsrq() < -3) serverCellInfo.nrRsrq = nr.getSsRsrq();
                        if (nr.getSsSinr() < 40 && nr.getSsSinr() > -23) serverCellInfo.nrSinr = nr.getSsSinr();
                        LogUtil.e("--取2获取到5G信号是-->" + nr.toString());
                    } else if (css instanceof CellSignalStrengthLte) {
                        //4G相关
                        CellSignalStrengthLte lte = (CellSignalStrengthLte) css;

                        int rsrp = lte.getRsrp();
                        // The same strict RSRP window as 5G applies. A value out of range keeps
                        // the earlier rsrp instead of clearing it.
                        if (rsrp > -140 && rsrp < -44) {
                            serverCellInfo.rsrp = lte.getRsrp();//信号强度
                        }
                        int rsrq = lte.getRsrq();
                        if (rsrq > -20 && rsrq < -3) {
                            serverCellInfo.rsrq = lte.getRsrq();//信号质量
                        }
                        // Integer.MAX_VALUE marks the value as unavailable. A value above 40 is
                        // taken as tenths of a dB and divided with integer division, so 125
                        // becomes 12. Values from -9 to 40 are kept as they are. Values of -10 or
                        // lower are ignored.
                        int rssnr = lte.getRssnr();
                        if (rssnr != Integer.MAX_VALUE) {
                            if (rssnr > 40) {
                                serverCellInfo.sinr = rssnr / 10;
                            } else if (rssnr > -10) {
                                serverCellInfo.sinr = rssnr;
                            }

                        }
                        LogUtil.e("--取2获取到4G信号是-->" + lte.toString());
                    } else if (css instanceof CellSignalStrengthWcdma) {
                        //3G相关
                        CellSignalStrengthWcdma wcdma = (CellSignalStrengthWcdma) css;
                        serverCellInfo.rscp = wcdma.getDbm();
                        try {
                            // getWcdmaEcio is looked up by reflection on the strength object, and
                            // the result is divided by ten with integer division, so -95 becomes
                            // -9. If the lookup or unboxing fails, the earlier ecio is kept.
                            Method getEcio = css.getClass().getMethod("getWcdmaEcio");
                            Integer ecio = (Integer) getEcio.invoke(css);
                            serverCellInfo.ecio = ecio / 10;
                        } catch (Throwable e) {
                            LogUtil.e("--取2解析ECIO异常：" + e.toString());
                            e.printStackTrace();
                        }
                        LogUtil.e("--取2获取到3G信号是-->" + wcdma.toString());
                    } else if (css instanceof CellSignalStrengthCdma) {
                        //CDMA相关
                        CellSignalStrengthCdma cdma = (CellSignalStrengthCdma) css;
                        serverCellInfo.rscp = cdma.getDbm();
                        // EVDO Ec/Io below -20 is taken as tenths, so -150 becomes -15. Values
                        // from -20 upward are stored as they are.
                        if (cdma.getEvdoEcio() < -20) {
                            serverCellInfo.ecio = cdma.getEvdoEcio() / 10;
                        } else {
                            serverCellInfo.ecio = cdma.getEvdoEcio();
                        }
                        LogUtil.e("--取2获取到3G信号是-->" + cdma.toString());
                    } else if (css instanceof CellSignalStrengthGsm) {
                        //2G相关
                        CellSignalStrengthGsm gsm = (CellSignalStrengthGsm) css;
                        // The GSM bit error rate is what goes into gsmRxQual, and the dBm value
                        // into gsmRxLevel.
                        serverCellInfo.gsmRxQual = gsm.getBitErrorRate();
                        serverCellInfo.gsmRxLevel = gsm.getDbm();
                        LogUtil.e("--取2获取到2G信号是-->" + gsm.toString());
                    }
                }
            }
        } else {
            LogUtil.e("--取2获取到信号(Android10版本以下)-->" + signalStrength.toString());
            // Every reflective call sits in one try block. The first getter that is missing or
            // returns null skips all the fields after it in this branch.
            try{
                //4G相关
                Method getRsrp = signalStrength.getClass().getMethod("getLteRsrp");
                Integer rsrp = (Integer) getRsrp.invoke(signalStrength);
                // The LTE RSRP, RSRQ and RSSNR windows match the API 29+ branch.
                if (rsrp > -140 && rsrp < -44) {
                    serverCellInfo.rsrp = rsrp;//信号强度
                }

                Method getRsrq = signalStrength.getClass().getMethod("getLteRsrq");
                Integer rsrq = (Integer) getRsrq.invoke(signalStrength);
                if (rsrq > -20 && rsrq < -3) {
                    serverCellInfo.rsrq = rsrq;//信号质量
                }
                Method getSinr = signalStrength.getClass().getMethod("getLteRssnr");
                Integer rssnr = (Integer) getSinr.invoke(signalStrength);
                if (rssnr != Integer.MAX_VALUE) {
                    if (rssnr > 40) {
                        serverCellInfo.sinr = rssnr / 10;
                    } else if (rssnr > -10) {
                        serverCellInfo.sinr = rssnr;
                    }
                }
                // This estimates RSSI from the raw values: rsrp -100 and rsrq -10 give -100 + 20 +
                // 10 = -70. If getRssi succeeds below, its result replaces this.
                serverCellInfo.rssi = (rsrp + 20 - rsrq);//计算RSSI
                //3G相关
                Method get3GEcio = signalStrength.getClass().getMethod("getCdmaEcio");
                Integer ecio3G = (Integer) get3GEcio.invoke(signalStrength);
                // CDMA Ec/Io is taken as tenths, with integer division, so -125 becomes -12.
                serverCellInfo.ecio = ecio3G / 10;
                Method get3GRscp = signalStrength.getClass().getMethod("getCdmaDbm");
                serverCellInfo.rscp = (Integer) get3GRscp.invoke(signalStrength);
                Method getRssi = signalStrength.getClass().getMethod("getRssi");
                serverCellInfo.rssi = (Integer) getRssi.invoke(signalStrength);
                // A scaled Ec/Io of 0 makes the code read the WCDMA Ec/Io instead, stored without
                // dividing.
                if (serverCellInfo.ecio == 0) {
                    Method getEcio = signalStrength.getClass().getMethod("getWcdmaEcio");
                    serverCellInfo.ecio = (Integer) getEcio.invoke(signalStrength);
                }
                //2G相关
                serverCellInfo.gsmRxQual = signalStrength.getGsmBitErrorRate();
            }catch (Throwable e){
                e.printStackTrace();
                LogUtil.e("--LTE信号保存异常-->"+e.toString());
            }
        }
        // Reached on every callback, even after a caught exception above, so the time can be newer
        // than the fields it stamps.
        serverCellInfo.time = MobileUtils.getCurrentDaySecond();
    }

    /**
     * 获取服务小区的CID等信息，邻区列表全量上报
     */
    public void getServerCellInfo() {
        try {
            List<CellInfo> neighbors = phoneManager.getAllCellInfo();
            if (neighbors != null && neighbors.size() > 0) {
                LogUtil.e("--获取到的小区数量-->" + neighbors.size());
                // The neighbour list includes the entry that is also parsed as the serving cell.
                serverCellInfo.setNeighborCellInfo(neighbors);
                //解析服务小区
                CellInfo serverCell = neighbors.get(0);
                LogUtil.e("--获取到的小区-->" + serverCell.toString());

                if (serverCell instanceof CellInfoCdma) {
                    // simType only ever goes up in this method: 2 for GSM, 3 for CDMA/WCDMA, 4 for
                    // LTE, 5 for NR. For example, after an NR serving cell has set 5, a later LTE
                    // serving cell leaves it at 5.
                    if (serverCellInfo.simType < 3) {
                        serverCellInfo.simType = 3;
                    }
                    CellInfoCdma cdma = (CellInfoCdma) serverCell;
                    //基站信息
                    CellIdentityCdma cellIdentity = cdma.getCellIdentity();
                    serverCellInfo.cdmaCid = cellIdentity.getBasestationId(); //基站ID
                    serverCellInfo.cdmaNid = cellIdentity.getNetworkId(); //网络ID
                    serverCellInfo.cdmaSid = cellIdentity.getSystemId();//系统ID
                    //信号强度
                    CellSignalStrengthCdma cssc = cdma.getCellSignalStrength();
                    serverCellInfo.rscp = cssc.getCdmaDbm();
                }
                // CellInfoNr only exists from API 29, so the version check comes first. Any other
                // serving cell clears cellInfoNr, so a stale 5G cell is not carried forward.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && serverCell instanceof CellInfoNr) {
                    CellInfoNr nr = (CellInfoNr) serverCell;
                    CellIdentityNr cellIdentityNr = (CellIdentityNr) nr.getCellIdentity();
                    LogUtil.e("--5G小区对应数据-->" + cellIdentityNr.toString());
                    serverCellInfo.cellInfoNr = nr;
                    serverCellInfo.nrNci = cellIdentityNr.getNci();
                    serverCellInfo.nrPci = cellIdentityNr.getPci();
                    serverCellInfo.nrArfcn = cellIdentityNr.getNrarfcn();
                    serverCellInfo.nrTac = cellIdentityNr.getTac();
                    if (serverCellInfo.simType < 5) {
                        serverCellInfo.simType = 5;
                    }
                } else {
                    //非5G网络
                    serverCellInfo.cellInfoNr = null;
                }
                if (serverCell instanceof CellInfoLte) {
                    if (serverCellInfo.simType < 4) {
                        serverCellInfo.simType = 4;
                    }
                    //基站信息
                    CellIdentityLte cellIdentity = ((CellInfoLte) serverCell).getCellIdentity();
                    serverCellInfo.eci = cellIdentity.getCi(); //小区标识
                    serverCellInfo.pci = cellIdentity.getPci();
                    serverCellInfo.tac = cellIdentity.getTac();
                    // The EARFCN is read by reflection inside its own try block, so a failure here
                    // still keeps the ECI, PCI and TAC written above.
                    try {
                        if (cellIdentity.getClass().getMethod("getEarfcn") != null) {
                            Method getEARFCN = cellIdentity.getClass().getMethod("getEarfcn");
                            serverCellInfo.lteEarfcn = (Integer) getEARFCN.invoke(cellIdentity);
                        }
                    } catch (Throwable e) {
                        //此处出错也不影响其他字段
                        LogUtil.e("--4G频点解析异常-->" + e.toString());
                        e.printStackTrace();
                    }
                }

                if (serverCell instanceof CellInfoWcdma) {
                    if (serverCellInfo.simType < 3) {
                        serverCellInfo.simType = 3;
                    }
                    //基站信息
                    CellIdentityWcdma cellIdentity = ((CellInfoWcdma) serverCell).getCellIdentity();
                    serverCellInfo.rnc_ci = cellIdentity.getCid();//小区标识
                    serverCellInfo.wcdmaLac = cellIdentity.getLac();
                    serverCellInfo.psc = cellIdentity.getPsc();
                    // getUarfcn is only available from API 24; older releases leave wcdmaEarfcn
                    // unchanged.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        //sdk24的功能
                        serverCellInfo.wcdmaEarfcn = cellIdentity.getUarfcn();
                    }
                }
                // A CDMA serving cell passes through both CDMA blocks. The earlier one sets the
                // CDMA identity fields and rscp; this one fills rnc_ci and the per-generation
                // metrics.
                if (serverCell instanceof CellInfoCdma) {
                    if (serverCellInfo.simType < 3) {
                        serverCellInfo.simType = 3;
                    }
                    //基站信息
                    CellInfoCdma cdma = (CellInfoCdma) serverCell;
                    CellIdentityCdma cellIdentity = cdma.getCellIdentity();
                    serverCellInfo.rnc_ci = cellIdentity.getBasestationId(); //基站ID

                    //信号强度
                    CellSignalStrengthCdma cssc = cdma.getCellSignalStrength();
                    // Each metric is copied only when it is not Integer.MAX_VALUE, the platform's
                    // marker for an unavailable value. Otherwise the earlier value is kept.
                    if (cssc.getEvdoEcio() != Integer.MAX_VALUE) {
                        serverCellInfo.ecio3G = cssc.getEvdoEcio();
                    }
                    if (cssc.getCdmaEcio() != Integer.MAX_VALUE) {
                        serverCellInfo.ecio2G = cssc.getCdmaEcio();
                    }
                    if (cssc.getCdmaDbm() != Integer.MAX_VALUE) {
                        serverCellInfo.rx2G = cssc.getCdmaDbm();
                    }
                    if (cssc.getEvdoDbm() != Integer.MAX_VALUE) {
                        serverCellInfo.rx3G = cssc.getEvdoDbm();
                    }
                    if (cssc.getEvdoSnr() != Integer.MAX_VALUE) {
                        serverCellInfo.snr = cssc.getEvdoSnr();
                    }
                }
                if (serverCell instanceof CellInfoGsm) {
                    if (serverCellInfo.simType < 2) {
                        serverCellInfo.simType = 2;
                    }
                    CellInfoGsm cellinfogsm = (CellInfoGsm) serverCell;
                    //基站信息
                    CellIdentityGsm cellIdentity = cellinfogsm.getCellIdentity();
                    serverCellInfo.gsmBsic = cellIdentity.getBsic(); //获取基站识别码
                    serverCellInfo.gsmEarfcn = cellIdentity.getArfcn();//获取绝对射频信道号
                    serverCellInfo.gsmCid = cellIdentity.getCid(); //小区标识
                    serverCellInfo.gsmLac = cellIdentity.getLac(); //地区标识

                    //信号强度
                    CellSignalStrengthGsm cssg = cellinfogsm.getCellSignalStrength();
                    serverCellInfo.gsmRxLevel = cssg.getDbm();

                }
            } else {
                //如果未获取到小区列表 则采用getCellLocation获取小区信息
                CellLocation serverCell = phoneManager.getCellLocation();
                LogUtil.e("--未获取到小区列表的小区信息-->" + serverCell.toString());
                if (serverCell instanceof GsmCellLocation) {
                    GsmCellLocation gsmCell = (GsmCellLocation) serverCell;

                    if (serverCellInfo.simType == 3) {
                        serverCellInfo.rnc_ci = gsmCell.getCid();
                        serverCellInfo.wcdmaLac = gsmCell.getLac();
                    } else if (serverCellInfo.simType == 2) {
                        serverCellInfo.gsmCid = gsmCell.getCid();
                        serverCellInfo.gsmLac = gsmCell.getLac();
                    } else if (serverCellInfo.simType == 4) {
                        serverCellInfo.eci = gsmCell.getCid();
                    }
                }
                if (serverCell instanceof CdmaCellLocation) {
                    CdmaCellLocation cdmaCell = (CdmaCellLocation) serverCell;
                    // A CDMA location always writes its base-station ID into eci, whatever the
                    // simType.
                    serverCellInfo.eci = cdmaCell.getBaseStationId(); //基站ID
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
