/*
 * Integer source codes stored in Image.fromType, plus fromTypeToExif, which maps a code to a
 * KeyValue pairing an "APP-" tag with a Chinese label. The codes are distinct and run from 1 to
 * 13, plus 15. Image.canDelete and Image.canCheck compare against these constants, so renumbering
 * one changes which images those checks allow.
 */
package com.dalverio.base.entity;

import com.dalverio.base.model.KeyValue;

public final class ImageKt {
    public static final int FromAssist = 11;
    public static final int FromCloud = 9;
    public static final int FromCalnoVex = 13; //电子耳标
    public static final int FromH5 = 5;
    public static final int FromInsurance = 10; //投保单
    public static final int FromLedger = 1;
    public static final int FromMini = 6;
    public static final int FromPatrol = 12; //智慧养殖巡检
    public static final int FromSurvey = 3;
    public static final int FromTasked = 8;
    public static final int FromVerify = 2;
    public static final int FromVideo = 7;
    public static final int FromWaterCamera = 4;
    /**
     * Unlike the other codes, it has no case in fromTypeToExif, so it maps to the empty KeyValue.
     */
    public static final int NonCarOrder = 15;

    /**
     * Unknown codes fall through to KeyValue.Companion.getEmptyKV() instead of throwing, so
     * callers must handle an empty result.
     */
    public static final KeyValue fromTypeToExif(int fromType) {
        KeyValue value;
        switch(fromType) {
            // Cases 1 to 11 use literal numbers that match the constants above, so the switch must
            // be edited along with them if any code changes.
            case 1:
                value = new KeyValue("APP-ledger", "多批次查勘", null, false, false, 28, null);
                break;
            case 2:
                value = new KeyValue("APP-verify", "验标", null, false, false, 28, null);
                break;
            case 3:
                value = new KeyValue("APP-survey-onsite", "现场查勘", null, false, false, 28, null);
                break;
            case 4:
                value = new KeyValue("APP-waterCamera", "水印相机", null, false, false, 28, null);
                break;
            case 5:
                value = new KeyValue("APP-survey-h5", "互助查勘", null, false, false, 28, null);
                break;
            case 6:
                value = new KeyValue("APP-survey-mini", "自助查勘", null, false, false, 28, null);
                break;
            case 7:
                value = new KeyValue("APP-video", "视频查勘", null, false, false, 28, null);
                break;
            case 8:
                value = new KeyValue("APP-tasked", "已查勘补传", null, false, false, 28, null);
                break;
            case 9:
                value = new KeyValue("APP-cloud", "图片收件箱", null, false, false, 28, null);
                break;
            case 10:
                value = new KeyValue("APP-insurance", "投保单", null, false, false, 28, null);
                break;
            case 11:
                value = new KeyValue("APP-assist", "协查员申请", null, false, false, 28, null);
                break;

            // Codes 12 and 13 are matched through their named constants, FromPatrol and
            // FromCalnoVex.
            case FromPatrol:
                value = new KeyValue("APP-patrol", "智慧养殖巡检", null, false, false, 28, null);
                break;
            case FromCalnoVex:
                value = new KeyValue("APP-calnovex", "电子耳标", null, false, false, 28, null);
                break;
            // Reached by NonCarOrder (15) and by any value that is not a listed code, such as 0 or
            // 14.
            default:
                value = KeyValue.Companion.getEmptyKV();
        }



        return value;
    }
}
