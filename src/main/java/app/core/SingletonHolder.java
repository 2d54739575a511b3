/*
 * Holds a static instance field that the static initializer sets to null; the constructor builds a
 * map and discards it.
 */
package app.core;

import android.content.Context;

import java.io.File;
import java.util.HashMap;

public class SingletonHolder {
	public static SingletonHolder instance;

	static {
		String separator = File.separator;
		instance = null;
	}

	public SingletonHolder(Context context) {
		new HashMap<String, String>();
	}
}
