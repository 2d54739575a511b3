/*
 * Holds a list of call-log entries, each carrying a cached name, data type, phone number, talk
 * time and talk date as plain strings. The outer class only wraps the list. The nested class keeps
 * its values in public fields that its getters and setters also reach, so callers may use either
 * path and see the same value.
 */
package com.evberia.module.weiwo.base.bean;

import java.util.List;

public class CallLogBean {

    /**
     * Null until setList is called; the setter stores the caller's list reference as is rather
     * than building a new list.
     */
    private List<CallLogDataBean> list;

    public List<CallLogDataBean> getList() {
        return list;
    }

    public void setList(List<CallLogDataBean> list) {
        this.list = list;
    }

    public static class CallLogDataBean {

        public String CachedName;
        public String DataType;
        public String PhoneNumber;
        public String TalkTime;
        public String TalkDate;

        public String getDataType() {
            return DataType;
        }

        public void setDataType(String dataType) {
            DataType = dataType;
        }

        public String getCachedName() {
            return CachedName;
        }

        public void setCachedName(String cachedName) {
            CachedName = cachedName;
        }

        public String getPhoneNumber() {
            return PhoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            PhoneNumber = phoneNumber;
        }

        public String getTalkTime() {
            return TalkTime;
        }

        public void setTalkTime(String talkTime) {
            TalkTime = talkTime;
        }

        public String getTalkDate() {
            return TalkDate;
        }

        public void setTalkDate(String talkDate) {
            TalkDate = talkDate;
        }
    }
}
