/*
 * Stand-in for AndPermission's Action: what a request runs with the permissions that it asked for.
 */
package com.yanzhenjie.permission;

import java.util.List;

public interface Action {
    void onAction(List<String> permissions);
}
