/*
 * Extends IConsulta with the same five methods as IProdutoRecomendadoConsulta: three
 * inProjetoAgricolaArea overloads (long id, entity, raw List), atendimento and ordenaPorData. All
 * are void and declare DAOException.
 */
package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;

import java.util.List;

public interface IServicoRealizadoConsulta extends IConsulta {

	void inProjetoAgricolaArea(long idn) throws DAOException;

	void inProjetoAgricolaArea(ProjetoAgricolaArea projetoAgricolaArea) throws DAOException;

	void inProjetoAgricolaArea(List projetoAgricolaAreas) throws DAOException;

	void atendimento(Atendimento atendimento) throws DAOException;

	void ordenaPorData(boolean ordena) throws DAOException;

}
