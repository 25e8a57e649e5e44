/*
 * Serves TipoObservacaoPedido records through PocketDAO by naming the entity class, supplying a
 * validator and offering a lookup of records by sigla.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.ITipoObservacaoPedidoDAO;
import com.dorrotec.sim3g.entity.api.model.TipoObservacaoPedido;
import com.dorrotec.sim3g.validation.api.entity.TipoObservacaoPedidoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class TipoObservacaoPedidoDAO extends PocketDAO implements ITipoObservacaoPedidoDAO {
	public TipoObservacaoPedidoDAO() throws DAOException {
		super();
	}

	@Override
	public Class getAcessedClass() {
		return TipoObservacaoPedido.class;
	}

	@Override
	public EntityValidator getValidador() {
		return new TipoObservacaoPedidoValidacao();
	}

	/**
	 * Builds a new Search from the inherited manager with one equality criterion on the field
	 * siglaTipoObsPedido and returns every match. Several records or an empty list can come back,
	 * and the sigla string is passed to CriterionUtil.eq unchanged.
	 */
	@Override
	public List busca(String sglOperacao) throws Exception {
		Search search = manager.createSearch();
		search.add(CriterionUtil.eq("siglaTipoObsPedido", sglOperacao));
		return search.list();
	}
}
