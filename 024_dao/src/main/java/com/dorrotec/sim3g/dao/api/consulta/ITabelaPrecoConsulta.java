package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;

public interface ITabelaPrecoConsulta
					extends IConsulta {

	void usuario(Usuario usuario) throws DAOException;

	void local(Local local) throws DAOException;

	void produto(Produto produto) throws DAOException;

	void vigencia(Date data) throws DAOException;

	void sglTipoTabela(String sglTipoTabela);

	/**
	 * Both this and ignorarSglTipoTabela take a String array plus a boolean, and unlike the
	 * single-String overload neither declares DAOException.
	 */
	void sglTipoTabela(String[] sglTipoTabela, boolean incluir);

	/**
	 * Deve ser utilizado este método em cargas que ignorem tabelas de preço dos tipos sgl informados no parâmetro
	 */
	void ignorarSglTipoTabela(String[] sgl, boolean ignorar);

	void localTabelaPrecoNull() throws DAOException;
}
