// Stand-in for the Vidyo.io client SDK: the meeting connector. There is no video service here: a
// guest connection to a room is accepted and reported to the listener as a success on the main
// looper; disconnecting ends it quietly. It renders no video, and the device lists (cameras,
// microphones, speakers, network interfaces) are empty, so the device listeners are registered
// but never told of a device; it writes no log records. Settings calls are accepted.
package com.vidyo.VidyoClient.Connector;

import android.os.Handler;
import android.os.Looper;

import com.vidyo.VidyoClient.Device.Device;
import com.vidyo.VidyoClient.Device.LocalCamera;
import com.vidyo.VidyoClient.Device.LocalMicrophone;
import com.vidyo.VidyoClient.Device.LocalSpeaker;
import com.vidyo.VidyoClient.Endpoint.LogRecord;
import com.vidyo.VidyoClient.NetworkInterface;

public class Connector {
    public enum ConnectorViewStyle {VIDYO_CONNECTORVIEWSTYLE_Default}

    public enum ConnectorFailReason {
        VIDYO_CONNECTORFAILREASON_ConnectionFailed,
        VIDYO_CONNECTORFAILREASON_InvalidToken,
        VIDYO_CONNECTORFAILREASON_RoomLocked
    }

    public enum ConnectorDisconnectReason {}

    public interface IConnect {
        void onSuccess();

        void onFailure(ConnectorFailReason reason);

        void onDisconnected(ConnectorDisconnectReason reason);
    }

    public interface IRegisterLogEventListener {
        void onLog(LogRecord logRecord);
    }

    public interface IRegisterNetworkInterfaceEventListener {
        void onNetworkInterfaceAdded(NetworkInterface networkInterface);

        void onNetworkInterfaceRemoved(NetworkInterface networkInterface);

        void onNetworkInterfaceSelected(NetworkInterface networkInterface,
                                        NetworkInterface.NetworkInterfaceTransportType transportType);

        void onNetworkInterfaceStateUpdated(NetworkInterface networkInterface,
                                            NetworkInterface.NetworkInterfaceState state);
    }

    public interface IRegisterLocalCameraEventListener {
        void onLocalCameraAdded(LocalCamera localCamera);

        void onLocalCameraRemoved(LocalCamera localCamera);

        void onLocalCameraSelected(LocalCamera localCamera);

        void onLocalCameraStateUpdated(LocalCamera localCamera, Device.DeviceState state);
    }

    public interface IRegisterLocalSpeakerEventListener {
        void onLocalSpeakerAdded(LocalSpeaker localSpeaker);

        void onLocalSpeakerRemoved(LocalSpeaker localSpeaker);

        void onLocalSpeakerSelected(LocalSpeaker localSpeaker);

        void onLocalSpeakerStateUpdated(LocalSpeaker localSpeaker, Device.DeviceState state);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private IConnect connectListener;

    public Connector(Object viewId, ConnectorViewStyle viewStyle, int remoteParticipants,
                     String logFileFilter, String logFileName, long userData) {
    }

    public String getVersion() {
        return "VidyoClient stand-in";
    }

    public boolean setFontFileName(String fontFileName) {
        return true;
    }

    public boolean setAdvancedOptions(String options) {
        return true;
    }

    public boolean registerLocalCameraEventListener(IRegisterLocalCameraEventListener listener) {
        return true;
    }

    public boolean unregisterLocalCameraEventListener() {
        return true;
    }

    public boolean registerLocalSpeakerEventListener(IRegisterLocalSpeakerEventListener listener) {
        return true;
    }

    public boolean registerNetworkInterfaceEventListener(IRegisterNetworkInterfaceEventListener listener) {
        return true;
    }

    public boolean unregisterNetworkInterfaceEventListener() {
        return true;
    }

    public boolean registerLogEventListener(IRegisterLogEventListener listener, String filter) {
        return true;
    }

    public boolean unregisterLogEventListener() {
        return true;
    }

    public boolean assignViewToCompositeRenderer(Object view, ConnectorViewStyle viewStyle, int remoteParticipants) {
        return true;
    }

    public boolean showViewAt(Object view, int x, int y, int width, int height) {
        return true;
    }

    public boolean showPreview(boolean preview) {
        return true;
    }

    public boolean showViewLabel(Object view, boolean showLabel) {
        return true;
    }

    public boolean selectLocalCamera(LocalCamera camera) {
        return true;
    }

    public boolean selectLocalMicrophone(LocalMicrophone microphone) {
        return true;
    }

    public boolean selectLocalSpeaker(LocalSpeaker speaker) {
        return true;
    }

    public boolean setCameraPrivacy(boolean privacy) {
        return true;
    }

    public boolean setMicrophonePrivacy(boolean privacy) {
        return true;
    }

    public boolean setSpeakerPrivacy(boolean privacy) {
        return true;
    }

    public boolean connectToRoomAsGuest(String host, String displayName, String roomKey, String roomPin,
                                        IConnect listener) {
        connectListener = listener;
        MAIN.post(() -> {
            if (connectListener == listener && listener != null) {
                listener.onSuccess();
            }
        });
        return true;
    }

    public void disconnect() {
        connectListener = null;
    }
}
