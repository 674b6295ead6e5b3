/*
 * Builds a CameraImageAdapter for an image grid and exposes it as a BaseQuickAdapter. The
 * constructor first replaces each parameter whose bit is set in defaultsMask with its default. It
 * then null-checks the reference parameters and packs all 21 values into an array in a fixed
 * order. It creates the adapter through Reflector, trying the constructor that exactly matches the
 * runtime argument types and otherwise the highest-ranked compatible one.
 */
package com.dalverio.base.utils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.internal.Intrinsics;
import com.dalverio.base.entity.Image;
import com.dalverio.survey.adapter.camera.CameraImageAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import helpers.ConstructorComparator;
import helpers.Reflector;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;

public final class CameraImageAdapterLoader {
    /**
     * Assigned once, at the end of the constructor, to whatever object the reflective construction
     * produced.
     */
    public final BaseQuickAdapter<Image, BaseViewHolder> imageAdapter;

    // Each set bit of defaultsMask makes the matching parameter take its default value.
    public CameraImageAdapterLoader(ViewModelStoreOwner viewModelStoreOwner, LifecycleOwner lifecycleOwner, String imageType, String regisNo, String testInfoId, int spanCount, String pid, Function1 imageCallback, Function0 checkData, int maxCount, long maxSize, int minCount, Function0 extraCallback, Function0 coverAddressCallback, Function0 verifyStatusCallback, boolean editable, boolean singleMode, Function0 riskCode, Function0 riskName, Function0 insureName, Function0 damageReason, int defaultsMask) {
        // Each tested bit is 1 shifted left by the parameter's zero-based position: imageType is
        // third, so 4, and spanCount is sixth, so 0x20. The two owners at positions 0 and 1 have
        // no tested bit. Example: a mask of 0x820 sets spanCount to 4 and minCount to 1 and keeps
        // every other argument as passed.
        String imageTypeValue = (defaultsMask & 4) != 0 ? "9999" : imageType;
        String regisNoValue = (defaultsMask & 8) != 0 ? "" : regisNo;
        String testInfoIdValue = (defaultsMask & 0x10) != 0 ? "" : testInfoId;
        String pidValue = (defaultsMask & 0x40) != 0 ? "-1" : pid;
        Function0 checkDataValue = (defaultsMask & 0x100) != 0 ? CheckDataDefault.INSTANCE : checkData;
        // Defaulted maxCount and maxSize take their type's largest value, so the default is the
        // largest limit the type can express.
        if ((defaultsMask & 0x200) != 0) {
            maxCount = Integer.MAX_VALUE;
        }
        if ((defaultsMask & 0x400) != 0) {
            maxSize = Long.MAX_VALUE;
        }
        Function0 coverAddressValue = (defaultsMask & 0x2000) != 0 ? CoverAddressDefault.INSTANCE : coverAddressCallback;
        Function0 verifyStatusValue = (defaultsMask & 0x4000) != 0 ? VerifyStatusDefault.INSTANCE : verifyStatusCallback;
        Function0 riskCodeValue = (defaultsMask & 0x20000) != 0 ? RiskCodeDefault.INSTANCE : riskCode;
        Function0 riskNameValue = (defaultsMask & 0x40000) != 0 ? RiskNameDefault.INSTANCE : riskName;
        Function0 insureNameValue = (defaultsMask & 0x80000) != 0 ? InsureNameDefault.INSTANCE : insureName;
        Function0 damageReasonValue = (defaultsMask & 0x100000) != 0 ? DamageReasonDefault.INSTANCE : damageReason;
        // The null checks run after defaults are applied. A null passed for a defaulted reference
        // parameter is therefore accepted when its bit is set; without the bit, null throws here.
        Intrinsics.checkNotNullParameter(viewModelStoreOwner, "viewModelStoreOwner");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(imageTypeValue, "imageType");
        Intrinsics.checkNotNullParameter(regisNoValue, "regisNo");
        Intrinsics.checkNotNullParameter(testInfoIdValue, "testInfoId");
        Intrinsics.checkNotNullParameter(pidValue, "pid");
        Intrinsics.checkNotNullParameter(checkDataValue, "checkData");
        Intrinsics.checkNotNullParameter(coverAddressValue, "coverAddressCallback");
        Intrinsics.checkNotNullParameter(verifyStatusValue, "verifyStatusCallback");
        Intrinsics.checkNotNullParameter(riskCodeValue, "riskCode");
        Intrinsics.checkNotNullParameter(riskNameValue, "riskName");
        Intrinsics.checkNotNullParameter(insureNameValue, "insureName");
        Intrinsics.checkNotNullParameter(damageReasonValue, "damageReason");
        // These primitives and callbacks are not null-checked, and imageCallback and extraCallback
        // default to null rather than to a callback.
        int spanCountValue = (defaultsMask & 0x20) != 0 ? 4 : spanCount;
        Function1 imageCallbackValue = (defaultsMask & 0x80) != 0 ? null : imageCallback;
        int minCountValue = (defaultsMask & 0x800) != 0 ? 1 : minCount;
        Function0 extraCallbackValue = (defaultsMask & 0x1000) != 0 ? null : extraCallback;
        boolean editableValue = (defaultsMask & 0x8000) != 0 ? true : editable;
        boolean singleModeValue = (defaultsMask & 0x10000) != 0 ? false : singleMode;
        Reflector reflector = new Reflector(CameraImageAdapter.class);
        // getArgsType derives the lookup types from these values, so the order here must line up
        // with a CameraImageAdapter constructor. Reordering them breaks the exact match below.
        Object[] args = {viewModelStoreOwner, lifecycleOwner, imageTypeValue, regisNoValue, testInfoIdValue, spanCountValue, pidValue, imageCallbackValue, checkDataValue, maxCount, maxSize, minCountValue, extraCallbackValue, coverAddressValue, verifyStatusValue, editableValue, singleModeValue, riskCodeValue, riskNameValue, insureNameValue, damageReasonValue};
        Class[] argTypes = reflector.getArgsType(args);
        Reflector created;
        try {
            // getDeclaredConstructor throws NoSuchMethodException when no constructor has exactly
            // these parameter types, which sends control to the fallback.
            created = reflector.newInstance(CameraImageAdapter.class.getDeclaredConstructor(argTypes), args);
        } catch (NoSuchMethodException e) {
            // No exact match: fall back to the best compatible constructor
            ArrayList list = new ArrayList<>();
            for (Constructor constructor : reflector.type.getDeclaredConstructors()) {
                if (reflector.match(constructor.getParameterTypes(), argTypes)) {
                    list.add(constructor);
                }
            }
            // If no declared constructor passes the reflector's match test, the original lookup
            // failure is rethrown wrapped in ReflectionFailure.
            if (list.isEmpty()) {
                throw new Reflector.ReflectionFailure(e);
            }
            // The ConstructorComparator ordering decides which of several compatible constructors
            // wins; only the first one after sorting is invoked.
            Collections.sort(list, new ConstructorComparator(reflector));
            created = reflector.newInstance((Constructor) list.get(0), args);
        }
        Object adapter = created.object;
        // Throws at once if the reflector produced no object.
        Intrinsics.checkNotNullExpressionValue(adapter, "reflect(\"com.dalverio.survey\u2026ageReason\n        ).get()");
        // The created adapter must be a BaseQuickAdapter, or this cast throws ClassCastException.
        this.imageAdapter = (BaseQuickAdapter) adapter;
    }
}
