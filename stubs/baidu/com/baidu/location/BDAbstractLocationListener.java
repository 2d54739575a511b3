// Stand-in for the Baidu location SDK: the listener class the code extends for LocationClient.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
