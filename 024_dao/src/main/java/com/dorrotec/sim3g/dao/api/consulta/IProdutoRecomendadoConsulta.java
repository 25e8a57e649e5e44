/*
 * Extends IConsulta with void methods that each declare DAOException. inProjetoAgricolaArea is
 * overloaded to take a long id, a ProjetoAgricolaArea or a raw List. atendimento and ordenaPorData
 * take one argument each.
 */
package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;

import java.util.List;

public interface IProdutoRecomendadoConsulta extends IConsulta {

	void inProjetoAgricolaArea(long idn) throws DAOException;

	void inProjetoAgricolaArea(ProjetoAgricolaArea projetoAgricolaArea) throws DAOException;

	void inProjetoAgricolaArea(List projetoAgricolaAreas) throws DAOException;

	void atendimento(Atendimento atendimento) throws DAOException;

	void ordenaPorData(boolean ordena) throws DAOException;

}
