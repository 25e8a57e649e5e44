package com.dorrotec.util.api.cache;

import com.dorrotec.util.api.key.KeyUtils;

/**
 * Métodos mais comuns para agilizar a produção de código relacionado ao tema
 * cache
 */
public class CacheUtils {

    /**
     * Gera um código que servirá de chave para identificar um item em um cache
     *
     * @param idList conjunto de objetos que deverá ser usado para gerar a chave
     * @return chave gerada
     */
    public static String getKey(Object... idList) {
        // The argument array is passed through unchanged, so the key is exactly what
        // KeyUtils.generateKeyString produces.
        return KeyUtils.generateKeyString(idList);
    }
} // CacheUtils
