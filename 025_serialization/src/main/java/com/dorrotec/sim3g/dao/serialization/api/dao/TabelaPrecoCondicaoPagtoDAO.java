/*
 * Serialization-backed DAO for TabelaPrecoCondicaoPagto entities, built on PocketDAO. It gives the
 * base class the entity class it works with through getAcessedClass. It also hands out a new
 * TabelaPrecoCondicaoPagtoValidacao whenever a validator is requested.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.dao.api.ITabelaPrecoCondicaoPagtoDAO;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoCondicaoPagto;
import com.dorrotec.sim3g.validation.api.entity.TabelaPrecoCondicaoPagtoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.Collection;
import java.util.List;

public class TabelaPrecoCondicaoPagtoDAO extends PocketDAO implements ITabelaPrecoCondicaoPagtoDAO {

	/**
	 * A new validator is created on every call, so callers never share validator state.
	 */
	public EntityValidator getValidador() {
		return new TabelaPrecoCondicaoPagtoValidacao();
	}

	public Class getAcessedClass() {
		return TabelaPrecoCondicaoPagto.class;
	}

	public List busca(Collection tabelaPrecoList) throws DAOException {
		throw new DAOException("Nao implementado");
	}

	public IPrimaryKey busca(CondicaoPagamento cp, TabelaPreco tp) throws DAOException {
		throw new DAOException("Nao implementado");
	}
}
