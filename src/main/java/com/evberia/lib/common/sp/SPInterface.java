/*
 * Declares a key-value store in the shape of Android SharedPreferences: typed put and get pairs
 * for strings, string sets and primitives, plus lookup, listing, removal and clearing of keys.
 * Each getter comes in a key-only form and a form taking a default value. Objects can also be
 * stored and later read back as a given class. Implementations are obtained through SPCommon.
 */
package com.evberia.lib.common.sp;

import androidx.annotation.NonNull;

import java.util.Map;
import java.util.Set;

public interface SPInterface {

    void put(@NonNull final String key, final String value);

    void put(@NonNull final String key, final Set<String> value);

    /**
     * The key-only getters leave the missing-key result to the implementation; use the overload
     * with a default when that value matters.
     */
    String getString(@NonNull final String key);

    String getString(@NonNull final String key, @NonNull final String defaultValue);

    Set<String> getStringSet(@NonNull final String key);

    Set<String> getStringSet(@NonNull final String key,
                             @NonNull final Set<String> defaultValue);

    int getInt(@NonNull final String key);

    int getInt(@NonNull final String key, final int defaultValue);

    long getLong(@NonNull final String key);

    long getLong(@NonNull final String key, final long defaultValue);

    float getFloat(@NonNull final String key);

    float getFloat(@NonNull final String key, final float defaultValue);

    boolean getBoolean(@NonNull final String key);

    boolean getBoolean(@NonNull final String key, final boolean defaultValue);

    void put(@NonNull final String key, final int value);

    void put(@NonNull final String key, final long value);

    void put(@NonNull final String key, final float value);

    void put(@NonNull final String key, final boolean value);

    boolean contains(@NonNull final String key);

    @NonNull
    Map<String, ?> getAll();

    void remove(@NonNull final String key);


    void clear();

    /**
     * getObject takes the target class so the stored value can come back typed as T.
     */
    void setObject(String key, Object obj);

    <T> T getObject(String key, Class<T> clz);
}
