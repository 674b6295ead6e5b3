/*
 * Loads downloadable fonts through FontsContractCompat and keeps the resulting Typeface objects in
 * a small LRU cache. requestTypeface answers from the cache when it can. Otherwise it fetches font
 * info from the provider, folds the provider status and each font's result code into one status,
 * and builds and caches a typeface only when that status is 0. FontResult carries either the
 * typeface or the failing code. The static executor gives a single background thread built by
 * PriorityThreadFactory.
 */
package app.font;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Process;

import androidx.core.graphics.TypefaceCompat;
import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class FontLoader {

    public static final ExecutorService executor;
    /**
     * Holds at most 16 typefaces, evicting the least recently used, keyed by whatever string
     * callers pass to requestTypeface.
     */
    public static final androidx.collection.LruCache<String, Typeface> cache = new androidx.collection.LruCache<>(16);
    public static final Object lock = new Object();
    public static final androidx.collection.SimpleArrayMap<String , ArrayList<androidx.core.util.Consumer<FontResult>>>
            pendingCallbacks = new androidx.collection.SimpleArrayMap<>();

    static {
        // Core size 0 with a maximum of 1 and an unbounded queue means tasks run one at a time, in
        // order, on a single thread. That thread is created on demand and ends after 10 seconds
        // idle.
        ThreadPoolExecutor threadPool =
                new ThreadPoolExecutor(0 , 1 , 10000 ,
                        TimeUnit.MILLISECONDS , new LinkedBlockingDeque<Runnable>() ,
                        new PriorityThreadFactory("fonts-androidx" , Process.THREAD_PRIORITY_BACKGROUND)
                );
        threadPool.allowCoreThreadTimeOut(true);
        executor = threadPool;
    }


    /**
     * The key ties a cached typeface to the request's identifier and the style, e.g. g "x" with style
     * 1 gives "x-1".
     */
    public static String buildCacheKey(FontRequest request , int style) {
        return request.getIdentifier() + "-" + style;
    }


    /**
     * str is used as given for both the lookup and the store, so callers must pass the same key,
     * such as buildCacheKey's, to get cache hits. Failures are never cached, so each retry fetches
     * again.
     */
    public static FontResult requestTypeface(String str, Context context ,
                                                     FontRequest request ,  int style) {
        Typeface typeface = cache.get(str);
        if(typeface != null) {
            return new FontResult(typeface);
        }else{
            try {
                // A blocking query to the font provider, which is why this belongs on a worker
                // thread such as the executor's.
                FontsContractCompat.FontFamilyResult result = FontsContractCompat.fetchFonts(context, null, request);
                int statusCode = result.getStatusCode();
                // 0 when every font entry is usable, otherwise an error code
                int status = 1;
                // An OK provider status with no font entries leaves 1. Otherwise the first entry
                // with a nonzero code stops the scan: negative codes become -3 and positive codes
                // are kept, so [0,2,0] gives 2 and [0,-5] gives -3. A provider status of 1 maps to
                // -2, and any other nonzero status maps to -3.
                if(statusCode == 0) {
                    FontsContractCompat.FontInfo[] entries = result.getFonts();
                    if (entries != null && entries.length != 0) {
                        status = 0;
                        for (FontsContractCompat.FontInfo font : entries) {
                            int entryResult = font.getResultCode();
                            if (entryResult != 0) {
                                if (entryResult < 0) {
                                    status = -3;
                                } else {
                                    status = entryResult;
                                }
                                break;
                            }
                        }
                    }
                }else{
                    if(statusCode ==1){
                        status = -2;
                    }else{
                        status = -3;
                    }
                }
                if(status!=0){
                    return new FontResult(status);
                }else{
                    FontsContractCompat.FontInfo[] fontEntries = result.getFonts();
                    Typeface createTypeface = TypefaceCompat.createFromFontInfo(context, null, fontEntries, style);
                    // The typeface builder can still return null after a clean status; that case
                    // is reported as -3 and nothing is cached.
                    if(createTypeface!=null){
                        cache.put(str,createTypeface);
                        return new FontResult(createTypeface);
                    }else {
                        return new FontResult(-3);
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                // Reported as -1.
                return new FontResult(-1);
            }
        }
    }



    /**
     * The typeface is non-null only in the 0-code constructor; the error constructor always leaves
     * it null.
     */
    public static final class FontResult {
        public final Typeface typeface;
        public final int resultCode;

        public FontResult(int resultCode) {
            this.typeface = null;
            this.resultCode = resultCode;
        }

        @SuppressLint("WrongConstant")
        public FontResult(Typeface typeface) {
            this.typeface = typeface;
            this.resultCode = 0;
        }
    }


}
