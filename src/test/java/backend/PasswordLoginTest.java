package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;
import com.evberia.module.weiwo.base.utils.SymmetricEncoder;
import com.evberia.module.weiwo.login.model.WeiWoCardPasswordModel;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The password check as the log-in card sends it (WeiWoCardPasswordModel.factorValidate with the
 * RSA-encrypted password) against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void seededUserGetsTokenAndWrongPasswordIsRefused() throws Exception {
        JSONObject ok = factorValidate("test01", "Passw0rd!");
        assertEquals(0, ok.getInt("ret"));
        assertEquals("test01", ok.getString("account"));
        assertFalse(ok.getString("user_token").isEmpty());

        JSONObject refused = factorValidate("test01", "Passw0rd?");
        assertEquals("1013", refused.optString("ret"));
        assertFalse(refused.has("user_token"));
    }

    private static JSONObject factorValidate(String user, String password) throws Exception {
        String[] answer = new String[1];
        new WeiWoCardPasswordModel().factorValidate(RuntimeEnvironment.getApplication(), user,
                SymmetricEncoder.encryptByPublic(password), "", "2.2.4", "0", new CallbackSucOrFail() {
                    @Override
                    public void success(String resultString) {
                        answer[0] = resultString;
                    }

                    @Override
                    public void error(String resultString) {
                        answer[0] = "{\"error\":\"" + resultString + "\"}";
                    }
                });
        for (long end = System.currentTimeMillis() + 20000; answer[0] == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return new JSONObject(answer[0]);
    }
}
