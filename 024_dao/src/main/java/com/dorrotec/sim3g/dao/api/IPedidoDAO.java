/*
 * Declares the persistence contract for Pedido records on top of the shared IDAO base. Lookups by
 * partner, user, place, situation, date window, id range or number return Lists and declare
 * DAOException. The report-style overloads of getCountLista, getHeaders, getHeadersCount,
 * getLista, getList and the getUnidadeMedida lists take one long filter block and declare no
 * checked exception: Date pairs, Long[] key arrays, a limite string and grouping or ordering
 * strings. Smaller helpers cover situation codes, freight maps, money totals and eviction. Each
 * filter is a separate positional argument, so only the parameter order of an overload ties a
 * value to its meaning.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoPedido;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Extends IDAO, so implementations also carry whatever generic operations IDAO declares; only
 * Pedido-specific queries are added here.
 */
public interface IPedidoDAO extends IDAO {

	/**
	 * Pesquisa os pedidos efetuados pelo Parceiro
	 * 
	 * @param parceiro Parceiro
	 * 
	 * @return lista de pedidos
	 * @throws DAOException
	 *             Exceção na camada de persistência
	 */
	@SuppressWarnings("unchecked")
	public List busca(Parceiro parceiro) throws DAOException;

	/**
	 * Busca os pedidos do parceiro na situação informada.
	 * 
	 * @param parceiro
	 *            Parceiro
	 * @param tp
	 *            TipoSituacaoPedido
	 * @return Lista de pedidos
	 * @throws DAOException
	 *             Exceção na camada de persistência
	 */
	@SuppressWarnings("unchecked")
	public List busca(Parceiro parceiro, TipoSituacaoPedido tp)
			throws DAOException;

	/**
	 * Pesquisa os pedidos efetuados em uma determinada data
	 * 
	 * @param parceiro
	 *            Parceiro
	 * @param dtInicio
	 *            início da pesquisa em Date
	 * @param dtFim
	 *            fim da pesquisa em Date
	 * @return resultado em uma lista de pedidos
	 * @throws DAOException
	 *             exceção na camada de persistência
	 */
	@SuppressWarnings("unchecked")
	public List busca(Parceiro parceiro, Date dtInicio, Date dtFim)
			throws DAOException;

	/**
	 * Pesquisa os pedidos efetuados em uma determinada data
	 * 
	 * @param parceiro
	 *            Parceiro
	 * @param local
	 *            Local do Parceiro
	 * @param dataInicio
	 *            início da pesquisa em Date
	 * @param dataFim
	 *            fim da pesquisa em Date
	 * @return resultado em uma lista de pedidos
	 * @throws DAOException
	 *             exceção na camada de persistência
	 */
	@SuppressWarnings("unchecked")
	List busca(Parceiro parceiro, Local local, Date dataInicio, Date dataFim)
			throws DAOException;

	/**
	 * Busca pedidos a partir de uma lista de filtros
	 * 
	 * @param usuario
	 *            usuário para filtrar a busca
	 * @param local
	 *            filtro do local
	 * @param dtInicio
	 *            dt início da busca em Date
	 * @param dtFim
	 *            dt fim da busca em Date
	 * @param tipo
	 *            tipo
	 * @return resultado em uma lista de pedidos
	 */
	@SuppressWarnings("unchecked")
	public List busca(Usuario usuario, Local local, Date dtInicio, Date dtFim,
			String tipo) throws DAOException;
	
	
	/**
	 * Takes a Usuario, a boxed Byte situation code and a single start Date; situacao is boxed, so
	 * a null argument compiles, and unlike the overload below there is no end Date.
	 */
	@SuppressWarnings("unchecked")
	public List busca(Usuario usuario, Byte situacao, Date dtInicio)
			throws DAOException;
	
	
	/**
	 * Same as the overload above plus an end Date, forming a dtInicio and dtFim pair; both are
	 * Date, so passing them swapped still compiles.
	 */
	@SuppressWarnings("unchecked")
	public List busca(Usuario usuario, Byte situacao, Date dtInicio, Date dtFim)
			throws DAOException;

	/**
	 * The order ids come as a Set<Long>, so duplicate ids collapse before the call; the primitive
	 * boolean carregaImpostos has no default and must be given on every call.
	 */
	@SuppressWarnings("unchecked")
	List buscaPorAtendimentoList(Set<Long> pedidos, boolean carregaImpostos)
			throws DAOException;

	/**
	 * Pesquisa os pedidos com identificador dentro da faixa informada
	 * @param idPedidoDe identificador inicial
	 * @param idPedidoAte identificador final
	 * @return resultado em uma lista de pedidos
	 * @throws DAOException exceção na camada de persistência  
	 */
	@SuppressWarnings("unchecked")
	public List buscaPorFaixa(long idPedidoDe, long idPedidoAte)
			throws DAOException;

	/**
	 * Takes a Usuario, two boxed Byte codes and a free-form sqlComplemento string; its parameter
	 * list is identical to buscaPorUsuario, so only the method name decides which lookup runs.
	 */
	@SuppressWarnings("unchecked")
	public List buscaPorLocal(Usuario usuario, Byte situacao, Byte tipo,
			String sqlComplemento) throws DAOException;

	/**
	 * Takes the order number as a String, unlike buscaPorFaixa, which takes primitive long ids.
	 */
	@SuppressWarnings("unchecked")
	public List buscaPorNumero(String numero) throws DAOException;

	/**
	 * Same parameters in the same order as buscaPorLocal; the two differ only by name, so a call
	 * aimed at the wrong one still compiles.
	 */
	@SuppressWarnings("unchecked")
	public List buscaPorUsuario(Usuario usuario, Byte situacao, Byte tipo,
			String sqlComplemento) throws DAOException;

