package arfcn;

import app.device.TariffCalculator;

/**
 * Uplink channel number and downlink/uplink frequencies (MHz) of an LTE EARFCN or an NR-ARFCN.
 * LTE numbers are worked out by TariffCalculator's band tables; a number those tables don't know
 * is taken as an NR-ARFCN on the NR global frequency raster. Unknown numbers give 0.
 */
public class ArfcnCalculator {

    public static int uplinkArfcn(int arfcn) {
        return isLte(arfcn) ? TariffCalculator.computeBaseAmount(arfcn) : TariffCalculator.computeAllowance(arfcn);
    }

    public static double downlinkFrequency(int arfcn) {
        return isLte(arfcn) ? TariffCalculator.computeCharge(arfcn) : nrFrequency(arfcn);
    }

    public static double uplinkFrequency(int arfcn) {
        return isLte(arfcn) ? TariffCalculator.computeExtraCharge(arfcn) : nrFrequency(TariffCalculator.computeAllowance(arfcn));
    }

    public static boolean isLte(int arfcn) {
        return TariffCalculator.computeCharge(arfcn) != 0;
    }

    /**
     * Global raster: 5 kHz steps below 3000 MHz, 15 kHz up to 24250 MHz, 60 kHz above; e.g.
     * 504990 gives 2524.95 and 627264 gives 3408.96.
     */
    public static double nrFrequency(int nrarfcn) {
        if (nrarfcn <= 0 || nrarfcn > 3279165) {
            return 0;
        }
        if (nrarfcn < 600000) {
            return nrarfcn * 0.005;
        }
        if (nrarfcn < 2016667) {
            return 3000 + (nrarfcn - 600000) * 0.015;
        }
        return 24250.08 + (nrarfcn - 2016667) * 0.06;
    }
}
