package common;

/**
 * Answers of the dialog that explains why permissions are needed. Each returns whether the
 * dialog's follow-up (the system request, or the denial report) should go ahead.
 */
public interface PurposeCallback {
    boolean onConfirm();

    boolean onCancel();
}
