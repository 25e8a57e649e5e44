/*
 * Extends IDAO with PessoaFisica lookups: one record by cpf, a list by cpf with an ativo flag, and
 * a per-Usuario list with a Byte flag.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.PessoaFisica;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

public abstract interface IPessoaFisicaDAO extends IDAO {
	/**
	 * Returns a single object, while buscaPorCpf returns a List for the same key.
	 */
	public abstract PessoaFisica busca(String cpf) throws DAOException;
	public abstract List buscaPorCpf(String cpf, boolean ativo) throws DAOException;
	public abstract List busca(Usuario usuario, Byte t_120) throws DAOException;
}
