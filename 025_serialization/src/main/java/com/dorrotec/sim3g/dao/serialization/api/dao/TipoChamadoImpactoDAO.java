/*
 * Data access object for TipoChamadoImpacto, built on PocketDAO. Its removeVinculo method takes a
 * TipoChamado and TipoImpacto pair, and the class supplies TipoChamadoImpactoValidacao as
 * validator.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ITipoChamadoImpactoDAO;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoChamado;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoChamadoImpacto;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoImpacto;
import com.dorrotec.sim3g.validation.api.entity.TipoChamadoImpactoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class TipoChamadoImpactoDAO extends PocketDAO implements ITipoChamadoImpactoDAO{

	@Override
	public void removeVinculo(TipoChamado tipoChamado, TipoImpacto tipoImpacto) throws DAOException {
		throw new UnsupportedOperationException("Não implementado");
	}

	@Override
	public Class getAcessedClass() {
		return TipoChamadoImpacto.class;
	}

	@Override
	public EntityValidator getValidador() {
		// A new validator is returned per call.
		return new TipoChamadoImpactoValidacao();
	}
}
