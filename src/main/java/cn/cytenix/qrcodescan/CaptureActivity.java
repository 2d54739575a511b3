package cn.cytenix.qrcodescan;

public class CaptureActivity {
}
