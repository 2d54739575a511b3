/*
 * Maps a channel number to a band label by testing fixed inclusive ranges in order and returning
 * the first label that matches, or an empty string if none does. The ranges below 41440 are
 * checked first and the six-digit ranges after them. Several labels cover more than one range; for
 * example, FDD_1800M spans 1200–1949 in three pieces.
 */
package band;

public class BandResolver {

    public static String bandOfEarfcn(double earfcn) {
        if (inRange(3550, 3659, earfcn)) {
            return "FDD_900M";
        }
        if (inRange(1200, 1449, earfcn)) {
            return "FDD_1800M";
        }
        if (inRange(38300, 38599, earfcn)) {
            return "TDD_F";
        }
        if (inRange(36200, 36349, earfcn)) {
            return "TDD_A";
        }
        if (inRange(38850, 39349, earfcn)) {
            return "TDD_E";
        }
        if (inRange(37800, 38199, earfcn)) {
            return "TDD_D1D2";
        }
        if (inRange(40836, 41439, earfcn)) {
            return "TDD_D3D7D8D9";
        }
        // Values in the gap between the two FDD_900M ranges, such as 3670, match no range and end
        // at the empty-string return.
        if (inRange(3690, 3799, earfcn)) {
            return "FDD_900M";
        }
        // A fractional value between ranges, such as 1449.5, falls through here and matches
        // nothing later either.
        if (inRange(1450, 1749, earfcn)) {
            return "FDD_1800M";
        }
        if (inRange(200, 499, earfcn)) {
            return "FDD_2100M";
        }
        if (inRange(38650, 38849, earfcn)) {
            return "TDD_E";
        }
        if (inRange(2400, 2509, earfcn)) {
            return "FDD_800M";
        }
        if (inRange(1750, 1949, earfcn)) {
            return "FDD_1800M";
        }
        if (inRange(0, 199, earfcn)) {
            return "FDD_2100M";
        }
        if (inRange(39350, 39549, earfcn)) {
            return "TDD_E";
        }
        if (inRange(151600, 157600, earfcn)) {
            return "700M";
        }
        if (inRange(503000, 535000, earfcn)) {
            return "2.6G";
        }
        if (inRange(720000, 726667, earfcn)) {
            return "4.9G";
        }
        if (inRange(620000, 626666, earfcn)) {
            return "TDD";
        }
        if (inRange(626667, 633333, earfcn)) {
            return "3.5G";
        }
        if (inRange(633334, 640000, earfcn)) {
            return "3.5G";
        }
        if (inRange(422000, 432000, earfcn)) {
            return "2.1G";
        }
        if (inRange(366000, 376000, earfcn)) {
            return "1.8G";
        }
        if (inRange(189800, 192000, earfcn)) {
            return "FDD";
        }
        if (inRange(173800, 176000, earfcn)) {
            return "FDD";
        }
        return "";
    }

    /**
     * Both ends are inclusive: inRange(200, 499, 499) is true and inRange(200, 499, 499.5) is
     * false.
     */
    public static boolean inRange(double start, double end, double earfcn) {
        return earfcn >= start && earfcn <= end;
    }
}
