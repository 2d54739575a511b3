/*
 * Stand-in for AwesomeDialog: the action run when a dialog button is pressed.
 */
package com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces;

public interface Closure {
    void exec();
}
