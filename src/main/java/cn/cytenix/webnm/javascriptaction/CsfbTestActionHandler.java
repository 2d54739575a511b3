package cn.cytenix.webnm.javascriptaction;

import cn.cytenix.mtnetrecordlib.server.voice.MTNRCsfbTestServer;

/**
 * Holds the CSFB action for the server's callbacks. The reference is fixed at construction.
 */
public class CsfbTestActionHandler implements MTNRCsfbTestServer.ActionCallback {

    public final CsfbTestAction component;

    public CsfbTestActionHandler(CsfbTestAction component) {
        this.component = component;
    }

}
