package com.dravitor.itprinter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;

import com.dothantech.data.DzTagObject;
import com.dothantech.lpapi.LPAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** A label tag printed with its template: page size, the kept print job and the turned preview. */
@RunWith(RobolectricTestRunner.class)
public class PrintDataTest {

    @Test
    public void labelPrintsOnItsTemplatesPage() {
        LPAPI api = new LPAPI();
        DzTagObject tag = new DzTagObject("Print", null, Collections.singletonMap("LabelType", "1001"), Arrays.asList(
                new DzTagObject("Text", "光交箱", null, null), new DzTagObject("Text", "GJ-001", null, null),
                new DzTagObject("QRCode", "GJ-001", null, null)));
        PrintData data = PrintData.parseData(api, tag);

        List<Bitmap> pages = data.getPrintJob("00:11:22:33:44:55");
        assertEquals(1, pages.size());
        assertEquals(720, pages.get(0).getWidth());
        assertEquals(320, pages.get(0).getHeight());
        assertSame(pages, data.getPrintJob("00:11:22:33:44:55"));
        data.setModifyInfo("GJ-002");
        assertEquals("GJ-002", data.getModifyInfo());
        assertNotSame(pages, data.getPrintJob("00:11:22:33:44:55"));

        Bitmap preview = data.getPreviewJobs("00:11:22:33:44:55").get(0);
        assertEquals(320, preview.getWidth());
        assertEquals(720, preview.getHeight());

        assertNull(PrintData.parseData(api, new DzTagObject("Print", null, null, null)));
        assertNull(new PrintData(api, "9999").getPrintJob(null));
    }

    @Test
    public void anUprightLabelPreviewsUpright() {
        LPAPI api = new LPAPI();
        DzTagObject tag = new DzTagObject("Print", null, Collections.singletonMap("LabelType", "1004"), Arrays.asList(
                new DzTagObject("QRCode", "GJ-001", null, null)));
        PrintData data = PrintData.parseData(api, tag);

        Bitmap page = data.getPrintJob("00:11:22:33:44:55").get(0);
        Bitmap preview = data.getPreviewJobs("00:11:22:33:44:55").get(0);
        assertEquals(page.getWidth(), preview.getWidth());
        assertEquals(page.getHeight(), preview.getHeight());
    }
}
