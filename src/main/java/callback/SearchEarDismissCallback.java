/*
 * Immutable pair of an int code and the upload result. Both fields are final and set once, and
 * nothing here checks that code lies within the stated range.
 */
package callback;

import action.MeFragmentUploadAction;

/**
 * Made by AppHelper.wrapResult: code is the upload status narrowed to 0..6 (10001 gives 6, an
 * unknown status gives 0), result is the upload outcome it came from.
 */
public final class SearchEarDismissCallback {
    public final int code;
    public final MeFragmentUploadAction result;

    public SearchEarDismissCallback(int code, MeFragmentUploadAction result) {
        this.code = code;
        this.result = result;
    }
}
