package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

/**
 * Adds no members, so its contract is exactly IDAO's under its own type.
 */
public interface ITipoVistoriaDAO extends IDAO {

}
