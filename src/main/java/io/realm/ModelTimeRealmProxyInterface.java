/*
 * Declares Realm getter and setter pairs for a module name and its earliest and latest dates, all
 * stored as strings.
 */
package io.realm;

public interface ModelTimeRealmProxyInterface {
    public String realmGet$moduleName();
    public void realmSet$moduleName(String value);
    public String realmGet$earlyDate();
    public void realmSet$earlyDate(String value);
    public String realmGet$lastDate();
    public void realmSet$lastDate(String value);
}
