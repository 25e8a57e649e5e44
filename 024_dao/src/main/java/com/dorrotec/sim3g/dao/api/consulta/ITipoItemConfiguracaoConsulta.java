/*
 * Extends IConsulta with four void methods that all declare DAOException. vinculoUsuario takes a
 * Usuario and sgl takes a String, while ativos and ordenaPorDescricao take nothing.
 */
package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public interface ITipoItemConfiguracaoConsulta extends IConsulta {
	void vinculoUsuario(Usuario usuario) throws DAOException;

	void sgl(String sgl) throws DAOException;

	void ativos() throws DAOException;

	void ordenaPorDescricao() throws DAOException;
}
