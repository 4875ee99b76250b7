package app.nlp;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The default LinkedHashMap constructor keeps insertion order, so eviction drops the oldest
 * inserted entry and reads do not refresh it.
 */
public class LruCache<K, V> extends LinkedHashMap<K, V> {
    private final int maxSize;

    public LruCache(int maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        // At most one entry goes per put. With maxSize 2, a third put removes the first entry.
        boolean r = this.size() > maxSize;
        return r;
    }
}
