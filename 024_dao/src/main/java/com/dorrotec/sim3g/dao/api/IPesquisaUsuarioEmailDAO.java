/*
 * Extends IDAO with checks on whether a Usuario or an email string is linked to a Pesquisa, and
 * with two lists derived from a PesquisaEmail.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.entity.api.model.PesquisaEmail;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

public abstract interface IPesquisaUsuarioEmailDAO extends IDAO {
	public abstract boolean isUsuarioVinculadoComPesquisa(Pesquisa pesquisa, Usuario usuario) throws DAOException;
	public abstract boolean isEmailVinculadoComPesquisa(Pesquisa pesquisa, String email) throws DAOException;
	public abstract List buscaNomeeEmail(PesquisaEmail pesquisaEmail) throws DAOException;
	/**
	 * Unlike buscaNomeeEmail, which takes the same argument, this declares no DAOException.
	 */
	public abstract List buscaPorPesquisaEmail(PesquisaEmail pesquisaEmail);
}
