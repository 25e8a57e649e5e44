/*
 * Declares removal of the link between one TipoChamado and one TipoUrgencia.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoChamado;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoUrgencia;

public interface ITipoChamadoUrgenciaDAO extends IDAO {
	
	/**
	 * Returns nothing; a failure surfaces only as a DAOException.
	 */
	public void removeVinculo(TipoChamado tipoChamado, TipoUrgencia tipoUrgencia) throws DAOException;

}
