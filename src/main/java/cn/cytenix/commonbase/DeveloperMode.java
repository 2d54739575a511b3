/*
 * Screen for overriding, on the device, the server addresses, push server host and port, HTTP
 * proxy, IMSI/IMEI, portal config flag, hot-fix dev flag and HTTPS use, all kept in
 * ShareDataHelper preferences. onCreate shows the layout only when the develop-mode resource flag
 * is on, then initViews fills each checkbox from its stored "_dev" flag and each field from its
 * stored or current value. Tapping done runs onClick, which checks the ticked fields and, if they
 * pass, calls saveSettings. saveSettings writes everything back and restarts the app so the
 * settings are read again.
 */
package cn.cytenix.commonbase;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.core.content.ContextCompat;

import app.core.AppLogger;
import app.core.ShareDataHelper;
import app.core.ValueConverter;
import cn.cytenix.dubhe.R;
import cn.cytenix.ui.ClearEditText;
import cn.cytenix.ui.ToastHelper;
import cn.cytenix.util.MtHttpClient;
import cn.cytenix.util.TelephonyInfo;

import java.util.Locale;

/**
 * Activity that is its own click listener; only the done button is routed to it.
 */
public class DeveloperMode extends Activity implements OnClickListener {

	/**
	 * Each checkbox mirrors a stored "_dev" (or "proxy_enable") flag that says whether the
	 * matching field overrides the default.
	 */
	public LinearLayout llContent;
	public CheckBox serverCheckBox, imsiCheckBox, imeiCheckBox, openfireServerCheckBox, openfireServerPortCheckBox;
	public CheckBox proxyCheckBox;
	/**
	 * These two are looked up inside try blocks, so they stay null if that lookup throws.
	 */
	public CheckBox tinkerDevModeCheckBox, useHttpsDevCheckBox;
	/**
	 * portal是否启用开发者模式 来自于cb_portalconfig
	 */
	public CheckBox portalConfigCheckBox;
	/**
	 * Text inputs paired with the checkboxes above; a field is saved only when its checkbox is
	 * ticked.
	 */
	public ClearEditText serverEditText, openfireServerEditText, openfireServerPortEditText, imsiEditText, imeiEditText,
			proxyHostnameEditText, proxyPortEditText;
	/**
	 * The HTTPS switch value; it is saved only when useHttpsDevCheckBox is ticked.
	 */
	public ToggleButton useHttpsToggle;

