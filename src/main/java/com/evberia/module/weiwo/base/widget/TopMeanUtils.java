/*
 * Static helpers for the home screen: one builds the top-right popup menu, and the others save a
 * Bitmap to app storage or load one from assets. The menu builder adds five items in a fixed
 * order. Its click listener switches on that position to launch the scanner, route to contacts,
 * the QR screen or settings, or flip the navigation mode. That mode is kept in SPCommon under the
 * account name plus "navigation_mode" and toggled between 5001 and 5002. Each flip is posted on
 * LiveEventBus so the home screen can react.
 */
package com.evberia.module.weiwo.base.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.WindowManager;

import androidx.core.content.FileProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evberia.lib.common.sp.SPCommon;
import com.evberia.module.weiwo.base.R;
import com.evberia.module.weiwo.base.bean.WeiWoLoginInfo;
import com.evberia.module.weiwo.base.utils.LocalConstants;
import com.evberia.module.weiwo.base.utils.UtilsToHtml5.WeChatCaptureActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.zaaach.toprightmenu.MenuItem;
import com.zaaach.toprightmenu.TopRightMenu;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class TopMeanUtils {

    //首页右上角弹出框
    public static TopRightMenu getMainTopMean(Activity activity) {
        // The login info must already be set, because its account forms the preference key read
        // below.
        WeiWoLoginInfo weiWoLoginInfo = LocalConstants.getInstance().getWeiWoLoginInfo();
        final TopRightMenu menu = new TopRightMenu(activity);
        List<MenuItem> menuItems = new ArrayList<>();
        menuItems.add(new MenuItem(R.mipmap.icon_top_mean_scanf, activity.getText(R.string.weiwo_scanf).toString()));
        menuItems.add(new MenuItem(R.mipmap.icon_top_mean_contact, activity.getText(R.string.weiwo_phone_book).toString()));
        menuItems.add(new MenuItem(R.mipmap.icon_top_mean_share_qr, activity.getText(R.string.weiwo_hare_qr_code).toString()));
        int navigationMode = SPCommon.getCommon().getInt(weiWoLoginInfo.getAccount() + "navigation_mode");
        // The label follows the stored mode: 5001 shows the bottom-menu text, and any other value,
        // including one never stored, shows the flip-mode text.
        menuItems.add(new MenuItem(R.mipmap.icon_top_mean_navigation, 5001 == navigationMode ? "底部菜单模式" : "立体翻转模式"));
        menuItems.add(new MenuItem(R.mipmap.icon_top_mean_settings, activity.getText(R.string.weiwo_setting).toString()));
        menu.setHeight(WindowManager.LayoutParams.WRAP_CONTENT)
                .showIcon(true)
                .dimBackground(true)
                .needAnimationStyle(true)
                .setAnimationStyle(R.style.TRM_ANIM_STYLE)
                .addMenuList(menuItems)
                .setOnMenuItemClickListener((position) -> {
                    // Positions are indexes into menuItems in the order the items were added, so
                    // reordering the list means updating these cases.
                    switch (position) {
                        case 0: //扫码
                            // Request code 1201 identifies the scan result when it comes back to
                            // this activity's onActivityResult.
                            activity.startActivityForResult(new Intent(activity, WeChatCaptureActivity.class), 1201, null);
                            break;
                        case 1: //通讯录
                            ARouter.getInstance().build("/contacts/WeiWoContactsActivity").navigation();
                            break;
                        case 2:  //分享二维码
                            shareQR(activity);
                            break;
                        case 3:  //导航模式
                            // Reads the stored mode again at click time instead of reusing
                            // navigationMode, so the toggle starts from the current value.
                            int currentMode = SPCommon.getCommon().getInt(LocalConstants.getInstance().getWeiWoLoginInfo().getAccount() + "navigation_mode");
                            // 5001 becomes 5002, and any other value, including an unset one,
                            // becomes 5001.
                            if (5001 == currentMode) {
                                SPCommon.getCommon().put(LocalConstants.getInstance().getWeiWoLoginInfo().getAccount() + "navigation_mode", 5002);
                            } else {
                                SPCommon.getCommon().put(LocalConstants.getInstance().getWeiWoLoginInfo().getAccount() + "navigation_mode", 5001);
                            }
                            // Only the event is sent. This menu's label is not rebuilt and shows
                            // the new mode only when getMainTopMean builds a new menu.
                            LiveEventBus.get("livedatabus_weiwo_home_navigation_mode_key").post(true);
                            break;
                        case 4:  //设置
                            ARouter.getInstance().build("/mine/WeiWoSettingActivity").navigation();
                            break;
                        default:
                            break;
                    }
                });
        // Converts 160 dp to pixels for the current screen density.
        menu.setWidth(QMUIDisplayHelper.dp2px(activity, 160));
        return menu;
    }


    /**
     * 分享二维码
     */
    public static void shareQR(Activity activity) {
        ARouter.getInstance().build("/mine/WeiWoQrCodeActivity").navigation();
    }


    /**
     * 把BitMap图转换为URI
     */
    public static Uri saveBitmap(Context context, Bitmap bm, String picName) {
        try {
            String name = picName + ".jpg";
            String tmpDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/" + name;
            File f = new File(tmpDir);
            // An existing file is kept and overwritten, because FileOutputStream truncates it
            // before writing.
            if (!f.exists()) {
                f.getParentFile().mkdirs();
                f.createNewFile();
            }
            FileOutputStream out = new FileOutputStream(f);
            bm.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                return FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", f);
            }
            return Uri.fromFile(f);
        } catch (IOException e) {
            e.printStackTrace();
            // Callers get null on any write failure and must check for it.
            return null;
        }
    }


    /**
     * 把assets里的文件读取出来变成BitMap
     *
     * @return Bitmap
     */
    public static Bitmap getImageFromAssetsFile(Activity activity, String fileName) {
        Bitmap image = null;
        AssetManager am = activity.getResources().getAssets();
        try {
            InputStream is = am.open(fileName);
            // decodeStream returns null when the data is not a decodable image, so the result can
            // be null even without an exception.
            image = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            // A missing asset ends up here, and the method then returns null.
            e.printStackTrace();
        }
        return image;
    }


}
