/*
 * Single-method callback handing back an int status and a message.
 */
package cn.com.evberia.wifianalyzer.callback;

public interface DiagnosisCallback {
	void callBack(int status, String msg);
}
