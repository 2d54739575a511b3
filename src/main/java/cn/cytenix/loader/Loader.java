package cn.cytenix.loader;

import android.content.Context;
import android.util.Log;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Loader 负责根据给定的规则加载相应的Class<br>
 * 约束条件：<br>
 * Class必须要实现ICall<br>
 * 这样才能够正常调用loadMethod来实现整个跳转<br>
 * <br>
 * 根据给定的动态Jar路径、Class名、函数名和函数参数，<br>
 * 加载Class并执行Class相应的函数，返回执行结果<br>
 *
 */
public class Loader {

    /**
     * 加密DexClassLoader 集合
     */
    public static HashMap<String, EncDexClassLoader> loaders = new HashMap<String, EncDexClassLoader>();

    /**
     * This counter is shared by every loadClass call. It is set to -1 on success and reset to 0
     * when retries run out.
     */
    public static int retryCount = 0;// 异常时重试次数

    /**
     * 复制文件到缓存目录
     *
     * @param context
     * @param fileName
     */
    public static void copyFileToCachePath(Context context, String fileName) {
        // The directory part is stripped: "dex/p.jar" becomes "p.jar". A name without '/' is used
        // whole, because -1 + 1 is 0.
        String toFileName = fileName.substring(fileName.lastIndexOf('/') + 1);
        copyFileToCachePath(context, fileName, toFileName);
    }

    /**
     * 加载dex文件
     *
     * @param fileName 完整父路径
     */
    public static void loadClass(String fileName) {
        // Without the encrypted dex (its asset is not in the tree) there is nothing to preload: the
        // encutils classes are then found on the class path by loadClass(context, ...).
        if (!new File(fileName).isFile())
            return;
        ClassLoader parent = Loader.class.getClassLoader();
        // This resets the assertion settings of the loader that loaded this class.
        parent.clearAssertionStatus();
        try {
            if (loaders == null)
                loaders = new HashMap<String, EncDexClassLoader>();
            // 利用新提供的DexClassLoader加载dex
            EncDexClassLoader classLoader = new EncDexClassLoader(fileName, null, parent, true);
            // Any cached loader for the same path is replaced.
            loaders.put(fileName, classLoader);
        } catch (Exception e) {
        }
    }

    /**
     * 根据父级路径、Class规则名、函数名、函数参数(key,value)返回执行结果
     *
     * @param context
     * @param fileName  完整父路径
     * @param className
     * @param method
     * @param map
     * @return
     */
    public static Object loadClass(Context context, String fileName, String className, String method,
                                   Map<String, Object> map) {
        ClassLoader parent = Loader.class.getClassLoader();
        try {
            Class<?> cls = findOnClassPath(className);
            if (cls == null) {
                EncDexClassLoader classLoader;
                // One loader is cached per full path and reused for later calls.
                if (loaders.containsKey(fileName)) {
                    classLoader = loaders.get(fileName);
                } else {
                    classLoader = new EncDexClassLoader(fileName, null, parent, true);
                    loaders.put(fileName, classLoader);
                }
                cls = classLoader.loadClass(className);
            }
            // The class needs a public no-argument constructor.
            Object instance = cls.getConstructor().newInstance();
            retryCount = -1;
            // Because this call is inside the try, an exception thrown by classLoaderCall also
            // drops the loader and repeats the whole call.
            return loadMethod(context, instance, method, map);
        } catch (Exception e) {

            Log.getStackTraceString(e);

            // 移除加载异常的包
            if (loaders != null && loaders.containsKey(fileName)) {
                loaders.remove(fileName);
            } else { // 为null重置为空对象
                // This also runs when the map exists but lacks the key, which discards every
                // cached loader.
                loaders = new HashMap<String, EncDexClassLoader>();
            }
            // Starting from retryCount = 0 this gives 5 retries; right after a success (retryCount =
            // -1) it gives 6.
            // The method then returns null.
            if (retryCount < 5) {
                retryCount = retryCount + 1;
                return loadClass(context, fileName, className, method, map);
            } else {
                retryCount = 0;
            }
        }
        return null;
    }

    /**
     * 类已在应用自身的 class path 上时(如 cn.cytenix.encutils 中的类)直接使用, 不需要加载加密dex; 否则返回 null
     */
    private static Class<?> findOnClassPath(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * 根据方法名、方法参数执行相应的方法
     *
     * @param context
     * @param instance
     * @param method
     * @param map
     * @return
     */
    public static Object loadMethod(Context context, Object instance, String method, Map<String, Object> map) {
        Object result = null;
        // A non-ICall object gives null, which looks the same as a call that returns null.
        if (instance instanceof ICall) {
            result = ((ICall) instance).classLoaderCall(context, method, map);
        }
        return result;
    }

    /**
     * 复制文件到缓存目录
     *
     * @param context
     * @param fromFileName
     * @param toFileName
     */
    public static void copyFileToCachePath(Context context, String fromFileName, String toFileName) {
        try {
            // fromFileName is a path inside the assets. Any failure is silently ignored.
            copyFileToCachePath(context, context.getAssets().open(fromFileName), toFileName);
        } catch (Exception e) {
        }
    }

    /**
     * 根据读入流复制到本地
     *
     * @param context
     * @param in
     * @param toFileName
     */
    public static void copyFileToCachePath(Context context, InputStream in, String toFileName) {
        OutputStream out = null;
        try {
            File toFile = new File(context.getCacheDir().getAbsolutePath() + File.separator + toFileName);
            // Any existing file of that name in the cache dir is deleted and rewritten.
            if (toFile.exists() && toFile.isFile()) {
                boolean deleteFlag = toFile.delete();
            }
            out = new FileOutputStream(toFile);
            byte[] buffer = new byte[1024];
            int byteCount = in.read(buffer);
            // Copying stops when read returns -1 at end of stream, or 0.
            while (byteCount > 0) {
                out.write(buffer, 0, byteCount);
                byteCount = in.read(buffer);
            }
            out.flush();
        } catch (Exception e) {
        } finally {
            try {
                // The input stream is closed here too, so the caller must not reuse it.
                if (in != null)
                    in.close();
            } catch (IOException e) {
                Log.getStackTraceString(e);
            }
            try {
                if (out != null)
                    out.close();
            } catch (IOException e) {
                Log.getStackTraceString(e);
            }
        }
    }

}
