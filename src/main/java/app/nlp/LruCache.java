package app.nlp;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The LinkedHashMap is built in access order, so eviction drops the least recently used
 * entry and reads refresh it.
 */
public class LruCache<K, V> extends LinkedHashMap<K, V> {
    private final int maxSize;

    public LruCache(int maxSize) {
        super(16, 0.75f, true);
        this.maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        // At most one entry goes per put. With maxSize 2, a third put removes the least recently used entry.
        boolean r = this.size() > maxSize;
        return r;
    }
}
