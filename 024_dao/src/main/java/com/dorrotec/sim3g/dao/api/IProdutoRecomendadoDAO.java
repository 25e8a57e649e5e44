/*
 * Declares ProdutoRecomendado queries: lookups by ProjetoAgricola, optionally combined with an
 * OcorrenciaIdentificada, by area, by atendimento, and by usuario with tipo. It also declares a
 * read of a GPS point id, a filtered search that returns SearchReturn, and a summary list. The
 * busca and find methods declare DAOException, while getIdPontoGpsArea, getListByAgricola and
 * getListResumo declare none.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public interface IProdutoRecomendadoDAO extends IDAO {

	public List findByProjetoAgricolaEOcorrenciaIdentificada(ProjetoAgricola projetoAgricola, OcorrenciaIdentificada ocorrenciaIdentificada) throws DAOException;

	public List findByProjetoAgricola(ProjetoAgricola projetoAgricola) throws DAOException;

	/**
	 * Returns a boxed Long, so unlike the primitive id reads elsewhere in this package it can
	 * return null.
	 */
	public Long getIdPontoGpsArea(long idProdutoRecomendado);

	/**
	 * The range filters come in pairs: recommendation dates, application dates, area and dose,
	 * with valorMinimo standing alone. The list filters are Long arrays, and first and count come
	 * just before classPesquisa. Both codigo and code are Strings, so they are easy to swap by
	 * mistake.
	 */
	public SearchReturn getListByAgricola(String codigo, Long filial, Date dtIniRecomendacao, Date dtFimRecomendacao, Long[] idsCultura, Long[] idProduto, BigDecimal areaMin, BigDecimal areaMax, Long[] idsOcorrencia, BigDecimal doseMin, BigDecimal doseMax, BigDecimal valorMinimo, Date dtIniAplicacao, Date dtFimAplicacao, String code, Long[] situacoes, Long[] idsTiposPrecoVendas, int first, int count, Class classPesquisa);
		
	/**
	 * The result class is a Class<?> here, rather than the raw Class used by getListByAgricola.
	 */
	public List getListResumo(Long tipo, Long[] idTaregetRegistroPalm, Class<?> classePesquisa );

	public List busca(OcorrenciaIdentificada ocorrenciaIdentificada) throws DAOException;	

	public List busca(ProjetoAgricolaArea projetoAgricolaArea) throws DAOException;

	public List busca(Atendimento atendimento) throws DAOException;

	public List busca(Usuario usuario, Byte tipo) throws DAOException;

}
