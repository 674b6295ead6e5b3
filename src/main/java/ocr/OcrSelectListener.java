package ocr;

import com.lxj.xpopup.core.PopupInfo;

/**
 * The popup settings of the OCR type list that the home tile shows (the list's defaults).
 */
public class OcrSelectListener extends PopupInfo {
}
