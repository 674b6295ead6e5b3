/*
 * Zero-argument Kotlin function whose shared instance returns the image DAO from the app database;
 * ImageViewModel passes it to lazy, so the lookup runs on first access.
 */
package app.survey.ai;

import com.dalverio.survey.AppDatabase;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ImageDaoProvider extends Lambda implements Function0 {
    public static final ImageDaoProvider instance = new ImageDaoProvider();

    public ImageDaoProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return AppDatabase.Companion.getDatabase().imageDao();
    }
}