	/**
	 * Returns nothing; the only failure it declares is DAOException, like the other entity-level
	 * calls here.
	 */
	public void evict(Pedido pedido) throws DAOException;
	
	/**
	 * Takes a caller-built QueryObject and returns a raw List; buscaPedidos takes the same
	 * argument type but returns List<Pedido>, and getLista(QueryObject, Class) adds a Class and
	 * declares no checked exception.
	 */
	@SuppressWarnings("unchecked")
	public List executar(QueryObject query) throws DAOException;
	
	/**
	 * Works on a raw List the caller already holds plus a boolean utilizarAlias, and returns a raw
	 * List, so element types are unchecked on both sides.
	 */
	@SuppressWarnings("unchecked")
	List filtra(List pedidos, boolean utilizarAlias)
			throws DAOException;

	/**
	 * Puts a subQUERYPEDIDOS string in front of the parameter list of the next overload. Java
	 * picks among the three getCountLista forms by argument count and by the type of the second
	 * argument: here it is a String, in the other two a Date. For example, a 23-argument call
	 * whose second argument is a Date resolves to the unidadeMedida form, not this one.
	 */
	public Long getCountLista(String subQUERYPEDIDOS, String predicadoSql, Date dtInicio, Date dtFim, Date dtInicialAnterior, 
			Date dtFinalAnterior, Date dtInicialPeriodo, Date dtFinalPeriodo, String limite,
			Long[] chavesRegiaoVenda, Long[] chavesTerritorio, Long[] chavesTerritorioTipo,
			Long[] chavesRegiaoVendaAtual,Long[] chavesHierarquiaComercial, Long[] chavesGrupoProduto, 
			Long[] chavesProduto, Long[] chavesParceiro, Long[] chavesTipoSituacaoPedido, boolean ignorarUnidadeParceiro  ,
			Long[] chavesGrupoFechamento,  String agrupadoPor ,String outerJoin, Long faixaInicialId);

	/**
	 * Base getCountLista filter list with 22 arguments: predicadoSql, three Date pairs
	 * (dtInicio/dtFim, the Anterior pair, the Periodo pair), limite, nine Long[] key arrays,
	 * ignorarUnidadeParceiro, chavesGrupoFechamento, agrupadoPor, outerJoin and a boxed
	 * faixaInicialId; the count comes back as a boxed Long.
	 */
	public Long getCountLista(String predicadoSql, Date dtInicio, Date dtFim, Date dtInicialAnterior, 
			Date dtFinalAnterior, Date dtInicialPeriodo, Date dtFinalPeriodo, String limite,
			Long[] chavesRegiaoVenda, Long[] chavesTerritorio, Long[] chavesTerritorioTipo,
			Long[] chavesRegiaoVendaAtual,Long[] chavesHierarquiaComercial, Long[] chavesGrupoProduto, 
			Long[] chavesProduto, Long[] chavesParceiro, Long[] chavesTipoSituacaoPedido, boolean ignorarUnidadeParceiro  ,
			Long[] chavesGrupoFechamento,  String agrupadoPor ,String outerJoin, Long faixaInicialId);

	/**
	 * Same as the overload above with a trailing unidadeMedida string, making 23 arguments; a call
	 * to this form and one to the 22-argument form differ only by that last string.
	 */
	public Long getCountLista(String predicadoSql, Date dtInicio, Date dtFim, Date dtInicialAnterior, 
			Date dtFinalAnterior, Date dtInicialPeriodo, Date dtFinalPeriodo, String limite,
			Long[] chavesRegiaoVenda, Long[] chavesTerritorio, Long[] chavesTerritorioTipo,
			Long[] chavesRegiaoVendaAtual,Long[] chavesHierarquiaComercial, Long[] chavesGrupoProduto, 
			Long[] chavesProduto, Long[] chavesParceiro, Long[] chavesTipoSituacaoPedido, 
			boolean ignorarUnidadeParceiro, Long[] chavesGrupoFechamento,  String agrupadoPor, String outerJoin,
			Long faixaInicialId, String unidadeMedida);

	/**
	 * Takes the same parameter types in the same order as the getHeaders overload that begins with
	 * subQueryREGIOES and subQUERYTERRITORIOS and ends with agrupadoPor; only the name separates
	 * them, and both return a raw Map.
	 */
	public Map getHeadersCount(String subQueryREGIOES ,
			String subQUERYTERRITORIOS, Date dtInicio,
			Date dtFim, Date dtInicialAnterior, Date dtFinalAnterior,
			Date dtInicialPeriodo, Date dtFinalPeriodo, String limite,
			Long[] chavesRegiaoVenda, Long[] chavesTerritorio,
			Long[] chavesTerritorioTipo, Long[] chavesRegiaoVendaAtual,
			Long[] chavesHierarquiaComercial, Long[] chavesGrupoProduto,
			Long[] chavesProduto, Long[] chavesParceiro,
			Long[] chavesTipoSituacaoPedido, boolean ignorarUnidadeParceiro,
			Long[] chavesGrupoFechamento, String agrupadoPor);

	/**
	 * Puts agrupadoPor second, ahead of the Dates, and ends with ordenarPor, giving 21 arguments;
	 * the next overload drops agrupadoPor and has 20, so the compiler tells them apart by count.
	 */
	public List getUnidadeMedidaList(String subQueryREGIOES,
			String agrupadoPor, Date dtInicio,
			Date dtFim, Date dtInicialAnterior, Date dtFinalAnterior,
			Date dtInicialPeriodo, Date dtFinalPeriodo, String limite,
			Long[] chavesRegiaoVenda, Long[] chavesTerritorio,
			Long[] chavesTerritorioTipo, Long[] chavesRegiaoVendaAtual,
			Long[] chavesHierarquiaComercial, Long[] chavesGrupoProduto,
			Long[] chavesProduto, Long[] chavesParceiro,
			Long[] chavesTipoSituacaoPedido, boolean ignorarUnidadeParceiro,
			Long[] chavesGrupoFechamento, String ordenarPor);

