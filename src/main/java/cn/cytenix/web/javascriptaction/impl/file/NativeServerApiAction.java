package cn.cytenix.web.javascriptaction.impl.file;

import cn.cytenix.web.javascriptaction.MtJavaScriptAction;

/**
 * The file group's server-API action. Its only trace in the tree is StringListTypeToken, the
 * Gson type of the string lists it reads, which is built with an instance of it; nothing lists
 * it in the action config and its methodName and run are not known, so it stays abstract.
 */
public abstract class NativeServerApiAction extends MtJavaScriptAction {
}
