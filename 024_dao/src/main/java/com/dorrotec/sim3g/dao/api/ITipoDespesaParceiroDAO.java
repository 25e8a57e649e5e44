/*
 * Extends IDAO with one lookup keyed by both idTipoDespesa and idParceiro, declared to throw
 * DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;

public interface ITipoDespesaParceiroDAO extends IDAO {

	public Object getTipoDespesaParceiro(Long idTipoDespesa, Long idParceiro) throws DAOException;

}
