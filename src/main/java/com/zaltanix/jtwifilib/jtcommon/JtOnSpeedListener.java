/*
 * Receives speed figures: four floats together, integer totals at finish, each value separately as
 * a string, and failure text.
 */
package com.zaltanix.jtwifilib.jtcommon;

public interface JtOnSpeedListener {
    void onSpeed(float currentSpeed,float averageSpeed,float maxSpeed,float minSpeed);
    void onFinish(int currentSpeed,int averageSpeed,int maxSpeed);
    void onCurrentSpeed(String currentSpeed);
    void onAverageSpeed(String averageSpeed);
    void onMaxSpeed(String maxSpeed);
    void onMinSpeed(String minSpeed);
    void onFiled(String filed);
}
