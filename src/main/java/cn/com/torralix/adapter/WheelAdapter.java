package cn.com.torralix.adapter;

/**
 * wheel adapter
 */
public interface WheelAdapter<T> {
    /**
     * 获取Item个数
     *
     * @return Item个数
     */
    int getItemsCount();

    /**
     * Get the item at the specified position in the data set.
     *
     * @param index 下标
     * @return the item
     */
    T getItem(int index);

    /**
     * Get item index
     *
     * @param o the item
     * @return the index of the item
     */
    int indexOf(T o);
}
