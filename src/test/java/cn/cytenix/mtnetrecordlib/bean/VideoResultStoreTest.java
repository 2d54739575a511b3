package cn.cytenix.mtnetrecordlib.bean;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Video test results in the kit's LitePal store (set up by the application's start): saved as the
 * video test saves them, found again by their test's id in the order they started, with the fields the model
 * keeps encrypted readable again, and deleted by test.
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
