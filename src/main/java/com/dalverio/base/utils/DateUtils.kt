package com.dalverio.base.utils

import java.util.Date

/** Java form of String.parseDateDefault: the last argument masks the pattern left out. */
fun parseDateDefault(text: String?, pattern: String?, mask: Int): Date? = CommonUtils.parseDateDefault(text, pattern, mask)
