/*
 * Groups one SimcardInfo with two SignalInfo records, one per card slot, in a single Serializable
 * holder. The no-argument constructor fills all three, so a fresh instance never returns null from
 * its getters. The setters store whatever they are given, null included, and toString nests each
 * part's own toString output.
 */
package com.selritia.moblie_library.bean;

import java.io.Serializable;

public class DeviceInfo implements Serializable {

    private SimcardInfo mSIMCardInfo;
    private SignalInfo mFirstCardInfo;
    private SignalInfo mSecondCardInfo;

    public DeviceInfo(){
        mSIMCardInfo = new SimcardInfo();
        mFirstCardInfo=new SignalInfo();
        mSecondCardInfo=new SignalInfo();
    }


    public SimcardInfo getSIMCardInfo() {
        return mSIMCardInfo;
    }

    public void setSIMCardInfo(SimcardInfo info) {
        this.mSIMCardInfo = info;
    }

    public SignalInfo getFirstCardInfo() {
        return mFirstCardInfo;
    }

    public void setFirstCardInfo(SignalInfo mFirstCardInfo) {
        this.mFirstCardInfo = mFirstCardInfo;
    }

    public SignalInfo getSecondCardInfo() {
        return mSecondCardInfo;
    }

    public void setSecondCardInfo(SignalInfo mSecondCardInfo) {
        this.mSecondCardInfo = mSecondCardInfo;
    }

    @Override
    public String toString() {
        return "DeviceInfo{" +
                "mSIMCardInfo=" + mSIMCardInfo +
                ", mFirstCardInfo=" + mFirstCardInfo +
                ", mSecondCardInfo=" + mSecondCardInfo +
                '}';
    }
}
