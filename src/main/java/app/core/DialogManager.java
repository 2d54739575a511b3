/*
 * Lazily creates one shared DialogManager, an MtHttpClient subclass, and calls the inherited
 * static getInstance on each call before returning it.
 */
package app.core;

import cn.cytenix.util.MtHttpClient;

public class DialogManager extends MtHttpClient{
    public static DialogManager dialogManager;

    public static DialogManager getInstance2() {
        if (dialogManager == null) {
            dialogManager = new DialogManager();
        }
        getInstance();
        return dialogManager;
    }
}
