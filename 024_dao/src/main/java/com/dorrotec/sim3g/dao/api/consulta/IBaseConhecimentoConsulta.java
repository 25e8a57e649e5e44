/*
 * Declares a query type over IConsulta made entirely of void operations. They take a number
 * string, a title, a keyword, type entities, a Long id or creator, a date range, a raw List of
 * criteria, or nothing at all. The methods that take strings, ids, types or the criteria list may
 * throw DAOException. usuarioCriador, dataAbertura, tipoSituacaoAprovacao and the three
 * argument-free methods declare no checked exception.
 */
package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoBaseConhecimento;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoSitBasConhecimento;

import java.util.Date;
import java.util.List;

public interface IBaseConhecimentoConsulta  extends IConsulta  {

	public void numeroBaseConhecimento(String numeroBaseConhecimento) throws DAOException;
	public void tipoBaseConhecimento(TipoBaseConhecimento tipoBaseConhecimento) throws DAOException;
	public void tipoSitBasConhecimento(TipoSitBasConhecimento tipoSitBasConhecimento) throws DAOException;
	/**
	 * Overload that takes the TipoSitBasConhecimento as a String named sgl instead of the entity.
	 */
	public void tipoSitBasConhecimento(String sglTipoSitBasConhecimento) throws DAOException;
	/**
	 * Takes a raw List named criterios, so the element type is not checked at compile time;
	 * IChamadoConsulta declares the same or(List) signature.
	 */
	public void or(List criterios) throws DAOException;
	public void id(Long id) throws DAOException;
	public void usuarioCriador(Long usuarioCriador);
	public void dataAbertura(Date dataInicio, Date dataFim);
	public void palavraChave(String palavraChave) throws DAOException;
	public void titulo(String titulo) throws DAOException;
	/**
	 * aprovados, pendentes and reprovados take no arguments and throw nothing checked, beside
	 * tipoSituacaoAprovacao, which takes the entity instead.
	 */
	public void aprovados();
	public void pendentes();
	public void reprovados();
	public void tipoSituacaoAprovacao(TipoSituacaoAprovacao tipoSituacaoAprovacao);

}
