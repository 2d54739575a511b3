/*
 * Returns the database passcode kept in shared data, creating and storing a random one on first
 * use.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 数据库口令提供者：
 * - 首次使用时生成随机口令
 * - 口令通过 ShareDataHelper 持久化
 */
public class DbPassCodeProvider {

    /** 返回已存在的口令，若为空则生成并写入。 */
    public static String getOrCreatePassCode(Context context) {
        String passCode = ShareDataHelper.getString(context, "mt_db_pass_code");
        if (TextUtils.isEmpty(passCode)) {
            // A random UUID without dashes gives 32 hex characters.
            passCode = UUID.randomUUID().toString().replace("-", "");
            ShareDataHelper.putString(context, "mt_db_pass_code", passCode);
        }
        return passCode;
    }
}
