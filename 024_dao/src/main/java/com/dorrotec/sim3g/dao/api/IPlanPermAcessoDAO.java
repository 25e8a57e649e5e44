/*
 * Declares data access for PlanPermAcesso records, mostly keyed by a primitive long
 * idPlanejamento. It covers listing and removal by planning, paged searches of linked users, user
 * groups and access profiles, each paired with a count method, and single-permission lookups by
 * group or user. Callers page a search with inicio and quantidade and call the matching count for
 * the total.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.PlanPermAcesso;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

public interface IPlanPermAcessoDAO extends IDAO {

	List getListPorPlanejamento(long idPlanejamento, Class modelClass);

	void removeByIdPlanejamento(long idPlanejamento) throws DAOException;

	/**
	 * The matching count method takes loginUsuario, nomeUsuario, idPlanejamentoVinculo and
	 * idsTipoPlanejamentoAnterior, but not nomePerfilAcesso, inicio or quantidade.
	 */
	List getVinculadoUsuario(long idPlanejamento, String loginUsuario, String nomeUsuario, String nomePerfilAcesso,
			long idPlanejamentoVinculo, List idsTipoPlanejamentoAnterior, int inicio, int quantidade) throws DAOException;

	int getCountVinculadoUsuario(long idPlanejamento, String loginUsuario, String nomeUsuario, long idPlanejamentoVinculo,
			List idsTipoPlanejamentoAnterior) throws DAOException;

	/**
	 * The matching count method takes nome and ids but not nomeUsuario.
	 */
	List getVinculadoGrupoUsuario(long idPlanejamento, String nome, String nomeUsuario, List ids, int inicio,
			int quantidade) throws DAOException;

	int getCountVinculadoGrupoUsuario(long idPlanejamento, String nome, List ids) throws DAOException;

	List getVinculadoPerfilAcesso(long idPlanejamento, String nome, String descricao, String codigo, List ids,
			int inicio, int quantidade) throws DAOException;

	/**
	 * This count declares no DAOException, while the other count methods here do.
	 */
	int getCountVinculadoPerfilAcesso(long idPlanejamento, String nome, String descricao, List ids);

	List getPermissaoPlanejamento(long idGrupoUsuario, Usuario usuario) throws DAOException;

	/**
	 * Returns one PlanPermAcesso instead of a List, for a single idPlanejamento and idUsuario
	 * pair.
	 */
	PlanPermAcesso getPermissaoPlanejamentoPorUsuario(long idPlanejamento, long idUsuario) throws DAOException;

}
