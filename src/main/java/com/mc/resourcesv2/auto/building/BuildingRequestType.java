/*
 * Three int request modes, numbered 0 to 2. The RequestType annotation is an IntDef kept only in
 * source, so lint can check annotated ints, but it is absent at runtime.
 */
package com.mc.resourcesv2.auto.building;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BuildingRequestType {

    public static final int NORMAL_REQUEST = 0;
    public static final int MUST_REQUEST = 1;
    public static final int NOT_REQUEST = 2;

    @IntDef({NORMAL_REQUEST,MUST_REQUEST,NOT_REQUEST})
    @Retention(RetentionPolicy.SOURCE)
    public @interface RequestType{

    }
}
