package imageoptions;

/**
 * Order in which the image loader's pool takes queued tasks: first in first out, or newest first.
 */
public enum QueueOrder {
    FIFO, LIFO
}
