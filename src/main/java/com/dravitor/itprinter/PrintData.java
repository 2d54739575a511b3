/*
 * Turns a parsed tag into label pages drawn through an LPAPI instance and returns them as bitmaps
 * for preview or printing. parseData reads the label type plus code and text children into lists.
 * getJobs picks a layout routine from printType, and each layout runs startJob, its draw calls and
 * endJob before getJobPages collects the result. The rotation field is shared with getPreviewJobs,
 * which turns each page upright for on-screen display. getPrintJob caches its pages until
 * setModifyInfo replaces a text and clears the cache.
 */
package com.dravitor.itprinter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.text.TextUtils;

import com.dothantech.data.DzTagObject;
import com.dothantech.lpapi.LPAPI;

import java.util.ArrayList;
import java.util.List;

public class PrintData {

	/**
	 * When set, each layout also draws its page frame and divider lines.
	 */
	public static boolean DEBUG = false;
	//打印项目以及打印规格
	public final static String TAG_PRINT      = "Print";
	public final static String TAG_PRINT_TYPE = "PrintType";
	public final static String TAG_LABEL_TYPE = "LabelType";

	public final static String TAG_PRINT_TEXT    = "Text";
	public final static String TAG_PRINT_CODE    = "Code";
	public final static String TAG_PRINT_QRCODE    = "QRCode";

	/**
	 * Angle that getPreviewJobs undoes; layouts 1001, 1002, 1003 and 1006 do not assign it, so
	 * they keep the previous value.
	 */
	private int rotation = 90;
	public String printType = "";
	private LPAPI api;

	public static int count = 1;

	/**
	 * Increments the shared counter and wraps it back to 1 once it passes 999999999.
	 */
	public static void isChange(){
		count++;
		if (count > 999999999) {
			count = 1;
		}
	}

	/**
	 * Returns null when neither PrintType nor LabelType is present. Codes come from Code children,
	 * falling back to QRCode children only when there are no Code children, and texts come from
	 * Text children in document order.
	 */
	public static PrintData parseData(LPAPI api,DzTagObject tag) {
		String printType = tag.getProperty(TAG_PRINT_TYPE);
		if (TextUtils.isEmpty(printType)) {
			printType = tag.getProperty(TAG_LABEL_TYPE);
			if (TextUtils.isEmpty(printType)) {
				return null;
			}
		}

		PrintData data = new PrintData(api,printType);
		List<DzTagObject> codes = tag.getChildren(TAG_PRINT_CODE);
		if (codes==null || codes.size()<=0){
			codes = tag.getChildren(TAG_PRINT_QRCODE);
		}
		
		if (codes != null) {
			for (DzTagObject code : codes) {
				data.addCode(code.getContent());
			}
		}
		List<DzTagObject> texts = tag.getChildren(TAG_PRINT_TEXT);
		for (DzTagObject text : texts) {
			data.addText(text.getContent());
		}
		return data;
	}

	/**
	 * The second text entry (index 1) is the editable one; it returns "" when there are fewer than
	 * two texts.
	 */
	public String getModifyInfo(){
		if (textList!=null && textList.size()>1){
			return textList.get(1);
		}else{
			return "";
		}
	}
	public void setModifyInfo(String str){
		if (str==null) str = "";
		if (textList!=null && textList.size()>1){
			textList.set(1,str);
			// Clears the cached pages so the next getPrintJob redraws with the new text; with
			// fewer than two texts nothing changes.
			mPrintJobs = null;
		}
	}

	private List<String> textList;
	private List<String> codeList;
	public Bitmap mBackground;
	private int mBackColor;
	/**
	 * Pages cached by getPrintJob; null means they must be rebuilt.
	 */
	private List<Bitmap> mPrintJobs;
	public PrintData(LPAPI api,String printType) {
		this.api = api;
		this.printType = printType;
	}

	public void addText(String text) {
		if (textList == null) {
			textList = new ArrayList<String>();
		}
		// Null or empty input is stored as "" so that later entries keep their index, because
		// layouts read texts by position.
		if (TextUtils.isEmpty(text)) {
			textList.add("");
		} else {
			textList.add(text);
		}
	}

	public void addCode(String code) {
		if (codeList == null) {
			codeList = new ArrayList<String>();
		}
		if (TextUtils.isEmpty(code)) {
			codeList.add("");
		} else {
			codeList.add(code);
		}
	}

	public int getOrientation(){
		return rotation;
	}

