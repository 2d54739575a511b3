/*
 * Builds ACTION_VIEW intents that open a file with a fixed MIME type for the caller to start.
 * Every file method uses the same split. On Android N and above it wraps the file in a
 * FileProvider content Uri under the package name plus ".fileProvider" and sets only the
 * read-grant flag. Below N it passes a file Uri and adds an activity flag. Nothing here checks
 * that the file exists or that any app can handle the intent. isImageFile is a separate extension
 * test.
 */
package cn.cytenix.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 文件打开Intent工具类
 * <p>
 * 功能：根据不同文件类型创建相应的打开Intent
 */
public class FileOpenIntents {

	/**
	 * 判断是否为图片文件
	 * 
	 * @param extension 文件扩展名
	 */
	public static boolean isImageFile(String extension) {
		// Matching is exact and case-sensitive: "JPG" or ".jpg" return false, and a null extension
		// throws.
		return extension.equals("jpg") || extension.equals("gif") || extension.equals("png")
				|| extension.equals("jpeg") || extension.equals("bmp");
	}



	/**
	 * 创建APK安装Intent
	 * 
	 * @param filePath 文件路径
	 * @param context 上下文
	 * @return APK安装Intent
	 */
	public static Intent createApkIntent(String filePath, Context context) {
		Uri uri;
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// On N and above FLAG_ACTIVITY_NEW_TASK is not set, so a caller starting this from a
		// non-Activity context must add it.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
			// setFlags replaces any earlier flags, leaving only the read grant the receiving app
			// needs to open the content Uri.
			intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			// getUriForFile throws IllegalArgumentException when the file lies outside the paths
			// configured for this provider. The authority must match the provider declared in the
			// manifest.
			uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", new File(filePath));
		} else {
			// A file Uri is used only below N, because from N on handing one to another app throws
			// FileUriExposedException for apps targeting N or later.
			uri = Uri.fromFile(new File(filePath));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}

