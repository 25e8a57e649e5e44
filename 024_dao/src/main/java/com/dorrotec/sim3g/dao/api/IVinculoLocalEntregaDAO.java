/*
 * Adds no methods to IDAO and only gives the inherited operations a separate interface type.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

public interface IVinculoLocalEntregaDAO
        extends IDAO {}
