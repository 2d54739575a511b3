/*
 * Finishes or starts Activities with a horizontal slide animation, choosing the animation pair
 * from the boolean resource isPlugin. In plugin builds the animation ids are read from integer
 * resources; otherwise the R.anim ids are used directly.
 */
package cn.cytenix.ui;

import android.app.Activity;

import cn.cytenix.dubhe.R;

/**
 *
 * 统一管理Activity进出场动画。
 */
public class ActivityTransitions {

	/**
	 * 结束Activity并应用"向右滑动退出"动画。
	 * 主工程使用 mt_view_push_right_in/out，插件工程使用 mtnos_mt_view_push_right_in/out。
	 */
	public static void finishWithPushRight(Activity activity) {
		// overridePendingTransition runs right after finish() so that this exit uses the slide
		// pair instead of the default animation.
		activity.finish();
		// In the plugin case each animation id is stored as the value of an integer resource, not
		// referenced as R.anim.
		if (activity.getResources().getBoolean(R.bool.isPlugin)) {
			activity.overridePendingTransition(
					activity.getResources().getInteger(R.integer.mtnos_mt_view_push_right_in),
					activity.getResources().getInteger(R.integer.mtnos_mt_view_push_right_out));
		} else {
			activity.overridePendingTransition(R.anim.mt_view_push_right_in, R.anim.mt_view_push_right_out);
		}
	}

	/**
	 * 应用"向左滑动进入"动画。
	 * 主工程使用 mt_view_push_left_in/out，插件工程使用 mtnos_mt_view_push_left_in/out。
	 */
	public static void applyPushLeft(Activity activity) {
		// Only takes effect when called right after startActivity or finish, like any
		// overridePendingTransition call.
		if (activity.getResources().getBoolean(R.bool.isPlugin)) {
			activity.overridePendingTransition(
					activity.getResources().getInteger(R.integer.mtnos_mt_view_push_left_in),
					activity.getResources().getInteger(R.integer.mtnos_mt_view_push_left_out));
		} else {
			activity.overridePendingTransition(R.anim.mt_view_push_left_in, R.anim.mt_view_push_left_out);
		}
	}
}
