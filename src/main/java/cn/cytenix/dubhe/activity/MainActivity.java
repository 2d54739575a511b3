/*
 * A launcher screen of buttons. One opens DubheActivity with no extras, four open it with a
 * tokenInfo map naming a test page and its colours, and one starts the H5 hot update with a
 * progress dialog. The hot update wires the shared UpdateDialog2 to a ConfirmDialog that shows a
 * progress layout. It then registers copy and download listeners with LoadHtmlUtils and runs the
 * cache-folder setup and the update check. onCreate also adds the developer-mode floating button
 * and, on first launch, turns on the local web preferences.
 */
package cn.cytenix.dubhe.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.cytenix.dubhe.R;
import cn.cytenix.mtnetrecordlib.bean.CellInfo;
import cn.cytenix.ui.ClearEditText;
import cn.cytenix.ui.ConfirmDialog;
import cn.cytenix.web.HtmlUrlUtils;
import cn.cytenix.web.dev.DeveloperModeWeb;
import cn.cytenix.web.localhtml.LoadHtmlUtils;

import com.baidu.location.BDLocation;

import app.collect2.CellInfoCollector;
import app.core.AppLogger;
import app.core.ShareDataHelper;
import app.devmode.DeveloperGate;
import update.ResourceCopyListener;
import update.UpdateDialog2;
import update.UpdateDownloadListener;

import java.util.HashMap;

public class MainActivity  extends Activity implements CellInfoCollector.CellInfoListener {

	public ClearEditText mTokenText;

	public void addBtnClickListener() {
		((Button) findViewById(R.id.btn_startweb))
				.setOnClickListener(v -> startActivity(new Intent(MainActivity.this, DubheActivity.class)));

		Button btHotUpdate = (Button) findViewById(R.id.btn_H5_Hot_Update);
		mTokenText=(ClearEditText) findViewById(R.id.et_token);
		btHotUpdate.setOnClickListener(v -> {// H5热更新,显示进度弹窗
			// The shared instance is made once and reused. Each click replaces its listener and
			// dialog.
			if (UpdateDialog2.instance == null) {
				synchronized (UpdateDialog2.class) {
					UpdateDialog2.instance = new UpdateDialog2();
				}
			}
			UpdateDialog2 updateDialog = UpdateDialog2.instance;
			updateDialog.listener = new UpdateDialog2.UpdateFinishListener() {
				@Override
				public void onUpdateFinish(int i) {
					AppLogger.error("dev", "success = " + i);
				}
			};
			// The new dialog is assigned whether or not it has a window; only the window
			// animation, outside-touch and progress-view setup depend on the window existing.
			if ((updateDialog.dialog = new ConfirmDialog(this, false)).getWindow() != null) {
				updateDialog.dialog.getWindow().setWindowAnimations(R.style.dialog);
				updateDialog.dialog.setCanceledOnTouchOutside(false);
				ConfirmDialog dialog = updateDialog.dialog;
				// With both listeners cleared, the dialog has no confirm or cancel handling.
				dialog.confirmListener = null;
				dialog.cancelListener = null;
				View progressView = View.inflate(this, R.layout.mt_web_htmlupdate_progressdialog, null);
				updateDialog.statusText = (TextView) progressView.findViewById(R.id.tv_progress);
				updateDialog.progressBar = (ProgressBar) progressView.findViewById(R.id.progressBar);
				updateDialog.dialog.contentView = progressView;
			}
			// The listeners are registered before the check, so copy and download progress reach
			// this dialog.
			ResourceCopyListener copyListener = new ResourceCopyListener(updateDialog, this);
			LoadHtmlUtils.getInstance().setCopyHtmlListener(copyListener);
			UpdateDownloadListener downloadListener = new UpdateDownloadListener(updateDialog);
			LoadHtmlUtils.getInstance().setDownloadHtmlListener(downloadListener);
			HtmlUrlUtils.initCacheDirs(this);
			HtmlUrlUtils.checkHotUpdate(this);
		});

		// DubheActivity turns "0380FE" into a "#0380FE" status bar; the text colour is only passed
		// on as a request parameter.
		findViewById(R.id.btn_network_test).setOnClickListener(v -> jumpToDubheAct("0380FE", "FFFFFF", "networkTest"));
		findViewById(R.id.btn_speed_test).setOnClickListener(v -> jumpToDubheAct("0380FE", "FFFFFF", "speedTest"));
		findViewById(R.id.btn_video_test).setOnClickListener(v -> jumpToDubheAct("0380FE", "FFFFFF", "videoTest"));
		findViewById(R.id.btn_voice_test).setOnClickListener(v -> jumpToDubheAct("0380FE", "FFFFFF", "voiceTest"));
	}

	public void jumpToDubheAct(String colorcode, String textColor, String page) {
		HashMap<String, Object> tokenInfo = new HashMap<String, Object>();
		tokenInfo.put("colorCode", colorcode);
		tokenInfo.put("textColor", textColor);
		tokenInfo.put("pageType", page);
		Intent intent = new Intent(this, DubheActivity.class);
		intent.putExtra("tokenInfo", tokenInfo);
		startActivity(intent);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Request code 10077 is only logged; every other result is ignored here.
		if(requestCode==10077){
			AppLogger.error("dev","requestCode = "+requestCode);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
		addBtnClickListener();
		DeveloperGate developerGate = new DeveloperGate(this, DeveloperModeWeb.class);
		//添加开发者模式悬浮按钮
		developerGate.addFloatingButton(0, 0, Gravity.LEFT | Gravity.TOP);
		openDevMode();
    }

	public void openDevMode(){
		// These preferences are written only on the first launch. The two web flags are written
		// with the context MtSpeedTest.initSdk gave LoadHtmlUtils, not this activity.
		if(ShareDataHelper.getBoolean(this,"hasInitWebConfig_DeveloperMode", false ) == false){
			ShareDataHelper.putBoolean(this,"hasInitWebConfig_DeveloperMode", true);
			{
				ShareDataHelper.putBoolean(LoadHtmlUtils.getInstance().getContext(),"web.local", true);
				ShareDataHelper.putBoolean(LoadHtmlUtils.getInstance().getContext(),"web.local_config_dev", true);
			}
		}
		DeveloperGate developerGate = new DeveloperGate(this, DeveloperModeWeb.class);
		//添加开发者模式悬浮按钮
		developerGate.addFloatingButton(0, 0, Gravity.LEFT | Gravity.TOP);
	}

	@Override
	public void onCellInfoChanged(CellInfo cellInfo, BDLocation bdLocation) {

	}
}