		// This MIME type routes the intent to the system package installer.
		intent.setDataAndType(uri, "application/vnd.android.package-archive");
		return intent;
	}

	/**
	 * 创建音频文件Intent
	 * 
	 * @param filePath 文件路径
	 * @param context 上下文
	 * @return 音频Intent
	 */
	public static Intent createAudioIntent(String filePath, Context context) {
		Uri uri;
		Intent intent = new Intent(Intent.ACTION_VIEW);
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
			intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", new File(filePath));
		} else {
			// Below N, audio gets FLAG_ACTIVITY_CLEAR_TOP instead of the NEW_TASK flag the other
			// methods add.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			uri = Uri.fromFile(new File(filePath));
		}

		intent.putExtra("oneshot", 0);
		intent.putExtra("configchange", 0);
		// Data and type are set in one call because Intent.setData clears the type and setType
		// clears the data.
		intent.setDataAndType(uri, "audio/*");
		return intent;
	}

	/**
	 * 创建CHM文件Intent
	 * 
	 * @param filePath 文件路径
	 * @param context 上下文
	 * @return CHM Intent
	 */
	public static Intent createChmIntent(String filePath, Context context) {
		// The CHM, Excel, PDF, PPT, RAR, SVG, Word and ZIP methods differ only in the MIME type
		// passed at the end. The order of the flag and Uri lines inside their else branches does
		// not change the result.
		Uri uri;
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addCategory(Intent.CATEGORY_DEFAULT);

		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
			intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			uri = FileProvider.getUriForFile(context, context.getPackageName()+ ".fileProvider", new File(filePath));
		} else {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			uri = Uri.fromFile(new File(filePath));
		}

		intent.setDataAndType(uri, "application/x-chm");
		return intent;
	}

	/**
	 * 创建Excel文件Intent
	 * 
	 * @param filePath 文件路径
	 * @param context 上下文
	 * @return Excel Intent
	 */
	public static Intent createExcelIntent(String filePath, Context context) {
		Uri uri;
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
			intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			uri = FileProvider.getUriForFile(context, context.getPackageName()+ ".fileProvider", new File(filePath));
		} else {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			uri = Uri.fromFile(new File(filePath));
		}

		intent.setDataAndType(uri, "application/vnd.ms-excel");
		return intent;
	}

	/**
	 * 创建图片文件Intent
	 * 
	 * @param filePath 文件路径
	 * @param context 上下文
	 * @return 图片Intent
	 */
	public static Intent createImageIntent(String filePath, Context context) {
		Uri uri;
		Intent intent = new Intent(Intent.ACTION_VIEW);
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
			intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			uri = FileProvider.getUriForFile(context, context.getPackageName()+ ".fileProvider", new File(filePath));
		} else {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			uri = Uri.fromFile(new File(filePath));
		}
		// The category is added after the branch here, and since setFlags only touches flags, the
		// result is the same as adding it first.
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.setDataAndType(uri, "image/*");
		return intent;
	}

	/**
	 * 创建PDF文件Intent
	 * 
	 * @param filePath 文件路径
	 * @param context 上下文
	 * @return PDF Intent
	 */
	public static Intent createPdfIntent(String filePath, Context context) {
		Uri uri;
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
			intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			uri = FileProvider.getUriForFile(context, context.getPackageName()+ ".fileProvider", new File(filePath));
		} else {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			uri = Uri.fromFile(new File(filePath));
		}

		intent.setDataAndType(uri, "application/pdf");
		return intent;
	}

	/**
	 * 创建PPT文件Intent
	 * 
	 * @param filePath 文件路径
	 * @param context 上下文
	 * @return PPT Intent
	 */
	public static Intent createPptIntent(String filePath, Context context) {
		Uri uri;
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
			intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			uri = FileProvider.getUriForFile(context, context.getPackageName()+ ".fileProvider", new File(filePath));
		} else {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			uri = Uri.fromFile(new File(filePath));
		}

		intent.setDataAndType(uri, "application/vnd.ms-powerpoint");
		return intent;
	}

	/**
	 * 创建RAR压缩文件Intent
	 * 
	 * @param filePath 文件路径
	 * @param context 上下文
	 * @return RAR Intent
	 */
	public static Intent createRarIntent(String filePath, Context context) {
		Uri uri;
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
			intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			uri = FileProvider.getUriForFile(context, context.getPackageName()+ ".fileProvider", new File(filePath));
		} else {
			uri = Uri.fromFile(new File(filePath));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}

		// No extension check is made in these methods, so the caller decides which one fits the
		// file.
		intent.setDataAndType(uri, "application/x-rar-compressed");
		return intent;
	}

	/**
	 * 创建SVG文件Intent
	 * 
	 * @param filePath 文件路径
	 * @param context 上下文
	 * @return SVG Intent
	 */
	public static Intent createSvgIntent(String filePath, Context context) {
		Uri uri;
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
			intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			uri = FileProvider.getUriForFile(context, context.getPackageName()+ ".fileProvider", new File(filePath));
		} else {
			uri = Uri.fromFile(new File(filePath));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}

		intent.setDataAndType(uri, "image/svg-xml");
		return intent;
	}

	/**
	 * 创建Word文件Intent
	 * 
	 * @param filePath 文件路径
	 * @param context 上下文
	 * @return Word Intent
	 */
	public static Intent createWordIntent(String filePath, Context context) {
		Uri uri;
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
			intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			uri = FileProvider.getUriForFile(context, context.getPackageName()+ ".fileProvider", new File(filePath));
		} else {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			uri = Uri.fromFile(new File(filePath));
		}

		intent.setDataAndType(uri, "application/msword");
		return intent;
	}

	/**
	 * 创建ZIP文件Intent
	 * 
	 * @param filePath 文件路径
	 * @param context 上下文
	 * @return ZIP Intent
	 */
	public static Intent createZipIntent(String filePath, Context context) {
		Uri uri;
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
			intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			uri = FileProvider.getUriForFile(context, context.getPackageName()+ ".fileProvider", new File(filePath));
		} else {
			uri = Uri.fromFile(new File(filePath));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}

		intent.setDataAndType(uri, "application/zip");
		return intent;
	}

	/**
	 * 创建文本文件Intent
	 * 
	 * @param filePath 文件路径
	 * @param isUrl 是否为URL
	 * @param context 上下文
	 * @return 文本Intent
	 */
	public static Intent createTextIntent(String filePath, boolean isUrl, Context context) {
		Uri uri;
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		// With isUrl true the string is used as the Uri as-is, with no FileProvider and no read
		// grant, and only NEW_TASK is added. The MIME type is text/plain either way.
		if (isUrl) {
			// Uri.parse does not validate its input, so a malformed string still yields an intent.
			uri = Uri.parse(filePath);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		} else {
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
				intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				uri = FileProvider.getUriForFile(context, context.getPackageName()+ ".fileProvider", new File(filePath));
			} else {
				uri = Uri.fromFile(new File(filePath));
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
		}

		intent.setDataAndType(uri, "text/plain");
		return intent;
	}

	/**
	 * 创建通用文件Intent（适用于未知类型）
	 * 
	 * @param filePath 文件路径
	 * @param context 上下文
	 * @return 通用Intent
	 */
	public static Intent createAnyIntent(String filePath, Context context) {
		Uri uri;
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// Like the APK and audio methods, this adds no CATEGORY_DEFAULT.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
			intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			uri = FileProvider.getUriForFile(context, context.getPackageName()+ ".fileProvider", new File(filePath));
		} else {
			uri = Uri.fromFile(new File(filePath));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		// The wildcard type offers the file to any viewer that accepts all types, for files whose
		// type is unknown.
		intent.setDataAndType(uri, "*/*");
		return intent;
	}
}
