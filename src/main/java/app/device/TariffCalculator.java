/*
 * Maps an integer code to a money-like double, a base amount, a second charge, or, through a
 * separate table, a converted integer amount, and maps a pair of code strings to a name string.
 * Each numeric method walks an if/else-if chain of inclusive ranges tested through isInRange, and
 * the first range that matches decides the result. Codes outside every range fall through and
 * return zero. computeExtraCharge depends on computeBaseAmount, so both methods must keep the same
 * segment boundaries.
 */
package app.device;

public class TariffCalculator {

    /**
     * 由费目得到费用
     */
    public static double computeCharge(int CC) {
        // The segment lower bound is the branch's fixed price, and every unit above that bound
        // adds 0.1. Values from 4950 to 5009, 5380 to 5729, 7400 to 7499, 8690 to 35999, any
        // negative value and any value above 45589 match no branch and return 0.0.
        double result = 0;
        if (isInRange(0, 599, CC)) {
            // For CC = 300 the result is 2110 + 0.1 * 300 = 2140.0. The arithmetic is binary
            // double, so 0.1 steps may not produce exact decimal values.
            result = 2110 + 0.1 * (CC + 0);
        } else if (isInRange(600, 1199, CC)) {
            // For CC = 700 the result is 1930 + 0.1 * (700 - 600) = 1940.0.
            result = 1930 + 0.1 * (CC - 600);
        } else if (isInRange(1200, 1949, CC)) {
            result = 1805 + 0.1 * (CC - 1200);
        } else if (isInRange(1950, 2399, CC)) {
            result = 2110 + 0.1 * (CC - 1950);
        } else if (isInRange(2400, 2649, CC)) {
            result = 869 + 0.1 * (CC - 2400);
        } else if (isInRange(2650, 2749, CC)) {
            result = 875 + 0.1 * (CC - 2650);
        } else if (isInRange(2750, 3449, CC)) {
            result = 2620 + 0.1 * (CC - 2750);
        } else if (isInRange(3450, 3799, CC)) {
            result = 925 + 0.1 * (CC - 3450);
        } else if (isInRange(3800, 4149, CC)) {
            result = 1844.9 + 0.1 * (CC - 3800);
        } else if (isInRange(4150, 4749, CC)) {
            result = 2110 + 0.1 * (CC - 4150);
        } else if (isInRange(4750, 4949, CC)) {
            result = 1475.9 + 0.1 * (CC - 4750);
        } else if (isInRange(5010, 5179, CC)) {
            result = 729 + 0.1 * (CC - 5010);
        } else if (isInRange(5180, 5279, CC)) {
            result = 746 + 0.1 * (CC - 5180);
        } else if (isInRange(5280, 5379, CC)) {
            result = 758 + 0.1 * (CC - 5280);
        } else if (isInRange(5730, 5849, CC)) {
            result = 734 + 0.1 * (CC - 5730);
        } else if (isInRange(5850, 5999, CC)) {
            result = 860 + 0.1 * (CC - 5850);
        } else if (isInRange(6000, 6149, CC)) {
            result = 875 + 0.1 * (CC - 6000);
        } else if (isInRange(6150, 6449, CC)) {
            result = 791 + 0.1 * (CC - 6150);
        } else if (isInRange(6450, 6599, CC)) {
            result = 1495.9 + 0.1 * (CC - 6450);
        } else if (isInRange(6600, 7399, CC)) {
            result = 3510 + 0.1 * (CC - 6600);
        } else if (isInRange(7500, 7699, CC)) {
            result = 2180 + 0.1 * (CC - 7500);
        } else if (isInRange(7700, 8039, CC)) {
            result = 1525 + 0.1 * (CC - 7700);
        } else if (isInRange(8040, 8689, CC)) {
            result = 1930 + 0.1 * (CC - 8040);
        } else if (isInRange(36000, 36199, CC)) {
            result = 1900 + 0.1 * (CC - 36000);
        } else if (isInRange(36200, 36349, CC)) {
            result = 2010 + 0.1 * (CC - 36200);
        } else if (isInRange(36350, 36949, CC)) {
            result = 1850 + 0.1 * (CC - 36350);
        } else if (isInRange(36950, 37549, CC)) {
            result = 1930 + 0.1 * (CC - 36950);
        } else if (isInRange(37550, 37749, CC)) {
            result = 1910 + 0.1 * (CC - 37550);
        } else if (isInRange(37750, 38249, CC)) {
            result = 2570 + 0.1 * (CC - 37750);
        } else if (isInRange(38250, 38649, CC)) {
            result = 1880 + 0.1 * (CC - 38250);
        } else if (isInRange(38650, 39649, CC)) {
            result = 2300 + 0.1 * (CC - 38650);
        } else if (isInRange(39650, 41589, CC)) {
            result = 2496 + 0.1 * (CC - 39650);
        } else if (isInRange(41590, 43589, CC)) {
            result = 3400 + 0.1 * (CC - 41590);
        } else if (isInRange(43590, 45589, CC)) {
            result = 3600 + 0.1 * (CC - 43590);
        }
        // The result stays 0.0 when no range matched, and callers cannot tell this apart from a
        // real zero charge.
        return result;
    }

