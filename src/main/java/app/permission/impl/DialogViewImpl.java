/*
 * Implements DialogView through a constructor that takes a full-screen flag.
 */
package app.permission.impl;

public class DialogViewImpl implements DialogView {
	public DialogViewImpl(boolean fullScreen) {

	}
}