	/**
	 * Same as the overload above without agrupadoPor; it returns a raw List and takes ordenarPor
	 * as its final string.
	 */
	public List getUnidadeMedidaList(String subQueryREGIOES,
			Date dtInicio, Date dtFim,
			Date dtInicialAnterior, Date dtFinalAnterior,
			Date dtInicialPeriodo, Date dtFinalPeriodo, String limite,
			Long[] chavesRegiaoVenda, Long[] chavesTerritorio,
			Long[] chavesTerritorioTipo, Long[] chavesRegiaoVendaAtual,
			Long[] chavesHierarquiaComercial, Long[] chavesGrupoProduto,
			Long[] chavesProduto, Long[] chavesParceiro,
			Long[] chavesTipoSituacaoPedido, boolean ignorarUnidadeParceiro,
			Long[] chavesGrupoFechamento, String ordenarPor);

	/**
	 * Adds a trailing unidadeMedida after ordenarPor; both are plain Strings, so passing them in
	 * the wrong order compiles and swaps their meaning.
	 */
	public List getUnidadeMedidaList(String subQueryREGIOES,
			Date dtInicio, Date dtFim,
			Date dtInicialAnterior, Date dtFinalAnterior,
			Date dtInicialPeriodo, Date dtFinalPeriodo, String limite,
			Long[] chavesRegiaoVenda, Long[] chavesTerritorio,
			Long[] chavesTerritorioTipo, Long[] chavesRegiaoVendaAtual,
			Long[] chavesHierarquiaComercial, Long[] chavesGrupoProduto,
			Long[] chavesProduto, Long[] chavesParceiro,
			Long[] chavesTipoSituacaoPedido, boolean ignorarUnidadeParceiro,
			Long[] chavesGrupoFechamento, String ordenarPor, String unidadeMedida);

	/**
	 * Takes exactly the parameter types and order of the getUnidadeMedidaList overload that begins
	 * with subQueryREGIOES and agrupadoPor; only the method name separates the two.
	 */
	public List getUnidadeMedidaCustomList(String subQueryREGIOES,
			String agrupadoPor,Date dtInicio, Date dtFim,
			Date dtInicialAnterior, Date dtFinalAnterior,
			Date dtInicialPeriodo, Date dtFinalPeriodo, String limite,
			Long[] chavesRegiaoVenda, Long[] chavesTerritorio,
			Long[] chavesTerritorioTipo, Long[] chavesRegiaoVendaAtual,
			Long[] chavesHierarquiaComercial, Long[] chavesGrupoProduto,
			Long[] chavesProduto, Long[] chavesParceiro,
			Long[] chavesTipoSituacaoPedido, boolean ignorarUnidadeParceiro,
			Long[] chavesGrupoFechamento, String ordenarPor);

	/**
	 * Takes region and territory subquery strings ahead of the common filter block and ends with
	 * agrupadoPor; it returns a raw Map, so the caller must cast keys and values.
	 */
	public Map getHeaders(String subQueryREGIOES ,
			String subQUERYTERRITORIOS, Date dtInicio,
			Date dtFim, Date dtInicialAnterior, Date dtFinalAnterior,
			Date dtInicialPeriodo, Date dtFinalPeriodo, String limite,
			Long[] chavesRegiaoVenda, Long[] chavesTerritorio,
			Long[] chavesTerritorioTipo, Long[] chavesRegiaoVendaAtual,
			Long[] chavesHierarquiaComercial, Long[] chavesGrupoProduto,
			Long[] chavesProduto, Long[] chavesParceiro,
			Long[] chavesTipoSituacaoPedido, boolean ignorarUnidadeParceiro,
			Long[] chavesGrupoFechamento, String agrupadoPor);

	/**
	 * Adds a third subquery string, subQUERYREDES, and a fourth Date pair
	 * (dtInicialComparativo/dtFinalComparativo) after the Periodo pair, which gives eight Date
	 * arguments in a row that the compiler cannot tell apart by type.
	 */
	public Map getHeaders(String subQueryREGIOES ,
			String subQUERYTERRITORIOS, String subQUERYREDES, Date dtInicio,
			Date dtFim, Date dtInicialAnterior, Date dtFinalAnterior,
			Date dtInicialPeriodo, Date dtFinalPeriodo,
			Date dtInicialComparativo, Date dtFinalComparativo, String limite,
			Long[] chavesRegiaoVenda, Long[] chavesTerritorio,
			Long[] chavesTerritorioTipo,
			Long[] chavesRegiaoVendaAtual,
			Long[] chavesHierarquiaComercial, Long[] chavesGrupoProduto,
			Long[] chavesProduto, Long[] chavesParceiro,
			Long[] chavesTipoSituacaoPedido, 
			boolean ignorarUnidadeParceiro,
			Long[] chavesGrupoFechamento, String agrupadoPor);

	/**
	 * Like the two-subquery form but with Long[] tipoPedido right after chavesTipoSituacaoPedido
	 * and a trailing boxed Long idUnidadeMedida; the two adjacent Long[] arguments share a type,
	 * so swapping them still compiles.
	 */
	public Map getHeaders(String subQueryREGIOES ,
			String subQUERYTERRITORIOS, Date dtInicio,
			Date dtFim, Date dtInicialAnterior, Date dtFinalAnterior,
			Date dtInicialPeriodo, Date dtFinalPeriodo, String limite,
			Long[] chavesRegiaoVenda, Long[] chavesTerritorio,
			Long[] chavesTerritorioTipo,
			Long[] chavesRegiaoVendaAtual,
			Long[] chavesHierarquiaComercial, Long[] chavesGrupoProduto,
			Long[] chavesProduto, Long[] chavesParceiro,
			Long[] chavesTipoSituacaoPedido, 
			Long[] tipoPedido,
			boolean ignorarUnidadeParceiro,
			Long[] chavesGrupoFechamento, String agrupadoPor, 
			Long idUnidadeMedida	);

