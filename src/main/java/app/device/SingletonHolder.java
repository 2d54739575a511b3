/*
 * Lazily creates one shared SingletonHolder and locks on the class only while the instance is
 * still null.
 */
package app.device;

public class SingletonHolder {
    public static SingletonHolder instance;

    public static SingletonHolder getInstance() {
        if (instance == null) {
            synchronized (SingletonHolder.class) {
                if (instance == null) {
                    instance = new SingletonHolder();
                }
            }
        }

        return instance;
    }
}
