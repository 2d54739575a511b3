/*
 * Checks whether this process is being traced by reading its own /proc status file. isTraced
 * returns true when the TracerPid line holds a nonzero value. It returns false when that value is
 * zero, when the line is missing or has another shape, or when reading throws.
 */
package app.core;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Locale;

public class TracerDetector {
    public static final int defaultValue = 0;

    public static boolean isTraced() {
        try {
            //look for tracerpid in proc file...
            String fileStr = String.format(Locale.US, "/proc/%d/status", android.os.Process.myPid());

            File file = new File(fileStr);
            BufferedReader br = new BufferedReader(new FileReader(file));

            String lineStr;
            while ((lineStr = br.readLine())!=null) {
                //see if this is the TracerPid line of the status file
                if (lineStr.contains("TracerPid")) {
                    // "TracerPid:\t0" splits into two parts and parses to 0, so reading goes on;
                    // "TracerPid:\t512" parses to 512 and returns true.
                    String [] lineSplit = lineStr.split(":") ;
                    if (lineSplit.length==2) {
                        int tPid = Integer.parseInt(lineSplit[1].trim());
                        if (tPid != 0)
                        {
                            return true;
                        }
                    }
                }
            }
            br.close();

            return false;
        }catch(Exception ex) {
            // An unreadable file or a number that fails to parse is logged and counts as not
            // traced.
            AppLogger.exception("o", ex.getMessage(), ex);
        }

        return false;
    }
}
