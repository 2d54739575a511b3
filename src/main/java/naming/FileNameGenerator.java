package naming;

import stub.BaseHandler;

/**
 * Names the image loader's cache files; the display options hold one.
 */
public class FileNameGenerator implements BaseHandler {
}
