package cn.cytenix.util.item;

import java.util.ArrayList;
import java.util.List;

/**
 * 缺少权限异常
 */
public class SecurityExceptionHandler extends ExceptionHandler {
    private final String permission;
    private final HandleSecurityExceptionInterface handleSecurityExceptionInterface;

    public SecurityExceptionHandler(String permission, HandleSecurityExceptionInterface handleSecurityExceptionInterface) {
        this.permission = permission;
        this.handleSecurityExceptionInterface = handleSecurityExceptionInterface;
    }

    /**
     * One handler per permission, all sharing the same callback. An empty array gives an empty
     * list.
     */
    public static List<SecurityExceptionHandler> getSecurityExceptionHandlers(String[] permissions, HandleSecurityExceptionInterface hsei) {
        List<SecurityExceptionHandler> securityExceptionHandlers = new ArrayList<>();
        for (String p : permissions) {
            securityExceptionHandlers.add(new SecurityExceptionHandler(p, hsei));
        }
        return securityExceptionHandlers;
    }

    /**
     * Handles only SecurityException whose message contains this permission as a substring. So a
     * permission that is a prefix of another matches both.
     */
    @Override
    public boolean handleException(Throwable throwable) {
        if (!(throwable instanceof SecurityException)) {
            return false;
        }
        // A null message throws here; catchException logs it and reports false.
        if (((SecurityException) throwable).getMessage().contains(permission)) {
            handleSecurityExceptionInterface.onHandle();
            return true;
        }
        return false;
    }

    public interface HandleSecurityExceptionInterface {
        void onHandle();
    }
}
