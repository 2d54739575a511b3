// Stand-in for the Dothan label printer SDK (LPAPI). There is no printer here: every job and
// drawing call is accepted and reports success, but nothing is printed or drawn. Each job gives
// one blank page in the background colour, sized to the label at 8 dots per mm, which
// getJobPages() returns after endJob().
package com.dothantech.lpapi;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class LPAPI {
    private static final double DOTS_PER_MM = 8;

    private int background = 0xffffffff;
    private Bitmap page;
    private List<Bitmap> jobPages = new ArrayList<>();

    public void setBackground(int color) {
        background = color;
    }

    /** Starts a job for a label of width x height mm, turned by orientation degrees. */
    public boolean startJob(double width, double height, int orientation) {
        page = Bitmap.createBitmap(Math.max(1, (int) Math.round(width * DOTS_PER_MM)),
                Math.max(1, (int) Math.round(height * DOTS_PER_MM)), Bitmap.Config.ARGB_8888);
        page.eraseColor(background);
        return true;
    }

    public boolean endJob() {
        jobPages = new ArrayList<>();
        if (page != null) {
            jobPages.add(page);
            page = null;
        }
        return true;
    }

    /** The pages of the last ended job. */
    public List<Bitmap> getJobPages() {
        return jobPages;
    }

    public void setItemHorizontalAlignment(int alignment) {
    }

    public void setItemVerticalAlignment(int alignment) {
    }

    public void setItemOrientation(int orientation) {
    }

    public boolean drawText(String text, double x, double y, double width, double height, double fontHeight) {
        return true;
    }

    public boolean drawText(String text, double x, double y, double width, double height, double fontHeight,
                            int fontStyle) {
        return true;
    }

    public boolean drawTextRegular(String text, double x, double y, double width, double height, double fontHeight,
                                   int fontStyle) {
        return true;
    }

    public boolean draw2DQRCode(String text, double x, double y, double width) {
        return true;
    }

    public boolean drawLine(double x1, double y1, double x2, double y2, double lineWidth) {
        return true;
    }

    public boolean drawDashLine2(double x1, double y1, double x2, double y2, double lineWidth, double dashLength,
                                 double gapLength) {
        return true;
    }

    public boolean drawRectangle(double x, double y, double width, double height, double lineWidth) {
        return true;
    }

    public boolean drawRoundRectangle(double x, double y, double width, double height, double cornerWidth,
                                      double cornerHeight, double lineWidth) {
        return true;
    }
}
