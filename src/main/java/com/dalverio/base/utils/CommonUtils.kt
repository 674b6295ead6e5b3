/*
 * Gives Kotlin callers extension and top-level forms of the CommonUtils helpers, with Kotlin
 * default arguments in place of the Java masks. Most functions delegate straight to CommonUtils,
 * so the null and parse-failure rules are the ones there. Some names exist both as an extension
 * and as a top-level function with the same JVM parameters, and @JvmName keeps those pairs apart.
 */
package com.dalverio.base.utils

import android.util.Log
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

// Kotlin forms of the helpers in CommonUtils (extensions and top-level functions).

fun CharSequence?.orDefaultEmpty(default: String = ""): String = CommonUtils.orDefaultEmpty(this, default)

fun orDefaultEmpty(value: CharSequence?): String = CommonUtils.orDefaultEmpty(value)

/** Java form with the default mask. */
fun orDefaultEmpty(value: CharSequence?, default: String?, mask: Int): String =
    CommonUtils.orDefaultEmpty(value, default, mask)

fun CharSequence?.orDefault(default: String = ""): String = CommonUtils.orDefault(this, default)

/** The text, or "" when it is null. */
fun String?.or(default: String = ""): String = this ?: default

/**
 * Without this name, the extension and nullToEmpty(String?) below would both compile to a static
 * nullToEmpty(String) in the same file class and clash.
 */
@JvmName("nullToEmptyExt")
fun String?.nullToEmpty(): String = this ?: ""

fun nullToEmpty(value: String?): String = value ?: ""

/**
 * Null gives "", and anything else gives its toString(), so 12 becomes "12".
 */
fun Any?.toSafeString(): String = this?.toString() ?: ""

fun String?.toDoubleOr(default: Double = 0.0): Double = CommonUtils.parseDoubleOr(this, default)

fun String?.toDoubleOrZero(): Double = CommonUtils.parseDoubleOr(this, 0.0)

fun String?.toDoubleOrDefault(default: Double = 0.0): Double = CommonUtils.parseDoubleOr(this, default)

fun String?.toIntOrDefault(default: Int = 0): Int = CommonUtils.parseIntOr(this, default)

/**
 * A top-level form for callers that hold the text as an argument rather than as a receiver.
 */
fun parseDoubleOrZero(value: String?, default: Double = 0.0): Double = CommonUtils.parseDoubleOr(value, default)

/** "12.500" -> "12.5", "3.00" -> "3"; text that is not a number stays as it is. */
fun String.trimTrailingZeros(): String =
    try {
        // stripTrailingZeros alone turns "100" into 1E+2, and toPlainString writes it back as
        // "100". Text that BigDecimal rejects, including "" and " 1" with a space, throws
        // NumberFormatException and is returned unchanged.
        BigDecimal(this).stripTrailingZeros().toPlainString()
    } catch (e: NumberFormatException) {
        this
    }

/** Whether this risk code belongs to the handling unit (see CommonUtils.isAddDsType). */
fun String.matchesUnit(handleUnitCode: String?): Boolean = CommonUtils.isAddDsType(this, handleUnitCode)

/**
 * The default tag is the same text as CommonUtils' DEFAULT_TAG.
 */
fun logInfo(message: String?, tag: String = "Survey") = CommonUtils.logInfo(message, tag)

/**
 * Logs the receiver itself, so a null string is logged as "null".
 */
fun String?.msgInfo(tag: String = "Survey") = CommonUtils.logInfo(this, tag)

fun isRelease(): Boolean = CommonUtils.isRelease()

// ---------------------------------------------------------------- dates

fun dateFromNow(years: Int = 0, months: Int = 0, days: Int = 0): Date = CommonUtils.dateFromNow(years, months, days)

/** Compiled form kept by callers: the last argument masks the left-out ones. */
fun dateFromNow(years: Int, months: Int, days: Int, mask: Int): Date = CommonUtils.dateFromNow(years, months, days, mask)

/**
 * A null receiver stays null.
 */
fun Date?.dateOffset(years: Int = 0, months: Int = 0, days: Int = 0): Date? = CommonUtils.dateOffset(this, years, months, days)

/**
 * A negative count moves back, so plusDay(-1) gives the day before.
 */
fun Date?.plusDay(day: Int = 1): Date? = CommonUtils.dateOffset(this, 0, 0, day)

/** The date of the given day (0 = Monday ... 6 = Sunday) in the current week. */
fun dateOfWeekday(index: Int): Date {
    val calendar = Calendar.getInstance()
    // Setting Monday as the week start before setting DAY_OF_WEEK makes the week run Monday to
    // Sunday. On a Sunday, the result therefore counts from the Monday six days earlier. The time
    // of day is kept from now. Index 7 reaches next Monday, and negative indexes go back.
    calendar.firstDayOfWeek = Calendar.MONDAY
    calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
    calendar.add(Calendar.DAY_OF_MONTH, index)
    return calendar.time
}

fun Date?.formatDateDefault(pattern: String = CommonUtils.DEFAULT_DATE_PATTERN): String = CommonUtils.formatDate(this, pattern)

/**
 * Keeps this extension apart from the top-level formatDate(Date?, String) below; without the name,
 * both would compile to the same static formatDate(Date, String).
 */
@JvmName("formatDateExt")
fun Date?.formatDate(pattern: String = CommonUtils.DEFAULT_DATE_PATTERN): String = CommonUtils.formatDate(this, pattern)

fun formatDate(date: Date?, pattern: String = CommonUtils.DEFAULT_DATE_PATTERN): String = CommonUtils.formatDate(date, pattern)

fun Date?.format(pattern: String = CommonUtils.DEFAULT_DATE_PATTERN): String = CommonUtils.formatDate(this, pattern)

/** Date and time, "yyyy-MM-dd HH:mm:ss". */
fun Date.toDateString(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(this)

fun String?.parseDateDefault(pattern: String = CommonUtils.DEFAULT_DATE_PATTERN): Date? = CommonUtils.parseDate(this, pattern)

fun String?.toDateDefault(pattern: String = CommonUtils.DEFAULT_DATE_PATTERN): Date? = CommonUtils.parseDate(this, pattern)
