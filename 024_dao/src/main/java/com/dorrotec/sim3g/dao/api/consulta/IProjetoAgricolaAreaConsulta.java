/*
 * Extends IConsulta. inProjetoAgricola accepts either a ProjetoAgricola entity or another
 * IProjetoAgricolaConsulta, so one query object can be passed into another. All three methods
 * return void and declare DAOException.
 */
package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalAreaSubArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;

public interface IProjetoAgricolaAreaConsulta extends IConsulta {
	void inProjetoAgricola(ProjetoAgricola projetoAgricola) throws DAOException;

	void inProjetoAgricola(IProjetoAgricolaConsulta projetoAgricolaConsulta) throws DAOException;

	void localAreaSubAreaOrigem(LocalAreaSubArea localAreaSubArea) throws DAOException;
}
