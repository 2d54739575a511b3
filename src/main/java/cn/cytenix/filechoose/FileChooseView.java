/*
 * Activity that browses directories and lets the user pick files, configured through intent extras
 * read in onCreate. The picks are either returned to the caller or used to open or share the first
 * pick. Listing runs off the main thread: loadFilesAsync builds FileItem lists with directories
 * first and posts them as message 1 to ChooseHandler, which applies the size and suffix filters
 * and creates or refreshes the adapter. cacheDirectory fills fileCache per absolute path on a
 * background thread, and a keyword search waits for that entry through loadWithRetry.
 * selectedFiles holds picks across directories and must be merged from the adapter with
 * syncSelectedFiles before the list is replaced or the result is returned.
 */
package cn.cytenix.filechoose;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytenix.dubhe.R;
import cn.cytenix.ui.ClearEditText;
import cn.cytenix.ui.ToastHelper;

import app.core.AppLogger;
import app.model.BackKeyListener;
import app.model.FileItem;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * <p>
 * 参数说明
 * 
 * @param clickSystemBackKeyExit 点击系统返回键是否退出模块
 * @param selectToplimit         选择文件的最大上限 -1为无限制 0为不可选择
 * @param appointDirectiry       指定初始显示的文件夹根目录 默认为SDCard根目录
 * @param isSelectFunction       为true时显示选择底栏，否则显示打开、分享底栏
 * @param 文件后缀               以指定的后缀集合过滤文件
 * @param 文件大小               以指定文件大小过滤文件 0为不过滤
 *
 */
