// Stand-in for the operator one-tap login SDK (com.sdk): the SDK settings. The operator's server is
// not reachable from here, so its address points at this machine.
package com.sdk.config;

public class SdkConfig {
    public static final Boolean DEBUG = false;

    public enum Host {
        PRODUCE_DZH("http://127.0.0.1");

        private final String url;

        Host(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }
}
