/*
 * Loads packaged images and shortens display strings to a width budget in which a character above
 * 0xff counts as two.
 */
package com.dravitor.itprinter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;

public class PrintUtils {

	/**
	 * Any exception while loading leaves the result null.
	 */
	public static Bitmap getImage(String imageName) {
		InputStream inputStream = null;
		Bitmap bmp = null;
		try {
			inputStream = PrintUtils.class.getResourceAsStream("/com/dravitor/xxprinter/image/" + imageName);
			bmp = BitmapFactory.decodeStream(inputStream);
		} catch (Exception e) {
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return bmp;
	}
	
	/**
	 * Keeps the string whole when its width fits shortMax, or when shortMax is zero or less.
	 */
	public static String getShortString(String name,int shortMax) {
		if (TextUtils.isEmpty(name)) {
			return "";
		}
		if (shortMax <= 0) {
			return name;
		}
		int len = 0;
		for (int i = 0; i < name.length(); i++) {
			if (name.charAt(i)>0xff) {
				len += 2;
			}else {
				len++;
			}
		}
		if (len<=shortMax) {
			return name;
		}
		
		// The tail keeps at most 4 width units taken from the end.
		len = 0;
		int index = name.length()-1;
		String tail = "";
		for (; index>=0; --index) {
			char c = name.charAt(index);
			len += c>0xff ? 2:1;
			if (len > 4) {
				break;
			}
			tail = c + tail;
		}
		
		len = 0;
		// Six units are reserved for the tail and "**". For "abcdefghijkl" with shortMax 10, max
		// is 4, so the result is "abcd**ijkl".
		int max = shortMax - 4 - 2;
		index = 0;
		String head = "";
		for (; index < name.length(); ++index) {
			char c = name.charAt(index);
			len += c>0xff ? 2:1;
			if (len > max) {
				break;
			}
			head = head + c;
		}
		
		return head + "**" + tail;
	}
}
