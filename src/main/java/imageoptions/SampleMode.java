package imageoptions;

/**
 * How a decoded image is scaled down: by a power of two of the sample size.
 */
public enum SampleMode {
    IN_SAMPLE_POWER_OF_2
}
