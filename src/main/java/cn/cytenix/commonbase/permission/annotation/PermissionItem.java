package cn.cytenix.commonbase.permission.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 权限申请注解类
 *
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface PermissionItem {
    /**
     * <p>
     *     描述：需要申请的权限
     * <p>
     * */
    String[] permissions();
}