	/**
	 * 初始化控件
	 *
	 */
	public void initViews() {
		// Binds every view and copies the stored state into it; the views must exist before
		// saveSettings or onClick reads them.
		llContent = (LinearLayout) findViewById(R.id.llContent);

		serverCheckBox = (CheckBox) findViewById(R.id.cb_server);
		openfireServerCheckBox = (CheckBox) findViewById(R.id.cb_openfireserver);
		openfireServerPortCheckBox = (CheckBox) findViewById(R.id.cb_openfireserverport);
		proxyCheckBox = (CheckBox) findViewById(R.id.cb_proxy);
		imeiCheckBox = (CheckBox) findViewById(R.id.cb_imei);
		imsiCheckBox = (CheckBox) findViewById(R.id.cb_imsi);
		portalConfigCheckBox = (CheckBox) findViewById(R.id.cb_portalconfig);

		serverEditText = (ClearEditText) findViewById(R.id.et_server);
		openfireServerEditText = (ClearEditText) findViewById(R.id.et_openfireserver);
		openfireServerPortEditText = (ClearEditText) findViewById(R.id.et_openfireserverport);
		proxyHostnameEditText = (ClearEditText) findViewById(R.id.et_proxy_hostname);
		proxyPortEditText = (ClearEditText) findViewById(R.id.et_proxy_port);
		imsiEditText = (ClearEditText) findViewById(R.id.et_imsi);
		imeiEditText = (ClearEditText) findViewById(R.id.et_imei);

		serverCheckBox.setChecked(ShareDataHelper.getBoolean(this,"serveraddr_dev"));
		openfireServerCheckBox.setChecked(ShareDataHelper.getBoolean(this,"openfireserveraddr_dev"));
		openfireServerPortCheckBox.setChecked(ShareDataHelper.getBoolean(this,"openfireserverport_dev"));
		proxyCheckBox.setChecked(ShareDataHelper.getBoolean(this,"proxy_enable",false));
		imsiCheckBox.setChecked(ShareDataHelper.getBoolean(this,"imsi_dev"));
		imeiCheckBox.setChecked(ShareDataHelper.getBoolean(this,"imei_dev"));
		portalConfigCheckBox.setChecked(ShareDataHelper.getBoolean(this,"portalconfig_dev"));

		// The server field shows the host MtHttpClient resolves now, not just the stored override,
		// so an unticked box still shows a usable address.
		serverEditText.setText(MtHttpClient.getInstance().getServerHost(DeveloperMode.this));
		openfireServerEditText.setText(ShareDataHelper.getString(this,"openfireserveraddr"));
		// Integer.MIN_VALUE is taken to mean no stored port, and the field is then left empty
		// rather than showing that number.
		if (ShareDataHelper.getInt(this,"openfireserverport") != Integer.MIN_VALUE) {
			openfireServerPortEditText.setText(String.format(Locale.getDefault(), "%d",
					ShareDataHelper.getInt(this,"openfireserverport")));
		}
		proxyHostnameEditText.setText(ShareDataHelper.getString(this,"proxy_name"));
		// With no stored proxy port the field shows 80.
		proxyPortEditText.setText(String.format(Locale.getDefault(),"%d",ShareDataHelper.getInt(this,"proxy_port",80)));

		// Without the phone-state permission the device section is hidden and both boxes are
		// unticked, so saveSettings stores false for them and onClick never asks for an empty IMSI
		// or IMEI.
		if (hasPhoneStatePermission()) {
			imsiEditText.setText(TelephonyInfo.getImsi(DeveloperMode.this));
			imeiEditText.setText(TelephonyInfo.getImei(DeveloperMode.this));
		} else {
			findViewById(R.id.ll_device_info).setVisibility(View.GONE);
			imsiCheckBox.setChecked(false);
			imeiCheckBox.setChecked(false);
		}

		findViewById(R.id.btn_done).setOnClickListener(this);

		// Any exception here, such as a layout without this checkbox, is only logged;
		// tinkerDevModeCheckBox may then stay null, which the guarded write in saveSettings
		// tolerates.
		try {
			tinkerDevModeCheckBox = (CheckBox) findViewById(R.id.cb_tinkerdevelopermode);
			tinkerDevModeCheckBox.setChecked(ValueConverter.toBoolean(ShareDataHelper.getString(this,"tinker_bugly_dev"),
					false));
		} catch (Exception e) {
			AppLogger.error("awen", e.getMessage());
		}

		try {
			boolean usedDevHttps = ValueConverter.toBoolean(ShareDataHelper.getString(this,"usehttps_dev"), false);
			useHttpsDevCheckBox = (CheckBox) findViewById(R.id.cbUseHttpsDev);
			useHttpsDevCheckBox.setChecked(usedDevHttps);

			useHttpsToggle = (ToggleButton) findViewById(R.id.tbUseHttps);
			// With the HTTPS override on, the switch shows the stored choice; otherwise it shows
			// the build's used_https resource default.
			if (usedDevHttps)
				useHttpsToggle.setChecked(ValueConverter.toBoolean(ShareDataHelper.getString(this,"usehttps"), false));
			else
				useHttpsToggle.setChecked(getResources().getBoolean(R.bool.used_https));

		} catch (Exception e) {
			AppLogger.error("awen", e.getMessage());
		}
	}

