/*
 * Declares an empty public class with no members.
 */
package com.evberia.lib.base.entity;

public class ss {
}
