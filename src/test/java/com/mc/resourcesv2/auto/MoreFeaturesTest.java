package com.mc.resourcesv2.auto;

import static com.obvibex.oss2.ResourceScreens.clickText;
import static com.obvibex.oss2.ResourceScreens.idleUntil;
import static com.obvibex.oss2.ResourceScreens.next;
import static com.obvibex.oss2.ResourceScreens.nextPast;
import static com.obvibex.oss2.ResourceScreens.pickMenu;
import static com.obvibex.oss2.ResourceScreens.portal;
import static com.obvibex.oss2.ResourceScreens.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.alibaba.fastjson.JSONObject;
import com.mc.resourcesv2.auto.power.MenuDialog;
import com.mc.resourcesv2.auto.power.PowerManagementActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.room.RoomInfoActivity;
import com.obvibex.oss2.HomeActivity;
import com.obvibex.oss2.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/**
 * More of the resource module's features from the portal against the backend replacement: a
 * room's power supply with the branches of its switch section.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreFeaturesTest {

    @Rule
    public Backend backend = new Backend();

    /** The room's power screen (its title menu's 用电管理), once loaded. */
    private static PowerManagementActivity power(RoomInfoActivity room) throws Exception {
        room.onMenu(room.getWindow().getDecorView());
        assertTrue(pickMenu("用电管理"));
        PowerManagementActivity power = next(room, PowerManagementActivity.class);
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        return power;
    }

    /** The branch rows of the switch section, once the screen is laid out with that many. */
    private static ViewGroup branches(PowerManagementActivity power, int count) throws Exception {
        ViewGroup rows = power.findViewById(R.id.sub_layout);
        idleUntil(() -> {
            View page = power.getWindow().getDecorView();
            page.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            page.layout(0, 0, 480, 2000);
            return rows.getChildCount() == count;
        });
        return rows;
    }

    @Test
    public void switchSectionKeepsEachBranchInItsOrder() throws Exception {
        HomeActivity home = portal("test01");
        press(home, "pushToDetail", new JSONObject().fluentPut("type", "room").fluentPut("gid", "M001"));
        RoomInfoActivity room = nextPast(home, RoomInfoActivity.class);
        PowerManagementActivity power = power(room);

        power.onMenu(null); // the switch section only
        power.getFragmentManager().executePendingTransactions();
        View menu = ((MenuDialog) power.getFragmentManager().findFragmentByTag(MenuDialog.class.getName())).getView();
        ((CheckBox) menu.findViewById(R.id.type4)).setChecked(true);
        menu.findViewById(R.id.confirm).performClick();
        ((Spinner) power.findViewById(R.id.s_ddcount)).setSelection(2);
        ViewGroup rows = branches(power, 2);
        ((EditText) rows.getChildAt(0).findViewById(R.id.div_in_cur)).setText("16");
        ((EditText) rows.getChildAt(1).findViewById(R.id.div_in_cur)).setText("32");
        ((EditText) rows.getChildAt(1).findViewById(R.id.div_margin_cur)).setText("8");
        assertTrue(clickText(power.getWindow().getDecorView(), "保存"));
        idleUntil(power::isFinishing);

        PowerManagementActivity again = power(room);
        ViewGroup kept = branches(again, 2);
        assertEquals("16", ((EditText) kept.getChildAt(0).findViewById(R.id.div_in_cur)).getText().toString());
        assertEquals("32", ((EditText) kept.getChildAt(1).findViewById(R.id.div_in_cur)).getText().toString());
        assertEquals("8", ((EditText) kept.getChildAt(1).findViewById(R.id.div_margin_cur)).getText().toString());
        assertTrue(again.findViewById(R.id.s_ddcount).isShown());
    }
}
