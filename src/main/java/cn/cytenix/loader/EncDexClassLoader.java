package cn.cytenix.loader;

import android.util.Log;

import dalvik.system.DexClassLoader;

import java.io.File;

/**
 * 加密dex加载器 <br>
 * 1. 加密dex通过Native类解密为源dex <br>
 * 2. 源dex通过Android原生类加载<br>
 *
 */
public class EncDexClassLoader extends DexClassLoader {

    /**
     * This is assigned inside the super(...) argument, because no statement can run before super.
     * It is static, so it holds the path from the most recent construction.
     */
    private static String destFile = "";

    /**
     * 加密dex加载器
     *
     * @param dexPath
     * @param librarySearchPath
     * @param parent
     * @param isEncrypt
     */
    public EncDexClassLoader(String dexPath, String librarySearchPath, ClassLoader parent, boolean isEncrypt) {
        // The file given to DexClassLoader is the decrypted path. Its second argument is the
        // source's parent directory.
        super(destFile = decryFile(dexPath, isEncrypt), new File(dexPath).getParent(), librarySearchPath, parent);

        // 加载完成后删除解密出的文件
        try {
            // This runs after the super constructor has opened the file. When isEncrypt is false,
            // destFile is dexPath itself, so the source file is the one removed.
            File file = new File(destFile);
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {

            Log.getStackTraceString(e);

        }
    }

    /**
     * 解密文件
     *
     * @param srcFileName 源文件
     * @param isEnc       是否加密
     * @return 解密后文件
     */
    private static String decryFile(String srcFileName, boolean isEnc) {
        String destFileName = srcFileName;
        if (!isEnc) {
            return destFileName;
        }
        File file = new File(srcFileName);
        // This is the result if the native call throws. For example, /a/p.dex becomes
        // /a/p.dex.jar.
        destFileName = file.getParent() + File.separator + file.getName() + ".jar";
        try {
            // The native library must already be loaded. If it is not, UnsatisfiedLinkError is an
            // Error and is not caught here.
            destFileName = nativeDexDec(srcFileName, file.getParent());
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        return destFileName;
    }

    /**
     * 解密Dex
     *
     * @param sourceFileName
     * @param destPath
     * @return
     */
    public static native String nativeDexDec(String sourceFileName, String destPath);

}
