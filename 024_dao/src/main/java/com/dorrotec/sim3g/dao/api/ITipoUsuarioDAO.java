/*
 * Extends IDAO with TipoUsuario lookups by sigla, by BaseConhecimento and by Usuario, an
 * unfiltered list, and a single record from getTipoUsuarioAnonimizado.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.TipoUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.chamado.BaseConhecimento;

import java.util.List;

public interface ITipoUsuarioDAO extends IDAO {

	public List ativos() throws DAOException;

	/**
	 * busca is overloaded: a String yields one TipoUsuario, while a BaseConhecimento yields a
	 * List.
	 */
	public TipoUsuario busca(String sigla) throws DAOException;

	public List busca(BaseConhecimento baseConhecimento) throws DAOException;

	public List buscaTipoUsuario(Usuario usuario) throws DAOException;

	/**
	 * This method and the one below declare no checked exception, unlike the others here.
	 */
	public List buscarTIpoUsuarioComVinculoUsuario();

	TipoUsuario getTipoUsuarioAnonimizado();
}
