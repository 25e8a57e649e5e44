/*
 * Extends IConsulta with void methods that each declare DAOException. These are the three
 * inProjetoAgricolaArea overloads (long id, entity, raw List), inTipoProducaoAgricola,
 * atendimento, three Date methods and ordenaPorData.
 */
package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoProducaoAgricola;

import java.util.Date;
import java.util.List;

public interface IProjetoAgrAreaProducaoConsulta extends IConsulta {

	void inProjetoAgricolaArea(long idn) throws DAOException;

	void inProjetoAgricolaArea(ProjetoAgricolaArea projetoAgricolaArea) throws DAOException;

	void inProjetoAgricolaArea(List projetoAgricolaAreas) throws DAOException;

	void inTipoProducaoAgricola(TipoProducaoAgricola tipoProducaoAgricola) throws DAOException;

	void atendimento(Atendimento atendimento) throws DAOException;

	/**
	 * data, datage and datale each take a single Date, and the interface itself sets no rule on
	 * calling them together.
	 */
	void data(Date data) throws DAOException;
	
	void datage(Date data) throws DAOException;
	
	void datale(Date data) throws DAOException;

	void ordenaPorData(boolean ordena) throws DAOException;
}
