package event;

import java.util.Observable;

/**
 * 进程内的简单事件总线: 观察者通过 getInstance().addObserver 注册, post 把事件对象交给每个观察者的 update。
 */
public class EventBus2 extends Observable {
    private static final EventBus2 instance = new EventBus2();

    public static EventBus2 getInstance() {
        return instance;
    }

    /**
     * 同步通知全部观察者, 在调用方线程执行
     */
    public static void post(Object event) {
        // 置位与通知在同一把锁内: 否则另一线程的 notifyObservers 会清掉本次置位, 本事件便无人收到
        synchronized (instance) {
            instance.setChanged();
            instance.notifyObservers(event);
        }
    }
}