	/**
	 * For each setting the "_dev" flag is always written, but the value only when the box is
	 * ticked; unticking keeps the old stored value while turning the override off.
	 */
	public void saveSettings() {
		ShareDataHelper.putBoolean(this,"serveraddr_dev",serverCheckBox.isChecked());
		if (serverCheckBox.isChecked())
			ShareDataHelper.putString(this,"serveraddr",serverEditText.getText().toString());

		ShareDataHelper.putBoolean(this,"openfireserveraddr_dev",openfireServerCheckBox.isChecked());
		if (openfireServerCheckBox.isChecked())
			ShareDataHelper.putString(this,"openfireserveraddr",openfireServerEditText.getText().toString());

		ShareDataHelper.putBoolean(this,"openfireserverport_dev",openfireServerPortCheckBox.isChecked());
		if (openfireServerPortCheckBox.isChecked())
		{
			String strOpenfirePort=openfireServerPortEditText.getText().toString();
			// The port text is stored as an int through ValueConverter.toInt; onClick has already
			// rejected an empty field when the box is ticked.
			ShareDataHelper.putInt(this,"openfireserverport", ValueConverter.toInt(strOpenfirePort));
		}

		ShareDataHelper.putBoolean(this,"proxy_enable",proxyCheckBox.isChecked());
		// Proxy fields are not checked in onClick, so a ticked proxy with empty fields is saved as
		// is.
		if(proxyCheckBox.isChecked()) {
			ShareDataHelper.putString(this,"proxy_name",proxyHostnameEditText.getText().toString());
			ShareDataHelper.putInt(this,"proxy_port",ValueConverter.toInt(proxyPortEditText.getText().toString()));
		}

		ShareDataHelper.putBoolean(this,"imsi_dev",imsiCheckBox.isChecked());
		if (imsiCheckBox.isChecked())
			ShareDataHelper.putString(this,"imsi",imsiEditText.getText().toString());

		ShareDataHelper.putBoolean(this,"imei_dev",imeiCheckBox.isChecked());
		if (imeiCheckBox.isChecked())
			ShareDataHelper.putString(this,"imei",imeiEditText.getText().toString());

		ShareDataHelper.putBoolean(this,"portalconfig_dev",portalConfigCheckBox.isChecked());

		try {
			ShareDataHelper.putString(this,"tinker_bugly_dev",(tinkerDevModeCheckBox.isChecked() ? "true" : "false"));
		} catch (Exception e) {
			AppLogger.error("awen", e.getMessage());
		}

		// Pushes the IMSI and IMEI that TelephonyInfo reports into MtHttpClient's common request
		// parameters, only when the permission check passes.
		if (hasPhoneStatePermission()) {
			MtHttpClient.putCommonParam(DeveloperMode.this, "imsi", TelephonyInfo.getImsi(DeveloperMode.this));
			MtHttpClient.putCommonParam(DeveloperMode.this, "imei", TelephonyInfo.getImei(DeveloperMode.this));
		}

		{
			ShareDataHelper.putBoolean(this,"usehttps_dev",useHttpsDevCheckBox.isChecked());
			if(useHttpsDevCheckBox.isChecked())
				ShareDataHelper.putBoolean(this,"usehttps",useHttpsToggle.isChecked());
		}

		ToastHelper.showToast(DeveloperMode.this,"设置成功");

		// restart the app so the new settings take effect
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
		{
			Intent i = getPackageManager().getLaunchIntentForPackage(getApplication().getPackageName());
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(i);
			System.exit(0);
		}
		else
		{
			finish();
		}
	}

	/**
	 * Apps targeting API 22 or lower get their permissions at install time, so only higher targets
	 * need the runtime check.
	 */
	public final boolean hasPhoneStatePermission() {
		if (getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.LOLLIPOP_MR1)
			return true;
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)
			return true;
		return false;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.btn_done:
			boolean isAllVaild = true;
			// Checks run in a fixed order and stop at the first ticked box with an empty field,
			// showing that field's hint as the message; e.g. with server and IMEI both ticked and
			// empty, only the server hint shows and nothing is saved.
			if (serverCheckBox.isChecked() && serverEditText.getText().toString().length() == 0) {
				isAllVaild = false;
				ToastHelper.showToast(DeveloperMode.this,serverEditText.getHint().toString());
			} else if (openfireServerCheckBox.isChecked() && openfireServerEditText.getText().toString().length() == 0) {
				isAllVaild = false;
				ToastHelper.showToast(DeveloperMode.this,openfireServerEditText.getHint().toString());
			} else if (openfireServerPortCheckBox.isChecked()
					&& openfireServerPortEditText.getText().toString().length() == 0) {
				isAllVaild = false;
				ToastHelper.showToast(DeveloperMode.this,openfireServerPortEditText.getHint().toString());
			} else if (imsiCheckBox.isChecked() && imsiEditText.getText().toString().length() == 0) {
				isAllVaild = false;
				ToastHelper.showToast(DeveloperMode.this,imsiEditText.getHint().toString());
			} else if (imeiCheckBox.isChecked() && imeiEditText.getText().toString().length() == 0) {
				isAllVaild = false;
				ToastHelper.showToast(DeveloperMode.this,imeiEditText.getHint().toString());
			}
			if (isAllVaild) {
				saveSettings();
			}
			break;


		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		{
			// When the resource flag is false the activity closes before setContentView, so
			// initViews never runs and all view fields stay null.
			int enable_devlop_mode = getResources().getBoolean(R.bool.commonbase_enable_develop_mode_view) ? 1 : 0;
			if (enable_devlop_mode == 0) {
				finish();
				return;
			}
		}

		setContentView(R.layout.mt_commonbase_activity_developermode);
		
		initViews();
	}
}
