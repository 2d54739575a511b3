package cn.com.torralix.interfaces;

/**
 * the basic interface for pickerview
 */
public interface IPickerViewData {

    /**
     * Get the PickerView text
     * @return the text will display
     */
    String getPickerViewText();

}
