package com.mc.resourcesv2.base;

/**
 * The bound ties each view to one presenter type, so setPresenter takes only that type.
 */
public interface BaseView<P extends BasePresenter> {

    /**
     * Set presenter
     * @param presenter presenter
     */
    void setPresenter(P presenter);

    /**
     * is active
     * @return is active
     */
    boolean isActive();

}
