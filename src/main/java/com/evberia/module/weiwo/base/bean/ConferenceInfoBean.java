package com.evberia.module.weiwo.base.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 按分享 token 查询会议的返回
 */
public class ConferenceInfoBean implements Serializable {
    private int ret;
    private String msg;
    private ConferenceBean conference;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ConferenceBean getConference() {
        return conference;
    }

    public void setConference(ConferenceBean conference) {
        this.conference = conference;
    }

    public static class ConferenceBean implements Serializable {
        private String id;
        private String subject;
        private String expectStartTime;
        private String expectEndTime;
        private int maxMembers;
        private int status;
        private String pin;
        private String roomKey;
        private String serviceURL;
        private UserBean owner;
        private UserBean creator;
        private List<InvitedMembersBean> invitedMembers;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getExpectStartTime() {
            return expectStartTime;
        }

        public void setExpectStartTime(String expectStartTime) {
            this.expectStartTime = expectStartTime;
        }

        public String getExpectEndTime() {
            return expectEndTime;
        }

        public void setExpectEndTime(String expectEndTime) {
            this.expectEndTime = expectEndTime;
        }

        public int getMaxMembers() {
            return maxMembers;
        }

        public void setMaxMembers(int maxMembers) {
            this.maxMembers = maxMembers;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getPin() {
            return pin;
        }

        public void setPin(String pin) {
            this.pin = pin;
        }

        public String getRoomKey() {
            return roomKey;
        }

        public void setRoomKey(String roomKey) {
            this.roomKey = roomKey;
        }

        public String getServiceURL() {
            return serviceURL;
        }

        public void setServiceURL(String serviceURL) {
            this.serviceURL = serviceURL;
        }

        public UserBean getOwner() {
            return owner;
        }

        public void setOwner(UserBean owner) {
            this.owner = owner;
        }

        public UserBean getCreator() {
            return creator;
        }

        public void setCreator(UserBean creator) {
            this.creator = creator;
        }

        public List<InvitedMembersBean> getInvitedMembers() {
            return invitedMembers;
        }

        public void setInvitedMembers(List<InvitedMembersBean> invitedMembers) {
            this.invitedMembers = invitedMembers;
        }

        public static class UserBean implements Serializable {
            private String id;
            private String userName;
            private String userAccount;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getUserAccount() {
                return userAccount;
            }

            public void setUserAccount(String userAccount) {
                this.userAccount = userAccount;
            }
        }

        public static class InvitedMembersBean implements Serializable {
            private String id;
            private String userName;
            private String userAccount;
            private String email;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getUserAccount() {
                return userAccount;
            }

            public void setUserAccount(String userAccount) {
                this.userAccount = userAccount;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }
        }
    }
}
