/*
 * Extends IDAO with queries around a sugestaoVendaId: a paged TO list and a single-id TO fetch.
 * For classificacoes, grupos, clientes, tipologias, produtos, cidades and unidades federativas it
 * offers a Vinc and a NaoVinc method, each paged with start and limit. A date-ranged pesquisar
 * completes the set.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.Date;
import java.util.List;
import java.util.Set;

public interface ISugestaoVendaDAO extends IDAO {
	/**
	 * This is the only method here that declares an exception, and it declares the broad Exception
	 * rather than DAOException.
	 */
	public List getSugestaoVendaTOList(int start, int limit, Class clazz) throws Exception;
	
	public List getSugestaoVendaTO(long sugestaoVendaId, Class clazz);
	
	/**
	 * Each Vinc method takes a Set named nao_incluir_ids, while its NaoVinc partner takes one
	 * named incluir_ids, so the same argument position carries differently named id sets in each
	 * pair.
	 */
	public List getClassificacoesVincSugVend(long sugestaoVendaId, Class clazz, Set<Long> nao_incluir_ids, String cod_par, String nome_par, int start, int limit);
	
	public List getClassificacoesNaoVincSugVend(long sugestaoVendaId, Class clazz, Set<Long> incluir_ids, String cod_par, String nome_par, int start, int limit);
	
	public List getGruposVincSugVend(long sugestaoVendaId, Class clazz, Set<Long> nao_incluir_ids, String cod_par, String nome_par, int start, int limit);
	
	public List getGruposNaoVincSugVend(long sugestaoVendaId, Class clazz, Set<Long> incluir_ids, String cod_par, String nome_par, int start, int limit);
	
	public List getClientesVincSugVend(long sugestaoVendaId, Class clazz, Set<Long> nao_incluir_ids, String cod_par, String nome_par, String nome_grupo,String Classificacao, int start, int limit);
	
	public List getClientesNaoVincSugVend(long sugestaoVendaId, Class clazz, Set<Long> incluir_ids, String cod_par, String nome_par, String nome_grupo, String Classificacao, int start, int limit);
	
	public List getTipologiasVincSugVend(long sugestaoVendaId, Class clazz, Set<Long> nao_incluir_ids, String codigo, String nome, String descricao, int start, int limit);
	
	public List getTipologiasNaoVincSugVend(long sugestaoVendaId, Class clazz, Set<Long> incluir_ids, String codigo, String nome, String descricao, int start, int limit);
	
	public List getProdutosVincSugVend(long sugestaoVendaId, Class clazz, Set<Long> nao_incluir_ids, String codigo, String nome, String grupo, int start, int limit);
	
	public List getProdutosNaoVincSugVend(long sugestaoVendaId, Class clazz, Set<Long> incluir_ids, String codigo, String nome, String grupo, int start, int limit);
	
	public List getCidadesVincSugVend(long sugestaoVendaId, Class clazz, Set<Long> nao_incluir_ids, String codigo, String nome, String uf, String localidadeFiscal, int start, int limit);
	
	/**
	 * Unlike getCidadesVincSugVend, this NaoVinc variant takes no localidadeFiscal filter.
	 */
	public List getCidadesNaoVincSugVend(long sugestaoVendaId, Class clazz, Set<Long> incluir_ids, String codigo, String nome, String uf, int start, int limit);
	
	public List getUnidadesFederativasVincSugVend(long sugestaoVendaId, Class clazz, Set<Long> nao_incluir_ids, String codigo, String nome, String regiao, int start, int limit);
	
	public List getUnidadesFederativasNaoVincSugVend(long sugestaoVendaId, Class clazz, Set<Long> incluir_ids, String codigo, String nome, String regiao, int start, int limit);
	
	/**
	 * Searches by a date range and a responsavel string with start and limit paging, and takes
	 * Class<?> rather than the raw Class used by the other methods.
	 */
	public List pesquisar(Date dataInicio, Date dataFinal, String responsavel, int start, int limit, Class<?> clazz);
}
