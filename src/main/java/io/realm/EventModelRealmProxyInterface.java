/*
 * Declares Realm proxy accessors for an event record, with a realmGet$ and realmSet$ pair for each
 * persisted value.
 */
package io.realm;

import java.util.Date;

public interface EventModelRealmProxyInterface {
    /**
     * Each getter pairs with a setter of the same type; month, year and day are primitive ints and
     * so cannot hold null, unlike the Date and String values.
     */
    public int realmGet$month();
    public void realmSet$month(int value);
    public int realmGet$year();
    public void realmSet$year(int value);
    public Date realmGet$date();
    public void realmSet$date(Date value);
    public String realmGet$mColor();
    public void realmSet$mColor(String value);
    public String realmGet$mName();
    public void realmSet$mName(String value);
    public String realmGet$mStartTime();
    public void realmSet$mStartTime(String value);
    public String realmGet$mEndTime();
    public void realmSet$mEndTime(String value);
    public int realmGet$day();
    public void realmSet$day(int value);
    public String realmGet$moduleName();
    public void realmSet$moduleName(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$f1();
    public void realmSet$f1(String value);
    public String realmGet$f2();
    public void realmSet$f2(String value);
    public String realmGet$f3();
    public void realmSet$f3(String value);
}
