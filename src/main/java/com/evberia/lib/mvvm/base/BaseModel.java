package com.evberia.lib.mvvm.base;

/**
 * Base of every model in the modules. A model only forwards its view model's requests to the
 * network service, so it holds no state beyond its log tag.
 */
public class BaseModel {

    protected final String TAG = getClass().getSimpleName();
}
