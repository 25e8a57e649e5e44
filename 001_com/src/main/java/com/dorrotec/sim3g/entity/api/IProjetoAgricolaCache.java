/*
 * Keyed cache entry that also exposes a separate IPrimaryKey through getKey.
 */
package com.dorrotec.sim3g.entity.api;

import com.dorrotec.entity.api.IPrimaryKey;

public interface IProjetoAgricolaCache extends IPrimaryKey {
    IPrimaryKey getKey();
}
