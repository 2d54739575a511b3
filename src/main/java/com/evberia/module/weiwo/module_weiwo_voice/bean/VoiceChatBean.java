package com.evberia.module.weiwo.module_weiwo_voice.bean;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One entry of the voice assistant's chat list. msgType 1 is a reply (left row), 2 the user's own
 * words (right row). A reply's responseMsg tells what it shows: responseType 17 an app, 18 a hint,
 * 19 the help panel, 20 a result card whose resultBody.resultType picks the card (33 contacts,
 * 34 schedule, 35 meeting, 37 schedule query, 38 knowledge base).
 */
public class VoiceChatBean implements Serializable {

    private int msgType;
    private String content;
    private ResponseMsg responseMsg;

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ResponseMsg getResponseMsg() {
        return responseMsg;
    }

    public void setResponseMsg(ResponseMsg responseMsg) {
        this.responseMsg = responseMsg;
    }

    public static class ResponseMsg implements Serializable {

        private int responseType;
        private String responseBody;
        private ResultBody resultBody;

        public int getResponseType() {
            return responseType;
        }

        public void setResponseType(int responseType) {
            this.responseType = responseType;
        }

        public String getResponseBody() {
            return responseBody;
        }

        public void setResponseBody(String responseBody) {
            this.responseBody = responseBody;
        }

        public ResultBody getResultBody() {
            return resultBody;
        }

        public void setResultBody(ResultBody resultBody) {
            this.resultBody = resultBody;
        }

        public static class ResultBody implements Serializable {

            private int resultType;
            private ArrayList<Content> contents;

            public int getResultType() {
                return resultType;
            }

            public void setResultType(int resultType) {
                this.resultType = resultType;
            }

            public ArrayList<Content> getContents() {
                return contents;
            }

            public void setContents(ArrayList<Content> contents) {
                this.contents = contents;
            }

            /**
             * One row of a result card: a person of the reply's employee_list, or a schedule with
             * its time.
             */
            public static class Content implements Serializable {

                private String account;
                private String contactName;
                private String contactDept;
                private String contactNumber;
                private String time;

                /**
                 * From one employee_list item, read with the same keys as PersonEntity.
                 */
                public Content(JSONObject jsonObject) {
                    this.account = jsonObject.optString("account");
                    this.contactName = jsonObject.optString("name");
                    this.contactDept = jsonObject.optString("dept");
                    this.contactNumber = jsonObject.optString("cellphone");
                    this.time = jsonObject.optString("time");
                }

                public String getAccount() {
                    return account;
                }

                public String getContactName() {
                    return contactName;
                }

                public String getContactDept() {
                    return contactDept;
                }

                public String getContactNumber() {
                    return contactNumber;
                }

                public String getTime() {
                    return time;
                }
            }
        }
    }
}
