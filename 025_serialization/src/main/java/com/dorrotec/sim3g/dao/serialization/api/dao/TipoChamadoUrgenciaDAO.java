/*
 * Data access object for TipoChamadoUrgencia, built on PocketDAO. Its removeVinculo method takes a
 * TipoChamado and TipoUrgencia pair, and the class supplies TipoChamadoUrgenciaValidacao as
 * validator.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ITipoChamadoUrgenciaDAO;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoChamado;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoChamadoUrgencia;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoUrgencia;
import com.dorrotec.sim3g.validation.api.entity.TipoChamadoUrgenciaValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class TipoChamadoUrgenciaDAO extends PocketDAO implements ITipoChamadoUrgenciaDAO {

	@Override
	public void removeVinculo(TipoChamado tipoChamado, TipoUrgencia tipoUrgencia) throws DAOException {
		throw new UnsupportedOperationException("Não implementado");
	}

	@Override
	public Class getAcessedClass() {
		return TipoChamadoUrgencia.class;
	}

	@Override
	public EntityValidator getValidador() {
		// A new validator is returned per call.
		return new TipoChamadoUrgenciaValidacao();
	}
}
