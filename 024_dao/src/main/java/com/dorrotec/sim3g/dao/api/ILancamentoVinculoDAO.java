/*
 * Declares a deprecated data-access contract with nothing beyond IDAO.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

@Deprecated
public interface ILancamentoVinculoDAO extends IDAO {

}
