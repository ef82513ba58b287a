package com.ld.smile.cache;

import f6.l_2;
import f6.m_2;

/**
 * Stores JSON strings by key; entries can be cleared one key at a time or all at once.
 */
public interface ICache {

    void saveJson(@l_2 String key, @l_2 String json);

    @m_2
    String loadJson(@l_2 String key, long timeout);

    void clear(@l_2 String key);

    void clearAll();

}
