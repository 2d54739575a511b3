/*
 * Collects identity and radio readings for the SIM in slot index 1 into one shared SignalInfo and
 * hands them to the SelritiaInit device info. A lazily created single instance records build data,
 * the slot's carrier name, IMEI and subscriber id when it is constructed. If slot 1 has an active
 * subscription, it then registers a signal-strength listener for that subscription. getSimcardInfo
 * turns a SignalStrength into LTE/NR, WCDMA/CDMA or GSM readings plus a generation number in
 * simType, and getcellGeneralInfo fills cell identities from the visible cell list, falling back
 * to the legacy cell location keyed on that simType. The inner listener runs these two in that
 * order on each signal callback and then publishes the object; fields are overwritten in place, so
 * any value not refreshed keeps its last reading.
 */
package com.selritia.moblie_library;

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
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;

import com.selritia.moblie_library.bean.SignalInfo;
import com.selritia.moblie_library.utils.LogUtil;
import com.selritia.moblie_library.utils.MobileUtils;
import com.selritia.moblie_library.utils.SimCardUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class SecondCardSignalStrengthsNewHandler {
    private static final String TAG = "DoubleSimSignalStrength";
    /**
     * The one instance, set by the first getInstance call and returned unchanged afterwards.
     */
    private static SecondCardSignalStrengthsNewHandler single;
    /**
     * The only SignalInfo this class writes to; it is never reassigned, so the
     * SignalStrengthsListener, the inner listener and whoever receives it from setSecondCardInfo
     * all hold the same object that later callbacks keep changing.
     */
    private SignalInfo cellGeneralInfo = new SignalInfo();
    private Context mContext;
    /**
     * Default, not subscription-bound, manager; getImei(1), the reflective subscriber-id lookup,
     * getAllCellInfo and getCellLocation all go through it.
     */
    private final TelephonyManager mTelephonyManager;
    private final SubscriptionManager mSubscriptionManager;

    /**
     * Steps run in a fixed order: build data, the two managers, carrier name, identifiers, then
     * listener registration. initListeners comes last because it needs both managers and may
     * replace the carrier name that checkSimdCard wrote.
     */
    private SecondCardSignalStrengthsNewHandler(Context context) {
        this.mContext = context;
        // Android release, brand and model go into the same SIM card info object that later
        // receives the slot-1 IMEI, IMSI, number and carrier.
        SelritiaInit.getInstance().getDeviceInfo().getSIMCardInfo().setAndroidVersion(Build.VERSION.RELEASE);
        SelritiaInit.getInstance().getDeviceInfo().getSIMCardInfo().setPhoneBrand(Build.BRAND);
        SelritiaInit.getInstance().getDeviceInfo().getSIMCardInfo().setPhoneModel(Build.MODEL);
        this.mSubscriptionManager = SubscriptionManager.from(this.mContext);
        this.mTelephonyManager = (TelephonyManager) this.mContext.getSystemService(Context.TELEPHONY_SERVICE);
        // Must run before the log on the next line, so the logged name is the one that
        // checkSimdCard just read for slot 1.
        checkSimdCard();
        LogUtil.e("--卡1中初始化TelephonyManager，获取卡1运营商-->" + cellGeneralInfo.providersName);

        try {
            // Both lookups share one try, so if getImei(1) throws, setImsiTwo is skipped as well
            // and the IMSI stays unset; the argument 1 is the slot index of the second card.
            SelritiaInit.getInstance().getDeviceInfo().getSIMCardInfo().setImeiTwo(this.mTelephonyManager.getImei(1));
            SelritiaInit.getInstance().getDeviceInfo().getSIMCardInfo().setImsiTwo(getTwoSdcardsSubscriberId(1));
        } catch (Throwable t) {
            LogUtil.e("-- 卡1 Android10以下手机获取IMEI解析异常-->" + t.toString());
            // The replacement only happens above API 28; on API 28 and below, a failure leaves
            // imeiTwo unset.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                // Android 10 及以上无法获取 IMEI，改用 ANDROID_ID
                String afterADrid10 = Settings.System.getString(mContext.getContentResolver(), Settings.System.ANDROID_ID).toUpperCase();
                SelritiaInit.getInstance().getDeviceInfo().getSIMCardInfo().setImeiTwo(afterADrid10);
            }
        }
        initListeners();
    }

    private void checkSimdCard() {
        SimCardUtils.getSimStateBySlotIdx(this.mContext, 0);
        SimCardUtils.getSimStateBySlotIdx(this.mContext, 1);
        // Provisional name for slot 1; initListeners overwrites it with the subscription's carrier
        // name when that slot has an active subscription.
        cellGeneralInfo.providersName = SimCardUtils.getSimName(mContext, 1).toString();
    }

    /**
     * Calls TelephonyManager.getSubscriberId through reflection and returns null below API 21 or
     * when any throwable is raised along the way, including a missing method or a failing
     * invocation.
     */
    private String getTwoSdcardsSubscriberId(int subId) {
        String subscriberId = null;
        try {
            Class<?> telephonyClass = Class.forName("android.telephony.TelephonyManager");
            // The parameter type decides which overload is looked up: on API 29 the int form gets
            // 1, while on API 21 the value is widened and passed as 1L.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                Method methodTwo = telephonyClass.getMethod("getSubscriberId", int.class);
                subscriberId = (String) methodTwo.invoke(this.mTelephonyManager, subId);
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
                // Android 5.0 的方法参数为 long
                Method methodTwo = telephonyClass.getMethod("getSubscriberId", long.class);
                subscriberId = (String) methodTwo.invoke(this.mTelephonyManager, (long) subId);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

        return subscriberId;
    }

    private void initListeners() {
        // Slot index 1 is the second physical slot; with no active subscription there, nothing is
        // registered and the number and carrier brand are never set.
        SubscriptionInfo subscriptionInfo = mSubscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1);
        if (subscriptionInfo != null) {
            LogUtil.e("卡2 subId：" + subscriptionInfo.getSubscriptionId());
            SelritiaInit.getInstance().getDeviceInfo().getSIMCardInfo().setTelNumberTwo(subscriptionInfo.getNumber());
            cellGeneralInfo.providersName = subscriptionInfo.getCarrierName().toString();
            SelritiaInit.getInstance().getDeviceInfo().getSIMCardInfo().setCardBrandTwo(cellGeneralInfo.providersName);
            // The listener receives slot 1, the subscription id, and this class's SignalInfo and
            // SubscriptionManager, so both share one object; it is registered for signal strengths
            // on a manager created for that subscription id on API 24 and later, and on the
            // default manager below that.
            SignalStrengthsListener phoneStateListener = new SignalStrengthsListener(
                    1, subscriptionInfo.getSubscriptionId(), this.mContext, cellGeneralInfo, mSubscriptionManager);
            // From Android 10 the listener follows the manager's subscription, not its own subId.
            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? this.mTelephonyManager.createForSubscriptionId(subscriptionInfo.getSubscriptionId())
                    : this.mTelephonyManager).listen(phoneStateListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
        }
    }

    /**
     * The context passed on the first call is kept for the instance's lifetime and later context
     * arguments are ignored; that first call also reads identifiers and registers the telephony
     * listener.
     */
    public static SecondCardSignalStrengthsNewHandler getInstance(Context context) {
        if (single == null) {
            synchronized (SecondCardSignalStrengthsNewHandler.class) {
                if (single == null) {
                    single = new SecondCardSignalStrengthsNewHandler(context);
                }
            }
        }
        return single;
    }

    /**
     * 根据 SignalStrength 解析卡2的信号参数与网络制式
     */
    private void getSimcardInfo(SignalStrength signalStrength) {
        SimCardUtils.getDefaultDataSubId(this.mContext);
        // From API 29 the public per-technology strength objects are read; older releases fall
        // back to hidden SignalStrength getters called through reflection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            List<CellSignalStrength> mListCellSignalStrength = signalStrength.getCellSignalStrengths();

            // An empty list leaves every reading and simType unchanged; only the time stamp at the
            // end is refreshed.
            if (mListCellSignalStrength.size() > 0) {
                // Counters tally entries per generation; NR entries raise none of them, so a list
                // holding only NR leaves simType at its previous value.
                int index4G = 0;
                int index3G = 0;
                int index2G = 0;
                for (CellSignalStrength signalStrengthTemp : mListCellSignalStrength) {
                    if (signalStrengthTemp instanceof CellSignalStrengthNr) {
                        CellSignalStrengthNr cellSignalStrengthNr = (CellSignalStrengthNr) signalStrengthTemp;
                        // Only values strictly between -140 and -44 are kept; an out-of-range
                        // value, including an unavailable marker, leaves the previous nrRsrp in
                        // place.
                        if (cellSignalStrengthNr.getSsRsrp() > -140 && cellSignalStrengthNr.getSsRsrp() < -44) {
                            cellGeneralInfo.nrRsrp = cellSignalStrengthNr.getSsRsrp();
                        }
                        // Flips the sign of whatever value is held if it is positive, for example
                        // 95 becomes -95.
                        if (cellGeneralInfo.nrRsrp > 0) {
                            cellGeneralInfo.nrRsrp = -cellGeneralInfo.nrRsrp;
                        }
                        // RSRQ is accepted strictly inside -20 to -3 and SINR below strictly
                        // inside -23 to 40; anything else keeps the old value.
                        if (cellSignalStrengthNr.getSsRsrq() > -20 && cellSignalStrengthNr.getSsRsrq() < -3) {
                            cellGeneralInfo.nrRsrq = cellSignalStrengthNr.getSsRsrq();
                        }
                        if (cellSignalStrengthNr.getSsSinr() < 40 && cellSignalStrengthNr.getSsSinr() > -23) {
                            cellGeneralInfo.nrSinr = cellSignalStrengthNr.getSsSinr();
                        }
                    } else if (signalStrengthTemp instanceof CellSignalStrengthLte) {
                        CellSignalStrengthLte cellSignalStrengthLte = (CellSignalStrengthLte) signalStrengthTemp;
                        if (cellSignalStrengthLte.getRsrp() > -140 && cellSignalStrengthLte.getRsrp() < -44) {
                            cellGeneralInfo.rsrp = cellSignalStrengthLte.getRsrp();
                        }
                        if (cellSignalStrengthLte.getRsrq() > -20 && cellSignalStrengthLte.getRsrq() < -3) {
                            cellGeneralInfo.rsrq = cellSignalStrengthLte.getRsrq();
                        }
                        // Integer.MAX_VALUE means no reading. Values above 40 are treated as
                        // tenths, so 150 becomes 15; 25 is stored as is; -15 fails both tests and
                        // the previous sinr stays.
                        int sinrValue = cellSignalStrengthLte.getRssnr();
                        if (sinrValue != Integer.MAX_VALUE) {
                            if (sinrValue > 40) {
                                cellGeneralInfo.sinr = sinrValue / 10;
                            } else if (sinrValue > -10) {
                                cellGeneralInfo.sinr = sinrValue;
                            }
                        }
                        index4G++;
                    } else if (signalStrengthTemp instanceof CellSignalStrengthWcdma) {
                        CellSignalStrengthWcdma cellSignalStrengthWcdma = (CellSignalStrengthWcdma) signalStrengthTemp;
                        cellGeneralInfo.rscp = cellSignalStrengthWcdma.getDbm();

                        try {
                            // EcIo is read through reflection; if the method is missing the
                            // throwable is printed and ecio keeps its previous value, while rscp
                            // has already been updated.
                            Method method = signalStrengthTemp.getClass().getMethod("getWcdmaEcio");
                            int ecio = (int) method.invoke(signalStrengthTemp);
                            cellGeneralInfo.ecio = ecio;
                        } catch (Throwable t) {
                            t.printStackTrace();
                        }
                        index3G++;
                    } else if (signalStrengthTemp instanceof CellSignalStrengthCdma) {
                        CellSignalStrengthCdma cellSignalStrengthCdma = (CellSignalStrengthCdma) signalStrengthTemp;
                        cellGeneralInfo.rscp = cellSignalStrengthCdma.getDbm();
                        // Values below -20 are divided by 10 with integer truncation, so -75
                        // becomes -7, while -12 is stored unchanged.
                        if (cellSignalStrengthCdma.getCdmaEcio() < -20) {
                            cellGeneralInfo.ecio = cellSignalStrengthCdma.getCdmaEcio() / 10;
                        } else {
                            cellGeneralInfo.ecio = cellSignalStrengthCdma.getCdmaEcio();
                        }
                        index3G++;
                    } else if (signalStrengthTemp instanceof CellSignalStrengthGsm) {
                        CellSignalStrengthGsm cellSignalStrengthGsm = (CellSignalStrengthGsm) signalStrengthTemp;
                        // The GSM quality field gets the bit error rate and the level field gets
                        // dBm.
                        cellGeneralInfo.gsmRxQual = cellSignalStrengthGsm.getBitErrorRate();
                        cellGeneralInfo.gsmRxLevel = cellSignalStrengthGsm.getDbm();
                        index2G++;
                    }
                }

                // The generation is chosen by priority and not by list order: any LTE entry gives
                // 4, otherwise any WCDMA or CDMA entry gives 3, otherwise any GSM entry gives 2.
                if (index4G > 0) {
                    cellGeneralInfo.simType = 4;
                } else if (index3G > 0) {
                    cellGeneralInfo.simType = 3;
                } else if (index2G > 0) {
                    cellGeneralInfo.simType = 2;
                }
            }


        } else {// android 10以下
            // If isGsm returns true, simType becomes 2 and none of the other probes run.
            try {
                Method isGSMMethod = signalStrength.getClass().getMethod("isGsm");
                boolean isGSM = (boolean) isGSMMethod.invoke(signalStrength);
                if (isGSM) {
                    cellGeneralInfo.simType = 2;
                } else {
                    // 5G信号强度
                    Method ltenrDBM = signalStrength.getClass().getMethod("getNrRsrp");
                    int nrDBM = (int) ltenrDBM.invoke(signalStrength);
                    // Each later non-zero probe overrides the earlier one. With NR -90, LTE -100
                    // and WCDMA 0 the result is 4, and a non-zero WCDMA reading gives 3 even when
                    // LTE is present. If all three are zero, the previous simType is kept.
                    if (nrDBM != 0) {
                        cellGeneralInfo.simType = 5;
                    }

                    Method lteMethodDBM = signalStrength.getClass().getMethod("getLteRsrp");
                    int rsrp = (int) lteMethodDBM.invoke(signalStrength);
                    if (rsrp != 0) {
                        cellGeneralInfo.simType = 4;
                    }

                    Method wcdmaMethodDBM = signalStrength.getClass().getMethod("getWcdmaRscp");
                    int rscp3G = (int) wcdmaMethodDBM.invoke(signalStrength);
                    if (rscp3G != 0) {
                        cellGeneralInfo.simType = 3;
                    }
                }
            } catch (Throwable t) {
                // A missing hidden method stops the remaining probes, and simType keeps whatever
                // value was set before the failure.
                t.printStackTrace();
            }

            // Readings are only fetched for generations 4 and 3; a result of 5 or 2 adds nothing
            // beyond simType here.
            if (cellGeneralInfo.simType == 4) {
                // 4g 信号强度
                Method lteMethodDBM;
                try {
                    lteMethodDBM = signalStrength.getClass().getMethod("getLteRsrp");
                    int rsrp = (int) lteMethodDBM.invoke(signalStrength);
                    // Same acceptance ranges as the API 29 path; the variable named rsrp is reused
                    // below for RSRQ and RSSNR.
                    if (rsrp > -140 && rsrp < -44) {
                        cellGeneralInfo.rsrp = rsrp;
                    }
                    lteMethodDBM = signalStrength.getClass().getMethod("getLteRsrq");
                    rsrp = (int) lteMethodDBM.invoke(signalStrength);
                    if (rsrp > -20 && rsrp < -3) {
                        cellGeneralInfo.rsrq = rsrp;
                    }
                    lteMethodDBM = signalStrength.getClass().getMethod("getLteRssnr");
                    rsrp = (int) lteMethodDBM.invoke(signalStrength);
                    // Unlike the API 29 path, 0 is also rejected, so a zero RSSNR leaves sinr
                    // unchanged; 150 would still become 15.
                    if (rsrp != 0 && rsrp != Integer.MAX_VALUE) {
                        if (rsrp > 40) {
                            cellGeneralInfo.sinr = rsrp / 10;
                        } else if (rsrp > -10) {
                            cellGeneralInfo.sinr = rsrp;
                        }
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            } else if (cellGeneralInfo.simType == 3) {
                // 3G 信号强度
                Method mTdcdmaMethodDbm;
                try {
                    mTdcdmaMethodDbm = signalStrength.getClass().getMethod("getCdmaEcio");
                    int ecio = (int) mTdcdmaMethodDbm.invoke(signalStrength);
                    // Integer division: -75 becomes -7, but -9 becomes 0, which triggers the WCDMA
                    // EcIo lookup further down.
                    cellGeneralInfo.ecio = ecio / 10;

                    mTdcdmaMethodDbm = signalStrength.getClass().getMethod("getCdmaDbm");
                    int dbm = (int) mTdcdmaMethodDbm.invoke(signalStrength);
                    cellGeneralInfo.rscp = dbm;

                    // getRssi is looked up by reflection; if it fails, rssi keeps its old value
                    // and the WCDMA EcIo fallback is skipped.
                    Method wcdmaRssiMethod = signalStrength.getClass().getMethod("getRssi");
                    cellGeneralInfo.rssi = (int) wcdmaRssiMethod.invoke(signalStrength);

                    // A CDMA EcIo of 0 is treated as missing and replaced by the raw WCDMA value,
                    // with no division by 10.
                    if (cellGeneralInfo.ecio == 0) {
                        mTdcdmaMethodDbm = signalStrength.getClass().getMethod("getWcdmaEcio");
                        cellGeneralInfo.ecio = (int) mTdcdmaMethodDbm.invoke(signalStrength);
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }
        // Stamped on every call, even when no reading changed.
        cellGeneralInfo.time = MobileUtils.getCurrentDaySecond();
    }



    /**
     * 获取卡2所在小区的标识与信号参数
     */
    public void getcellGeneralInfo() {
        try {
            // The list comes from the default manager, not the subscription-bound one; the
            // sections below pick an entry based on the default data subscription.
            List<CellInfo> cellInfoList = mTelephonyManager.getAllCellInfo();
            List<CellInfoNr> cellInfoNrList = new ArrayList<>();
            List<CellInfoLte> cellInfoLteList = new ArrayList<>();
            List<CellInfoWcdma> cellInfoWcdmaList = new ArrayList<>();
            List<CellInfoCdma> cellInfoCdmaList = new ArrayList<>();
            List<CellInfoGsm> cellInfoGsmList = new ArrayList<>();

            // A null or empty list sends control to the legacy getCellLocation branch at the end.
            if (cellInfoList != null && cellInfoList.size() > 0) {
                // The whole list is stored unfiltered before the per-technology buckets drop
                // entries with unknown ids.
                cellGeneralInfo.setNeighborCellInfo(cellInfoList);
                for (CellInfo cellInfo : cellInfoList) {
                    // 遍历出每个基站的数据：5G
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && cellInfo instanceof CellInfoNr) {
                        CellInfoNr cellInfoNr = (CellInfoNr) cellInfo;
                        cellInfoNrList.add(cellInfoNr);
                    }// 4G
                    else if (cellInfo instanceof CellInfoLte) {
                        CellInfoLte cellInfoLte = (CellInfoLte) cellInfo;
                        // Integer.MAX_VALUE marks an unknown cell id; such LTE cells are left out
                        // of the bucket.
                        if (cellInfoLte.getCellIdentity().getCi() != Integer.MAX_VALUE) {
                            cellInfoLteList.add(cellInfoLte);
                        }
                    }// 3G WCDMA
                    else if (cellInfo instanceof CellInfoWcdma) {
                        CellInfoWcdma cellInfoWcdma = (CellInfoWcdma) cellInfo;
                        if (cellInfoWcdma.getCellIdentity().getCid() != Integer.MAX_VALUE) {
                            cellInfoWcdmaList.add(cellInfoWcdma);
                        }
                    }// CDMA
                    else if (cellInfo instanceof CellInfoCdma) {
                        CellInfoCdma cellInfoCdma = (CellInfoCdma) cellInfo;
                        CellIdentityCdma cellIdentityCdma = cellInfoCdma.getCellIdentity();
                        // These CDMA fields are written for each CDMA cell in turn, so the last
                        // one in the list wins, unlike the index choice used for the other
                        // technologies below.
                        cellGeneralInfo.cdmaCid = cellIdentityCdma.getBasestationId();
                        cellGeneralInfo.cdmaNid = cellIdentityCdma.getNetworkId();
                        cellGeneralInfo.cdmaSid = cellIdentityCdma.getSystemId();

                        CellSignalStrengthCdma cellSignalStrengthCdma = cellInfoCdma.getCellSignalStrength();
                        cellGeneralInfo.rscp = cellSignalStrengthCdma.getCdmaDbm();

                        cellInfoCdmaList.add(cellInfoCdma);
                    } else if (cellInfo instanceof CellInfoGsm) {
                        CellInfoGsm cellInfoGsm = (CellInfoGsm) cellInfo;
                        if (cellInfoGsm.getCellIdentity().getCid() != Integer.MAX_VALUE) {
                            cellInfoGsmList.add(cellInfoGsm);
                        }
                    }
                }

                // 取5G
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && cellInfoNrList.size() > 0) {
                    // The full CellInfoNr is kept only when the default data subscription id is 1,
                    // but the NR identity fields are always copied from the first NR entry; a null
                    // id would throw on unboxing and end the method through the catch.
                    Integer defaultId = SimCardUtils.getDefaultDataSubId(mContext);
                    CellInfoNr cellInfoNr = cellInfoNrList.get(0);
                    if (defaultId == 1) {
                        cellGeneralInfo.cellInfoNr = cellInfoNr;
                    } else {
                        cellGeneralInfo.cellInfoNr = null;
                    }
                    CellIdentityNr cellIdentityNr = (CellIdentityNr) cellInfoNr.getCellIdentity();
                    cellGeneralInfo.nrNci = cellIdentityNr.getNci();
                    cellGeneralInfo.nrPci = cellIdentityNr.getPci();
                    cellGeneralInfo.nrArfcn = cellIdentityNr.getNrarfcn();
                    cellGeneralInfo.nrTac = cellIdentityNr.getTac();
                } else {
                    // Clearing cellInfoNr here does not reset nrNci, nrPci, nrArfcn or nrTac,
                    // which keep earlier values.
                    cellGeneralInfo.cellInfoNr = null;
                }


                // 取4G
                if (cellInfoLteList.size() > 0) {
                    // With two or more LTE cells and a default data subscription other than 1, the
                    // second entry is used: for example, id 0 and cells A and B give B.
                    CellIdentityLte cellIdentityLte = cellInfoLteList.get(0).getCellIdentity();
                    if (cellInfoLteList.size() > 1 && SimCardUtils.getDefaultDataSubId(mContext) != 1) {
                        cellIdentityLte = cellInfoLteList.get(1).getCellIdentity();
                    }

                    String mncString = null;
                    try {
                        // If getMncString is unavailable, the numeric MNC is padded to two digits,
                        // so 1 becomes "01" and 11 stays "11".
                        mncString = cellIdentityLte.getMncString();
                    } catch (Throwable t) {
                        String mnc = cellIdentityLte.getMnc() + "";
                        if (cellIdentityLte.getMnc() < 10) {
                            mncString = "0" + mnc;
                        } else {
                            mncString = mnc;
                        }
                    }

                    // && binds tighter than ||, so the identity is written if phoneSimState
                    // returns 2, if there is only one LTE cell, or if the MNC is non-empty and
                    // rightOpt maps it to providersName; otherwise the LTE fields keep their
                    // previous values.
                    if (SimCardUtils.phoneSimState(mContext) == 2 || cellInfoLteList.size() == 1 || !TextUtils.isEmpty(mncString) && SimCardUtils.rightOpt(mncString).equals(cellGeneralInfo.providersName)) {
                        cellGeneralInfo.eci = cellIdentityLte.getCi();
                        cellGeneralInfo.pci = cellIdentityLte.getPci();
                        cellGeneralInfo.tac = cellIdentityLte.getTac();
                        try {
                            if (cellIdentityLte.getClass().getMethod("getEarfcn") != null) {
                                // The EARFCN is read by reflection, and any failure leaves
                                // lteEarfcn as it was.
                                cellGeneralInfo.lteEarfcn = (int) cellIdentityLte.getClass().getMethod("getEarfcn").invoke(cellIdentityLte);
                            }
                        } catch (Throwable t) {
                            t.printStackTrace();
                        }
                    }
                }

                // 取3G WCDMA
                if (cellInfoWcdmaList.size() > 0) {
                    CellIdentityWcdma cellIdentityWcdma = cellInfoWcdmaList.get(0).getCellIdentity();
                    // Uses the same index choice and MNC fallback as the LTE section.
                    if (cellInfoWcdmaList.size() > 1 && SimCardUtils.getDefaultDataSubId(mContext) != 1) {
                        cellIdentityWcdma = cellInfoWcdmaList.get(1).getCellIdentity();
                    }
                    String mncString = null;
                    try {
                        mncString = cellIdentityWcdma.getMncString();
                    } catch (Throwable t) {
                        String mnc = cellIdentityWcdma.getMnc() + "";
                        if (cellIdentityWcdma.getMnc() < 10) {
                            mncString = "0" + mnc;
                        } else {
                            mncString = mnc;
                        }
                    }

                    // Same write condition as for LTE; UARFCN is only read on API 24 and later,
                    // and below that wcdmaEarfcn is untouched.
                    if (SimCardUtils.phoneSimState(mContext) == 2 || cellInfoWcdmaList.size() == 1 || !TextUtils.isEmpty(mncString) && SimCardUtils.rightOpt(mncString).equals(cellGeneralInfo.providersName)) {
                        cellGeneralInfo.rnc_ci = cellIdentityWcdma.getCid();
                        cellGeneralInfo.wcdmaLac = cellIdentityWcdma.getLac();
                        cellGeneralInfo.psc = cellIdentityWcdma.getPsc();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            cellGeneralInfo.wcdmaEarfcn = cellIdentityWcdma.getUarfcn();
                        }
                    }
                }

                // 取3G 电信cdma
                if (cellInfoCdmaList.size() > 0) {
                    CellInfoCdma cellInfoCdma = cellInfoCdmaList.get(0);
                    CellIdentityCdma cellIdentityCdma = cellInfoCdma.getCellIdentity();
                    // The same rule applies here: with two or more CDMA cells and a default data
                    // subscription other than 1, the second cell is used.
                    if (cellInfoCdmaList.size() > 1 && SimCardUtils.getDefaultDataSubId(mContext) != 1) {
                        cellInfoCdma = cellInfoCdmaList.get(1);
                        cellIdentityCdma = cellInfoCdma.getCellIdentity();
                    }

                    // These readings are taken only when providersName equals this exact
                    // carrier-name literal; each one whose value is Integer.MAX_VALUE
                    // (unavailable) is skipped, so the earlier value stays.
                    if ("中国电信".equals(cellGeneralInfo.providersName)) {
                        cellGeneralInfo.rnc_ci = cellIdentityCdma.getBasestationId();
                        CellSignalStrengthCdma cellSignalStrengthCdma = cellInfoCdma.getCellSignalStrength();
                        if (cellSignalStrengthCdma.getEvdoEcio() != Integer.MAX_VALUE) {
                            cellGeneralInfo.ecio3G = cellSignalStrengthCdma.getEvdoEcio();
                        }
                        if (cellSignalStrengthCdma.getCdmaEcio() != Integer.MAX_VALUE) {
                            cellGeneralInfo.ecio2G = cellSignalStrengthCdma.getCdmaEcio();
                        }
                        if (cellSignalStrengthCdma.getCdmaDbm() != Integer.MAX_VALUE) {
                            cellGeneralInfo.rx2G = cellSignalStrengthCdma.getCdmaDbm();
                        }
                        if (cellSignalStrengthCdma.getEvdoDbm() != Integer.MAX_VALUE) {
                            cellGeneralInfo.rx3G = cellSignalStrengthCdma.getEvdoDbm();
                        }

                        if (cellSignalStrengthCdma.getEvdoSnr() != Integer.MAX_VALUE) {
                            cellGeneralInfo.snr = cellSignalStrengthCdma.getEvdoSnr();
                        }
                    }
                }

                // 取2G
                if (cellInfoGsmList.size() > 0) {

                    CellIdentityGsm cellIdentityGsm = cellInfoGsmList.get(0).getCellIdentity();
                    // The same index rule as the other technologies picks the GSM cell.
                    if (cellInfoGsmList.size() > 1 && SimCardUtils.getDefaultDataSubId(mContext) != 1) {
                        cellIdentityGsm = cellInfoGsmList.get(1).getCellIdentity();
                    }
                    String mncString = null;
                    try {
                        mncString = cellIdentityGsm.getMncString();
                    } catch (Throwable t) {
                        String mnc = cellIdentityGsm.getMnc() + "";
                        if (cellIdentityGsm.getMnc() < 10) {
                            mncString = "0" + mnc;
                        } else {
                            mncString = mnc;
                        }
                    }

                    // The first alternative here tests getDefaultDataSubId for 2, not
                    // phoneSimState; a single GSM cell or a matching MNC also allows the write.
                    if (SimCardUtils.getDefaultDataSubId(mContext) == 2 || cellInfoGsmList.size() == 1 || !TextUtils.isEmpty(mncString) && SimCardUtils.rightOpt(mncString).equals(cellGeneralInfo.providersName)) {
                        cellGeneralInfo.gsmBsic = cellIdentityGsm.getBsic();
                        cellGeneralInfo.gsmEarfcn = cellIdentityGsm.getArfcn();
                        cellGeneralInfo.gsmCid = cellIdentityGsm.getCid();
                        cellGeneralInfo.gsmLac = cellIdentityGsm.getLac();
                    }
                }
            }
            else {
                // Legacy fallback: the simType from the latest getSimcardInfo call decides which
                // fields receive the cell id, so getSimcardInfo has to run first; for simType 5 or
                // an unset value, a GSM location writes nothing.
                CellLocation cellLocation = mTelephonyManager.getCellLocation();
                if (cellLocation instanceof GsmCellLocation) {
                    GsmCellLocation gsmCellLocation = (GsmCellLocation) cellLocation;
                    if (cellGeneralInfo.simType == 3) {
                        cellGeneralInfo.rnc_ci = gsmCellLocation.getCid();
                        cellGeneralInfo.wcdmaLac = gsmCellLocation.getLac();
                    } else if (cellGeneralInfo.simType == 2) {
                        cellGeneralInfo.gsmCid = gsmCellLocation.getCid();
                        cellGeneralInfo.gsmLac = gsmCellLocation.getLac();
                    } else if (cellGeneralInfo.simType == 4) {
                        cellGeneralInfo.eci = gsmCellLocation.getCid();
                    }
                } else if (cellLocation instanceof CdmaCellLocation) {
                    CdmaCellLocation cdmaCellLocation = (CdmaCellLocation) cellLocation;
                    // A CDMA location always writes its base station id into eci, whatever simType
                    // is.
                    cellGeneralInfo.eci = cdmaCellLocation.getBaseStationId();
                }
            }
        } catch (Exception e) {
            // Any Exception ends the method early; fields written before it stay in place.
            e.printStackTrace();
        }

    }

    /**
     * Listener whose signal callback refreshes and publishes cellGeneralInfo; the other two
     * overrides only delegate to the base class.
     */
    private class Sim2SignalStrengthsListener extends PhoneStateListener {

        public Sim2SignalStrengthsListener(int subId) {
            try {
                // Writes the base class's private mSubId field through reflection; any failure is
                // swallowed, leaving the field as the base constructor set it.
                MobileUtils.setFieldValue(this, "mSubId", subId);
            } catch (Throwable e) {
            }

        }

        @Override
        public void onDataConnectionStateChanged(int state) {
            super.onDataConnectionStateChanged(state);
        }

        @Override
        public void onSignalStrengthsChanged(SignalStrength signalStrength) {
            super.onSignalStrengthsChanged(signalStrength);
             // getSimcardInfo must come before getcellGeneralInfo, because the legacy fallback
             // there reads the simType it sets.
             getSimcardInfo(signalStrength);
             getcellGeneralInfo();
            // The same SignalInfo object is handed over on every callback, not a snapshot.
            SelritiaInit.getInstance().getDeviceInfo().setSecondCardInfo(cellGeneralInfo);
        }

        @Override
        public void onCellInfoChanged(List<CellInfo> cellInfo) {
            super.onCellInfoChanged(cellInfo);
        }
    }

}
