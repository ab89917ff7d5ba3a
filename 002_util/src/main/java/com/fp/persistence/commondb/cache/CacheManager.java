package com.fp.persistence.commondb.cache;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Named maps of cached values, shared by the whole application.
 */
public class CacheManager {

    private static final CacheManager instance = new CacheManager();
    private final Map<String, Map<String, Object>> maps = new ConcurrentHashMap<String, Map<String, Object>>();

    public static CacheManager getInstance() {
        return instance;
    }

    public Object getData(String pMap, String pKey) {
        Map<String, Object> m = maps.get(pMap);
        return m == null || pKey == null ? null : m.get(pKey);
    }

    /**
     * The map of that name, created empty the first time; it takes null values, the lookups that
     * found no row.
     */
    public Map<String, Object> getMapDefinition(String pMap) {
        return maps.computeIfAbsent(pMap, k -> Collections.synchronizedMap(new HashMap<String, Object>()));
    }

    public void putData(String pMap, Map<String, Object> pData) {
        maps.put(pMap, pData);
    }
}
