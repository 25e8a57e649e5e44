/*
 * Extends IConsulta. local, safra and cultura are each overloaded to take a long id or an entity.
 * getSomatorioQuantidadeBruta is the only method that returns a value, a Number.
 */
package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;

public interface IRomaneioConsulta extends IConsulta {
	void local(Local local) throws DAOException;

	void local(long idn) throws DAOException;

	void safra(long idn) throws DAOException;

	void safra(Safra safra) throws DAOException;

	void cultura(long idn) throws DAOException;

	void cultura(Cultura cultura) throws DAOException;

	Number getSomatorioQuantidadeBruta() throws DAOException;
}
