/*
 * Extends IDAO with a single PessoaJuridica lookup by cnpj and a per-Usuario list that takes a
 * Byte flag, and both declare DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.PessoaJuridica;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

public abstract interface IPessoaJuridicaDAO extends IDAO {
	public abstract PessoaJuridica busca(String cnpj) throws DAOException;
	public abstract List busca(Usuario usuario, Byte t_120) throws DAOException;
}
