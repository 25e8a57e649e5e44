/*
 * Declares a data-access contract adding nothing to what IDAO already declares.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

public interface IIndicadorMapaIntervaloDAO extends IDAO {

}
