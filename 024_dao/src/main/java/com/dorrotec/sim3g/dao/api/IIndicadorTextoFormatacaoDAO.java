/*
 * Declares a data-access contract with no members beyond those of IDAO.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

public interface IIndicadorTextoFormatacaoDAO extends IDAO {

}
