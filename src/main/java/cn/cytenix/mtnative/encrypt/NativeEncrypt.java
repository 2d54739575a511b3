package cn.cytenix.mtnative.encrypt;

/**
 * These calls throw UnsatisfiedLinkError until their native library is loaded. CryptUtil turns
 * that error into its failure value (null).
 */
public class NativeEncrypt
{
    public native static String decrypt(String str);

    public native static String decrypt1(String str);

    public native static String decrypt2(String str);

    public native static String encrypt(String str);

    public native static String encrypt1(String str);

    public native static String encrypt2(String str);

}
