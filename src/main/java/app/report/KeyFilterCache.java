/*
 * Holds keyword filters and two keyed maps, with settings for on/off, time to live and size. Maps
 * are passed into the lookup helpers, which tolerate a null map, and expireIfStale clears only the
 * first map once its age exceeds the time to live.
 */
package app.report;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class KeyFilterCache {
    public boolean enabled;
    public long ttlSeconds;
    public int maxSize;
    public long lastClearTime;
    public final LinkedHashMap<CacheOptions.Key, Object> cache;
    public final Object cacheLock;
    public final LinkedHashMap<CacheOptions.Key, Object> otherCache;
    public final Object otherLock;
    public ArrayList<String> keywords;

    public KeyFilterCache(String... strArr) {
        this.enabled = true;
        // Default time to live is 86,400 seconds, one day.
        this.ttlSeconds = 86400;
        this.maxSize = 10;
        this.lastClearTime = 0;
        this.cache = new LinkedHashMap<CacheOptions.Key, Object>();
        this.cacheLock = new Object();
        this.otherCache = new LinkedHashMap<CacheOptions.Key, Object>();
        this.otherLock = new Object();
        this.keywords = new ArrayList<String>();
        // The age checked by expireIfStale starts at construction.
        this.lastClearTime = System.currentTimeMillis();
        this.cache.clear();
        this.keywords.clear();
        // Null arguments are dropped; duplicates are kept.
        for (String str : strArr) {
            if (str != null) {
                this.keywords.add(str);
            }
        }
    }

    public void applyOptions(CacheOptions.Settings settings) {
        // A null settings object leaves the current values unchanged.
        if (settings == null) {
            return;
        }
        this.enabled = settings.enabled;
        this.ttlSeconds = settings.ttlSeconds;
        this.maxSize = settings.maxSize;
    }

    public final void expireIfStale() {
        long now = System.currentTimeMillis();
        // Integer division truncates: 86,400,999 ms elapsed gives 86,400 s, not over the default
        // limit, while 86,401,000 ms clears. otherCache is not touched.
        if ((now - this.lastClearTime) / 1000 > this.ttlSeconds) {
            this.cache.clear();
            this.lastClearTime = now;
        }
    }

    public boolean containsEntry(LinkedHashMap<CacheOptions.Key, Object> map, CacheOptions.Key key) {
        if (map != null) {
            return map.containsKey(key);
        }
        return false;
    }

    public Object getEntry(LinkedHashMap<CacheOptions.Key, Object> map, CacheOptions.Key key) {
        if (map != null) {
            return map.get(key);
        }
        return null;
    }

    /**
     * True as soon as any non-null stored keyword is contained in key.keywords; false when
     * key.keywords is null or no keywords are stored.
     */
    public final boolean matchesKeyword(CacheOptions.Key key) {
        if (key.keywords != null) {
            for (String keyword : this.keywords) {
                if (keyword != null && key.keywords.contains(keyword)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the removed value, or null when either argument is null.
     */
    public Object removeEntry(LinkedHashMap<CacheOptions.Key, Object> map, CacheOptions.Key key) {
        if (map == null || key == null) {
            return null;
        }
        return map.remove(key);
    }
}
