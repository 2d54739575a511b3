package processing;

/**
 * Type of the image loader's bitmap pre- and post-processors and displayer.
 */
public interface Processor {
}