	/**
	 * Single-subquery form with two booleans: ignorarUnidadeParceiro sits before
	 * chavesGrupoFechamento and ignorar comes just before agrupadoPor, so the two flags are told
	 * apart only by position.
	 */
	public Map getHeaders(String subQueryREGIOES ,
			Date dtInicio,
			Date dtFim, Date dtInicialAnterior, Date dtFinalAnterior,
			Date dtInicialPeriodo, Date dtFinalPeriodo, String limite,
			Long[] chavesRegiaoVenda, Long[] chavesTerritorio,
			Long[] chavesTerritorioTipo,
			Long[] chavesRegiaoVendaAtual,
			Long[] chavesHierarquiaComercial, Long[] chavesGrupoProduto,
			Long[] chavesProduto, Long[] chavesParceiro,
			Long[] chavesTipoSituacaoPedido, 
			boolean ignorarUnidadeParceiro,
			Long[] chavesGrupoFechamento, 
			boolean ignorar, String agrupadoPor	);

	/**
	 * Three-subquery form that inserts Long[] chavesRedes after chavesRegiaoVendaAtual and ends
	 * with unidadeMedida, idUnidadeMedida and agrupadoPor; agrupadoPor is last here instead of
	 * coming before the unit arguments.
	 */
	public Map getHeaders(String subQueryREGIOES ,
			String subQUERYTERRITORIOS, String subQUERYREDES, Date dtInicio,
			Date dtFim, Date dtInicialAnterior, Date dtFinalAnterior,
			Date dtInicialPeriodo, Date dtFinalPeriodo, String limite,
			Long[] chavesRegiaoVenda, Long[] chavesTerritorio,
			Long[] chavesTerritorioTipo,
			Long[] chavesRegiaoVendaAtual,
			Long[] chavesRedes,
			Long[] chavesHierarquiaComercial, Long[] chavesGrupoProduto,
			Long[] chavesProduto, Long[] chavesParceiro,
			Long[] chavesTipoSituacaoPedido, 
			boolean ignorarUnidadeParceiro,
			Long[] chavesGrupoFechamento, 
			String unidadeMedida,Long idUnidadeMedida, String agrupadoPor);

	/**
	 * Base single-subquery getHeaders: subQueryREGIOES, three Date pairs, limite, nine Long[] key
	 * arrays ending with chavesTipoSituacaoPedido, ignorarUnidadeParceiro, chavesGrupoFechamento
	 * and agrupadoPor. getHeadersCount and getUnidadeMedidaCustomList each have an overload with
	 * this same list.
	 */
	public Map getHeaders(String subQueryREGIOES,
			Date dtInicio, Date dtFim,
			Date dtInicialAnterior, Date dtFinalAnterior,
			Date dtInicialPeriodo, Date dtFinalPeriodo, String limite,
			Long[] chavesRegiaoVenda, Long[] chavesTerritorio,
			Long[] chavesTerritorioTipo, Long[] chavesRegiaoVendaAtual,
			Long[] chavesHierarquiaComercial, Long[] chavesGrupoProduto,
			Long[] chavesProduto, Long[] chavesParceiro,
			Long[] chavesTipoSituacaoPedido, boolean ignorarUnidadeParceiro,
			Long[] chavesGrupoFechamento, String agrupadoPor);

	/**
	 * Base form plus a trailing boxed Long idUnidademedida. Its argument types match the overload
	 * below position by position except for the last, a Long here and a String there, so a literal
	 * null in that final slot is ambiguous and does not compile.
	 */
	public Map getHeaders(String subQueryREGIOES,
			Date dtInicio, Date dtFim,
			Date dtInicialAnterior, Date dtFinalAnterior,
			Date dtInicialPeriodo, Date dtFinalPeriodo, String limite,
			Long[] chavesRegiaoVenda, Long[] chavesTerritorio,
			Long[] chavesTerritorioTipo, Long[] chavesRegiaoVendaAtual,
			Long[] chavesHierarquiaComercial, Long[] chavesGrupoProduto,
			Long[] chavesProduto, Long[] chavesParceiro,
			Long[] chavesTipoSituacaoPedido, boolean ignorarUnidadeParceiro,
			Long[] chavesGrupoFechamento, String agrupadoPor, Long idUnidademedida);

	/**
	 * Here chavesGrupoFechamento comes before the boolean and chavesTipoSituacaoPedido after it,
	 * the reverse of the base form. Both are Long[], so arguments passed in base-form order
	 * compile but send each array to the other filter. The last argument is a String
	 * unidadeMedida.
	 */
	public Map getHeaders(String subQueryREGIOES,
			Date dtInicio, Date dtFim,
			Date dtInicialAnterior, Date dtFinalAnterior,
			Date dtInicialPeriodo, Date dtFinalPeriodo, String limite,
			Long[] chavesRegiaoVenda, Long[] chavesTerritorio,
			Long[] chavesTerritorioTipo, Long[] chavesRegiaoVendaAtual,
			Long[] chavesHierarquiaComercial, Long[] chavesGrupoProduto,
			Long[] chavesProduto, Long[] chavesParces,
			Long[] chavesGrupoFechamento, boolean ignorarUnidadeParceiro,
			Long[] chavesTipoSituacaoPedido,
			String agrupadoPor, String unidadeMedida);

