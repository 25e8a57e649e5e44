/*
 * Extends IConsulta. Only usuario declares DAOException; dataVigencia takes a Date, and
 * notInSugestaoVinculo takes no argument.
 */
package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;

public interface ISugestaoVendaConsulta extends IConsulta {

	void usuario(Usuario usuario) throws DAOException;

	void dataVigencia(Date dataVigencia);

	void notInSugestaoVinculo();

}
