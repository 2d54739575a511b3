package cn.com.torralix.listener;

/**
 * Scrolling listener interface
 */
public interface OnItemSelectedListener {

    /**
     * 回调接口
     *
     * @param index 下标
     */
    void onItemSelected(int index);
}