	/**
	 * Follows the reordered layout of the overload above, adds Long[] tipoPedido after
	 * chavesGrupoFechamento, and ends with agrupadoPor and a boxed Long idUnidadeMedida.
	 */
	public Map getHeaders(String subQueryREGIOES,
			Date dtInicio, Date dtFim,
			Date dtInicialAnterior, Date dtFinalAnterior,
			Date dtInicialPeriodo, Date dtFinalPeriodo, String limite,
			Long[] chavesRegiaoVenda, Long[] chavesTerritorio,
			Long[] chavesTerritorioTipo, Long[] chavesRegiaoVendaAtual,
			Long[] chavesHierarquiaComercial, Long[] chavesGrupoProduto,
			Long[] chavesProduto, Long[] chavesParces,
			Long[] chavesGrupoFechamento, Long[] tipoPedido,
			boolean ignorarUnidadeParceiro,
			Long[] chavesTipoSituacaoPedido, String agrupadoPor,
			Long idUnidadeMedida);

	/**
	 * Same layout as the overload above with one more trailing String, so it carries both
	 * idUnidadeMedida and unidadeMedida.
	 */
	public Map getHeaders(String subQueryREGIOES,
			Date dtInicio, Date dtFim,
			Date dtInicialAnterior, Date dtFinalAnterior,
			Date dtInicialPeriodo, Date dtFinalPeriodo, String limite,
			Long[] chavesRegiaoVenda, Long[] chavesTerritorio,
			Long[] chavesTerritorioTipo, Long[] chavesRegiaoVendaAtual,
			Long[] chavesHierarquiaComercial, Long[] chavesGrupoProduto,
			Long[] chavesProduto,
			Long[] chavesParceiro,
			Long[] chavesGrupoFechamento,
			Long[] tipoPedido,
			boolean ignorarUnidadeParceiro,
			Long[] chavesTipoSituacaoPedido,
			String agrupadoPor,
			Long idUnidadeMedida,
			String unidadeMedida);
	
	/**
	 * Same argument types and order as the getLista overload that begins with subQUERYPEDIDOS and
	 * ends with unidadeMedida and clazz, but it returns a SearchReturn instead of a raw List. Its
	 * leading string is named subQueryREGIOES, and first and max are primitive ints that must
	 * always be supplied.
	 */
	public SearchReturn getList(	
			String subQueryREGIOES,
			Date dtInicio,
			Date dtFim,
			Date dtInicialAnterior,
			Date dtFinalAnterior,
			Date dtInicialPeriodo,
			Date dtFinalPeriodo,
			String limite,
			Long[] chavesRegiaoVenda,
			Long[] chavesTerritorio,
			Long[] chavesTerritorioTipo,
			Long[] chavesRegiaoVendaAtual,
			Long[] chavesHierarquiaComercial,
			Long[] chavesGrupoProduto,
			Long[] chavesProduto,
			Long[] chavesParceiro,
			Long[] chavesTipoSituacaoPedido,
			boolean ignorarUnidadeParceiro,
			Long[] chavesGrupoFechamento,
			String agrupadoPor,
			int first, int max,
			String unidadeMedida,
			Class clazz);

	/**
	 * Takes a prebuilt QueryObject and a raw Class instead of the long filter list; unlike
	 * executar it declares no DAOException.
	 */
	public List getLista(QueryObject queryObject, Class clazz);
	
	/**
	 * Base filter-driven getLista: subQUERYPEDIDOS and the common filter block ending in
	 * agrupadoPor, followed by int first, int max, unidadeMedida and a raw Class as the last
	 * argument.
	 */
	public List getLista(	
			String subQUERYPEDIDOS, 
			Date dtInicio,
			Date dtFim,
			Date dtInicialAnterior,
			Date dtFinalAnterior,
			Date dtInicialPeriodo,
			Date dtFinalPeriodo,
			String limite,
			Long[] chavesRegiaoVenda,
			Long[] chavesTerritorio,
			Long[] chavesTerritorioTipo,
			Long[] chavesRegiaoVendaAtual,
			Long[] chavesHierarquiaComercial,
			Long[] chavesGrupoProduto,
			Long[] chavesProduto,
			Long[] chavesParceiro,
			Long[] chavesTipoSituacaoPedido,
			boolean ignorarUnidadeParceiro,
			Long[] chavesGrupoFechamento,
			String agrupadoPor,
			int first, int max,
			String unidadeMedida,
			Class clazz);

	/**
	 * Inserts a boxed Long id_Produto between unidadeMedida and clazz and otherwise matches the
	 * base form.
	 */
	public List getLista(	
			String subQUERYPEDIDOS, 
			Date dtInicio,
			Date dtFim,
			Date dtInicialAnterior,
			Date dtFinalAnterior,
			Date dtInicialPeriodo,
			Date dtFinalPeriodo,
			String limite,
			Long[] chavesRegiaoVenda,
			Long[] chavesTerritorio,
			Long[] chavesTerritorioTipo,
			Long[] chavesRegiaoVendaAtual,
			Long[] chavesHierarquiaComercial,
			Long[] chavesGrupoProduto,
			Long[] chavesProduto,
			Long[] chavesParceiro,
			Long[] chavesTipoSituacaoPedido,
			boolean ignorarUnidadeParceiro,
			Long[] chavesGrupoFechamento,
			String agrupadoPor, 
			int first, int max,
			String unidadeMedida,
			Long id_Produto,
			Class clazz);

	/**
	 * Inserts a boolean ignorar between max and unidadeMedida, making it a second positional flag
	 * after ignorarUnidadeParceiro.
	 */
	public List getLista(	
			String subQUERYPEDIDOS, 
			Date dtInicio,
			Date dtFim,
			Date dtInicialAnterior,
			Date dtFinalAnterior,
			Date dtInicialPeriodo,
			Date dtFinalPeriodo,
			String limite,
			Long[] chavesRegiaoVenda,
			Long[] chavesTerritorio,
			Long[] chavesTerritorioTipo,
			Long[] chavesRegiaoVendaAtual,
			Long[] chavesHierarquiaComercial,
			Long[] chavesGrupoProduto,
			Long[] chavesProduto,
			Long[] chavesParceiro,
			Long[] chavesTipoSituacaoPedido,
			boolean ignorarUnidadeParceiro,
			Long[] chavesGrupoFechamento,
			String agrupadoPor,
			int first, int max,
			boolean ignorar,
			String unidadeMedida,
			Class clazz);

