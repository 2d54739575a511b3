package com.lzy.okgo.model;

/**
 * Stand-in for OkGo: the progress of an upload or download. The stand-in reports no progress, so
 * it is only the type that the project's callbacks name.
 */
public class Progress {
}
