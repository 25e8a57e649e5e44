/*
 * Declares a DAO that adds one lookup of linked culture ids by a primitive id.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.Set;

public interface IDemTipCulturaDAO extends IDAO {
    public Set<Long> getIdsCulturasVinculadas(long demandaTipoId);
}
