package app.files;

public abstract interface ActionHandler {
    /**
     * The source chooses between picking an existing photo and taking a new picture.
     */
    public abstract void runWithPermission(ActionHandler.PhotoSource source, ActionHandler.ActionCallback callback);


    public enum PhotoSource {
        SELECT_PHOTO, TAKE_PICTURE;
    }

    public static interface ActionCallback {
        /**
         * Goes on with the picture once the permission is there.
         */
        void proceed();
    }
}
