package com.evberia.module.weiwo.module_weiwo_voice;

/**
 * Data-binding variable ids. Layout variables and setVariable calls use these numbers, so each
 * value must stay distinct.
 */
public class BR {
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int data = 2;

  public static final int dialog = 3;

  public static final int listener = 4;

  public static final int map = 5;

  public static final int model = 6;

  public static final int number = 7;

  public static final int person = 8;

  public static final int select = 9;

  public static final int showButton = 10;

  public static final int state = 11;

  public static final int statusModel = 12;

  public static final int uiHandler = 13;

  public static final int viewHolder = 14;

  public static final int viewModel = 15;

  public static final int viewmodel = 16;
}
