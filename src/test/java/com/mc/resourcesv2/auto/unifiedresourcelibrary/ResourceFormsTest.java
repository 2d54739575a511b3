package com.mc.resourcesv2.auto.unifiedresourcelibrary;

import static com.obvibex.oss2.ResourceScreens.clickText;
import static com.obvibex.oss2.ResourceScreens.confirm;
import static com.obvibex.oss2.ResourceScreens.idleUntil;
import static com.obvibex.oss2.ResourceScreens.login;
import static com.obvibex.oss2.ResourceScreens.next;
import static com.obvibex.oss2.ResourceScreens.returnResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.TestActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.TestListActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.base.TemplateActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.base.TemplateListActivity;
import com.obvibex.oss2.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.Backend;

/**
 * The resource forms against the backend replacement: the old properties form (well, from
 * assets UNI_well.properties) and the template form (hole, from assets template/hole.json) each
 * add a resource, find it again, edit and delete it; an empty required field is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourceFormsTest {

    @Rule
    public Backend backend = new Backend();

    @Before
    public void logIn() throws Exception {
        login("test01");
    }

    private static <T extends Activity> T open(Class<T> type, String name) {
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra("name", name)).setup().get();
    }

    /** A new well list searched for the name; it waits until the rows, or the word that there are none, arrive. */
    private static TestListActivity wells(String name) throws Exception {
        TestListActivity list = open(TestListActivity.class, "well");
        ((EditText) list.findViewById(R.id.mc_edit)).setText(name);
        ShadowToast.reset();
        list.findViewById(R.id.search_btn).performClick();
        idleUntil(() -> list.myAdapter.getCount() > 0 || ShadowToast.getTextOfLatestToast() != null);
        return list;
    }

    private static TemplateListActivity holes(String name) throws Exception {
        TemplateListActivity list = open(TemplateListActivity.class, "hole");
        EditText search = list.findViewById(R.id.edit);
        search.setText(name);
        ShadowToast.reset();
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idleUntil(() -> rows(list) > 0 || ShadowToast.getTextOfLatestToast() != null);
        return list;
    }

    private static int rows(TemplateListActivity list) {
        ListView view = list.findViewById(R.id.list);
        return view.getAdapter().getCount() - view.getHeaderViewsCount() - view.getFooterViewsCount();
    }

    @Test
    public void oldFormAddsFindsEditsAndDeletesAWell() throws Exception {
        TestListActivity list = open(TestListActivity.class, "well");
        list.findViewById(R.id.add_btn).performClick();
        TestActivity form = next(list, TestActivity.class);
        form.editMap.get("wellSubName").setText("测试人井甲");
        form.btn_save.performClick();
        idleUntil(form::isFinishing);
        returnResult(form, list);
        String gid = String.valueOf(((Map<?, ?>) list.myAdapter.getItem(0)).get("GID"));

        list = wells("测试人井甲");
        assertEquals(1, list.myAdapter.getCount());
        assertEquals(gid, ((Map<?, ?>) list.myAdapter.getItem(0)).get("GID"));
        ((ListView) list.findViewById(R.id.fiberBoxlistView)).performItemClick(null, 0, 0);
        form = next(list, TestActivity.class);
        form.editMap.get("wellSubName").setText("测试人井乙");
        form.btn_save.performClick();
        idleUntil(form::isFinishing);
        returnResult(form, list);
        assertEquals("测试人井乙", ((Map<?, ?>) list.myAdapter.getItem(0)).get("wellSubName"));

        list = wells("测试人井乙");
        assertEquals(gid, ((Map<?, ?>) list.myAdapter.getItem(0)).get("GID"));
        ((ListView) list.findViewById(R.id.fiberBoxlistView)).performItemClick(null, 0, 0);
        form = next(list, TestActivity.class);
        form.delete_onc(null);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        idleUntil(form::isFinishing);
        wells("测试人井");
        assertEquals("没有相关数据", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void templateFormAddsFindsEditsAndDeletesAHole() throws Exception {
        TemplateListActivity list = open(TemplateListActivity.class, "hole");
        list.findViewById(R.id.add).performClick();
        TemplateActivity form = next(list, TemplateActivity.class);
        form.editMap.get("name").setText("测试人井丙");
        clickText(form.buttonLayout, "保存");
        idleUntil(form::isFinishing);
        returnResult(form, list);
        assertEquals(1, rows(list));

        list = holes("测试人井丙");
        assertEquals(1, rows(list));
        ((ListView) list.findViewById(R.id.list)).performItemClick(null, 0, 0);
        form = next(list, TemplateActivity.class);
        assertEquals("测试人井丙", form.editMap.get("name").getText().toString());
        form.editMap.get("name").setText("测试人井丁");
        clickText(form.buttonLayout, "保存");
        idleUntil(form::isFinishing);
        returnResult(form, list);

        list = holes("测试人井丁");
        assertEquals(1, rows(list));
        ((ListView) list.findViewById(R.id.list)).performItemClick(null, 0, 0);
        TemplateActivity edit = next(list, TemplateActivity.class);
        edit.onDelete((View) null);
        idleUntil(() -> confirm(edit));
        idleUntil(edit::isFinishing);
        returnResult(edit, list);
        assertEquals(0, rows(list));
        holes("测试人井");
        assertEquals("没有相关数据", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyRequiredFieldIsRefused() {
        TestActivity form = open(TestActivity.class, "well");
        form.btn_save.performClick();
        assertEquals("人井名称为必填内容，请填写后再保存", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        TemplateActivity template = open(TemplateActivity.class, "hole");
        assertTrue(clickText(template.buttonLayout, "保存"));
        assertEquals("人井名称为必填内容，请填写后再保存", ShadowToast.getTextOfLatestToast());
        assertFalse(template.isFinishing());
    }
}