	/**
	 * Sets the API background before drawing: white when neither a background bitmap nor a
	 * positive mBackColor is available.
	 */
	public List<Bitmap> getPreviewJobs(String btaddr) {
		Bitmap background = null;
		background = getBackground();
		if (background != null) {
			api.setBackground(0);
		} else {
			if (mBackColor > 0) {
				api.setBackground(mBackColor);
			} else {
				api.setBackground(0xffffffff);
			}
		}

		List<Bitmap> jps = getJobs(btaddr);

		List<Bitmap> rotatedPages = new ArrayList<Bitmap>();

		if (jps != null) {
			for (Bitmap src : jps) {
				Bitmap dst;
				int w = src.getWidth();
				int h = src.getHeight();
				int r = getOrientation();
				// A quarter turn swaps width and height, so a 900 by 400 page with r = 90 gets a
				// 400 by 900 target.
				if (r == 90 || r == 270) {
					dst = Bitmap.createBitmap(h, w, Bitmap.Config.ARGB_8888);
				} else {
					dst = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
				}
				Canvas canvas = new Canvas(dst);
				if (background != null) {
					canvas.drawBitmap(background, null, new Rect(0, 0, dst.getWidth(), dst.getHeight()), null);
				}
				Matrix matrix = new Matrix();
				// Rotates by -r about the page centre to undo the layout's orientation, and the
				// result is then stretched over the whole target.
				matrix.setRotate(-r, src.getWidth() * 0.5f, src.getHeight() * 0.5f);
				src = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
				canvas.drawBitmap(src, null, new Rect(0, 0, dst.getWidth(), dst.getHeight()), null);
				rotatedPages.add(dst);
			}
		}

		return rotatedPages;
	}

	/**
	 * Draws only on the first call or after setModifyInfo; later calls return the same list
	 * without redrawing.
	 */
	public List<Bitmap> getPrintJob(String btaddr) {
		if (mPrintJobs == null) {
			api.setBackground(0xffffffff); // 直接打印使用白色背景
			mPrintJobs = getJobs(btaddr);
		}
		return mPrintJobs;
	}

	/**
	 * Returns null for an empty or unknown type. Otherwise the chosen layout must finish its job
	 * with endJob before getJobPages reads the pages.
	 */
	private List<Bitmap> getJobs(String btaddr) {
		if (TextUtils.isEmpty(printType))
			return null;

		if (printType.matches("1001")) {
			printTemplate_40_90(textList, codeList);
		} else if (printType.matches("1002")) {
			printTemplate_30_45_35(textList, codeList);
		} else if (printType.matches("1003")) {
			printTemplate_25_75(textList, codeList);
		} else if (printType.matches("1004")) {//40_52
			printTemplate_40_52(textList, codeList);
		} else if (printType.matches("1005")) {//40_30
			printTemplate_40_30(textList, codeList);
		} else if (printType.matches("1006")) {//40_90
			printTemplate_40_90_SH(textList, codeList);
		} else if (printType.matches("1007")) {//40_30_ZDH
			printTemplate_40_30_ZDH(textList, codeList);
		} else if (printType.matches("SP40-52")) {
			printTemplate_40_52_2(codeList);
		} else if (printType.matches("SP40-30")) {
			printTemplate_40_30_2(codeList);
		} else if (printType.matches("QS-02F")) {
			printTemplate_38_25_40_2(codeList,textList);
		} else {
			return null;
		}

		return api.getJobPages();
	}

	/**
	 * Returns null here, so previews use a plain colour instead of a bitmap.
	 */
	public  Bitmap getBackground() {
		return null;
	}

