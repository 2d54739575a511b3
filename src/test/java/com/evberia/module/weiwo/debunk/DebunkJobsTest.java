package com.evberia.module.weiwo.debunk;

import static com.evberia.module.weiwo.Workplace.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evberia.module.weiwo.debunk.activity.WeiWoDebunkMainActivity;
import com.evberia.module.weiwo.debunk.fragment.WeiWoInGreatDemandFragement;
import com.evberia.module.weiwo.debunk.fragment.WeiWoUpToDateFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The complaints ("debunk") jobs: the latest and the most liked lists, like, delete and post. */
@RunWith(RobolectricTestRunner.class)
public class DebunkJobsTest {

    @Rule
    public TestRule workplace = backendAndLogOut();

    @Test
    public void complaintsAreListedLikedDeletedAndPosted() throws Exception {
        logIn("test01");
        WeiWoDebunkMainActivity debunk = start(WeiWoDebunkMainActivity.class, null);
        View latest = fragment(debunk, WeiWoUpToDateFragment.class).getView();
        RecyclerView list = latest.findViewById(R.id.recuclerview);
        // the last thirty days, newest first: 李四's of yesterday, then 张三's own
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(texts(row(list, 0)).startsWith("李四|食堂的菜可以再多几样吗？|"));
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.btn_delete).getVisibility());

        click(row(list, 0).findViewById(R.id.iv_thumbs_up_icon));
        waitFor(() -> complaints("LOVE_COUNT").contains("\"love_count\":\"2\",\"is_give\":0"));
        assertTrue(texts(row(list, 0)).endsWith("|2|"));

        click(row(list, 1).findViewById(R.id.btn_delete));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        waitFor(() -> !complaints("MSG_TIME").contains("班车"));

        ((EditText) latest.findViewById(R.id.et_content_input)).setText("打印机经常卡纸，请检修。");
        click(latest.findViewById(R.id.btn_send));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitFor(() -> { row(list, 0); return texts(list).startsWith("张三|打印机经常卡纸，请检修。|"); });

        ((ViewPager) debunk.findViewById(R.id.viewPager)).setCurrentItem(1);
        View popular = fragment(debunk, WeiWoInGreatDemandFragement.class).getView();
        ((RefreshLayout) popular.findViewById(R.id.refreshLayout)).autoRefresh();
        RecyclerView hot = popular.findViewById(R.id.recuclerview);
        // most liked first: 李四's, now liked by test01 too, then the new one
        waitFor(() -> { row(hot, 0); return texts(hot).matches("李四\\|[^|]*\\|[^|]*\\|[^|]*\\|2\\|张三\\|打印机.*"); });
    }

    @Test
    public void aComplaintShorterThanSixCharactersIsNotSent() throws Exception {
        logIn("test01");
        WeiWoDebunkMainActivity debunk = start(WeiWoDebunkMainActivity.class, null);
        View latest = fragment(debunk, WeiWoUpToDateFragment.class).getView();
        ((EditText) latest.findViewById(R.id.et_content_input)).setText("太慢了");
        click(latest.findViewById(R.id.btn_send));
        assertEquals("吐槽内容不能少于六个字", String.valueOf(ShadowToast.getTextOfLatestToast()));
        // no confirmation is asked for, so nothing can be sent
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog == null || find(dialog.getWindow().getDecorView(), "确定") == null);
    }

    /** The latest month's complaints as test01 sees them, in the order asked for. */
    private static String complaints(String order) throws Exception {
        return new JSONObject(post("esb/JT_EOMS_tucaoQuery/0", new JSONObject().put("userName", "test01")
                .put("startTime", "2000-01-01 00:00").put("endTime", "2100-01-01 00:00").put("fromNum", "0").put("toNum", "10")
                .put("orderBy", order).toString())).getJSONArray("datas").toString();
    }
}
