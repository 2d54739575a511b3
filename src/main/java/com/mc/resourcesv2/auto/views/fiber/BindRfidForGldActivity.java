/*
 * Fills edit_scan with a tag code and returns it to the caller. The code can come from an NFC tag
 * (the NDEF payload text or the tag id in hex), from a "mygb" broadcast carrying an rfid extra, or
 * from a QR scan. A QR scan must pass length and CRC checks here and then a server check at
 * data!getData.interface. save_onc returns the key given in the intent and the field's text with
 * result code 4. NFC foreground dispatch and the receiver are switched on in onResume and off in
 * onPause; onNewIntent stores each new NFC intent, and the next onResume reads it.
 */
package com.mc.resourcesv2.auto.views.fiber;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.NfcEvent;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.nfc.tech.MifareClassic;
import android.nfc.tech.MifareUltralight;
import android.nfc.tech.Ndef;
import android.nfc.tech.NdefFormatable;
import android.nfc.tech.NfcA;
import android.nfc.tech.NfcB;
import android.nfc.tech.NfcF;
import android.nfc.tech.NfcV;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.obvibex.oss2.R;
import com.mc.resourcesv2.base.BaseActivity;
import com.mc.resourcesv2.code.activity.CaptureNewActivity;
import com.mc.resourcesv2.http.httpconnect;
import com.mc.resourcesv2.utils.ValueUtil;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class BindRfidForGldActivity extends BaseActivity implements NfcAdapter.CreateNdefMessageCallback {


    NfcAdapter mNfcAdapter;
    /**
     * Tech lists for foreground dispatch; each inner array holds a single tech, so a tag that
     * supports any one of them matches.
     */
    public String[][] TECHLISTS = new String[][]{new String[]{IsoDep.class.getName()},
            new String[]{NfcV.class.getName()}, new String[]{NfcF.class.getName()},
            new String[]{NfcB.class.getName()}, new String[]{NfcA.class.getName()},
            new String[]{NdefFormatable.class.getName()}, new String[]{MifareClassic.class.getName()},
            new String[]{MifareUltralight.class.getName()}, new String[]{Ndef.class.getName()}};
    /**
     * Set in onCreate to one TECH_DISCOVERED filter that accepts any MIME type.
     */
    public IntentFilter[] FILTERS = null;
    /**
     * Reopens this same activity with SINGLE_TOP, so a dispatched tag arrives through onNewIntent
     * instead of starting a new instance; FLAG_MUTABLE lets the system add the tag extras.
     */
    PendingIntent pendingIntent = null;
    Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        baseTitleState = "2";
        super.onCreate(savedInstanceState);
        setContentView(R.layout.increase_activity_lanrfid);
        setTitleText("绑定标签");
        edit_scan = (EditText) findViewById(R.id.edit_scan);
        key = getIntent().getStringExtra("key");
        String mBangdingLanRFID = getIntent().getStringExtra("value");
        // A single space from the caller stands for no value and is shown as an empty field.
        if (mBangdingLanRFID != null) {
            if (mBangdingLanRFID.equals(" ")) {
                mBangdingLanRFID = "";
            }
            edit_scan.setText(mBangdingLanRFID);
        }

        //NFC功能
        pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE);
        mNfcAdapter = NfcAdapter.getDefaultAdapter(this);
        // Devices without NFC get a null adapter, and each call on mNfcAdapter in this class
        // checks for that first.
        if (mNfcAdapter != null) {// 有nfc
            // Registers createNdefMessage as the message this activity offers when another device
            // is touched.
            mNfcAdapter.setNdefPushMessageCallback(this, this);
        }

        IntentFilter ndef = new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED);
        try {
            ndef.addDataType("*/*");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new RuntimeException("fail", e);
        }
        FILTERS = new IntentFilter[]{
                ndef,
        };
        setTitleText("绑定标签");

    }

    /**
     * Read from the intent in onCreate and handed back unchanged next to the value in save_onc.
     */
    private String key;

    //提交
    public void save_onc(View v) {
        // An empty field only gives a toast and keeps the screen open; the caller gets result code
        // 4 only with a non-empty value.
        if (!edit_scan.getText().toString().equals("")) {
            Intent intent = new Intent();
            intent.putExtra("key", key);
            intent.putExtra("value", edit_scan.getText().toString());
            setResult(4, intent);
            finish();
        } else {
            Toast.makeText(BindRfidForGldActivity.this, "请扫描标签，如果取消扫描请直接按返回键", Toast.LENGTH_SHORT).show();
        }

    }

    //二维码
    public void erweima_onc(View v) {
        Intent intent = new Intent(BindRfidForGldActivity.this, CaptureNewActivity.class);
        // Request code 2; onActivityResult only acts when both the request code and the result
        // code are 2.
        startActivityForResult(intent, 2);
    }

    /**
     *广播接收者
     */
    private DevStateReceiver devStateReceiver = null;

    /**
     * Registers at most one receiver for "mygb"; the null check stops a second registration when
     * both onRestart and onResume call this.
     */
    protected void openReceiverVI() {
        if (devStateReceiver == null) {
            //广播接收者
            IntentFilter intentFilter = new IntentFilter("mygb");
            devStateReceiver = new DevStateReceiver();
            //注册接收者
            registerReceiver(devStateReceiver, intentFilter);
        }
    }
    //重写Activity 相关生命周期方法

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each teardown path unregisters only while devStateReceiver is set and then clears it, so
        // onPause, onStop and onDestroy never unregister the same receiver twice.
        if (devStateReceiver != null) {
            stopService(new Intent(BindRfidForGldActivity.this,
                    DevStateReceiver.class));
            unregisterReceiver(devStateReceiver);
            devStateReceiver = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (devStateReceiver != null) {
            stopService(new Intent(BindRfidForGldActivity.this,
                    DevStateReceiver.class));
            unregisterReceiver(devStateReceiver);
            devStateReceiver = null;
        }
        //暂停nfc的查找
        if (mNfcAdapter != null)
            mNfcAdapter.disableForegroundDispatch(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (devStateReceiver != null) {
            stopService(new Intent(BindRfidForGldActivity.this,
                    DevStateReceiver.class));
            unregisterReceiver(devStateReceiver);
            devStateReceiver = null;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The receiver is registered on restart and in onResume, and is dropped again in onPause,
        // onStop and onDestroy.
        openReceiverVI();
    }

    /**
     *接收RFID标签广播信息
     */
    private class DevStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only broadcasts whose keyBroadcastState extra is TEST_VI change the field; the rfid
            // extra replaces the whole text.
            if ("TEST_VI".equals(intent
                    .getStringExtra("keyBroadcastState"))) {
                edit_scan.setText(intent.getStringExtra("rfid"));

            }
        }
    }

    private EditText edit_scan = null;

    @Override
    public NdefMessage createNdefMessage(NfcEvent nfcEvent) {
        String text = ("Beam me up, Android!\n\n" +
                "Beam Time: " + System.currentTimeMillis());
        NdefMessage msg = new NdefMessage(
                new NdefRecord[]{createMime("application/com.zt.nfc", text.getBytes())});
        return msg;
    }

    /**
     * Creates a custom MIME type encapsulated in an NDEF record
     *
     * @param mimeType
     */
    public NdefRecord createMime(String mimeType, byte[] payload) {
        // The MIME type goes into the record's type field as ASCII bytes, with an empty id and the
        // given payload.
        byte[] mimeBytes = mimeType.getBytes(Charset.forName("US-ASCII"));
        return new NdefRecord(NdefRecord.TNF_MIME_MEDIA, mimeBytes, new byte[0], payload);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mNfcAdapter != null)
            mNfcAdapter.enableForegroundDispatch(this, pendingIntent, FILTERS, TECHLISTS);
        openReceiverVI();
        // The stored intent is checked on every resume, so the last NFC intent writes edit_scan
        // again after each pause and resume.
        if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(getIntent().getAction())) {
            processIntent(getIntent());
        } else if (NfcAdapter.ACTION_TECH_DISCOVERED.equals(getIntent().getAction())) {
            intentTga(getIntent());
        }

    }

    @Override
    public void onNewIntent(Intent intent) {
        intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);

        // Only stores the intent; onResume, which runs after this, reads it and updates the field.
        setIntent(intent);

    }

    /**
     * Parses the NDEF Message from the intent and prints to the TextView
     */
    void processIntent(Intent intent) {
        // Takes the first record of the first message and decodes its payload with the platform
        // default charset; for a well-known text record that payload also holds the status byte
        // and language code.
        Parcelable[] rawMsgs = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
        NdefMessage msg = (NdefMessage) rawMsgs[0];
        String message = new String(msg.getRecords()[0].getPayload());
        edit_scan.setText(message);
    }

    void intentTga(Intent intent) {
        // The tag's id bytes become uppercase hex; for example, id bytes 0x04 and 0xA1 give
        // "04A1".
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        String id = bytesToHexString(tag.getId());
        edit_scan.setText(id + "");

    }

    /**
     * Each byte is masked with 0xFF so negative bytes print as two hex digits, and a single digit
     * gets a leading 0: byte -1 gives FF and byte 10 gives 0A. A null array gives "".
     */
    public static final String bytesToHexString(byte[] bArray) {
        if (bArray == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer(bArray.length);
        String sTemp;
        for (int i = 0; i < bArray.length; i++) {
            sTemp = Integer.toHexString(0xFF & bArray[i]);
            if (sTemp.length() < 2)
                sb.append(0);
            sb.append(sTemp.toUpperCase());
        }
        return sb.toString();
    }

    // 页面回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The scanner must return result code 2 with its text in the note extra; any other result
        // is ignored.
        if (requestCode == 2 && resultCode == 2) {
            if (data != null) {
                String makecode = data.getStringExtra("note");

                if (makecode != null)
                    Ver_Ecode(makecode);
            }
        }

    }

    /**
     * 对二维码进行校验，判断长度和CRC是否符合
     *
     * @param code 扫描二维码后，识别的字符串
     */
    private void Ver_Ecode(String code) {
        if (code == null || code.equals("")) {
            Toast.makeText(BindRfidForGldActivity.this, "二维码格式不正确", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only 128 or 256 characters pass; Ver_CRC reads up to index 63, so both lengths are long
        // enough for it.
        if (code.length() != 128 && code.length() != 256) {
            Toast.makeText(BindRfidForGldActivity.this, "二维码格式不正确", Toast.LENGTH_SHORT).show();
            return;
        }
        if (Ver_CRC(code)) {//判断CRC 是否符合值
            ver_code(code);
        } else {
            Toast.makeText(BindRfidForGldActivity.this, "二维码格式不正确", Toast.LENGTH_SHORT).show();
            return;
        }

    }

    /**
     * 判断CRC值是否正确
     *
     * @param code 要校验的字符串
     * @return 真表示校验成功
     */
    private boolean Ver_CRC(String code) {
        // Two fields are checked: characters 18 to 40 against the two-character CRC at 41 to 42,
        // and 43 to 61 against the CRC at 62 to 63, each computed by ValueUtil.generateCRC and
        // compared as strings.
        String code1 = code.substring(18, 41);
        String crc1 = code.substring(41, 43);
        String code2 = code.substring(43, 62);
        String crc2 = code.substring(62, 64);

        if (!crc1.equals(ValueUtil.generateCRC(code1))) {
            return false;
        }
        if (!crc2.equals(ValueUtil.generateCRC(code2))) {
            return false;
        }

        return true;
    }

    /**
     * 在服务器上校验二维码
     *
     * @param code
     */
    public void ver_code(final String code) {
        // The handler closes this dialog for each message the worker sends.
        showDialog();

        new Thread() {
            public void run() {
                // Asks the server about resLogicName rfidBatch with the full scanned code.
                HashMap<String, Object> map = new HashMap<>();
                map.put("resLogicName", "rfidBatch");
                map.put("code", code);
                String ResultStr = gson.toJson(map);
                Log.d("ResultStr", ResultStr);
                List<NameValuePair> param = new ArrayList<NameValuePair>();
                param.add(new BasicNameValuePair("jsonRequest", ResultStr));
                String result = new httpconnect().httpGetData(
                        "data!getData.interface", param, BindRfidForGldActivity.this);
                Log.d("AddrList==>", "result==>" + result);

                try {
                    // 创建Message对象，该对象可以被发送到处理器Handler，有Handler来执行发送
                    Message message = new Message();

                    // 将字符串转换成json对象
                    JSONObject ret = new JSONObject(String.valueOf(result));

                    String info = ret.getString("info");

                    // On result "0", the scanned code itself goes back as obj, not info, so the
                    // verified QR text fills edit_scan.
                    if (ret.getString("result").equals("0")) {

                        // 将result的值设置为1，使handleMessage(Message message)
                        // 可以通msg.what==1为条件来识别此代码段
                        message.what = 1;

                        // 将校验通过的二维码设置为message对象obj属性的值
                        message.obj = code;

                        // 通过handler对象来向消息队列发送message
                        handler.sendMessage(message);
                    } else {
                        message.what = 2;
                        message.obj = info;
                        handler.sendMessage(message);
                    }
                } catch (JSONException e) {
                    handler.sendMessage(handler.obtainMessage(2, "数据解析失败"));
                }
            }
        }.start();
    }

    /**
     * Handler处理接收到的消息
     */
    protected Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // The handler is created on the main thread, so edit_scan can be changed here. Every
            // message ends the server check, so the loading dialog is closed first.
            super.handleMessage(msg);
            dismissDialog();
            switch (msg.what) {
                case 1:
                    String code = msg.obj.toString();
                    edit_scan.setText(code);
                    break;
                case 2:
                    Toast.makeText(BindRfidForGldActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT).show();
                    break;
            }
        }

    };
}
