package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.IConsulta;

import java.util.Date;

/**
 * The single filter takes a start and end date and declares no checked exception.
 */
public interface IOperacaoRotaConsulta extends IConsulta
{
	/**
	 * Adiciona uma condição onde os vínculos com vigência válida ou sem vigencia válida para OperacaoProduto
	 * @param dataInicio
	 * @param dataTermino 
	 */
	void vigenciaOuSemVigencia(Date dataInicio, Date dataTermino);
}
