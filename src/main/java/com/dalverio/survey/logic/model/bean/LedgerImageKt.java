/*
 * Converts a LedgerImage into an Image. It copies the URL, name, type and creator, and sets fixed
 * values of 2 for upcliamflag and 1 for fromType.
 */
package com.dalverio.survey.logic.model.bean;

import com.dalverio.base.entity.Image;

public final class LedgerImageKt {
    public static final Image toImage(LedgerImage ledgerImage) {
        Image image = new Image(0, false, 3, null);
        image.setUpcliamflag(2);
        image.setUrl(ledgerImage.getImgUrl());
        // The record id fills both registNo and testInfoId.
        image.setRegistNo(ledgerImage.getRecordId());
        image.setTestInfoId(ledgerImage.getRecordId());
        image.setPicName(ledgerImage.getImgName());
        image.setPicType(ledgerImage.getImgType());
        image.setCreatedBy(ledgerImage.getCreatedBy());
        image.setFromType(1);
        // A null hmac becomes "", so the Image never receives null for it.
        String hmac = ledgerImage.getHmac();
        if (hmac == null) {
            hmac = "";
        }
        image.setHmac(hmac);
        return image;
    }
}
