package cn.cytenix.mtnetrecordlib.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cn.cytenix.mtnetrecordlib.db.collectdb.SignalacquisitionDB;

/**
 * Video test results in the kit's LitePal store (set up by the application's start): saved as the
 * video test saves them, found again by their test's id in the order they started, with the fields the model
 * keeps encrypted readable again, and deleted by test; and the signal samples of covertest.db,
 * deleted by SIM card.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoResultStoreTest {

    @Test
    public void resultsAreFoundByTheirTestInStartOrderAndDeletedByTest() {
        save("v1", "腾讯视频", 1000);
        save("v2", "优酷", 2000);
        save("v1", "爱奇艺", 3000);

        List<String> found = new ArrayList<>();
        for (TestInfoVideo video : TestInfoVideo.queryByTestIdOrderByStartTime("v1")) {
            found.add(video.getName() + "/" + video.getMobileOperator());
        }
        assertEquals("[腾讯视频/中国联通, 爱奇艺/中国联通]", found.toString());

        TestInfoVideo.deleteAllByTestId("v1");
        assertEquals(0, TestInfoVideo.queryByTestIdOrderByStartTime("v1").size());
        assertEquals("优酷", TestInfoVideo.queryByTestIdOrderByStartTime("v2").get(0).getName());
    }

    @Test
    public void deletingOneCompositeTestLeavesTheOthers() {
        for (String id : new String[]{"c1", "c2"}) {
            CompositeTestResult result = new CompositeTestResult();
            result.setTestId(id);
            result.setName("综合测试");
            result.save();
        }

        MultiSceneTestResult.deleteAllByTestId(CompositeTestResult.class, "c1");
        assertEquals(0, MultiSceneTestResult.queryByTestId(CompositeTestResult.class, "c1").size());
        assertEquals(1, MultiSceneTestResult.queryByTestId(CompositeTestResult.class, "c2").size());
    }

    @Test
    public void deletingOneCardsSignalRowsLeavesTheOtherCards() {
        Context context = RuntimeEnvironment.getApplication();
        SignalacquisitionDB.insert(context, 1, "card 1");
        SignalacquisitionDB.insert(context, 2, "card 2");

        boolean deleted = SignalacquisitionDB.delete(context, "1");
        List<String> left = new ArrayList<>();
        try (Cursor cursor = SignalacquisitionDB.query(context)) {
            while (cursor.moveToNext()) {
                left.add(cursor.getString(1));
            }
        }
        SignalacquisitionDB.closeDB();
        assertTrue(deleted);
        assertEquals("[card 2]", left.toString());
    }

    @Test
    public void intelligentSummaryCarriesTheEndTime() {
        CompositeTestResult result = new CompositeTestResult();
        result.setTestId("i1");
        result.setStartTime(1000L);
        result.setEndTime(61000L);

        assertEquals(61000L, result.getSummaryIntelligentJson().optLong("endTime"));
    }

    /** As VideoTestComponent fills a result and VideoTestAction stores it. */
    private static void save(String testId, String name, long start) {
        TestInfoVideo video = new TestInfoVideo();
        video.setStarttime(start);
        video.setUrl("http://127.0.0.1:18090/video/" + name + ".mp4");
        video.setName(name);
        video.setNetType("WIFI");
        video.setTestId(testId);
        video.setEndtime(start + 30000);
        video.setMobileOperator("中国联通");
        video.save();
    }
}
