package stub;

/**
 * Type of the image loader's displayer and file-name handler; DefaultHandlerA, DefaultHandlerB and
 * naming.FileNameGenerator are the ones the app has.
 */
public interface BaseHandler {
}
