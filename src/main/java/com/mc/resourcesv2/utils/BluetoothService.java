/*
 * Bound Android service that connects to one Bluetooth LE card reader over GATT and relays its
 * data as app-local broadcasts. Clients bind, take the instance from LocalBinder, then call
 * connect or connectCardReader. Once services are found, the GATT callback enables notifications
 * and turns each non-empty characteristic value into an ACTION_DATA_AVAILABLE broadcast carrying
 * the text in EXTRA_DATA. The single mBluetoothGattCardReader field holds the current connection;
 * it is closed before a new one replaces it and again on destroy, while isConnectCardReader
 * follows the last reported connection state.
 */
package com.mc.resourcesv2.utils;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.widget.Toast;

import java.util.UUID;

public class BluetoothService extends Service {
    private final IBinder mBinder = new LocalBinder();

    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Current GATT client; replaced on each connect, used by the callbacks and by
     * displayGattServices, and closed in onDestroy.
     */
    private BluetoothGatt mBluetoothGattCardReader;

    public final static String ACTION_DATA_AVAILABLE = // 有数据时的广播
            "com.example.bluetooth.ACTION_DATA_AVAILABLE";
    public final static String EXTRA_DATA = // 广播的数据
            "com.example.bluetooth.EXTRA_DATA";