	/**
	 * Layout for type 1001: a centred title (text 0) and text 1 on the right of the 90 by 40 page,
	 * a multi-line block below them, and the code's QR on the left. Any missing text becomes "".
	 */
	private void printTemplate_40_90(List<String> texts, List<String> codes) {
		api.startJob(90, 40, 90);
		if (DEBUG) {
			api.drawRoundRectangle(0, 0, 90, 40, 0.5, 0.5, 0.5);
			api.drawLine(0, 10, 30, 10, 0.5);
			api.drawLine(30, 0, 30, 40, 0.5);
		}

		if (texts != null) {
			String text0;
			if (texts.size() > 0) {
				text0 = texts.get(0);
			} else {
				text0 = "";
			}

			String text1;
			if (texts.size() > 1) {
				text1 = texts.get(1);
			} else {
				text1 = "";
			}

			String text2;
			if (texts.size() > 2) {
				text2 = texts.get(2);
			} else {
				text2 = "";
			}

			String text3;
			if (texts.size() > 3) {
				text3 = texts.get(3);
			} else {
				text3 = "";
			}
			
			String text4;
			if (texts.size() > 4) {
				text4 = texts.get(4);
			} else {
				text4 = "";
			}
			
			String text5;
			if (texts.size() > 5) {
				text5 = texts.get(5);
			} else {
				text5 = "";
			}
			
			String text6;
			if (texts.size() > 6) {
				text6 = texts.get(6);
			} else {
				text6 = "";
			}

			// Texts 2 to 4 go on their own lines, and texts 5 and 6 share the last line, separated
			// by four spaces; with only three texts the block is "t2", two empty lines, then four
			// spaces.
			String text = text2 + "\n" + text3 + "\n" + text4 + "\n"+ text5 + "    " + text6;

			api.setItemHorizontalAlignment(1);
			api.setItemVerticalAlignment(1);
			api.drawText(text0, 32, 2, 56, 6, 4, 1);

			api.setItemVerticalAlignment(0);
			api.setItemHorizontalAlignment(0);
			api.drawText(text1, 32, 12, 56, 13, 4);
			api.drawText(text, 32, 23, 56, 13, 4);
		}

		if (codes != null) {
			String code;
			if (codes.size() > 0) {
				code = codes.get(0);
			} else {
				code = "";
			}
			api.draw2DQRCode(code, 3, 13, 24);
		}

		api.endJob();
	}
	
	private void printTemplate_30_45_35(List<String> texts, List<String> codes) {
		api.startJob(45, 30, 90);
		if (DEBUG) {
			api.drawRoundRectangle(0, 0, 45, 30, 0.5, 0.5, 0.5);
			api.drawLine(0, 15, 45, 15, 0.5);
		}

		if (codes != null) {
			String code;
			if (codes.size() > 0) {
				code = codes.get(0);
			} else {
				code = "";
			}
			api.draw2DQRCode(code, 32, 2, 11);
		}

		if (texts != null) {
			// Every text is joined, one per line, into a single block under the QR code.
			String text = TextUtils.join("\n", texts);
			api.setItemVerticalAlignment(1);
			// Only the text item is turned 180 degrees; the QR drawn earlier is unaffected.
			api.setItemOrientation(180);
			api.drawText(text, 2, 17, 41, 11, 4, 1);
		}

		api.endJob();
	}

	private void printTemplate_25_75(List<String> texts, List<String> codes) {
		api.startJob(75, 25, 90);
		if (DEBUG) {
			api.drawRoundRectangle(0, 0, 75, 25, 0.5, 0.5, 0.5);
			api.drawLine(25, 0, 25, 25, 0.5);
		}

		if (texts != null) {
			String text = TextUtils.join("\n", texts);
			api.setItemVerticalAlignment(1);
			api.drawText(text, 27, 2, 54, 21, 4);
		}

		if (codes != null) {
			String code;
			if (codes.size() > 0) {
				code = codes.get(0);
			} else {
				code = "";
			}
			api.draw2DQRCode(code, 58, 5, 15);
		}

		api.endJob();
	}

	/**
	 * Type 1004 prints only the first code as a QR; texts are ignored.
	 */
	private void printTemplate_40_52(List<String> texts, List<String> codes) {
		rotation = 0;
		api.startJob(40, 52, 0);
		if (DEBUG) {
			api.drawRoundRectangle(0, 0, 40, 52, 0.5, 0.5, 0.5);
			api.drawLine(0, 15.6, 40, 15.6, 0.5);
		}

		if (codes != null) {
			String code;
			if (codes.size() > 0) {
				code = codes.get(0);
			} else {
				code = "";
			}
			api.draw2DQRCode(code, 4.800000000000001, 18.6, 30.4);
		}

		api.endJob();
	}
	
	private void printTemplate_40_30(List<String> texts, List<String> codes) {
		rotation = 0;
		api.startJob(40, 30, 0);
		if (DEBUG) {
			api.drawRoundRectangle(0, 0, 40, 30, 0.5, 0.5, 0.5);
			api.drawLine(10, 0, 10, 30, 0.5);
		}

		if (codes != null) {
			String code;
			if (codes.size() > 0) {
				code = codes.get(0);
			} else {
				code = "";
			}
			api.draw2DQRCode(code, 13, 3, 24);
		}

		api.endJob();
	}
	
