package com.selritia.moblie_library;

import android.content.Context;
import android.os.Build;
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

import com.selritia.moblie_library.bean.SignalInfo;
import com.selritia.moblie_library.utils.LogUtil;
import com.selritia.moblie_library.utils.MobileUtils;

/**
 * Signal readings of the card in one slot (0: first card, 1: second card). Its handler registers
 * it with the card's subscription (below Android 10 it also binds itself to it), and on each
 * change it writes the NR, LTE, WCDMA, CDMA and GSM readings that are in range, the network
 * generation (simType 2 to 4), the operator and the time into the card's SignalInfo and publishes
 * that as the first or second card's info.
 */
public class SignalStrengthsListener extends PhoneStateListener {
    private final int slotIndex;
    private final Context context;
    private final SignalInfo cellGeneralInfo;
    private final SubscriptionManager subscriptionManager;

    public SignalStrengthsListener(int slotIndex, int subId, Context context, SignalInfo cellGeneralInfo, SubscriptionManager subscriptionManager) {
        this.slotIndex = slotIndex;
        this.context = context;
        this.cellGeneralInfo = cellGeneralInfo;
        this.subscriptionManager = subscriptionManager;
        try {
            MobileUtils.setFieldValue(this, "mSubId", subId);
        } catch (Throwable t) {
            LogUtil.e("卡" + (slotIndex + 1) + "绑定subId失败：" + t);
        }
    }

    @Override
    public void onSignalStrengthsChanged(SignalStrength signalStrength) {
        super.onSignalStrengthsChanged(signalStrength);
        SubscriptionInfo info = subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(slotIndex);
        if (info != null && info.getCarrierName() != null) {
            cellGeneralInfo.providersName = info.getCarrierName().toString();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            readSignalStrengths(signalStrength);
        } else if (signalStrength.isGsm()) {
            cellGeneralInfo.simType = 2;
            cellGeneralInfo.gsmRxLevel = 2 * signalStrength.getGsmSignalStrength() - 113;
        }
        cellGeneralInfo.time = MobileUtils.getCurrentDaySecond();
        if (slotIndex == 0) {
            SelritiaInit.getInstance().getDeviceInfo().setFirstCardInfo(cellGeneralInfo);
        } else {
            SelritiaInit.getInstance().getDeviceInfo().setSecondCardInfo(cellGeneralInfo);
        }
    }

    private void readSignalStrengths(SignalStrength signalStrength) {
        int generation = 0;
        for (CellSignalStrength strength : signalStrength.getCellSignalStrengths()) {
            if (strength instanceof CellSignalStrengthNr) {
                CellSignalStrengthNr nr = (CellSignalStrengthNr) strength;
                if (nr.getSsRsrp() > -140 && nr.getSsRsrp() < -44) {
                    cellGeneralInfo.nrRsrp = nr.getSsRsrp();
                }
                if (nr.getSsRsrq() > -20 && nr.getSsRsrq() < -3) {
                    cellGeneralInfo.nrRsrq = nr.getSsRsrq();
                }
                if (nr.getSsSinr() > -23 && nr.getSsSinr() < 40) {
                    cellGeneralInfo.nrSinr = nr.getSsSinr();
                }
            } else if (strength instanceof CellSignalStrengthLte) {
                CellSignalStrengthLte lte = (CellSignalStrengthLte) strength;
                if (lte.getRsrp() > -140 && lte.getRsrp() < -44) {
                    cellGeneralInfo.rsrp = lte.getRsrp();
                }
                if (lte.getRsrq() > -20 && lte.getRsrq() < -3) {
                    cellGeneralInfo.rsrq = lte.getRsrq();
                }
                int sinr = lte.getRssnr();
                if (sinr != Integer.MAX_VALUE) {
                    if (sinr > 40) {
                        cellGeneralInfo.sinr = sinr / 10;
                    } else if (sinr > -10) {
                        cellGeneralInfo.sinr = sinr;
                    }
                }
                generation = Math.max(generation, 4);
            } else if (strength instanceof CellSignalStrengthWcdma) {
                cellGeneralInfo.rscp = strength.getDbm();
                generation = Math.max(generation, 3);
            } else if (strength instanceof CellSignalStrengthCdma) {
                CellSignalStrengthCdma cdma = (CellSignalStrengthCdma) strength;
                cellGeneralInfo.rscp = cdma.getDbm();
                cellGeneralInfo.ecio = cdma.getCdmaEcio() < -20 ? cdma.getCdmaEcio() / 10 : cdma.getCdmaEcio();
                generation = Math.max(generation, 3);
            } else if (strength instanceof CellSignalStrengthGsm) {
                CellSignalStrengthGsm gsm = (CellSignalStrengthGsm) strength;
                cellGeneralInfo.gsmRxQual = gsm.getBitErrorRate();
                cellGeneralInfo.gsmRxLevel = gsm.getDbm();
                generation = Math.max(generation, 2);
            }
        }
        if (generation > 0) {
            cellGeneralInfo.simType = generation;
        }
    }
}
