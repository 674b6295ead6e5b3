/*
 * Runs ID card and bank card OCR scans through a transparent helper activity and hands the parsed
 * result to a callback. Companion.start stores the callback in a static field, then launches the
 * shared delegate with the scan type and recognition type as intent extras. onCreated picks the
 * scanner activity from the type extra. onActivityResult turns the scanner's extras into an
 * OcrResult, then either invokes the stored callback or shows an error toast, and finishes the
 * helper activity. OcrResult holds the recognized strings, and the list positions its getters read
 * depend on its type.
 */
package com.dalverio.base.utils;

import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.UtilsTransActivity;
import com.minovel.bank.BankScanActivity;
import com.minovel.idcard.IdcardScanActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import hashing.HashHelper;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public final class IdBankScanTransActivity extends UtilsTransActivity.TransActivityDelegate {
    /**
     * Shared across launches: each start overwrites it, and onActivityResult reads whichever
     * callback was stored last.
     */
    public static Function1<? super OcrResult, Unit> onResultCallback;
    public static final Companion Companion = new Companion(null);
    /**
     * A single delegate, created on first use by IdBankInstanceFactory and reused for every
     * launch.
     */
    public static final Lazy<IdBankScanTransActivity> instance = LazyKt.lazy(IdBankInstanceFactory.INSTANCE);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final void start(int type, int recogType, Function1<? super OcrResult, Unit> onResult) {
            Intrinsics.checkNotNullParameter(onResult, "onResult");
            OcrSupport ocrSupport = OcrSupport.INSTANCE;
            IdBankScanTransActivity.onResultCallback = onResult;
            // Pass 101 as type to open the ID card scanner; onCreated sends any other value to the
            // bank card scanner.
            UtilsTransActivity.start(new RecognizeIntentSetter(type, recogType), (IdBankScanTransActivity) ((Lazy) IdBankScanTransActivity.instance).getValue());
        }

        /** The same launch under the name some callers use. */
        public final void startScan(int type, int recogType, Function1<? super OcrResult, Unit> onResult) {
            start(type, recogType, onResult);
        }
    }

    public static final class OcrResult {
        public final String image;
        public final List<String> result;
        public final int recogType;
        public final int type;

        /**
         * Applies defaults by mask bit: 1 empties the list, 4 sets type to 0 and 8 sets recogType
         * to 0. Bit 2 is not tested, so image is always required. Example: the bank card path
         * passes 8, giving recogType 0.
         */
        public OcrResult(List list, String image, int type, int recogType, int defaultsMask) {
            list = (defaultsMask & 1) != 0 ? EmptyList.INSTANCE : list;
            Intrinsics.checkNotNullParameter(image, "image");
            type = (defaultsMask & 4) != 0 ? 0 : type;
            recogType = (defaultsMask & 8) != 0 ? 0 : recogType;
            this.result = list;
            this.image = image;
            this.type = type;
            this.recogType = recogType;
        }

        public OcrResult(List<String> result, String image, int type, int recogType) {
            Intrinsics.checkNotNullParameter(image, "image");
            this.result = result;
            this.image = image;
            this.type = type;
            this.recogType = recogType;
        }

        /**
         * Address and card number are read only for type 1, the ID card result built in
         * onActivityResult, from list positions 5 and 0. Other types yield an empty string. A
         * short list gives null from getOrNull, which is passed on to CommonUtils.orEmpty.
         */
        public final String getAddress() {
            return this.type == 1 ? CommonUtils.orEmpty(CollectionsKt.getOrNull(this.result, 5), null, 1) : "";
        }

        public final String getCardNumber() {
            return this.type == 1 ? CommonUtils.orEmpty(CollectionsKt.getOrNull(this.result, 0), null, 1) : "";
        }

        /**
         * A bank card result (type 0) exposes only position 0 of the recognized list.
         */
        public final String getFirstItem() {
            return this.type == 0 ? CommonUtils.orEmpty(CollectionsKt.getOrNull(this.result, 0), null, 1) : "";
        }

        public final String getValidFrom() {
            // Dates are read only for ID card results with recogType 2, where position 1 holds two
            // yyyyMMdd dates joined by a dash. Example: "20200101-20300101" gives "20200101" here,
            // which CommonUtils parses and formats. With no dash, the whole string is parsed.
            if (this.type == 1 && this.recogType == 2) {
                String period = CommonUtils.orEmpty(CollectionsKt.getOrNull(this.result, 1), null, 1);
                return CommonUtils.formatDate(CommonUtils.parseDate(StringsKt.substringBefore(period, "-", period), "yyyyMMdd"), null, 1);
            }
            return "";
        }

        public final String getValidUntil() {
            if (this.type == 1 && this.recogType == 2) {
                String period = CommonUtils.orEmpty(CollectionsKt.getOrNull(this.result, 1), null, 1);
                // Takes the part after the dash, or the whole period if there is no dash;
                // "20200101-20300101" yields "20300101".
                String end = StringsKt.substringAfter(period, "-", period);
                // A permanent card carries "长期" instead of an end date
                if (StringsKt.contains(end, "长期", false)) {
                    return "2099-12-31";
                }
                return CommonUtils.formatDate(CommonUtils.parseDate(end, "yyyyMMdd"), null, 1);
            }
            return "";
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OcrResult)) {
                return false;
            }
            OcrResult ocrResult = (OcrResult) obj;
            return Intrinsics.areEqual(this.result, ocrResult.result) && Intrinsics.areEqual(this.image, ocrResult.image) && this.type == ocrResult.type && this.recogType == ocrResult.recogType;
        }

        @Override
        public int hashCode() {
            // Mixes the same four fields that equals compares, via HashHelper.combine and
            // multiply-by-31 steps.
            return (HashHelper.combine(this.image, this.result.hashCode() * 31, 31) + this.type) * 31 + this.recogType;
        }

        @Override
        public String toString() {
            List<String> result = this.result;
            String image = this.image;
            int type = this.type;
            int recogType = this.recogType;
            StringBuilder sb = new StringBuilder();
            sb.append("OCRResult(result=");
            sb.append(result);
            sb.append(", image=");
            sb.append(image);
            sb.append(", type=");
            sb.append(type);
            sb.append(", recogType=");
            sb.append(recogType);
            sb.append(")");
            return sb.toString();
        }
    }

    @Override
    public void onActivityResult(UtilsTransActivity utilsTransActivity, int requestCode, int resultCode, Intent intent) {
        ToastUtils2.Companion messenger;
        // -1 is Activity.RESULT_OK. Request 101 is the ID card scan started in onCreated; its
        // status arrives as an int extra, and 0 means success.
        if (requestCode == 101 && resultCode == -1) {
            Integer recogCode;
            // A missing intent leaves recogCode null, which falls through to the error toast and
            // shows as "code = null".
            if (intent == null) {
                recogCode = null;
            } else {
                recogCode = Integer.valueOf(intent.getIntExtra("recogCode", -1));
            }
            if (recogCode != null && recogCode.intValue() == 0) {
                List stringArrayList = intent.getStringArrayListExtra("listResult");
                if (stringArrayList == null) {
                    stringArrayList = EmptyList.INSTANCE;
                }
                String imagePath = CommonUtils.orEmpty(intent.getStringExtra("cropImagePath"), null, 1);
                int recogType = intent.getIntExtra("recogType", 0);
                Function1<? super OcrResult, Unit> callback = onResultCallback;
                if (callback != null) {
                    // ID card results are tagged type 1 and keep the scanner's recogType, which
                    // the date getters rely on. With no stored callback, the result is dropped.
                    callback.invoke(new OcrResult(stringArrayList, imagePath, 1, recogType));
                }
            } else {
                messenger = ToastUtils2.Companion;
                messenger.showError("身份证信息识别失败,code = " + recogCode);
            }
        } else if (requestCode == 102 && resultCode == -1) {
            String recogCode;
            if (intent == null) {
                recogCode = null;
            } else {
                recogCode = intent.getStringExtra("recogCode");
            }
            if (Intrinsics.areEqual(recogCode, "0")) {
                List stringArrayList = intent.getStringArrayListExtra("listResult");
                if (stringArrayList == null) {
                    stringArrayList = EmptyList.INSTANCE;
                }
                String imagePath = CommonUtils.orEmpty(intent.getStringExtra("imagePath"), null, 1);
                Function1<? super OcrResult, Unit> callback = onResultCallback;
                if (callback != null) {
                    // Type 0 with mask 8 (recogType 0) marks a bank card result.
                    callback.invoke(new OcrResult(stringArrayList, imagePath, 0, 0, 8));
                }
            } else {
                messenger = ToastUtils2.Companion;
                messenger.showError("银行卡信息识别失败,code = " + recogCode);
            }
        }
        // Finishes the helper activity after every result, including cancelled scans and unknown
        // request codes.
        utilsTransActivity.finish();
    }

    @Override
    public void onCreated(UtilsTransActivity utilsTransActivity, Bundle bundle) {
        // The type extra is written by RecognizeIntentSetter. A missing extra defaults to 101, the
        // ID card scanner, whose recogType extra then defaults to 1.
        if (utilsTransActivity.getIntent().getIntExtra("type", 101) == 101) {
            int recogType = utilsTransActivity.getIntent().getIntExtra("recogType", 1);
            Intent intent = new Intent(utilsTransActivity, IdcardScanActivity.class);
            intent.putExtra("recogType", recogType);
            utilsTransActivity.startActivityForResult(intent, 101);
            return;
        }
        utilsTransActivity.startActivityForResult(new Intent(utilsTransActivity, BankScanActivity.class), 102);
    }
}
