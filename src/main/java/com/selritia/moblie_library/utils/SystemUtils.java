/*
 * Helpers for device and radio details: pick a SIM slot, return the signal info of the card that
 * carries mobile data, and map a Wi-Fi frequency in MHz to its channel number. The two SIM-related
 * methods read state held by the SelritiaInit singleton and SimCardUtils. The channel lookup is a
 * pure function of its argument.
 */
package com.selritia.moblie_library.utils;

import android.content.Context;

import com.selritia.moblie_library.SelritiaInit;
import com.selritia.moblie_library.bean.SignalInfo;

public class SystemUtils {
    /**
     * Returns whatever SimCardUtils.phoneSimState reports, unless checkSpecialPhone is true for
     * the device, in which case the result is forced to 1.
     */
    public static int getSlot(Context context){
        int slot =  SimCardUtils.phoneSimState(context);
        if(SelritiaInit.checkSpecialPhone(context)){
            slot = 1;
        }
        return slot;
    }

    /**
     * 获取当前使用网络的卡信号信息
     */
    public static SignalInfo getCurrentSignalInfo(Context context){
        // Slot 0 maps to getFirstCardInfo and slot 1 to getSecondCardInfo.
        Integer slot = SimCardUtils.getDefaultDataSlotId(context);
        if(slot == 0) {//第一张卡
            return SelritiaInit.getInstance().getDeviceInfo().getFirstCardInfo();
        } else if(slot == 1) {//第二张卡
            return SelritiaInit.getInstance().getDeviceInfo().getSecondCardInfo();
        } else {
            // Any other slot id, such as -1, gives null, so callers must check the result before
            // use.
            return null;
        }
    }

    /**
     * 根据频率获取对应信道
     * 不存在的频率返回-1
     */
    public static int getChannelByFrequency(int frequency){
        // Stays -1 for any frequency not listed below, for example 2400 or 5720.
        int chan_no = -1;
        switch(frequency) {
            // Channels 1 to 13 follow (f - 2407) / 5, so 2437 gives 6. 2484 is handled separately
            // as channel 14.
            case 2412://2.4GHz频段
                chan_no = 1;
                break;

            case 2417:
                chan_no = 2;
                break;

            case 2422:
                chan_no = 3;
                break;

            case 2427:
                chan_no = 4;
                break;

            case 2432:
                chan_no = 5;
                break;

            case 2437:
                chan_no = 6;
                break;

            case 2442:
            // 5 GHz entries follow (f - 5000) / 5, so 5035 gives 7, 5180 gives 36 and 5825 gives
            // 165. Those low 5 GHz channel numbers share their case with 2.4 GHz channels of the
            // same number.
            case 5035:
                chan_no = 7;
                break;

            case 2447:
            case 5040:
                chan_no = 8;
                break;

            case 2452:
            case 5045:
                chan_no = 9;
                break;

            case 2457:
                chan_no = 10;
                break;

            case 2462:
            case 5055:
                chan_no = 11;
                break;

            case 2467:
            case 5060:
                chan_no = 12;
                break;

            case 2472:
                chan_no = 13;
                break;

            case 2484:
                chan_no = 14;
                break;

            // 5080 gives 16 by the same 5 GHz rule.
            case 5080:
                chan_no = 16;
                break;


            //下面是5GHz频段
            case 5170:
                chan_no = 34;
                break;

            case 5180:
                chan_no = 36;
                break;

            case 5190:
                chan_no = 38;
                break;

            case 5200:
                chan_no = 40;
                break;

            case 5210:
                chan_no = 42;
                break;

            case 5220:
                chan_no = 44;
                break;

            case 5230:
                chan_no = 46;
                break;

            case 5240:
                chan_no = 48;
                break;

            case 5260:
                chan_no = 52;
                break;

            case 5280:
                chan_no = 56;
                break;

            case 5300:
                chan_no = 60;
                break;

            case 5320:
                chan_no = 64;
                break;

            case 5500:
                chan_no = 100;
                break;

            case 5520:
                chan_no = 104;
                break;

            case 5540:
                chan_no = 108;
                break;

            case 5560:
                chan_no = 112;
                break;

            case 5580:
                chan_no = 116;
                break;

            case 5600:
                chan_no = 120;
                break;

            case 5620:
                chan_no = 124;
                break;

            case 5640:
                chan_no = 128;
                break;

            case 5660:
                chan_no = 132;
                break;

            case 5680:
                chan_no = 136;
                break;

            case 5700:
                chan_no= 140;
                break;

            case 5745:
                chan_no= 149;
                break;

            case 5765:
                chan_no= 153;
                break;

            case 5785:
                chan_no= 157;
                break;

            case 5805:
                chan_no= 161;
                break;

            case 5825:
                chan_no= 165;
                break;
        }
        // Both bands share one number space, so a channel number alone does not show the band. For
        // example, 2442 and 5035 both return 7.
        return chan_no;
    }
}
