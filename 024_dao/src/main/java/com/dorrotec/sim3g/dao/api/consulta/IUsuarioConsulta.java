/*
 * Extends IConsulta with methods that all declare DAOException. hierarquia has an overload with an
 * extra byte, tipoFilhos. nomeOulogin and login take an exatamente flag, and comAtendimento takes
 * another query object, an IAtendimentoConsulta.
 */
package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.TipoUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

public interface IUsuarioConsulta
				extends IConsulta {

	void hierarquia(Usuario usuario) throws DAOException;

	void hierarquia(Usuario usuario, byte tipoFilhos) throws DAOException;

	void tipoUsuario(TipoUsuario tipoUsuario) throws DAOException;

	void nome(String nome) throws DAOException;

	void nomeOulogin(String nome, boolean exatamente) throws DAOException;

	void login(String login, boolean exatamente) throws DAOException;

	/**
	 * in and or take raw Lists, notIn takes a Long array, and listOrdenada returns a raw List.
	 */
	void in(List usuarios) throws DAOException;

	void or(List usuarios) throws DAOException;

	List listOrdenada() throws DAOException;

	void notIn(Long[] ids) throws DAOException;

	void comAtendimento(IAtendimentoConsulta atendimento)throws DAOException;
}
