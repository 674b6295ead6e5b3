package action;

/**
 * The outcome of an upload: code is the status the server gave. AppHelper.wrapResult reads it to
 * pick the code of its SearchEarDismissCallback.
 */
public final class MeFragmentUploadAction {
    public final int code;

    public MeFragmentUploadAction(int code) {
        this.code = code;
    }
}
