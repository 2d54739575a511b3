/*
 * Application class that sets up the image loader and phone-state monitoring at startup. onCreate
 * builds an image loader configuration and installs it once into ImageLoaderSingleton, publishes
 * the static instance, and creates the shared signalInfo snapshot through initPhoneStateMonitor.
 * It then posts timingListenTask, which swaps in a new CellStateListener and may reschedule
 * itself. The TelephonyStateCallback methods write each change into signalInfo and return false
 * while that snapshot does not exist yet, so initPhoneStateMonitor must run before they report
 * success.
 */
package cn.cytenix.commonbase;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.telephony.CellInfo;
import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import app.core.AppLogger;
import app.core.LteConfigLoader;
import app.core.ShareDataHelper;
import app.core.SingletonHolder;
import app.core.ValueConverter;
import app.devmode.ContextView;
import app.devmode.TelephonyStateCallback;
import app.log.Logger2;
import app.permission.impl.DialogViewImpl;
import cache.LruCache;
import cache.LruDiskCache;
import cache.SortedCache;
import cache.UnlimitedDiskCache;
import cacheapi.Cache;
import cn.cytenix.dubhe.R;
import cn.cytenix.loader.Loader;
import cn.cytenix.util.MtnosBaseApplication;
import cn.cytenix.util.UtilsLibLoader;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.nostra13.universalimageloader.utils.StorageUtils;
import imageloader.DisplayOptions;
import imageloader.DisplayOptions.DisplayOptionsBuilder;
import imageloader.ImageLoaderConfig;
import imageloader.ImageLoaderConfig.ImageLoaderConfigBuilder;
import imageloader.ImageLoaderFactory;
import imageloader.ImageLoaderSingleton;
import imageoptions.QueueOrder;
import naming.FileNameGenerator;
import network.AppContextTimeouts;
import stub.BaseHandler;
import stub.DefaultHandlerB;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class MtnosCommonApplication extends MtnosBaseApplication implements TelephonyStateCallback {
	/**
	 * Latest call, cell, data and signal state; it stays null until initPhoneStateMonitor runs.
	 */
	public PhoneStateObservable.State signalInfo = null;

	/**
	 * Set in onCreate after the image loader setup, so getInstance returns null before that point.
	 */
	public static MtnosCommonApplication instance;

	/**
	 * Interval for timingListenTask in ms; zero or negative selects 3000.
	 */
	public long listenDelayMs = -1;
	
	/**
	 * Guard so repeated calls to initPhoneStateMonitor do not register a second observer.
	 */
	public boolean initialized = false;

	/**
	 * The Handler takes the calling thread's looper (the main thread when reached from onCreate)
	 * and is set on the observer before it is added to the observable.
	 */
	public void initPhoneStateMonitor(){
		if(initialized)
			return;
		initialized=true;
		
		// State is an inner class of the observable singleton, so the snapshot is created through
		// that instance.
		signalInfo = PhoneStateObservable.getInstance().new State();
		PhoneStateObservable observable = PhoneStateObservable.getInstance();
		Handler observerHandler = new Handler();
		MainThreadObserver observer = new MainThreadObserver(this);
		observer.handler = observerHandler;
		observer.getHandler();
		observable.addObserver(observer);
	}
	
	/**
	 * Like the other callbacks below, this only records its arguments into signalInfo; false tells
	 * the caller nothing was recorded because the monitor has not started.
	 */
	@Override
	public boolean onCallStateChanged(int state, String incomingNumber) {
		if (signalInfo == null) {
			return false;
		}
		signalInfo.callState = state;
		signalInfo.incomingNumber = incomingNumber;
		return true;
	}

	@Override
	public boolean onCellInfoChanged(List<CellInfo> cellInfo) {
		if (signalInfo == null) {
			return false;
		}
		signalInfo.cellInfoList = cellInfo;
		return true;
	};

	@Override
	public boolean onCellLocationChanged(CellLocation location) {
		if (signalInfo == null) {
			return false;
		}
		signalInfo.cellLocation = location;
		return true;
	}

	/**
	 * Order matters: shared helpers and LTE config first, then the image loader, then the
	 * instance, then the monitor, and last the listener task.
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		AppLogger.info("awen", "application onCreate()");

		// The shared SingletonHolder is created only once, with the application as its context.
		if(SingletonHolder.instance==null){
			SingletonHolder.instance=new SingletonHolder(this);
		}
		LteConfigLoader.initLteConfig(this);
		{
			// image loader configuration
			File cacheDir = StorageUtils.getCacheDirectory(this, true);

			ImageLoaderConfigBuilder builder = new ImageLoaderConfigBuilder(this);
			// These warnings fire only when an executor is already set, since pool size, priority
			// and order are then unused.
			if(builder.taskExecutor != null || builder.taskExecutorForCachedPool != null)
				Logger2.log(Log.WARN, null, "threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
			// Pool size, priority and queue order are used only when the executors are created
			// from them below.
			builder.threadPoolSize = 5;
			if(builder.taskExecutor != null || builder.taskExecutorForCachedPool != null)
				Logger2.log(Log.WARN, null, "threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
			builder.threadPriority = 4;
			builder.memoryCache = new LruCache(20971520);
			// This flag makes the memory cache get wrapped in a SortedCache further down.
			builder.denyCacheImageMultipleSizesInMemory = true;
			QueueOrder processingType = QueueOrder.FIFO;
			if(builder.taskExecutor != null || builder.taskExecutorForCachedPool != null)
				Logger2.log(Log.WARN, null, "threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
			builder.tasksProcessingType = processingType;
			DefaultHandlerB fileNameGenerator = new DefaultHandlerB();
			if(builder.diskCache != null) {
				Logger2.log(Log.WARN, null, "diskCache() and diskCacheFileNameGenerator() calls overlap each other");
			}

			builder.diskCacheFileNameGenerator = fileNameGenerator;
			if(builder.diskCache != null)
				Logger2.log(Log.WARN, null, "diskCache(), diskCacheSize() and diskCacheFileCount calls overlap each other");

			builder.diskCacheSize = 104857600;
			// StorageUtils.getCacheDirectory with true prefers external storage for this cache.
			UnlimitedDiskCache diskCache = new UnlimitedDiskCache(cacheDir);
			if(builder.diskCacheSize > 0L)
				Logger2.log(Log.WARN, null, "diskCache(), diskCacheSize() and diskCacheFileCount calls overlap each other");
			if(builder.diskCacheFileNameGenerator != null) {
				Logger2.log(Log.WARN, null, "diskCache() and diskCacheFileNameGenerator() calls overlap each other");
			}
			builder.diskCache = diskCache;

			builder.downloader = new ContextView(this);
			DisplayOptionsBuilder optionsBuilder = new DisplayOptionsBuilder();
			builder.displayOptions = new DisplayOptions(optionsBuilder);
			if(AppLogger.logEnabled) {
				builder.loggingEnabled = true;
			}

			// Each executor is created from the settings above when missing; a preset one is
			// marked custom instead.
			if(builder.taskExecutor == null) {
				builder.taskExecutor = ImageLoaderFactory.createTaskExecutor(builder.threadPoolSize, builder.threadPriority, builder.tasksProcessingType);
			} else {
				builder.customExecutor = true;
			}

			if(builder.taskExecutorForCachedPool == null) {
				builder.taskExecutorForCachedPool = ImageLoaderFactory.createTaskExecutor(builder.threadPoolSize, builder.threadPriority, builder.tasksProcessingType);
			} else {
				builder.customExecutorForCachedPool = true;
			}

			// Used only when no disk cache is set yet: a "uil-images" folder is made in the
			// internal cache, with the cache root used if mkdir fails.
			if(builder.diskCache == null) {
				if(builder.diskCacheFileNameGenerator == null) {
					builder.diskCacheFileNameGenerator = new FileNameGenerator();
				}

				Context context = builder.context;
				BaseHandler nameGenerator = builder.diskCacheFileNameGenerator;
				long cacheSize = builder.diskCacheSize;
				File cacheRoot = StorageUtils.getCacheDirectory(context, false);
				File reserveCacheDir = new File(cacheRoot, "uil-images");
				if(!reserveCacheDir.exists() && !reserveCacheDir.mkdir()) {
					reserveCacheDir = cacheRoot;
				}

				Cache createdCache = null;
				// A size above zero asks for an LruDiskCache in the preferred-external directory;
				// if that throws IOException, createdCache stays null and the unlimited cache
				// below is used.
				if(cacheSize > 0L) {
					File individualRoot = StorageUtils.getCacheDirectory(context, true);
					File individualDir = new File(individualRoot, "uil-images");
					File lruCacheDir = !individualDir.exists() && !individualDir.mkdir() ? individualRoot : individualDir;
					try {
						createdCache = new LruDiskCache(lruCacheDir, reserveCacheDir, nameGenerator, cacheSize, 0);
					} catch (IOException e) {
						Logger2.log(Log.ERROR, e, null);
					}
				}
				// fall back to an unlimited cache when no size is set or the sized cache failed
				if(createdCache == null) {
					File fallbackDir = StorageUtils.getCacheDirectory(context, true);
					createdCache = new UnlimitedDiskCache(fallbackDir, reserveCacheDir, nameGenerator);
				}
				builder.diskCache = createdCache;
			}

			// The default memory cache takes an eighth of the app's heap limit in bytes; e.g. a
			// memory class of 256 MB gives 256 × 1048576 / 8 = 33554432.
			if(builder.memoryCache == null) {
				Context context = builder.context;
				ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
				int memoryClass = activityManager.getMemoryClass();
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0) {
					memoryClass = activityManager.getLargeMemoryClass();
				}

				builder.memoryCache = new LruCache(memoryClass * 1048576 / 8);
			}

			// The fuzzy key comparator makes keys for the same image match whatever size they
			// carry, so the cache holds only one size per image.
			if(builder.denyCacheImageMultipleSizesInMemory) {
				builder.memoryCache = new SortedCache(builder.memoryCache, MemoryCacheUtils.createFuzzyKeyComparator());
			}

			if(builder.downloader == null) {
				Context context = builder.context;
				builder.downloader = new AppContextTimeouts(context, 5000, 20000);
			}

			if (builder.imageDecoder == null) {
				boolean loggingEnabled = builder.loggingEnabled;
				builder.imageDecoder = new DialogViewImpl(loggingEnabled);
			}

			if (builder.displayOptions == null) {
				DisplayOptionsBuilder optionDisplay = new DisplayOptionsBuilder();
				builder.displayOptions = new DisplayOptions(optionDisplay);
			}

			// The config copies the builder's state here, so every builder change must come before
			// this line.
			ImageLoaderConfig config = new ImageLoaderConfig(builder);


			{
				// Double-checked creation so concurrent callers end up with one
				// ImageLoaderSingleton.
				if (ImageLoaderSingleton.instance == null) {
					synchronized (ImageLoaderSingleton.class) {
						if (ImageLoaderSingleton.instance == null) {
							ImageLoaderSingleton.instance = new ImageLoaderSingleton();

						}
					}
				}

				ImageLoaderSingleton imageLoader = ImageLoaderSingleton.instance;

				// The first configuration wins; a later attempt only logs a warning and keeps the
				// existing config.
				synchronized (imageLoader) {
					if (imageLoader.config == null) {
						Object[] args = new Object[0];
						if (Logger2.enabled) {
							Logger2.log(Log.DEBUG, null, "Initialize ImageLoader with configuration", args);
						}
						Collections.synchronizedMap(new HashMap<>());
						new WeakHashMap<>();
						new AtomicBoolean(false);
						new AtomicBoolean(false);
						new AtomicBoolean(false);
						ImageLoaderFactory.createCachedPoolExecutor();
						imageLoader.config = config;
					} else {
						Logger2.log(Log.WARN, null, "Try to initialize ImageLoader which had already been initialized before. To re-init ImageLoader with new configuration call ImageLoader.destroy() at first.");
					}
				}
			}
		}

		instance = this;
		
		initPhoneStateMonitor();
		// The field initializer normally sets the handler already; this check covers the case
		// where it is null.
		if (handler == null)
			handler = new Handler();
		
		// Removing first means a repeated onCreate does not leave two self-rescheduling chains.
		handler.removeCallbacks(timingListenTask);
		handler.post(timingListenTask);
	}
	
	/**
	 * Created when the application object is built, so it posts to that thread's looper.
	 */
	public Handler handler = new Handler();
	// re-registers the phone state listener and reschedules itself while timing listen is enabled
	public Runnable timingListenTask = new Runnable() {
		
		@Override
		public void run() {
			AppLogger.error("awen", "addPhoneStateListener...");
			AppLogger.writeLogFile("addPhoneStateListener...", 1, "日志");
			
			TelephonyManager mTelephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			if(mTelephonyManager!=null) {
				// The old listener is unregistered before being replaced; otherwise it would keep
				// getting callbacks next to the new one.
				if (phoneStateListener != null)
					mTelephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);

				// Above Lollipop, if the utils library's enableAppointCardOne flag is true, the
				// listener is built with argument 0, and any exception falls back to the
				// no-argument form.
				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP && ValueConverter.toBoolean(Loader.loadClass(null, UtilsLibLoader.utilsLibName, "cn.cytenix.encutils.ILteSpecialTypeConfigUtil", "enableAppointCardOne", null), false)) {
					try {
						phoneStateListener = new CellStateListener(0);
					} catch (Exception e) {
						phoneStateListener = new CellStateListener();
					}
				} else {
					phoneStateListener = new CellStateListener();
				}
				updatePhoneStateListen(mTelephonyManager);
			}
			
			// Rescheduling is on if the stored "open_time_listen" preference is set, else if the
			// needTimingListen resource is true, else if the library's needTimingListen flag is
			// true.
			boolean needlisten = false;
			if(ShareDataHelper.getBoolean(MtnosCommonApplication.this, "open_time_listen", false)) {
				needlisten = true;
			} else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
				if (getResources().getBoolean(R.bool.needTimingListen))
					needlisten = true;
				
				if (!needlisten && ValueConverter .toBoolean(Loader.loadClass(null, UtilsLibLoader.utilsLibName, "cn.cytenix.encutils.ILteSpecialTypeConfigUtil", "needTimingListen", null), false)) {
					needlisten = true;
				}
			}
			
			// When no source asks for it the chain stops here, and the listener just registered
			// stays active.
			if(!needlisten)
				return;
			
			AppLogger.error("awen", "定时注册监听>>");
			AppLogger.writeLogFile("定时注册监听>>", 1, "日志");

			// E.g. listenDelayMs of 0 gives a 3000 ms delay, and 10000 gives 10000 ms.
			long delay = listenDelayMs<=0 ? 3000 : listenDelayMs;
			handler.postDelayed(timingListenTask, delay);
		}
	};

	/**
	 * The listener currently registered with TelephonyManager; each run of timingListenTask
	 * replaces it.
	 */
	public CellStateListener phoneStateListener = null;

	@Override
	public boolean onDataConnectionStateChanged(int state, int networkType) {
		if (signalInfo == null) {
			return false;
		}
		signalInfo.networkState = state;
		signalInfo.networkState = state;
		return true;
	}

	@Override
	public boolean onSignalStrengthsChanged(SignalStrength signalStrength) {
		if (signalInfo == null) {
			return false;
		}
		signalInfo.signalStrength = signalStrength;
		return true;
	}
	
	/**
	 * Without coarse location only signal strength is watched; with it, API 17+ adds cell location
	 * and cell info, and API 7–16 adds cell location; below API 7 listen is not called at all.
	 */
	public void updatePhoneStateListen(TelephonyManager mTelephonyManager) {
		if(ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION ) != PackageManager.PERMISSION_GRANTED)
			mTelephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
		else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
			mTelephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CELL_LOCATION | PhoneStateListener.LISTEN_SIGNAL_STRENGTHS | PhoneStateListener.LISTEN_CELL_INFO);
		else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR_MR1)
			mTelephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS | PhoneStateListener.LISTEN_CELL_LOCATION);
    }
	
	/**
	 * Returns null if called before onCreate has assigned instance.
	 */
	public static MtnosCommonApplication getInstance() {
		return instance;
	}

}
