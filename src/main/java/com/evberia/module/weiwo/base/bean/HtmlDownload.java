/*
 * Models a response envelope with a numeric ret code, a msg text, a cost value and a data payload.
 * The payload describes a stored file and nests an HtmlListBean with a page name, version, type,
 * file path and several URLs. The three classes form the tree HtmlDownload, DataBean,
 * HtmlListBean; each is Serializable, and each toString embeds the next level's toString, so
 * printing the top object dumps the whole tree. All fields start at Java defaults: null strings, 0
 * ints and null nested objects.
 */
package com.evberia.module.weiwo.base.bean;

import java.io.Serializable;

public class HtmlDownload implements Serializable {

    /**
     * ret and cost default to 0 when never set, so within this class alone 0 cannot be told apart
     * from a missing value.
     */
    private int ret;
    private String msg;
    private int cost;
    /**
     * Null until set; toString then prints data=null instead of a nested block.
     */
    private DataBean data;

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

    public int getCost() {
        return cost;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "HtmlDownload{" +
                "ret=" + ret +
                ", msg='" + msg + '\'' +
                ", cost=" + cost +
                ", data=" + data +
                '}';
    }

    /**
     * Static nested, so it can be created without an HtmlDownload instance. It must stay
     * Serializable, or serializing an HtmlDownload that holds one throws NotSerializableException.
     */
    public static class DataBean implements Serializable{

        private String id;
        private String file_name;
        private String file_path;
        private String platform;
        /**
         * Kept as an int rather than a boolean, so any integer supplied is stored as is; the
         * default is 0.
         */
        private int is_del;
        private String created_date;
        /**
         * A single HtmlListBean object, not a collection; null until set.
         */
        private HtmlListBean html_list;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFile_name() {
            return file_name;
        }

        public void setFile_name(String file_name) {
            this.file_name = file_name;
        }

        public String getFile_path() {
            return file_path;
        }

        public void setFile_path(String file_path) {
            this.file_path = file_path;
        }

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public int getIs_del() {
            return is_del;
        }

        public void setIs_del(int is_del) {
            this.is_del = is_del;
        }

        public String getCreated_date() {
            return created_date;
        }

        public void setCreated_date(String created_date) {
            this.created_date = created_date;
        }

        public HtmlListBean getHtml_list() {
            return html_list;
        }

        public void setHtml_list(HtmlListBean html_list) {
            this.html_list = html_list;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "id='" + id + '\'' +
                    ", file_name='" + file_name + '\'' +
                    ", file_path='" + file_path + '\'' +
                    ", platform='" + platform + '\'' +
                    ", is_del=" + is_del +
                    ", created_date='" + created_date + '\'' +
                    ", html_list=" + html_list +
                    '}';
        }

        /**
         * Also static and Serializable for the same reason as DataBean: it is reachable from
         * HtmlDownload through data.html_list.
         */
        public static class HtmlListBean implements Serializable{

            private String html_name;
            private String version;
            private String type_name;
            private String type_id;
            /**
             * Separate from DataBean's own file_path; the two are stored and printed
             * independently.
             */
            private String file_path;
            private String main_url;
            private String manger_url;
            private String innovate_url;
            /**
             * Defaults to 0 and, like is_del, prints as a bare number in toString while the
             * strings are quoted.
             */
            private int html_status;

            public String getHtml_name() {
                return html_name;
            }

            public void setHtml_name(String html_name) {
                this.html_name = html_name;
            }

            public String getVersion() {
                return version;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public String getType_name() {
                return type_name;
            }

            public void setType_name(String type_name) {
                this.type_name = type_name;
            }

            public String getType_id() {
                return type_id;
            }

            public void setType_id(String type_id) {
                this.type_id = type_id;
            }

            public String getFile_path() {
                return file_path;
            }

            public void setFile_path(String file_path) {
                this.file_path = file_path;
            }

            public String getMain_url() {
                return main_url;
            }

            public void setMain_url(String main_url) {
                this.main_url = main_url;
            }

            public String getManger_url() {
                return manger_url;
            }

            public void setManger_url(String manger_url) {
                this.manger_url = manger_url;
            }

            public String getInnovate_url() {
                return innovate_url;
            }

            public void setInnovate_url(String innovate_url) {
                this.innovate_url = innovate_url;
            }

            public int getHtml_status() {
                return html_status;
            }

            public void setHtml_status(int html_status) {
                this.html_status = html_status;
            }

            /**
             * Quotes each string field, so a null prints as html_name='null' and an empty string
             * as html_name=''.
             */
            @Override
            public String toString() {
                return "HtmlListBean{" +
                        "html_name='" + html_name + '\'' +
                        ", version='" + version + '\'' +
                        ", type_name='" + type_name + '\'' +
                        ", type_id='" + type_id + '\'' +
                        ", file_path='" + file_path + '\'' +
                        ", main_url='" + main_url + '\'' +
                        ", manger_url='" + manger_url + '\'' +
                        ", innovate_url='" + innovate_url + '\'' +
                        ", html_status=" + html_status +
                        '}';
            }
        }
    }
}