    /**
     * Set true on STATE_CONNECTED and false on STATE_DISCONNECTED or an explicit disconnect;
     * written both from the GATT callback and by callers.
     */
    private boolean isConnectCardReader = false;
    private final UUID UUID_CARD_READER_SERVICE = UUID
            .fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    private final UUID UUID_CARD_READER_CHANGE = UUID
            .fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    /**
     * Standard Client Characteristic Configuration descriptor; writing it tells the reader to
     * start sending notifications or indications.
     */
    private final UUID UUID_CLIENT_CHARACTERISTIC_CONFIG = UUID
            .fromString("00002902-0000-1000-8000-00805f9b34fb");


    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // A device without Bluetooth leaves mBluetoothAdapter null, which connect checks before
        // doing anything else.
        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        if (null == bluetoothManager) {
            mBluetoothAdapter = null;
        } else {
            mBluetoothAdapter = bluetoothManager.getAdapter();
        }
    }

    @Override
    public void onDestroy() {
        if (mBluetoothGattCardReader != null) {
            mBluetoothGattCardReader.close();
        }
        super.onDestroy();
    }

    /**
     * Returned by onBind so that an in-process client can reach this service instance directly.
     */
    public class LocalBinder extends Binder {
        public BluetoothService getService() {
            return BluetoothService.this;
        }
    }


    public void connectCardReader() {
        // Connects to one fixed hardware address; connect(String) takes any other reader.
        connect("E8:EB:11:0A:A9:AB");
    }

    public void disConnectCardReader() {
        if (mBluetoothGattCardReader != null) {
            mBluetoothGattCardReader.disconnect();
            mBluetoothGattCardReader.close();
        }
        // close() releases the client, so the flag is cleared here directly instead of waiting for
        // a disconnect callback.
        setConnectCardReader(false);
    }

    /**
     * Performs the same steps as disConnectCardReader.
     */
    public void disConnect() {
        if (mBluetoothGattCardReader != null) {
            mBluetoothGattCardReader.disconnect();
            mBluetoothGattCardReader.close();
        }
        setConnectCardReader(false);
    }

    public void connect(String mac) {
        if (mBluetoothAdapter == null) {
            Toast.makeText(this, "您的设备不支持蓝牙功能", Toast.LENGTH_SHORT).show();
            return;
        }
        // getRemoteDevice throws IllegalArgumentException for a malformed address string rather
        // than returning null.
        BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(mac);

        if (device == null) {
            return;
        }
        if (mBluetoothGattCardReader != null) {
            // Only one GATT client is kept, so the previous one is closed and stops delivering
            // callbacks before the field is overwritten.
            mBluetoothGattCardReader.close();
        }
        // With autoConnect false, a direct connection attempt to the device starts now.
        mBluetoothGattCardReader = device.connectGatt(this, false,
                new BluetoothGattCallback() {
                    @Override
                    public void onConnectionStateChange(BluetoothGatt gatt,
                                                        int status, int newState) {
                        super.onConnectionStateChange(gatt, status, newState);

                        // 连接成功
                        if (newState == BluetoothProfile.STATE_CONNECTED) {
                            setConnectCardReader(true);

                            // Discovery runs asynchronously. If services are not yet known, the
                            // immediate displayGattServices call finds nothing and returns, and
                            // onServicesDiscovered enables notifications later.
                            boolean islink = mBluetoothGattCardReader
                                    .discoverServices();
                            if (islink) {
                                displayGattServices();
                            }
                        }
                        // 连接断开
                        else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                            setConnectCardReader(false);
                        }
                    }

                    @Override
                    public void onServicesDiscovered(BluetoothGatt gatt,
                                                     int status) {
                        super.onServicesDiscovered(gatt, status);
                        if (status == BluetoothGatt.GATT_SUCCESS) {

                            displayGattServices();
                        }
                    }

                    @Override
                    public void onCharacteristicChanged(BluetoothGatt gatt,
                                                        BluetoothGattCharacteristic characteristic) {
                        super.onCharacteristicChanged(gatt, characteristic);
                        // 有数据时发广播
                        final byte[] data = characteristic.getValue();

                        if (data != null && data.length > 0) {
                            // setPackage limits delivery to receivers in this app. The bytes are
                            // decoded with the platform default charset, UTF-8 on Android, so
                            // bytes 0x31 0x32 arrive as "12".
                            Intent intent = new Intent(ACTION_DATA_AVAILABLE);
                            intent.setPackage(getPackageName());
                            intent.putExtra(EXTRA_DATA, new String(data));
                            sendBroadcast(intent);
                        }
                    }
                });
        // Requests a connection on the new client and, if the request is accepted, starts
        // discovery at once; the callback path above repeats discovery and notification setup
        // after STATE_CONNECTED.
        boolean islink = mBluetoothGattCardReader.connect();
        // 连接成功
        if (islink) {
            islink = mBluetoothGattCardReader.discoverServices();
            if (islink) {
                displayGattServices();
            }
        }
    }

    // 开启读卡器特征值的通知
    private void displayGattServices() {
        // If the service or characteristic is absent, the method returns without any change, so it
        // can be called before discovery has finished.
        BluetoothGattService mBluetoothGattMainService = mBluetoothGattCardReader
                .getService(UUID_CARD_READER_SERVICE);
        if (mBluetoothGattMainService != null) {
            BluetoothGattCharacteristic mBluetoothGattIndicationMainCharacteristic = mBluetoothGattMainService
                    .getCharacteristic(UUID_CARD_READER_CHANGE);
            if (mBluetoothGattIndicationMainCharacteristic != null) {
                // Enables delivery to the local callback only; the descriptor write below is what
                // asks the reader to start sending.
                mBluetoothGattCardReader.setCharacteristicNotification(
                        mBluetoothGattIndicationMainCharacteristic, true);
                BluetoothGattDescriptor descriptor = mBluetoothGattIndicationMainCharacteristic
                        .getDescriptor(UUID_CLIENT_CHARACTERISTIC_CONFIG);
                if (descriptor != null) {
                    // Picks indication when the characteristic's properties include
                    // PROPERTY_INDICATE, otherwise plain notification; both kinds arrive through
                    // onCharacteristicChanged.
                    descriptor.setValue((mBluetoothGattIndicationMainCharacteristic.getProperties()
                            & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0
                            ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
                            : BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    mBluetoothGattCardReader.writeDescriptor(descriptor);
                }
            }
        }
    }

    public boolean isConnectCardReader() {
        return isConnectCardReader;
    }

    public void setConnectCardReader(boolean isConnectCardReader) {
        this.isConnectCardReader = isConnectCardReader;
    }
}
