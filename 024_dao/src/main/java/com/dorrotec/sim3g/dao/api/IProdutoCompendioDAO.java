/*
 * Declares ProdutoCompendio queries: ComboTO lists by name, with and without paging, searches by
 * code or description for a manufacturer Parceiro, a filtered list shaped by modelClass, and a
 * search by a set of ids.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;
import java.util.Set;

public interface IProdutoCompendioDAO extends IDAO {

	/**
	 * The overload with inicio and quantidade below returns a SearchReturn instead of
	 * List<ComboTO>.
	 */
	public List<ComboTO> getListComboTO(String nome);

	/**
	 * This and the description search share one parameter list: a name, an incluirOutros flag and
	 * the manufacturer.
	 */
	public List buscaProdutoCodigoPorFabricante(String nome, boolean incluirOutros, Parceiro fabricante) throws DAOException;

	public List buscaProdutoDescricaoPorFabricante(String nome, boolean incluirOutros, Parceiro fabricante) throws DAOException;

	public List getList(String nome, String parceiro, String classificacao, Set<Long> ativos, Class<?> modelClass);

	public SearchReturn getListComboTO(String nome, int inicio, int quantidade);

	public List buscaPorProjetoAgricolaArea(Set<Long> ativos) throws DAOException;

}