	/**
	 * Adds Long[] tipoPedido right after chavesTipoSituacaoPedido and a boxed Long idProduto
	 * before clazz; the overload below extends this list.
	 */
	public List getLista(	
			String subQUERYPEDIDOS, 
			Date dtInicio,
			Date dtFim,
			Date dtInicialAnterior,
			Date dtFinalAnterior,
			Date dtInicialPeriodo,
			Date dtFinalPeriodo,
			String limite,
			Long[] chavesRegiaoVenda,
			Long[] chavesTerritorio,
			Long[] chavesTerritorioTipo,
			Long[] chavesRegiaoVendaAtual,
			Long[] chavesHierarquiaComercial,
			Long[] chavesGrupoProduto,
			Long[] chavesProduto,
			Long[] chavesParceiro,
			Long[] chavesTipoSituacaoPedido,
			Long[] tipoPedido,
			boolean ignorarUnidadeParceiro,
			Long[] chavesGrupoFechamento,
			String agrupadoPor,
			int first, int max,
			String unidadeMedida,
			Long idProduto,
			Class clazz);

	/**
	 * Same as the overload above with a String ordenarPor just before clazz; unidadeMedida and
	 * ordenarPor are both Strings, separated only by idProduto.
	 */
	public List getLista(	
			String subQUERYPEDIDOS, 
			Date dtInicio,
			Date dtFim,
			Date dtInicialAnterior,
			Date dtFinalAnterior,
			Date dtInicialPeriodo,
			Date dtFinalPeriodo,
			String limite,
			Long[] chavesRegiaoVenda,
			Long[] chavesTerritorio,
			Long[] chavesTerritorioTipo,
			Long[] chavesRegiaoVendaAtual,
			Long[] chavesHierarquiaComercial,
			Long[] chavesGrupoProduto,
			Long[] chavesProduto,
			Long[] chavesParceiro,
			Long[] chavesTipoSituacaoPedido,
			Long[] tipoPedido,
			boolean ignorarUnidadeParceiro,
			Long[] chavesGrupoFechamento,
			String agrupadoPor,
			int first, int max,
			String unidadeMedida,
			Long idProduto,
			String ordenarPor,
			Class clazz);
	
	/**
	 * Takes two leading subquery strings, subQUERYPEDIDOS then subQueryREGIOES; both are String,
	 * so reversing them compiles.
	 */
	public List getLista(	
			String subQUERYPEDIDOS, 
			String subQueryREGIOES,
			Date dtInicio,
			Date dtFim,
			Date dtInicialAnterior,
			Date dtFinalAnterior,
			Date dtInicialPeriodo,
			Date dtFinalPeriodo,
			String limite,
			Long[] chavesRegiaoVenda,
			Long[] chavesTerritorio,
			Long[] chavesTerritorioTipo,
			Long[] chavesRegiaoVendaAtual,
			Long[] chavesHierarquiaComercial,
			Long[] chavesGrupoProduto,
			Long[] chavesProduto,
			Long[] chavesParceiro,
			Long[] chavesTipoSituacaoPedido,
			boolean ignorarUnidadeParceiro,
			Long[] chavesGrupoFechamento,
			String agrupadoPor,
			int first, int max,
			String unidadeMedida,
			Class clazz);
	
	/**
	 * Takes three leading subquery strings and the fourth, comparison Date pair, the same Date
	 * layout as the three-subquery getHeaders overload, then the paging ints, unidadeMedida and
	 * clazz at the end.
	 */
	public List getLista(	
			String subQUERYPEDIDOS, 
			String subQueryREGIOES,
			String subQUERYTERRITORIOS,
			Date dtInicio,
			Date dtFim,
			Date dtInicialAnterior,
			Date dtFinalAnterior,
			Date dtInicialPeriodo,
			Date dtFinalPeriodo,
			Date dtInicialComparativo,
			Date dtFinalComparativo,
			String limite,
			Long[] chavesRegiaoVenda,
			Long[] chavesTerritorio,
			Long[] chavesTerritorioTipo,
			Long[] chavesRegiaoVendaAtual,
			Long[] chavesHierarquiaComercial,
			Long[] chavesGrupoProduto,
			Long[] chavesProduto,
			Long[] chavesParceiro,
			Long[] chavesTipoSituacaoPedido,
			boolean ignorarUnidadeParceiro,
			Long[] chavesGrupoFechamento,
			String agrupadoPor,
			int first, int max,
			String unidadeMedida,
			Class clazz);

