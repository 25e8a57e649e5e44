/*
 * Extends IDAO with a lookup by sigla, a list by type string, ComboTO lists for selection, and a
 * paged TO query that returns an Object[].
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface IUnidadeMedidaDAO extends IDAO {

	public UnidadeMedida buscaPorSigla(String sigla) throws DAOException;

	/**
	 * ativos is a boxed Boolean, so callers may pass null.
	 */
	public List buscaPorTipo(String tipoUnidade, Boolean ativos) throws DAOException;

	public List<ComboTO> getListByProdutoOrCompendio(String idnComposicoes, Long produto, Long compendio);

	/**
	 * This getListComboTO pages with inicio and quantidade and wraps the result in SearchReturn,
	 * while the overload below returns a plain ComboTO List.
	 */
	public SearchReturn getListComboTO(String query, int inicio, int quantidade);

	public List<ComboTO> getListComboTO(String query);

	public Object[] getListTO(Class classe, String nome, String ordenacao, String sigla, String filtroHiddenEquivalencia, Byte[] ativo, Byte[] exibir, String unidade,
			int pagina, int tamanho);
}
