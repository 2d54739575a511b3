package servers;

/**
 * Told by the collect recorder when a collection has started.
 */
public interface ServerStateListener {
    default void onCollectStart() {
    }
}
