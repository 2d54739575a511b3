package com.evberia.module.weiwo.base.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 意见反馈列表接口的返回
 */
public class RequestFeedbackList implements Serializable {
    private int ret;
    private FeedbackListBean feedbackList;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public FeedbackListBean getFeedbackList() {
        return feedbackList;
    }

    public void setFeedbackList(FeedbackListBean feedbackList) {
        this.feedbackList = feedbackList;
    }

    public static class FeedbackListBean implements Serializable {
        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public static class ContentBean implements Serializable {
            private String id;
            private String content;
            private String message;
            private String feedback_date;
            private List<String> screenshot;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public String getFeedback_date() {
                return feedback_date;
            }

            public void setFeedback_date(String feedback_date) {
                this.feedback_date = feedback_date;
            }

            public List<String> getScreenshot() {
                return screenshot;
            }

            public void setScreenshot(List<String> screenshot) {
                this.screenshot = screenshot;
            }
        }
    }
}
