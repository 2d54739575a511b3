package stub;

/**
 * Type of the image loader's displayer and file-name handler; DefaultHandlerA and B are the ones
 * the app has.
 */
public interface BaseHandler {
}
