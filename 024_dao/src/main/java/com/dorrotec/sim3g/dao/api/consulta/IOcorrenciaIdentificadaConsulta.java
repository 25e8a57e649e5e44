package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;

import java.util.List;

public interface IOcorrenciaIdentificadaConsulta extends IConsulta {

	/**
	 * Three overloads filter by area: a single id, an entity, or a list of ids.
	 */
	void inProjetoAgricolaArea(long id) throws DAOException;
	
	void inProjetoAgricolaArea(ProjetoAgricolaArea projetoAgricolaArea) throws DAOException;
	
	/**
	 * The List is raw, so the element type of the ids is not checked at compile time.
	 */
	void inProjetoAgricolaArea(List idsProjetoAgricolaArea) throws DAOException;
	
	void atendimento(Atendimento idAtendimento) throws DAOException;
	
	/**
	 * Ordena os dados pela data das ocorrencias de forma ASC ou DESC dependendo do parâmetro.
	 * true -> Ordenará de forma ASC;<br>
	 * false -> Ordenará de forma DESC;
	 * @param ordenarPorDataOcorrencia
	 * @throws DAOException
	 */
	void ordenaPorData(boolean ordenarPorDataOcorrencia) throws DAOException;
}
