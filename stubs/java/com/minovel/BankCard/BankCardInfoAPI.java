/*
 * Stand-in for the bank-card OCR engine's BankCardInfoAPI (part of a licensed native engine, not
 * served by any registry): the lookup of issuer, card name, type and validity from a card number.
 * The engine's issuer table is not available here, so InitCardInfo loads none and GetCardInfo
 * returns NO_TABLE with the four slots left empty.
 */
package com.minovel.BankCard;

public class BankCardInfoAPI {
    public static final int NO_TABLE = -1;

    public int InitCardInfo() {
        return NO_TABLE;
    }

    public int GetCardInfo(char[] number, String[] info) {
        for (int i = 0; i < info.length; i++) {
            info[i] = "";
        }
        return NO_TABLE;
    }
}
