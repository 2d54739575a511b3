package app.core;

import com.selritia.moblie_library.utils.SystemUtils;

/**
 * Wi-Fi channel of a frequency in MHz, worked out by SystemUtils.getChannelByFrequency (-1 for an
 * unknown frequency).
 */
public class ChannelConverter {
    public static int frequencyToChannel(int frequency) {
        return SystemUtils.getChannelByFrequency(frequency);
    }

    public static int toChannel(int frequency) {
        return SystemUtils.getChannelByFrequency(frequency);
    }
}