	/**
	 * Two-subquery form with tipoPedido and idProduto that ends with clazz and then ordenarPor;
	 * the one-subquery ordered overload ends with ordenarPor and then clazz, so the final two
	 * arguments swap places between them.
	 */
	public List getLista(	
			String subQUERYPEDIDOS, 
			String subQueryREGIOES,
			Date dtInicio,
			Date dtFim,
			Date dtInicialAnterior,
			Date dtFinalAnterior,
			Date dtInicialPeriodo,
			Date dtFinalPeriodo,
			String limite,
			Long[] chavesRegiaoVenda,
			Long[] chavesTerritorio,
			Long[] chavesTerritorioTipo,
			Long[] chavesRegiaoVendaAtual,
			Long[] chavesHierarquiaComercial,
			Long[] chavesGrupoProduto,
			Long[] chavesProduto,
			Long[] chavesParceiro,
			Long[] chavesTipoSituacaoPedido,
			Long[] tipoPedido,
			boolean ignorarUnidadeParceiro,
			Long[] chavesGrupoFechamento,
			String agrupadoPor,
			int first, int max,
			String unidadeMedida,
			Long idProduto,
			Class clazz,
			String ordenarPor);
	
	
	/**
	 * Its three leading strings are subQUERYREDES, subQueryREGIOES and subQUERYTERRITORIOS, in
	 * that order. It also takes the comparison Date pair and ends with agrupadoPor, with no paging
	 * ints and no Class.
	 */
	public List getUnidadeMedidaCustomList(
			String subQUERYREDES, 
			String subQueryREGIOES,
			String subQUERYTERRITORIOS,
			Date dtInicio,
			Date dtFim,
			Date dtInicialAnterior,
			Date dtFinalAnterior,
			Date dtInicialPeriodo,
			Date dtFinalPeriodo,
			Date dtInicialComparativo,
			Date dtFinalComparativo,
			String limite,
			Long[] chavesRegiaoVenda,
			Long[] chavesTerritorio,
			Long[] chavesTerritorioTipo,
			Long[] chavesRegiaoVendaAtual,
			Long[] chavesHierarquiaComercial,
			Long[] chavesGrupoProduto,
			Long[] chavesProduto,
			Long[] chavesParceiro,
			Long[] chavesTipoSituacaoPedido,
			boolean ignorarUnidadeParceiro,
			Long[] chavesGrupoFechamento,
			String agrupadoPor);
	
	/**
	 * Three-subquery getLista without the comparison Date pair: 26 arguments against 28 for the
	 * comparison form, which is how the compiler tells the two apart.
	 */
	public List getLista(	
			String subQUERYPEDIDOS, 
			String subQueryREGIOES,
			String subQUERYTERRITORIOS,
			Date dtInicio,
			Date dtFim,
			Date dtInicialAnterior,
			Date dtFinalAnterior,
			Date dtInicialPeriodo,
			Date dtFinalPeriodo,
			String limite,
			Long[] chavesRegiaoVenda,
			Long[] chavesTerritorio,
			Long[] chavesTerritorioTipo,
			Long[] chavesRegiaoVendaAtual,
			Long[] chavesHierarquiaComercial,
			Long[] chavesGrupoProduto,
			Long[] chavesProduto,
			Long[] chavesParceiro,
			Long[] chavesTipoSituacaoPedido,
			boolean ignorarUnidadeParceiro,
			Long[] chavesGrupoFechamento,
			String agrupadoPor,
			int first, int max,
			String unidadeMedida,
			Class clazz);
	

	/**
	 * Single-subquery custom unit list that adds a trailing unidadeMedida string after
	 * agrupadoPor.
	 */
	public List getUnidadeMedidaCustomList(
			
			String subQueryREGIOES,
			Date dtInicio,
			Date dtFim,
			Date dtInicialAnterior,
			Date dtFinalAnterior,
			Date dtInicialPeriodo,
			Date dtFinalPeriodo,
			String limite,
			Long[] chavesRegiaoVenda,
			Long[] chavesTerritorio,
			Long[] chavesTerritorioTipo,
			Long[] chavesRegiaoVendaAtual,
			Long[] chavesHierarquiaComercial,
			Long[] chavesGrupoProduto,
			Long[] chavesProduto,
			Long[] chavesParceiro,
			Long[] chavesTipoSituacaoPedido,
			boolean ignorarUnidadeParceiro,
			Long[] chavesGrupoFechamento,
			String agrupadoPor,
			String unidadeMedida);
	
	/**
	 * Two-subquery getLista with a boxed Long idParceiro before clazz; the single-subquery
	 * overload puts id_Produto in the matching slot, so what that Long means depends on which
	 * overload is chosen.
	 */
	public List getLista(	
			
			String subQUERYPEDIDOS, 
			String subQueryREGIOES,
			Date dtInicio,
			Date dtFim,
			Date dtInicialAnterior,
			Date dtFinalAnterior,
			Date dtInicialPeriodo,
			Date dtFinalPeriodo,
			String limite,
			Long[] chavesRegiaoVenda,
			Long[] chavesTerritorio,
			Long[] chavesTerritorioTipo,
			Long[] chavesRegiaoVendaAtual,
			Long[] chavesHierarquiaComercial,
			Long[] chavesGrupoProduto,
			Long[] chavesProduto,
			Long[] chavesParceiro,
			Long[] chavesTipoSituacaoPedido,
			boolean ignorarUnidadeParceiro,
			Long[] chavesGrupoFechamento,
			String agrupadoPor,
			int first, int max,
			String unidadeMedida,
			Long idParceiro,
			Class clazz);
	
	/**
	 * Same parameter list as the base single-subquery getHeaders, but the result is a raw List
	 * rather than a Map.
	 */
	public List getUnidadeMedidaCustomList(String subQueryREGIOES,
			Date dtInicio, Date dtFim,
			Date dtInicialAnterior, Date dtFinalAnterior,
			Date dtInicialPeriodo, Date dtFinalPeriodo, String limite,
			Long[] chavesRegiaoVenda, Long[] chavesTerritorio,
			Long[] chavesTerritorioTipo, Long[] chavesRegiaoVendaAtual,
			Long[] chavesHierarquiaComercial, Long[] chavesGrupoProduto,
			Long[] chavesProduto, Long[] chavesParceiro,
			Long[] chavesTipoSituacaoPedido, boolean ignorarUnidadeParceiro,
			Long[] chavesGrupoFechamento, String agrupadoPor);
	
	
	/**
	 * Same parameter list as the base single-subquery getHeaders, also returning a raw Map; it is
	 * the single-subquery counterpart of the two-subquery getHeadersCount above.
	 */
	public Map getHeadersCount(String subQueryREGIOES,
			Date dtInicio, Date dtFim,
			Date dtInicialAnterior, Date dtFinalAnterior,
			Date dtInicialPeriodo, Date dtFinalPeriodo, String limite,
			Long[] chavesRegiaoVenda, Long[] chavesTerritorio,
			Long[] chavesTerritorioTipo, Long[] chavesRegiaoVendaAtual,
			Long[] chavesHierarquiaComercial, Long[] chavesGrupoProduto,
			Long[] chavesProduto, Long[] chavesParceiro,
			Long[] chavesTipoSituacaoPedido, boolean ignorarUnidadeParceiro,
			Long[] chavesGrupoFechamento, String agrupadoPor);
	
