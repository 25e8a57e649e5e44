package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

/**
 * Declares nothing beyond IDAO; all operations come from that interface.
 */
public interface IDiaSemanaLaboralDAO extends IDAO {

}
