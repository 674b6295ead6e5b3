package com.dalverio.base.utils;

public final class SurveyGlideApp extends x6.a_2{
}
