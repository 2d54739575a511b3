package com.fendetra.dfileselector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.fendetra.dfileselector.util.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

/** The file selector's root folder on the storage card and the suffixes it tells files apart by. */
@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {

    @Test
    public void rootFolderAndSuffixes() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File download = FileUtils.getRootFile("/Download");
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Download"), download);
        assertTrue(download.mkdirs());
        for (String name : new String[]{"Photo.JPG", "a.tar.gz", "README", "name."}) {
            assertTrue(new File(download, name).createNewFile());
        }
        assertEquals("jpg", FileUtils.getFileSuffixWithOutPoint(new File(download, "Photo.JPG")));
        assertEquals("gz", FileUtils.getFileSuffixWithOutPoint(new File(download, "a.tar.gz")));
        assertNull(FileUtils.getFileSuffixWithOutPoint(new File(download, "README")));
        assertNull(FileUtils.getFileSuffixWithOutPoint(new File(download, "name.")));
        assertNull(FileUtils.getFileSuffixWithOutPoint(download));

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        assertNull(FileUtils.getRootFile());
    }
}
