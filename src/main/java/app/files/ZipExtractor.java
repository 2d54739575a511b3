/*
 * Extracts a zip archive into a directory, reports progress to a CopyHtmlListener, and holds the
 * static dialog, status text and progress bar that DownloadProgressListener updates. extractZip
 * first opens the archive with the first encoding that works. It then lists the entry names for
 * onParseJson and walks the entries a second time, writing directories and files under path.
 * Entries whose canonical path lies outside path are skipped.
 */
package app.files;

import android.text.TextUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.core.AppLogger;
import app.core.FileUtils2;
import app.core.ValueConverter;
import app.errors.ZipOpenException;

import cn.cytenix.ui.ConfirmDialog;
import cn.cytenix.web.localhtml.CopyHtmlListener;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;

import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipFile;
import org.apache.commons.compress.utils.IOUtils;

// 解压资源包
public class ZipExtractor {
	public static ConfirmDialog dialog;
	public static TextView statusText;
	public static ProgressBar progressBar;

	public static void extractZip(String path, CopyHtmlListener listener, String file) {
		ArrayList<String> encodingList = new ArrayList<String>();
		encodingList.add("UTF-8");
		encodingList.add("GBK");
		encodingList.add("ISO-8859-1");
		encodingList.add(""); // 不传该参数
		ZipFile zipFile = null;
		// Encodings are tried in order, and the first one that opens the archive wins, since the
		// loop skips the rest once zipFile is set; the empty entry opens it with the library's
		// default encoding.
		for (String encoding : encodingList) {
			if (zipFile == null) {
				try {
					if (TextUtils.isEmpty(encoding)) {
						zipFile = new ZipFile(file);
					}
					else {
						zipFile = new ZipFile(file, encoding);
					}
				} catch (Exception ex) {
					FileUtilsHelper.logError(ex);
				}
			}
		}

		// 压缩文件信息
		if (zipFile != null) {
			AppLogger.info("WebSDK", file + ",的解压编码是:" + zipFile.getEncoding());
		}

		// If no encoding opened the file, onError gets a ZipOpenException and no other callback
		// runs.
		if (zipFile == null) {
			if (listener != null) {
				listener.onError(new ZipOpenException());
			}
			return;
		}

		// 压缩文件信息列表
		ArrayList<String> infoList = new ArrayList<String>();
		Enumeration<ZipArchiveEntry> zipList = zipFile.getEntries();
		while (zipList.hasMoreElements()) {
			infoList.add(zipList.nextElement().getName());
		}

		// 压缩包打包文件数量
		int size = infoList.size();

		AppLogger.info("WebSDK", "文件数量:" + size);

		// An empty archive reports onComplete without onStart or onParseJson.
		if (size == 0) {
			if (listener != null) {
				listener.onComplete();
			}
			return;
		}

		if (listener != null) {
			listener.onStart();
		}
		if (listener != null) {
			listener.onParseJson(infoList.size(), infoList);
		}

		Enumeration<ZipArchiveEntry> files = zipFile.getEntries();
		int count = 0;
		//解压Zip文件到本地
		while (files.hasMoreElements()) {
			ZipArchiveEntry entry = files.nextElement();
			// 压缩文件名称
			String zipName = ValueConverter.toStringSafe(entry.getName());
			// Counted before onCopy, so progress runs from 1 to size and includes entries that are
			// later skipped as outside the target.
			count = count + 1;
			if (listener != null) {
				listener.onCopy(size, count, zipName);
			}
			if (entry.isDirectory()) {
				// Directory entry names end in a separator, which is dropped before the path is
				// built.
				zipName = zipName.substring(0, zipName.length() - 1);
				File entryFile = new File(path + File.separator + zipName);
				// 跳过指向目标目录之外的条目
				if (!isInsideDir(path, entryFile)) {
					continue;
				}
				entryFile.mkdirs();
			} else {
				// 新建文件
				File entryFile = new File(path + File.separator + zipName);
				// 跳过指向目标目录之外的条目
				if (!isInsideDir(path, entryFile)) {
					continue;
				}
				FileUtils2.createFileIfMissing(entryFile);
				FileUtils2.recreateFile(entryFile);
				try {
					BufferedOutputStream os = new BufferedOutputStream(new FileOutputStream(entryFile));
					// The output stream is closed on both success and failure; a close failure is
					// attached as suppressed to the original error.
					try {
						InputStream is = zipFile.getInputStream(entry);
						IOUtils.copy(is, os);
						os.flush();
						IOUtils.closeQuietly(is);
						IOUtils.closeQuietly(os);
					} catch (Throwable th) {
						try {
							os.close();
						} catch (Throwable th2) {
							th.addSuppressed(th2);
						}
						throw th;
					}
					os.close();
				} catch (Exception ex) {
					// A write error is reported for that entry and extraction moves on, so
					// onComplete still follows at the end.
					FileUtilsHelper.logError(ex);
					if (listener != null) {
						listener.onError(ex);
					}
				}
			}
		}

		if (listener != null) {
			listener.onComplete();
		}

	}

	/**
	 * Compares canonical paths, so ".." segments and links are resolved: with dir /data/x, the
	 * entry "../y" resolves to /data/y and is rejected. Appending the separator stops /data/xy
	 * from matching /data/x; a path that cannot be resolved counts as outside.
	 */
	private static boolean isInsideDir(String dir, File file) {
		try {
			String base = new File(dir).getCanonicalPath();
			String target = file.getCanonicalPath();
			return target.equals(base) || target.startsWith(base + File.separator);
		} catch (IOException ex) {
			return false;
		}
	}
}
