/*
 * Thin wrappers that each build one fragment transaction and commit it at once, in both an
 * android.app form and an androidx form. The int overloads place the fragment in a container view;
 * the String overloads add it by tag with no view. Each commit is scheduled rather than run
 * immediately, and committing after the host's state is saved throws IllegalStateException.
 */
package com.mc.resourcesv2.utils;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;

import com.google.gson.internal.$Gson$Preconditions;

public class ActivityUtils {
	/**
	 * Adds on top of whatever the container already holds; nothing is removed.
	 */
	public static void addFragmentToActivity(FragmentManager fm, Fragment fragment, int layoutId) {
		FragmentTransaction transaction = fm.beginTransaction();
		transaction.add(layoutId,fragment);
		transaction.commit();
	}

	public static void addFragmentToActivity(androidx.fragment.app.FragmentManager fm, androidx.fragment.app.Fragment fragment, int layoutId) {
		androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
		transaction.add(layoutId,fragment);
		transaction.commit();
	}

	/**
	 * A tag-only add attaches a fragment that has no container view.
	 */
	public static void addFragmentToActivity(FragmentManager fm, Fragment fragment, String tag) {
		FragmentTransaction transaction = fm.beginTransaction();
		transaction.add(fragment,tag);
		transaction.commit();
	}

	public static void addFragmentToActivity(androidx.fragment.app.FragmentManager fm, androidx.fragment.app.Fragment fragment, String tag) {
		androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
		transaction.add(fragment,tag);
		transaction.commit();
	}

	public static void replaceFragmentInActivity(FragmentManager fm, Fragment fragment, int layoutId) {
		// checkNotNull throws NullPointerException on a null manager or fragment before any
		// transaction begins.
		$Gson$Preconditions.checkNotNull(fm);
		$Gson$Preconditions.checkNotNull(fragment);
		/*
		获取FragmentTransaction的实例，并使用replace方法添加碎片，最后调用commit()方法提交事务；
		 */
		FragmentTransaction transaction = fm.beginTransaction();
		// Replace removes the fragments already in this container before adding the new one.
		transaction.replace(layoutId,fragment);
		transaction.commit();
	}

	public static void replaceFragmentInActivity(androidx.fragment.app.FragmentManager fm, androidx.fragment.app.Fragment fragment, int layoutId) {
		$Gson$Preconditions.checkNotNull(fm);
		$Gson$Preconditions.checkNotNull(fragment);
		/*
		获取FragmentTransaction的实例，并使用replace方法添加碎片，最后调用commit()方法提交事务；
		 */
		androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
		transaction.replace(layoutId,fragment);
		transaction.commit();
	}

	/**
	 * Despite its name, this adds by tag and replaces nothing, so repeated calls stack fragments
	 * with the same tag.
	 */
	public static void replaceFragmentInActivity(FragmentManager fm, Fragment fragment, String tag) {
		$Gson$Preconditions.checkNotNull(fm);
		$Gson$Preconditions.checkNotNull(fragment);
		/*
		获取FragmentTransaction的实例，并使用add方法添加碎片，最后调用commit()方法提交事务；
		 */
		FragmentTransaction transaction = fm.beginTransaction();
		transaction.add(fragment,tag);
		transaction.commit();
	}

	public static void replaceFragmentInActivity(androidx.fragment.app.FragmentManager fm, androidx.fragment.app.Fragment fragment, String tag) {
		$Gson$Preconditions.checkNotNull(fm);
		$Gson$Preconditions.checkNotNull(fragment);
		/*
		获取FragmentTransaction的实例，并使用add方法添加碎片，最后调用commit()方法提交事务；
		 */
		androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
		transaction.add(fragment,tag);
		transaction.commit();
	}

}