    /**
     * Both bounds are inclusive. The int arguments widen to double exactly, so integer comparisons
     * are unaffected.
     */
    public static boolean isInRange(double min, double max, double num) {
        return num >= min && num <= max;
    }

    /**
     * 由费额得到用量
     */

    public static int computeAllowance(int CC) {
        // Unlike the other tables, these ranges are neither sorted nor disjoint, so branch order
        // decides the result. Each branch returns its target start plus the distance of CC from
        // the range's lower bound. Any CC that matches no range returns 0.
        int result = 0;
        if (isInRange(422000, 434000, CC)) {
            // For CC = 423000 the result is 384000 + (423000 - 422000) = 385000.
            result = 384000 + (CC - 422000);
        } else if (isInRange(386000, 398000, CC)) {
            result = 370000 + (CC - 386000);
        } else if (isInRange(361000, 376000, CC)) {
            result = 342000 + (CC - 361000);
        } else if (isInRange(173800, 178800, CC)) {
            result = 164800 + (CC - 173800);
        } else if (isInRange(524000, 538000, CC)) {
            result = 500000 + (CC - 524000);
        } else if (isInRange(185000, 192000, CC)) {
            result = 176000 + (CC - 185000);
        } else if (isInRange(145800, 149200, CC)) {
            result = 139800 + (CC - 145800);
        } else if (isInRange(158200, 164200, CC)) {
            result = 166400 + (CC - 158200);
        } else if (isInRange(386000, 399000, CC)) {
            result = 370000 + (CC - 386000);
        } else if (isInRange(151600, 160600, CC)) {
            result = 140600 + (CC - 151600);
        } else if (isInRange(402000, 405000, CC)) {
            result = 402000 + (CC - 402000);
        } else if (isInRange(514000, 524000, CC)) {
            result = 514000 + (CC - 514000);
        } else if (isInRange(376000, 384000, CC)) {
            result = 376000 + (CC - 376000);
        } else if (isInRange(460000, 480000, CC)) {
            result = 460000 + (CC - 460000);
        } else if (isInRange(499200, 537999, CC)) {
            result = 499200 + (CC - 499200);
        } else if (isInRange(285400, 286400, CC)) {
            result = 285400 + (CC - 285400);
        } else if (isInRange(422000, 440000, CC)) {
            result = 342000 + (CC - 422000);
        } else if (isInRange(399000, 404000, CC)) {
            result = 339000 + (CC - 399000);
        } else if (isInRange(123400, 130400, CC)) {
            result = 132600 + (CC - 123400);
        } else if (isInRange(620000, 680000, CC) || isInRange(620000, 653333, CC)) {
            result = 620000 + (CC - 620000);
        } else if (isInRange(693334, 733333, CC)) {
            result = 693334 + (CC - 693334);
        } else if (isInRange(2054166, 2104165, CC)) {
            result = 2054166 + (CC - 2054166);
        } else if (isInRange(2016667, 2070832, CC)) {
            result = 2016667 + (CC - 2016667);
        } else if (isInRange(2229166, 2279165, CC)) {
            result = 2229166 + (CC - 2229166);
        } else if (isInRange(2070833, 2084999, CC)) {
            result = 2070833 + (CC - 2070833);
        }
        // The result is 0 when CC matched none of the ranges above.
        return result;
    }

    /**
     * 由费目得到用量（起额）
     */


