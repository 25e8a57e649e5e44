/*
 * Declares lookups of ConfigDadoPessoal by a field id or an entity-field id, and two list queries
 * that take a Class.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.ConfigDadoPessoal;

import java.util.List;

public interface IConfigDadoPessoalDAO extends IDAO {

	public List buscaCamposAnonimizaveisParaCamposDinamicos( Class classe, String campoChave ) ;

	/**
	 * Both single lookups declare DAOException, while the two list queries declare none.
	 */
	public ConfigDadoPessoal buscaPorCampo( long idWsCampo ) throws DAOException ;

	public ConfigDadoPessoal buscaPorWsConfigEntidadeCampo( long idWsConfigEntidadeCampo ) throws DAOException ;

	/**
	 * Varargs parameter: calling it with no names passes an empty array, not null.
	 */
	public List buscaCamposAnonimizaveisPorEntidades( Class classe, String... nomesEntidade ) ;
	
}
