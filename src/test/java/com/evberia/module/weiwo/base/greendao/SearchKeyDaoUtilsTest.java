package com.evberia.module.weiwo.base.greendao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.evberia.module.weiwo.base.bean.dataBaseEntity.AppBean;
import com.evberia.module.weiwo.base.greendao.bean.SearchKey;
import com.evberia.module.weiwo.base.greendao.daoutils.AppBeanDaoUtils;
import com.evberia.module.weiwo.base.greendao.daoutils.SearchKeyDaoUtils;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The contact search history: stored through greenDAO and found again by its key. */
@RunWith(RobolectricTestRunner.class)
public class SearchKeyDaoUtilsTest {

    @Test
    public void searchHistoryIsStoredAndFoundByKey() {
        Context context = RuntimeEnvironment.getApplication();
        SearchKeyDaoUtils daoUtils = SearchKeyDaoUtils.getInstance(context);
        SearchKey friend = new SearchKey();
        friend.setSearch_key("zhangsan");
        friend.setSearch_value("13800000000");
        friend.setSearch_type(SearchKey.TYPE_FRIEND_TAG);
        SearchKey group = new SearchKey();
        group.setSearch_key("group-7");
        group.setSearch_value("Team");
        group.setSearch_type(SearchKey.TYPE_GROUP_TAG);

        assertTrue(daoUtils.insertSearchKey(friend));
        assertTrue(daoUtils.insertSearchKey(group));

        List<SearchKey> found = daoUtils.querySearchKeyByQueryBuilder("zhangsan");
        assertEquals(1, found.size());
        assertEquals("13800000000", found.get(0).getSearch_value());
        assertEquals(SearchKey.TYPE_FRIEND_TAG, (int) found.get(0).getSearch_type());
    }

    @Test
    public void anAppIsFoundByItsKey() {
        AppBeanDaoUtils daoUtils = AppBeanDaoUtils.getInstance(RuntimeEnvironment.getApplication());
        AppBean app = new AppBean();
        app.setApp_id("B39900001");
        app.setApp_name("视频会议");
        assertTrue(daoUtils.insertAppBean(app));

        List<AppBean> found = daoUtils.queryAppBeanByQueryBuilder("B39900001");
        assertEquals(1, found.size());
        assertEquals("视频会议", found.get(0).getApp_name());
    }
}