    public static int computeBaseAmount(int CC) {
        // The segments are the same as in computeCharge. Checked branch by branch, the result is
        // CC + 18000 for every segment up to 8689 and CC itself for every segment from 36000 to
        // 45589. Codes in the gaps, negative codes and codes above 45589 return 0.
        int result = 0;
        if (isInRange(0, 599, CC)) {
            // For CC = 250 the result is 18000 + 250 = 18250. For CC = 5200 the result is 23180 +
            // 20 = 23200.
            result = 18000 + (CC - 0);
        } else if (isInRange(600, 1199, CC)) {
            result = 18600 + (CC - 600);
        } else if (isInRange(1200, 1949, CC)) {
            result = 19200 + (CC - 1200);
        } else if (isInRange(1950, 2399, CC)) {
            result = 19950 + (CC - 1950);
        } else if (isInRange(2400, 2649, CC)) {
            result = 20400 + (CC - 2400);
        } else if (isInRange(2650, 2749, CC)) {
            result = 20650 + (CC - 2650);
        } else if (isInRange(2750, 3449, CC)) {
            result = 20750 + (CC - 2750);
        } else if (isInRange(3450, 3799, CC)) {
            result = 21450 + (CC - 3450);
        } else if (isInRange(3800, 4149, CC)) {
            result = 21800 + (CC - 3800);
        } else if (isInRange(4150, 4749, CC)) {
            result = 22150 + (CC - 4150);
        } else if (isInRange(4750, 4949, CC)) {
            result = 22750 + (CC - 4750);
        } else if (isInRange(5010, 5179, CC)) {
            result = 23010 + (CC - 5010);
        } else if (isInRange(5180, 5279, CC)) {
            result = 23180 + (CC - 5180);
        } else if (isInRange(5280, 5379, CC)) {
            result = 23280 + (CC - 5280);
        } else if (isInRange(5730, 5849, CC)) {
            result = 23730 + (CC - 5730);
        } else if (isInRange(5850, 5999, CC)) {
            result = 23850 + (CC - 5850);
        } else if (isInRange(6000, 6149, CC)) {
            result = 24000 + (CC - 6000);
        } else if (isInRange(6150, 6449, CC)) {
            result = 24150 + (CC - 6150);
        } else if (isInRange(6450, 6599, CC)) {
            result = 24450 + (CC - 6450);
        } else if (isInRange(6600, 7399, CC)) {
            result = 24600 + (CC - 6600);
        } else if (isInRange(7500, 7699, CC)) {
            result = 25500 + (CC - 7500);
        } else if (isInRange(7700, 8039, CC)) {
            result = 25700 + (CC - 7700);
        } else if (isInRange(8040, 8689, CC)) {
            result = 26040 + (CC - 8040);
        } else if (isInRange(36000, 36199, CC)) {
            // From here on the start value equals the lower bound, so the result is CC.
            result = 36000 + (CC - 36000);
        } else if (isInRange(36200, 36349, CC)) {
            result = 36200 + (CC - 36200);
        } else if (isInRange(36350, 36949, CC)) {
            result = 36350 + (CC - 36350);
        } else if (isInRange(36950, 37549, CC)) {
            result = 36950 + (CC - 36950);
        } else if (isInRange(37550, 37749, CC)) {
            result = 37550 + (CC - 37550);
        } else if (isInRange(37750, 38249, CC)) {
            result = 37750 + (CC - 37750);
        } else if (isInRange(38250, 38649, CC)) {
            result = 38250 + (CC - 38250);
        } else if (isInRange(38650, 39649, CC)) {
            result = 38650 + (CC - 38650);
        } else if (isInRange(39650, 41589, CC)) {
            result = 39650 + (CC - 39650);
        } else if (isInRange(41590, 43589, CC)) {
            result = 41590 + (CC - 41590);
        } else if (isInRange(43590, 45589, CC)) {
            result = 43590 + (CC - 43590);
        }
        return result;
    }

    /**
     * 由费额得到费用（分段价）
     */