	/**
	 * Type 1006 puts all texts in the left region with a blank line between each, and the QR code
	 * with a caption in the right column.
	 */
	private void printTemplate_40_90_SH(List<String> texts, List<String> codes) {
		api.startJob(90, 40, 90);
		if (DEBUG) {
			api.drawRoundRectangle(0, 0, 90, 40, 0.5, 0.5, 0.5);
			api.drawLine(0, 9, 90, 9, 0.5);
		}

		if (texts != null) {
			String text = TextUtils.join("\n\n", texts);
			api.drawText(text, 2, 11, 70.5, 27, 3);
		}

		if (codes != null) {
			String code;
			if (codes.size() > 0) {
				code = codes.get(0);
			} else {
				code = "";
			}
			api.draw2DQRCode(code, 74.5, 21.5, 13.5);
			api.setItemHorizontalAlignment(1);
			api.drawText("报障请扫码", 74.5, 35, 13.5, 3, 3);
		}

		api.endJob();
	}
	
	/**
	 * Type 1007 prints only centred text; codes are ignored.
	 */
	private void printTemplate_40_30_ZDH(List<String> texts, List<String> codes) {
		rotation = 0;
		api.startJob(40, 30, 0);
		if (DEBUG) {
			api.drawRoundRectangle(0, 0, 40, 30, 0.5, 0.5, 0.5);
			api.drawLine(10, 0, 10, 30, 0.5);
		}

		if (texts != null) {
			api.setItemHorizontalAlignment(1);
			api.setItemVerticalAlignment(1);
			String text = TextUtils.join("\n", texts);
			api.drawText(text, 12, 2, 26, 26, 4);
		}

		api.endJob();
	}
	
	private void printTemplate_40_52_2(List<String> codes) {
		rotation = 180;
		api.startJob(40, 52, 180);
		if (DEBUG) {
			api.drawRectangle(0, 0, 40, 52, 0.3);
			api.drawDashLine2(0, 14, 40, 14, 0.3, 0.3, 0.3);
		}
		api.setItemOrientation(1);
		
		// Draws nothing when there are no codes; the item orientation above is set before the QR
		// is drawn.
		if (codes != null && codes.size()>0) {
			String code = codes.get(0);
			api.draw2DQRCode(code, 5.0, 18.0, 30.0);
		}
		api.endJob();
	}
	
	private void printTemplate_40_30_2(List<String> codes) {
		rotation = 180;
		api.startJob(40, 30, 180);
		if (DEBUG) {
			api.drawRectangle(0, 0, 40, 30, 0.3);
			api.drawDashLine2(10, 0, 10, 30, 0.3, 0.3, 0.3);
		}
		api.setItemVerticalAlignment(1);
		if (codes != null) {
			String code = codes.get(0);
			api.draw2DQRCode(code, 13, 4, 22);
		}
		api.endJob();
	}
	
	/**
	 * Type QS-02F: the first two texts fill the upper block and the remaining texts fill the lower
	 * one. For [a, b, c, d], the upper block is "a\nb" and the lower block is "c\nd"; for [a], the
	 * lower block is "".
	 */
	private void printTemplate_38_25_40_2(List<String> codes,List<String> texts) {
		rotation = 90;
		api.startJob(38, 25, 90);
		if (DEBUG) {
			api.drawRectangle(0, 0, 38, 25, 0.3);
			api.drawDashLine2(0, 12.5, 38, 12.5, 0.3, 0.3, 0.3);
		}
		api.setItemVerticalAlignment(1);
		if (texts != null && texts.size()>0) {
			String text0 = "";
			String text1 = "";
			if (texts.size()>1) {
				text0 = texts.get(0)+"\n"+texts.get(1);
			}else if (texts.size()>0) {
				text0 = texts.get(0);
			}
			List<String> preg = null;
			if (texts.size() > 2) {
				preg = texts.subList(2, texts.size());
			}
			if (preg != null) {
				text1 = TextUtils.join("\n", preg);
			}
			api.drawTextRegular(text0, 2, 1,21.5, 10.5, 3, 0);
			api.drawTextRegular(text1, 2, 13.5,34, 10.5, 3, 0);
			
			// The QR is drawn only inside the text branch, so a label with no texts gets no code
			// either.
			if (codes!=null && codes.size()>0) {
				String code = codes.get(0);
				api.draw2DQRCode(code, 25.5, 1, 10.5);
			}
		}
		api.endJob();
	}
}
