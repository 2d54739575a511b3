package app.files;

public abstract interface ActionHandler {
    /**
     * The source chooses between picking an existing photo and taking a new picture.
     */
    public abstract void execute(ActionHandler.PhotoSource source, ActionHandler.ActionCallback callback);


    public enum PhotoSource {
        SELECT_PHOTO, TAKE_PICTURE;
    }

    public static interface ActionCallback {
    }
}