    public static double computeExtraCharge(int CC) {
        // Each branch calls computeBaseAmount, which lands in the same segment because it uses the
        // same boundaries. The subtraction therefore gives CC minus the segment lower bound, and
        // each unit adds 0.1 to the branch's fixed price. If the two methods' boundaries drifted
        // apart, computeBaseAmount could return 0 and make the difference negative.
        double result = 0;
        if (isInRange(0, 599, CC)) {
            // For CC = 100, computeBaseAmount returns 18100, so the result is 1920 + 0.1 * 100 =
            // 1930.0.
            result = 1920 + 0.1 * (computeBaseAmount(CC) - 18000);
        } else if (isInRange(600, 1199, CC)) {
            // For CC = 700, computeBaseAmount returns 18700, so the result is 1850 + 0.1 * (18700
            // - 18600) = 1860.0.
            result = 1850 + 0.1 * (computeBaseAmount(CC) - 18600);
        } else if (isInRange(1200, 1949, CC)) {
            result = 1710 + 0.1 * (computeBaseAmount(CC) - 19200);
        } else if (isInRange(1950, 2399, CC)) {
            result = 1710 + 0.1 * (computeBaseAmount(CC) - 19950);
        } else if (isInRange(2400, 2649, CC)) {
            result = 824 + 0.1 * (computeBaseAmount(CC) - 20400);
        } else if (isInRange(2650, 2749, CC)) {
            result = 830 + 0.1 * (computeBaseAmount(CC) - 20650);
        } else if (isInRange(2750, 3449, CC)) {
            result = 2500 + 0.1 * (computeBaseAmount(CC) - 20750);
        } else if (isInRange(3450, 3799, CC)) {
            result = 880 + 0.1 * (computeBaseAmount(CC) - 21450);
        } else if (isInRange(3800, 4149, CC)) {
            result = 1749.9 + 0.1 * (computeBaseAmount(CC) - 21800);
        } else if (isInRange(4150, 4749, CC)) {
            result = 1710 + 0.1 * (computeBaseAmount(CC) - 22150);
        } else if (isInRange(4750, 4949, CC)) {
            result = 1427.9 + 0.1 * (computeBaseAmount(CC) - 22750);
        } else if (isInRange(5010, 5179, CC)) {
            result = 699 + 0.1 * (computeBaseAmount(CC) - 23010);
        } else if (isInRange(5180, 5279, CC)) {
            result = 777 + 0.1 * (computeBaseAmount(CC) - 23180);
        } else if (isInRange(5280, 5379, CC)) {
            result = 788 + 0.1 * (computeBaseAmount(CC) - 23280);
        } else if (isInRange(5730, 5849, CC)) {
            result = 704 + 0.1 * (computeBaseAmount(CC) - 23730);
        } else if (isInRange(5850, 5999, CC)) {
            result = 815 + 0.1 * (computeBaseAmount(CC) - 23850);
        } else if (isInRange(6000, 6149, CC)) {
            result = 830 + 0.1 * (computeBaseAmount(CC) - 24000);
        } else if (isInRange(6150, 6449, CC)) {
            result = 832 + 0.1 * (computeBaseAmount(CC) - 24150);
        } else if (isInRange(6450, 6599, CC)) {
            result = 1447.9 + 0.1 * (computeBaseAmount(CC) - 24450);
        } else if (isInRange(6600, 7399, CC)) {
            result = 3410 + 0.1 * (computeBaseAmount(CC) - 24600);
        } else if (isInRange(7500, 7699, CC)) {
            result = 2000 + 0.1 * (computeBaseAmount(CC) - 25500);
        } else if (isInRange(7700, 8039, CC)) {
            result = 1626.5 + 0.1 * (computeBaseAmount(CC) - 25700);
        } else if (isInRange(8040, 8689, CC)) {
            result = 1850 + 0.1 * (computeBaseAmount(CC) - 26040);
        } else if (isInRange(36000, 36199, CC)) {
            // From 36000 onward, every fixed price here is the same as in computeCharge, so both
            // methods return equal values for codes from 36000 to 45589.
            result = 1900 + 0.1 * (computeBaseAmount(CC) - 36000);
        } else if (isInRange(36200, 36349, CC)) {
            result = 2010 + 0.1 * (computeBaseAmount(CC) - 36200);
        } else if (isInRange(36350, 36949, CC)) {
            result = 1850 + 0.1 * (computeBaseAmount(CC) - 36350);
        } else if (isInRange(36950, 37549, CC)) {
            result = 1930 + 0.1 * (computeBaseAmount(CC) - 36950);
        } else if (isInRange(37550, 37749, CC)) {
            result = 1910 + 0.1 * (computeBaseAmount(CC) - 37550);
        } else if (isInRange(37750, 38249, CC)) {
            result = 2570 + 0.1 * (computeBaseAmount(CC) - 37750);
        } else if (isInRange(38250, 38649, CC)) {
            result = 1880 + 0.1 * (computeBaseAmount(CC) - 38250);
        } else if (isInRange(38650, 39649, CC)) {
            result = 2300 + 0.1 * (computeBaseAmount(CC) - 38650);
        } else if (isInRange(39650, 41589, CC)) {
            result = 2496 + 0.1 * (computeBaseAmount(CC) - 39650);
        } else if (isInRange(41590, 43589, CC)) {
            result = 3400 + 0.1 * (computeBaseAmount(CC) - 41590);
        } else if (isInRange(43590, 45589, CC)) {
            result = 3600 + 0.1 * (computeBaseAmount(CC) - 43590);
        }
        // The result stays 0.0 for codes in the gaps or outside all segments, as in computeCharge.
        return result;
    }

    public static String getOperatorName(String mcc, String mnc) {
        // Java string concatenation turns a null argument into the text "null", which matches none
        // of the codes below.
        String simCC = mcc + mnc, resName = "";
        // Calling equals on the literal keeps the comparison from throwing even if simCC were
        // null. Matching is exact, so leading or trailing spaces in the arguments cause no match.
        if ("46000".equals(simCC) ||
                "46002".equals(simCC) ||
                "46007".equals(simCC) ||
                "46008".equals(simCC)) {
            // Each group of five-character codes maps to one fixed name string, and a code never
            // appears in more than one group.
            resName = "中国移动";
        } else if ("46001".equals(simCC) ||
                "46006".equals(simCC)||
                "46009".equals(simCC)) {
            resName = "中国联通";
        } else if ("46003".equals(simCC) ||
                "46005".equals(simCC)||
                "46011".equals(simCC)) {
            resName = "中国电信";
        }
        // The result is the empty string when the combined code is not in any group.
        return resName;
    }


}
