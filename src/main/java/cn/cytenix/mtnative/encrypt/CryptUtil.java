/*
 * Passes strings to one of the NativeEncrypt variants, picked by an integer type where 1 and 2
 * pick the numbered variants and any other value picks the base one. Decryption first strips line
 * breaks from its input while the static flag is on; encryption never does. Both paths skip the
 * native call for null or empty input. They return the failure value from
 * getCryptErrorDefaultValue() on any Exception or UnsatisfiedLinkError.
 */
package cn.cytenix.mtnative.encrypt;

/**
 * Routes strings to the NativeEncrypt variants. Any exception, or a native library that is not
 * loaded, gives getCryptErrorDefaultValue(), which is null, instead of being thrown.
 */
public class CryptUtil {
    /**
     * Both decryptByNative and encryptByNative return this on failure, so callers cannot tell a
     * failure from a null input by the result alone.
     */
    private static final String	cryptErrorDefaultValue		= null;
    /**
     * Defaults to true and is shared by every caller; it affects only the decrypt path, through
     * getDecryptData.
     */
    private static boolean		isRemoveLineSymbol			= true;

    /**
     * strVer goes through optInt with default 0, so "2" selects decrypt2, while "7", "abc" or null
     * all fall through to the base decrypt.
     */
    public static String decrypt(String str, String strVer, String defVal) {
        return decryptByNative(str, optInt(strVer, 0));
    }

    public static String decrypt1(String str) {
        return decryptByNative(str, 1);
    }

    public static String decrypt2(String str) {
        return decryptByNative(str, 2);
    }

    private static String decryptByNative(String str, int decryptType) {
        try {
            logDecryptInput(str);
            // Stripping happens before the empty check, so an input of "\r\n" becomes "" and is
            // returned as "" without a native call.
            str = getDecryptData(str);
            if (str != null && str.length() != 0) {
                if (decryptType == 1) {
                    str = NativeEncrypt.decrypt1(str);
                } else if (decryptType == 2) {
                    str = NativeEncrypt.decrypt2(str);
                } else {
                    str = NativeEncrypt.decrypt(str);
                }
            }
            logDecryptOutput(str);
            return str;
        } catch (Exception | UnsatisfiedLinkError e) {
            log(e);
            return cryptErrorDefaultValue;
        }
    }

    public static String encrypt(String str, String strVer, String defVal) {
        return encryptByNative(str, optInt(strVer, 0));
    }

    public static String encrypt1(String str) {
        return encryptByNative(str, 1);
    }

    public static String encrypt2(String str) {
        return encryptByNative(str, 2);
    }

    /**
     * Unlike decryption, the input is used as given; any line breaks reach the native call.
     */
    private static String encryptByNative(String str, int encryptType) {
        try {
            logEncryptInput(str);
            if (str != null && str.length() != 0) {
                if (encryptType == 1) {
                    str = NativeEncrypt.encrypt1(str);
                } else if (encryptType == 2) {
                    str = NativeEncrypt.encrypt2(str);
                } else {
                    str = NativeEncrypt.encrypt(str);
                }
            }
            logEncryptOutput(str);
            return str;
        } catch (Exception | UnsatisfiedLinkError e) {
            log(e);
            return cryptErrorDefaultValue;
        }
    }

    public static String getCryptErrorDefaultValue() {
        return cryptErrorDefaultValue;
    }

    private static String getDecryptData(String decryptData) {
        return isIsRemoveLineSymbol() ? removeLineSymbol(decryptData) : decryptData;
    }

    public static boolean isIsRemoveLineSymbol() {
        return isRemoveLineSymbol;
    }

    private static void log(Throwable e) {

    }

    private static void logDecryptInput(String input) {

    }

    private static void logDecryptOutput(String output) {

    }

    private static void logEncryptInput(String input) {

    }

    private static void logEncryptOutput(String output) {

    }

    /**
     * Integer.parseInt throws on null, empty, surrounding spaces or out-of-int-range text; each of
     * these yields defVal, so " 1" gives 0.
     */
    private static int optInt(String strNum, int defVal) {
        int status;
        try {
            status = Integer.parseInt(strNum);
        } catch (Exception ex) {
            status = defVal;
        }
        return status;
    }

    public static String removeLineSymbol(String str) {
        // "\n*" also matches empty strings, but replacing those with "" changes nothing, so the
        // effect is that every CR and LF character is removed.
        return str != null ? str.replaceAll("\r|\n*", "") : str;
    }

    /**
     * This is a process-wide static, so the change applies to all later decrypt calls from any
     * caller.
     */
    public static void setIsRemoveLineSymbol(boolean isRemoveLineSymbol) {
        CryptUtil.isRemoveLineSymbol = isRemoveLineSymbol;
    }

    public static String decrypt(String str) {
        return decryptByNative(str, 0);
    }

    public static String encrypt(String str) {
        return encryptByNative(str, 0);
    }

}
