/*
 * DAO for Prioridade records over PocketDAO that supplies the entity class and a
 * PrioridadeValidacao to the base class. It declares no constructor, so the default one applies.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IPrioridadeDAO;
import com.dorrotec.sim3g.entity.api.model.chamado.Prioridade;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoImpacto;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoUrgencia;
import com.dorrotec.sim3g.validation.api.entity.PrioridadeValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class PrioridadeDAO extends PocketDAO implements IPrioridadeDAO {

	public List busca(TipoUrgencia tipoUrgencia) throws DAOException {
		throw new UnsupportedOperationException("Não implementado");
	}

	public Prioridade busca(TipoUrgencia tipoUrgencia,
			TipoImpacto tipoImpacto) throws DAOException {
		throw new UnsupportedOperationException("Não implementado");
	}

	/**
	 * Constant result: the Prioridade class literal, naming the entity this DAO serves.
	 */
	public Class getAcessedClass() {
		return Prioridade.class;
	}

	/**
	 * Creates a new PrioridadeValidacao on each call, so validator state is never shared.
	 */
	public EntityValidator getValidador() {
		return new PrioridadeValidacao();
	}

	public List getList(Class classe) {
		throw new UnsupportedOperationException("Não implementado");
	}

}
