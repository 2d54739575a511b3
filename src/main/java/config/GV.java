package config;

/**
 * Process-wide switches. isSubmit selects the submit mode of the collect-file upload, in which
 * the test number and target url come from the stored submit settings.
 */
public class GV {
    public static boolean isSubmit = false;
}
