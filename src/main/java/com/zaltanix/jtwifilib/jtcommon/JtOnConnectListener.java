/*
 * Callbacks for a connection flow: messages, deleting old files, HTML download progress and
 * result, unzipping, errors, close, finish, and opening a local or online page.
 */
package com.zaltanix.jtwifilib.jtcommon;

public interface JtOnConnectListener {
    void onMessage(String s);
    void onDeleteOldFile();
    void downloadHtmlFiled(Exception e);
    void downLoadHtmlProgress(int i);
    void dowloadHtmlSuccess(String path);
    void startDowloadHtml();

    void unZipFiled(Exception e);

    void unZipSuccess();
    void unZipStat();
    void onError(String s);

    void onClose(String s);

    void finish();

    void downloadFiledInfo(String filed);

    void openLoalPage();
    void openOnlinePage();
}
