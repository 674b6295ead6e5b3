/*
 * Builds the ID card scanner's image folder once, when the class loads, from the app's external
 * files directory; Utils must already hold the app by then. All three folder fields hold that one
 * string. getErrorMessage maps the OCR engine's result codes to Chinese display messages, and
 * errorMessage is another name for it.
 */
package util;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * Folders the ID card scanner saves its images in, and the messages of the OCR engine's result
 * codes. The folder paths end with a separator, so a file name can be appended directly.
 */
public final class IdcardConstants {
    /** Folder of the card and head images. */
    public static final String SAVE_DIR = new File(Utils.getApp().getExternalFilesDir(null), "idcard").getAbsolutePath() + File.separator;
    /** The same folder, as the picture-recognition screen names it. */
    public static final String savePath = SAVE_DIR;
    /** The same folder, as the scan screen names it. */
    public static final String imageDir = SAVE_DIR;

    private IdcardConstants() {
    }

    /** The message of an OCR engine result code. */
    public static String getErrorMessage(int code) {
        switch (code) {
            case 0:
                return "成功";
            case -1:
                return "OCR授权激活失败";
            default:
                // Every code other than 0 and -1 ends here with its number kept; for example, -3
                // gives "未知错误（-3）".
                return "未知错误（" + code + "）";
        }
    }

    /** Same as getErrorMessage. */
    public static String errorMessage(int code) {
        return getErrorMessage(code);
    }
}