public class FileChooseView extends Activity implements View.OnClickListener {
	public ChooseHandler handler;
	public FileAdapter adapter;
	public TextView upperLevelText;// 返回上级目录按钮
	public ImageView searchButton;// 搜索按钮
	public ClearEditText keywordEdit;// 关键字输入框
	public ListView fileList;// 文件列表
	public View backButton, functionButton;// 返回、功能按钮
	public TextView submitText, selectAllText;// 提交、全选文本
	public TextView pathText;// 路径文本
	public HorizontalScrollView pathScroll;// 路径滚动视图
	public LinearLayout selectBottomLayout, actionBottomLayout;// 选择底部布局、操作底部布局
	public TextView openText, shareText;// 打开文本、分享文本
	public SortPopupWindow popupMenu;// 功能菜单弹窗
	public File currentDir;// 当前文件夹
	/**
	 * Upper bound on picked files: -1 means unlimited, and 0 turns selection off and hides the
	 * submit button.
	 */
	public int selectLimit = -1;
	public boolean selectFunctionMode = true;// 默认可以选择
	public String appointDir = "";// 指定文件目录
	/**
	 * Picks gathered across directories; it is refreshed from the adapter only by
	 * syncSelectedFiles.
	 */
	public ArrayList<FileItem> selectedFiles = new ArrayList<FileItem>();
	public ProgressDialog progressDialog;
	/**
	 * When above 0, ChooseHandler drops files whose FileItem.getFileSize exceeds this value.
	 */
	public double maxFileSize = -1; // 最大文件大小 默认为-1，不过滤
	public boolean exitOnBackKey = false;// 是否点击系统返回按钮退到外部模块 不用处理内部逻辑，默认否，
	/**
	 * Directory listings keyed by absolute path. cacheFiles writes them on background threads, and
	 * loadWithRetry and loadFileList(true) read them.
	 */
	public Map<String, List<File>> fileCache = new HashMap<String, List<File>>();
	// 文件后缀集合
	public List<String> suffixFilter;
	/**
	 * Number of delayed polls loadWithRetry has made since the last search click.
	 */
	public int retryCount = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mt_filechooselib_pickerview);
		backButton = findViewById(R.id.ib_back);
		functionButton = findViewById(R.id.iv_function);
		searchButton = (ImageView) findViewById(R.id.ivSearch);
		keywordEdit = (ClearEditText) findViewById(R.id.et_keyword);
		pathScroll = (HorizontalScrollView) findViewById(R.id.hscv);
		pathText = (TextView) findViewById(R.id.tv_file_patch);
		upperLevelText = (TextView) findViewById(R.id.tv_upperlevel);
		fileList = (ListView) findViewById(R.id.lv_files);
		selectAllText = (TextView) findViewById(R.id.tv_selectedall);
		submitText = (TextView) findViewById(R.id.tv_submit);
		selectBottomLayout = (LinearLayout) findViewById(R.id.llSelectBottom);
		actionBottomLayout = (LinearLayout) findViewById(R.id.llActionBottom);
		openText = (TextView) findViewById(R.id.tvOpen);
		shareText = (TextView) findViewById(R.id.tvShare);
		popupMenu = new SortPopupWindow(FileChooseView.this);
		handler = new ChooseHandler(FileChooseView.this);
		// Missing extras fall back to unlimited selection, the external storage root, select mode,
		// in-app back navigation, no suffix filter and no size limit.
		selectLimit = getIntent().getIntExtra("selectToplimit", -1);
		appointDir = getIntent().getStringExtra("appointDirectiry");
		selectFunctionMode = getIntent().getBooleanExtra("isSelectFunction", true);
		exitOnBackKey = getIntent().getBooleanExtra("clickSystemBackKeyExit", false);
		suffixFilter = getIntent().getStringArrayListExtra("文件后缀");// 获取文件后缀集合
		maxFileSize = getIntent().getDoubleExtra("文件大小", -1);// 获取文件大小
		if (TextUtils.isEmpty(appointDir)) {
			currentDir = Environment.getExternalStorageDirectory();
		} else {
			currentDir = new File(appointDir);
		}
		// Caching of the start directory begins at once, so a later search has a better chance of
		// finding the entry ready.
		cacheDirectory();
		if (selectFunctionMode) {
			selectBottomLayout.setVisibility(View.VISIBLE);
			actionBottomLayout.setVisibility(View.GONE);
		} else {
			selectBottomLayout.setVisibility(View.GONE);
			actionBottomLayout.setVisibility(View.VISIBLE);
		}
		pathText.setText(currentDir.getAbsolutePath());
		// Select-all is offered only when there is no limit, and submit only when picking is
		// allowed.
		selectAllText.setVisibility(selectLimit == -1 ? View.VISIBLE : View.GONE);
		submitText.setVisibility(selectLimit != 0 ? View.VISIBLE : View.GONE);
		// The first listing reads the directory directly instead of waiting for the cache.
		loadFilesAsync(false);
		updateSubmitText();
		bindListeners();
	}

	public final void bindListeners() {
		backButton.setOnClickListener(this);
		functionButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		upperLevelText.setOnClickListener(this);
		submitText.setOnClickListener(this);
		selectAllText.setOnClickListener(this);
		openText.setOnClickListener(this);
		shareText.setOnClickListener(this);
		popupMenu.setOnItemClickListener(new SortCallback(this) {
			@Override
			public void onSortItemClicked(int itemId) {
			}
		});
		popupMenu.setOnDismissListener(() -> {
			// Undoes the 0.5 dim that onClick applies when the menu opens.
			resetWindowAlpha();
		});
	}

	private void resetWindowAlpha() {
		WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
		layoutParams.alpha = 1.0f;
		getWindow().setAttributes(layoutParams);
	}

	/**
	 * Open and share act only on the first entry of selectedFiles. When nothing usable is picked,
	 * this shows a toast and returns null.
	 */
	public final File getSelectedFile() {
		if (selectedFiles.isEmpty()) {
			ToastHelper.showToast(FileChooseView.this, "请选择要打开的文件");
			return null;
		} else {
			FileItem fileItem = selectedFiles.get(0);
			if (fileItem == null || fileItem.getFile() == null) {
				ToastHelper.showToast(FileChooseView.this, "无法打开选中的文件");
				return null;
			}
			return fileItem.getFile();
		}
	}

	private void retryLoad() {
		retryCount++;
		loadWithRetry();
	}

	// 等待目录缓存完成后再按关键字加载，最多重试20次
	public final void loadWithRetry() {
		String path = currentDir.getAbsolutePath();
		// Lists from the cache once this directory's entry exists, or stops waiting once
		// retryCount passes 20.
		if (fileCache.containsKey(path) || retryCount > 20) {
			loadFilesAsync(true);
			return;
		}
		// Polls every 10 s, and retryLoad increments retryCount each time. Without a cache entry,
		// listing happens once retryCount reaches 21, about 210 s after the click. The listing
		// then finds no entry and yields an empty list.
		keywordEdit.postDelayed(() -> {
			retryLoad();
		}, 10000);
	}

	public static final int DEFAULT_VALUE = 0;

	public final void goUpDirectory() {
		// Picks in the current list are merged before the list is replaced; otherwise selections
		// made here would be lost.
		syncSelectedFiles();
		File parentDir = currentDir.getParentFile();
		// At the file system root there is no parent, so nothing changes.
		if (parentDir == null) {
			return;
		}
		currentDir = parentDir;
		cacheDirectory();
		// The up button is hidden only on arriving exactly at the external storage root.
		if (Environment.getExternalStorageDirectory().equals(currentDir)) {
			upperLevelText.setVisibility(View.GONE);
		}
		pathText.setText(currentDir.getAbsolutePath());
		// The scroll is delayed so the new path text is laid out before scrolling to its end,
		// which shows the deepest folder.
		pathScroll.postDelayed(new Runnable() {
			public void run() {
				pathScroll.fullScroll(View.FOCUS_RIGHT);
			}
		}, 100);
		// Clearing the keyword keeps the new listing unfiltered.
		keywordEdit.setText("");
		loadFilesAsync(false);
	}

	private void scrollToEnd() {
		pathScroll.fullScroll(View.FOCUS_RIGHT);
	}

	public final void cacheDirectory() {
		String path = currentDir.getAbsolutePath();
		// Only uncached paths start a thread. Until cacheFiles stores the entry, each visit to the
		// same path starts another one.
		if (!fileCache.containsKey(path)) {
			new Thread(() -> {
				cacheFiles(path);
			}).start();
		}
	}

	public final void updateSelectAllText() {
		selectAllText.setText("全选");
		if (null == adapter) {
			return;
		}
		// The button is hidden when the listing has no files.
		if (adapter.getFileCount() == 0) {
			selectAllText.setVisibility(View.GONE);
		} else {
			selectAllText.setVisibility(View.VISIBLE);
		}
		// The label flips when every file is selected, e.g. 3 of 3 gives "取消全选"; 0 of 0 also
		// matches, though the button is then hidden.
		if (adapter.getFileCount() == adapter.getSelectedFiles().size()) {
			selectAllText.setText("取消全选");
		}
	}

	public final void syncSelectedFiles() {
		if (currentDir == null || adapter == null) {
			return;
		}
		List<FileItem> items = adapter.items;
		for (FileItem fileItem : items) {
			if (fileItem != null) {
				// Only file items count, and directories are ignored. Newly checked files are
				// added and unchecked ones removed. Picks from other directories stay, because
				// only the current adapter items are examined.
				if (fileItem.isFile() && fileItem.isSelected() && !selectedFiles.contains(fileItem)) {
					selectedFiles.add(fileItem);
				}
				if (fileItem.isFile() && !fileItem.isSelected()) {
					selectedFiles.remove(fileItem);
				}
			}
		}
		updateSubmitText();
	}

	public final void updateSubmitText() {
		// Example: 2 picks with limit 5 show "确定(2/5)". Unlimited mode shows "确定(2)", or plain
		// "确定" when nothing is picked.
		if (selectLimit >= 0) {
			submitText.setText("确定(" + selectedFiles.size() + "/" + selectLimit + ")");
		} else {
			if (!selectedFiles.isEmpty()) {
				submitText.setText("确定(" + selectedFiles.size() + ")");
			} else {
				submitText.setText("确定");
			}
		}
	}

	@Override
	public void onBackPressed() {
		// The caller asked for back to leave the module, so in-directory navigation is skipped.
		if (exitOnBackKey) {
			super.onBackPressed();
			return;
		}
		// Back leaves at the storage root or when there is no existing parent directory; anywhere
		// else it steps up one level.
		if (Environment.getExternalStorageDirectory().equals(currentDir)) {
			super.onBackPressed();
		} else if (null == currentDir || null == currentDir.getParentFile()
				|| !currentDir.getParentFile().exists() || !currentDir.getParentFile().isDirectory()) {
			super.onBackPressed();
		} else {
			goUpDirectory();
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.ib_back) {
			finish();
		} else if (id == R.id.iv_function) {
			popupMenu.setWidth(popupMenu.popupWidth);
			popupMenu.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
			// sortIndex 0 means the menu height is not yet known. It is measured once, at the
			// exact popup width with unbounded height, and stored in sortIndex so later opens skip
			// the measuring.
			if (popupMenu.sortIndex == 0) {
				int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(popupMenu.popupWidth,
						View.MeasureSpec.EXACTLY);
				int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
				popupMenu.contentView.measure(widthMeasureSpec, heightMeasureSpec);
				popupMenu.sortIndex = popupMenu.contentView.getMeasuredHeight();
			}
			if (functionButton != null) {
				// The x offset puts the popup's right edge 20 px left of the button's right edge.
				// For a 100-wide button and a 300-wide popup, x = 100 - 300 - 20 = -220.
				popupMenu.showAsDropDown(functionButton, functionButton.getWidth() - popupMenu.popupWidth - 20, 20);
			}
			// The activity is dimmed while the menu is open; the dismiss listener restores it
			// through resetWindowAlpha.
			WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
			layoutParams.alpha = 0.5f;
			getWindow().setAttributes(layoutParams);
		} else if (id == R.id.ivSearch) {
			String keyword = keywordEdit.getText().toString().trim();
			if (TextUtils.isEmpty(keyword)) {
				ToastHelper.showToast(FileChooseView.this, "请先输入关键字");
			} else {
				// The dialog is built and styled only on the first search, with its custom layout
				// set after the first show. Later searches reuse it, and ChooseHandler dismisses
				// it once the list arrives.
				if (progressDialog == null) {
					progressDialog = new ProgressDialog(FileChooseView.this, R.style.mt_progressdialog);
					progressDialog.setCanceledOnTouchOutside(false);
					progressDialog.show();
					progressDialog.setContentView(R.layout.mt_util_progresslayout);
					TextView tvMsg = (TextView) progressDialog.findViewById(R.id.id_tv_loadingmsg);
					tvMsg.setText("搜索中");
					progressDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
					progressDialog.setOnKeyListener(new BackKeyListener(true));
					progressDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.mt_bg_progress));
				}
				progressDialog.show();
				// Each search restarts the retry budget.
				retryCount = 0;
				loadWithRetry();
			}
		} else if (id == R.id.tv_upperlevel) {
			goUpDirectory();
		} else if (id == R.id.tv_submit) {
			// Picks from the current list are merged first, so the limit check and the result both
			// include them.
			syncSelectedFiles();
			ArrayList<FileItem> choosedFiles = selectedFiles;
			// For example, 3 picks with limit 2 show a toast and stay open. With -1, any count is
			// returned under "choose_result".
			if (selectLimit >= 0 && selectLimit < choosedFiles.size()) {
				ToastHelper.showToast(FileChooseView.this, "最多只能选择" + selectLimit + "个文件");
			} else {
				Intent intent = new Intent();
				intent.putExtra("choose_result", choosedFiles);
				setResult(RESULT_OK, intent);
				finish();
			}
		} else if (id == R.id.tv_selectedall) {
			if (null != adapter) {
				// The label text doubles as the toggle state.
				if ("全选".equals(selectAllText.getText().toString())) {
					selectAllText.setText("取消全选");
					List<FileItem> items = adapter.items;
					if (items != null && !items.isEmpty()) {
						for (FileItem fileItem : items) {
							if (fileItem != null && fileItem.isFile()) {
								// Select-all marks only files, while deselect below clears
								// directories as well.
								fileItem.setSelected(true);
							}
						}
						adapter.notifyDataSetChanged();
					}
				} else {
					selectAllText.setText("全选");
					List<FileItem> items = adapter.items;
					if (items != null && !items.isEmpty()) {
						for (FileItem fileItem : items) {
							if (fileItem != null) {
								fileItem.setSelected(false);
							}
						}
						adapter.notifyDataSetChanged();
					}
				}
			}
			// Syncing makes selectedFiles and the submit label follow the toggle. Submit is
			// disabled when nothing is picked.
			syncSelectedFiles();
			submitText.setEnabled(!selectedFiles.isEmpty());
		}else if (id == R.id.tvOpen){
			File selectedFile = getSelectedFile();
			if (selectedFile != null) {
				// Uses the same first pick that getSelectedFile already checked.
				FileItem fileItem = selectedFiles.get(0);
				File file = fileItem.getFile();
				if (file != null && file.exists()) {
					try {
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.addCategory(Intent.CATEGORY_DEFAULT);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						Uri uri = Uri.fromFile(file);
						String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
						String mimeType = MimeTypeMap.getSingleton()
								.getMimeTypeFromExtension(extension.toLowerCase(Locale.ROOT));
						intent.setDataAndType(uri, mimeType != null ? mimeType : "*/*");
						startActivity(intent);
					} catch (Exception e) {
						AppLogger.exception("d", "", e);
					}
				} else {
					ToastHelper.showToast(FileChooseView.this, "找不到指定文件");
				}
			}
		}else if (id == R.id.tvShare){
			File selectedFile = getSelectedFile();
			if (selectedFile != null) {
				try {
					// Sends the first pick as a file URI stream of any type through the system
					// chooser.
					Intent intent = new Intent(Intent.ACTION_SEND);
					Uri uri = Uri.fromFile(selectedFile);
					intent.putExtra(Intent.EXTRA_STREAM, uri);
					intent.setType("*/*");
					startActivity(Intent.createChooser(intent, "分享"));
				} catch (Exception e) {
					AppLogger.exception("d", "", e);
				}
			}
		}
	}

	public final void loadFilesAsync(boolean fromCache) {
		try {
			// The listing is built on a new thread and handed back through handler message 1.
			new Thread(() -> loadFileList(fromCache)).start();
		} catch (Exception e) {
			AppLogger.exception(getClass().toString(), "", e);
		}
	}

	private void loadFileList(boolean fromCache) {
		if (currentDir != null && currentDir.isDirectory()) {
			String keyword = keywordEdit.getText().toString();
			// Paths of the current picks let the rebuilt list keep their checkmarks.
			List<String> selectedPaths = new ArrayList<String>();
			for (FileItem fileItem : selectedFiles) {
				if (null != fileItem) {
					selectedPaths.add(fileItem.getAbsolutePath());
				}
			}
			ArrayList<FileItem> list = new ArrayList<FileItem>();
			ArrayList<FileItem> fileItems = new ArrayList<FileItem>();
			ArrayList<FileItem> dirItems = new ArrayList<FileItem>();
			// With fromCache, the cached listing used by search is read; a missing entry leaves
			// both lists empty.
			if (fromCache) {
				String path = currentDir.getAbsolutePath();
				if (fileCache.containsKey(path)) {
					filterFiles(fileCache.get(path), fileItems, dirItems, selectedPaths, keyword);
				}
			} else {
				File[] files = currentDir.listFiles();
				ArrayList<File> arrayList = new ArrayList<File>();
				if (files != null) {
					arrayList.addAll(Arrays.asList(files));
				}
				filterFiles(arrayList, fileItems, dirItems, selectedPaths, keyword);
			}
			// Directories come first, then files, each in listing order.
			list.addAll(dirItems);
			list.addAll(fileItems);
			Message message = handler.obtainMessage();
			message.what = 1;
			message.obj = list;
			handler.sendMessage(message);
		}
	}

	public final void filterFiles(List<File> files, List<FileItem> fileItems, List<FileItem> dirItems,
			List<String> selectedPaths, String keyword) {
		if (files == null || files.isEmpty()) {
			return;
		}
		for (File file : files) {
			FileItem fileItem = new FileItem();
			// Only files can come back selected.
			fileItem.setSelected(file.isFile() && selectedPaths.contains(file.getAbsolutePath()));
			fileItem.setFile(file);
			if (file.isDirectory()) {
				// The keyword match is a case-sensitive substring of the name: "rep" matches
				// "report.pdf" but not "Report.pdf". Entries that are neither file nor directory
				// are dropped.
				if (TextUtils.isEmpty(keyword)) {
					dirItems.add(fileItem);
				} else if (file.getName().contains(keyword)) {
					dirItems.add(fileItem);
				}
				continue;
			} else if (file.isFile()) {
				if (TextUtils.isEmpty(keyword)) {
					fileItems.add(fileItem);
				} else if (file.getName().contains(keyword)) {
					fileItems.add(fileItem);
				}
				continue;
			}
		}
	}

	public final void enterDirectory(FileItem fileItem) {
		if (fileItem == null) {
			return;
		}
		if (fileItem.isDirectory()) {
			syncSelectedFiles();
			currentDir = fileItem.getFile();
			cacheDirectory();
			// The up button is shown for any directory other than the storage root.
			if (!Environment.getExternalStorageDirectory().equals(currentDir)) {
				upperLevelText.setVisibility(View.VISIBLE);
			}
			pathText.setText(currentDir.getAbsolutePath());
			pathScroll.postDelayed(() -> scrollToEnd(), 100);
			keywordEdit.setText("");
			loadFilesAsync(false);
		}
	}

	public static class ChooseHandler extends Handler {
		/**
		 * A weak reference is used, so queued messages do not keep the activity reachable.
		 * Messages arriving after it has been collected are ignored.
		 */
		public WeakReference<FileChooseView> viewRef;

		public ChooseHandler(FileChooseView view) {
			viewRef = new WeakReference<FileChooseView>(view);
		}

		@Override
		public void handleMessage(Message msg) {
			FileChooseView view = viewRef.get();
			if (view == null) {
				return;
			}
			if (msg.what == 1) {
				List<FileItem> fileList = (List<FileItem>) msg.obj;
				if (fileList != null) {
					// Filters apply only to files: the size check runs first, then the suffix
					// check. With [".pdf"], "a.pdf" stays while "a.PDF" and "a.txt" are removed.
					// An empty suffix list removes every file.
					if ((view.maxFileSize > 0) || (view.suffixFilter != null)) {
						Iterator<FileItem> iterator = fileList.iterator();
						while (iterator.hasNext()) {
							boolean exist = false;
							FileItem item = iterator.next();
							if (item.isFile()) {
								if (view.maxFileSize > 0 && item.getFileSize() > view.maxFileSize) {
									iterator.remove();
									continue;
								}
								if (view.suffixFilter != null) {
									for (String fileType : view.suffixFilter) {
										String fileName = item.getFileName();
										if (fileName.endsWith(fileType)) {
											exist = true;
										}
									}
									if (!exist) {
										iterator.remove();
									}
								}
							}
						}
					}
					// The first result creates the adapter and its click handlers. Later results
					// swap the items and keyword in place, keeping the listeners.
					if (view.adapter == null) {
						view.adapter = new FileAdapter(view, fileList);
						view.adapter.selectionMode = true;
						view.adapter.keyword = view.keywordEdit.getText().toString().trim();
						view.fileList.setAdapter(view.adapter);
						// A limit of 0 turns selection off in the adapter.
						if (view.selectLimit == 0) {
							view.adapter.selectionMode = false;
						}
						view.adapter.setOnDirectoryClickListener(new DirectoryClickHandler(view));
						view.adapter.setOnFileClickListener(new FileClickHandler(view));
					} else {
						view.adapter.keyword = view.keywordEdit.getText().toString().trim();
						view.adapter.items = fileList;
						view.adapter.notifyDataSetChanged();
					}
				}
				// Runs even when the list is null, so the select-all label is refreshed and any
				// search dialog is closed.
				view.updateSelectAllText();
				if (view.progressDialog != null && view.progressDialog.isShowing()) {
					try {
						view.progressDialog.dismiss();
					} catch (Exception e) {
						AppLogger.exception("d", "", e);
					}
				}
			}
		}
	}

	/**
	 * 排序弹窗的监听, 排序后刷新 chooser 的文件列表(见 SortItemClickListener)
	 */
	public static class SortCallback implements SortPopupWindow.OnSortSelectedListener {
		public final FileChooseView chooser;

		public SortCallback(FileChooseView chooser) {
			this.chooser = chooser;
		}

		public void onSortItemClicked(int itemId) {
		}
	}

	private void cacheFiles(String path) {
		// Stores the FileChooseUtil listing under its path; this put is what loadWithRetry waits
		// for.
		List<File> dealFiles = FileChooseUtil.listFiles(new File(path));
		fileCache.put(path, dealFiles);
	}
}
