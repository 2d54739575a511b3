/*
 * Keeps one JSON-serialized TestEnvironmentInfo per test, keyed by uniId, with both columns
 * AES-encrypted through @Encrypt. insert converts the bean with Gson and saves it.
 * queryTestEnvironmentInfoById parses the first matching row back into the bean, and deleteById
 * removes rows by uniId.
 */
package cn.cytenix.mtnetrecordlib.db.collectdb.history;

import cn.cytenix.mtnetrecordlib.bean.TestEnvironmentInfo;
import cn.cytenix.mtnetrecordlib.utils.LitePalHelper;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

import javax.annotation.Nullable;

import org.litepal.annotation.Encrypt;
import org.litepal.crud.DataSupport;

public class TestEnviroment extends DataSupport {
    @Encrypt(algorithm = "AES")
    private String uniId;
    @Encrypt(algorithm = "AES")
    private String environment;

    public static void deleteById(String uniId) {
        HashMap<String, Object> arrayMap = new HashMap<>();
        arrayMap.put("uniId", uniId);
        LitePalHelper.deleteAll(TestEnviroment.class, arrayMap);
    }

    /**
     * Adds a new row on each call without replacing one that already has this uniId, so the query
     * reads back only the first of any duplicates.
     */
    public static void insert(String uniId, TestEnvironmentInfo evnInfo) {
        TestEnviroment environment = new TestEnviroment();
        environment.setUniId(uniId).setEnvironment(new Gson().toJson(evnInfo));
        environment.save();
    }

    @Nullable
    public static TestEnvironmentInfo queryTestEnvironmentInfoById(String uniId) {
        HashMap<String, Object> arrayMap = new HashMap<>();
        arrayMap.put("uniId", uniId);
        List<TestEnviroment> list = LitePalHelper.queryByCondition(TestEnviroment.class, arrayMap).getResultList();
        // Returns null when nothing matches. Gson's fromJson also returns null when the stored
        // string is null.
        if (list.isEmpty()) return null;
        return new Gson().fromJson(list.get(0).getEnvironment(), TestEnvironmentInfo.class);
    }

    public String getEnvironment() {
        return environment;
    }

    public String getUniId() {
        return uniId;
    }

    public TestEnviroment setEnvironment(String environment) {
        this.environment = environment;
        return this;
    }

    public TestEnviroment setUniId(String uniId) {
        this.uniId = uniId;
        return this;
    }
}
