package unnamed;

import com.amap.api.col.network.CacheManager;

/**
 * One request cache registered with CacheManager: whether it serves a key, its entry for a key,
 * storing a fresh value, and taking the server's cache settings.
 */
public interface CacheHandler {
    boolean matches(CacheManager.CacheKey key);

    CacheManager.CacheResult find(CacheManager.CacheKey key);

    void update(CacheManager.CacheKey key, Object value);

    void applyConfig(CacheManager.CacheConfig config);
}
