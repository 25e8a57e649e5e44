/*
 * Ties ChamadoReabertura to PocketDAO by naming that class in getAcessedClass and returning a new
 * ChamadoReaberturaValidacao on each getValidador call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IChamadoReaberturaDAO;
import com.dorrotec.sim3g.entity.api.model.chamado.Chamado;
import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoReabertura;
import com.dorrotec.sim3g.validation.api.entity.ChamadoReaberturaValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class ChamadoReaberturaDAO extends PocketDAO implements IChamadoReaberturaDAO {


	@Override
	public Class getAcessedClass() {
		return ChamadoReabertura.class;
	}

	@Override
	public EntityValidator getValidador() {
		return  new ChamadoReaberturaValidacao();
	}

	@Override
	public ChamadoReabertura buscarUltimaReaberturaPorChamado(Chamado chamado) throws DAOException {
		// Fails with a checked DAOException, not an unchecked exception, so asking for the last
		// reopening of any Chamado surfaces through callers' ordinary DAO error handling.
		throw new DAOException("Não implementado");
	}
}
