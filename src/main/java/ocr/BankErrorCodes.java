/*
 * Two static helpers: a save folder computed once when the class loads, and a lookup from error
 * code to text.
 */
package ocr;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * Bank-card OCR: where the scanned card images are saved, and the text for the engine's error
 * codes.
 */
public final class BankErrorCodes {
    /** Folder of the saved bank-card images, ending with a separator. */
    public static final String saveDir = new File(Utils.getApp().getExternalFilesDir(null), "ocr/bank").getAbsolutePath() + File.separator;

    private BankErrorCodes() {
    }

    /** Text for an error code of the OCR engine's activation or recognition. */
    public static String getMessage(int code) {
        // Only 0 and -1 have their own text. Any other code, say 5, gets the unknown-error text
        // with "(5)" appended.
        switch (code) {
            case 0:
                return "成功";
            case -1:
                return "OCR核心未授权，激活被拒绝";
            default:
                return "未知错误(" + code + ")";
        }
    }

    /**
     * Gives the same text as getMessage, under a second name.
     */
    public static String getErrorMessage(int code) {
        return getMessage(code);
    }
}