	/**
	 * Takes a raw List and returns a Map from Long keys to Lists of Strings; declares no checked
	 * exception.
	 */
	public Map<Long, List<String>> getPedidoAprovacaoList(List listPedidosAprovacao);
	
	/**
	 * Verifica se existe pedido para a oportunidade informada.
	 * @param id identificador da oportunidade
	 * @return true se existir pedido
	 * @throws DAOException DAOException 
	 */
	public boolean getPedidoPorOportunidade(long id) throws DAOException ;

	/**
	 * Takes a Set<Long>, so duplicate ids merge before the call, and returns a primitive int, so
	 * there is no null result to check.
	 */
	public int getCountPedidoComAtendimentosRotaRealizada(Set<Long> idsAtendimentos);
	
	/**
	 * Returns one String for a single primitive long id; the List overload further down returns a
	 * Long-to-String map instead.
	 */
	public String getSglTipoSituacaoPedido(long id) throws DAOException;
	
	/**
	 * Both ids are primitive long, so swapping id and idPedido compiles silently; the result is a
	 * Map<Long, String>.
	 */
	public Map<Long, String> getSglTipoSitPedido(long id, long idPedido) throws DAOException;
	
	
	/**
	 * Returns nothing, so its outcome reaches the caller through the Pedido passed in or through a
	 * DAOException.
	 */
	public void verificaExistenciaPedidoOrigem(Pedido pedido) throws DAOException;
	
	/**
	 * List overload of getSglTipoSituacaoPedido. It declares the concrete HashMap type, so callers
	 * can use HashMap methods on the result. Like every interface method it is public without the
	 * modifier.
	 */
	HashMap<Long, String> getSglTipoSituacaoPedido(List listIdsPedido)throws DAOException; 
	
	/**
	 * Busca os pedidos pendentes do usuário
	 * 
	 * @param usuario usuário
	 * @return lista de pedidos
	 * @throws DAOException
	 */
	public List buscaPendentes(Usuario usuario) throws DAOException;

	/**
	 * remove os campos dependentes de um pedido do tipo batch 
	 * 
	 * @param idATendimento
	 * @throws DAOException
	 */
	public void removeBatchPorPedido(long idATendimento) throws DAOException;

	/**
	 * Takes a List<Long> of order ids and returns a raw Map; the overload below adds the
	 * carregarRota flag.
	 */
	public Map getFretesPedido (List<Long> idsPedido);
	
    /**
     * carregarRota is a primitive boolean, so every caller of this overload must choose a value;
     * the one-argument form leaves it out.
     */
    public Map getFretesPedido (List<Long> idsPedido, boolean carregarRota);
	
    /**
     * Takes the same List<Long> input as getFretesPedido and returns its own raw Map.
     */
    public Map getTipoFretePedido (List<Long> idsPedido);
    
    /**
     * Takes a boxed Long idParceiro, two int paging values and a raw Class, and wraps the result
     * in a SearchReturn, as getList does.
     */
    public SearchReturn getListPedidosAtendimento(Long idParceiro,int inicio,int maximo,Class clazz) throws DAOException;
    
    /**
     * Shares its Date pair and Usuario arguments with totalNaoCancelado, and both return
     * BigDecimal, so both totals can be taken over the same window.
     */
    public BigDecimal totalCancelado(Date inicio, Date fim, Usuario usuario) throws DAOException;
	
    /**
     * Identical signature to totalCancelado; only the name distinguishes the two.
     */
    public BigDecimal totalNaoCancelado(Date inicio, Date fim, Usuario usuario) throws DAOException;
    

    /**
     * Takes one Date and returns a typed List<Pedido>, unlike the raw Lists of the busca
     * overloads.
     */
    public List<Pedido> buscaPedidoPorDataMaiorIgualDataPedido(Date dataPedido) throws DAOException;
    
    /**
     * Returns a plain Object for a boxed Long idLocal, so the caller must cast the result; no
     * checked exception is declared.
     */
    public Object buscaDataUltimoPedidoPorLocal(Long idLocal);
    
    /**
     * Takes the same QueryObject type as executar but returns a typed List<Pedido>; the final on
     * the parameter does not bind implementations.
     */
    public List<Pedido> buscaPedidos (final QueryObject queryObject) throws DAOException;
	
	/**
	 * The three ids are all boxed Long, so the order parceiroId, localId, hierarquiaId is kept
	 * only by position.
	 */
	public List<Pedido> buscaPorPerceiroLocalEHierarquia(Long parceiroId, Long localId, Long hierarquiaId) throws DAOException;
	
	/**
	 * qtdPedidos is a BigDecimal rather than an int and parceiroId a boxed Long; the result is a
	 * typed List<Pedido>.
	 */
	public List<Pedido> buscaPorDataPedidoEParceiroEQtdePedidos(Date dataPedido, BigDecimal qtdPedidos, Long parceiroId) throws DAOException;

    /**
     * Takes a boxed Long idPedido and a raw Class and returns a raw List, with no checked
     * exception declared.
     */
    public List getListAgendamentoPedido(Long idPedido, Class clazz);
}
