// Stand-in for an inlined Kotlin image-URL extension under the shrunk name app.util.c_2 that the decompiled code
// calls: q(path) is the absolute URL of an image path, as SurveyUtils.toAbsoluteImageUrl gives it.
package app.util;

public final class c_2 {
    private c_2() {
    }

    public static String q(String path) {
        return SurveyUtils.toAbsoluteImageUrl(path);
    }
}
