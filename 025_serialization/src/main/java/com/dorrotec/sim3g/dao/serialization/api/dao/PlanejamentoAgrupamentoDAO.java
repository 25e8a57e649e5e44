/*
 * Registers PlanejamentoAgrupamento and its validator with the PocketDAO base. None of its own
 * lookups reads data: getModeloList, getIdModeloList and getList return null for any arguments,
 * and getQtdItens throws a RuntimeException.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IPlanejamentoAgrupamentoDAO;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoAgrupamento;
import com.dorrotec.sim3g.validation.api.entity.PlanejamentoAgrupamentoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class PlanejamentoAgrupamentoDAO extends PocketDAO implements IPlanejamentoAgrupamentoDAO {

	public PlanejamentoAgrupamentoDAO() throws DAOException {
		super();
	}

	public Class getAcessedClass() {
		return PlanejamentoAgrupamento.class;
	}
	
	public EntityValidator getValidador() {
		return new PlanejamentoAgrupamentoValidacao();
	}
	
	public List getModeloList(Long idModelo, Long idPlanejamento) {
		return null;
	}

	public List<Long> getIdModeloList(Long idItem, Long idPlanejamento) {
		return null;
	}

	/**
	 * The paging values first and rows are never read, and callers get null here, not an empty
	 * SearchReturn.
	 */
	public SearchReturn getList(String descricao, final Long[] entidade, String termo, int first, int rows,
			Class<?> tipoRetornoEntidade) {
		return null;
	}
	/**
	 * The RuntimeException is unchecked, so it passes through callers that catch only
	 * DAOException.
	 */
	public Long getQtdItens(Long idPlanejamentoAgrupamento) {
		throw new RuntimeException("Não implementado");
	}

}
