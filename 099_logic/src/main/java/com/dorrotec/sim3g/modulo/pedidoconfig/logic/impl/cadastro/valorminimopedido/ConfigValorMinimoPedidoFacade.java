/*
 * Backs a two-level editing screen for minimum order values: header records (ValorMinimoPedido)
 * and the configs under each header (ValorMinimoPedidoConfig), each level with its own grid
 * component and listener. Searches build AND queries with an optional OR subquery for free text,
 * page the results, and push them to the grid and listener. Edits are first staged in the grids by
 * add/remove and written only by save or saveconfig, and cancelar discards them. Removing a header
 * queues its id, so that on the next save its configs are deleted first through the config grid.
 * The combo methods feed lookup lists for the config form through the config listener.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.cadastro.valorminimopedido;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.ValorMinimoPedido;
import com.dorrotec.sim3g.entity.api.model.ValorMinimoPedidoConfig;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.frete.query.TipoFreteQueryBuilder;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.cidade.querybuilder.CidadeQueryBuilder;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.querybuilder.UnidadeFederativaQueryBuilder;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.LocalFilialQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.grupo.querybuilder.GrupoParceiroQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.ClienteQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.LocalQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.query.SegmentoQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipologia.TipologiaQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.CondicaoPagamentoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.regiao.query.RegiaoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipopedido.TipoPedidoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.valorminimopedido.ValorMinimoPedidoConfigQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.valorminimopedido.ValorMinimoPedidoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.valorminimopedido.facade.IConfigValorMinimoPedidoFacade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.valorminimopedido.listener.IConfigValorMinimoPedidoConfigListener;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.valorminimopedido.listener.IConfigValorMinimoPedidoListener;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.valorminimopedido.to.ConfigValorMinimoPedidoConfigTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.valorminimopedido.to.ConfigValorMinimoPedidoTO;
import com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.query.GrupoProdutoQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.query.ProdutoQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.exception.WSRuntimeException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.exception.ValidationException;
import com.dorrotec.validation.api.type.DateLargerValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.NotZeroValidator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.apache.commons.lang.ArrayUtils;

/**
 * Holds per-screen state: two staging grids, two listeners, the header id given at construction
 * and a queue of header ids awaiting removal. The queue lives between calls, so a remover followed
 * later by save relies on the same facade instance.
 */
public class ConfigValorMinimoPedidoFacade implements IConfigValorMinimoPedidoFacade {
	
	/**
	 * listener receives header-level results (counts, items, errors, removals), while
	 * listenerConfig receives config-level results and every combo list the get...List methods
	 * produce.
	 */
	private IConfigValorMinimoPedidoListener listener;
	private IConfigValorMinimoPedidoConfigListener listenerConfig;
	/**
	 * Each grid is built with the entity class and its TO class, and SlickGridDAO later reads
	 * pending adds and removals from it when saving; header and config edits are therefore staged
	 * separately.
	 */
	private SlickGridComponent<ConfigValorMinimoPedidoTO> slickGridValorMinimoPedido;
	private SlickGridComponent<ConfigValorMinimoPedidoConfigTO> slickGridValorMinimoPedidoConfig;
	/**
	 * Stored once by the constructor and only read back by getIdValorMinimoPedido; the list and
	 * save methods take their header ids as parameters instead.
	 */
	private Long idValorMinimoPedido;
	/**
	 * Header ids queued by remover. On save, the configs of each queued header are deleted before
	 * the headers themselves. Null means nothing is pending. cancelar and a completed
	 * save reset it to null.
	 */
	private Long[] idsRemoveConfig;

	/**
	 * Construtor da Facade
	 * @param id
	 */
	public ConfigValorMinimoPedidoFacade(Long id) {
		this.idValorMinimoPedido = id;
		// Starts with no queued header removals; remover grows this array and save or cancelar
		// reset it.
		this.idsRemoveConfig = null;
		// Each listener is an object made by EventDelegatorFactory for the interface; the same
		// object is handed out by getEventDelegator/getEventDelegatorConfig as an IEventDelegator.
		listener = EventDelegatorFactory.createEventDelegator(IConfigValorMinimoPedidoListener.class);
		listenerConfig = EventDelegatorFactory.createEventDelegator(IConfigValorMinimoPedidoConfigListener.class);
		slickGridValorMinimoPedido = new SlickGridComponent<ConfigValorMinimoPedidoTO>(ValorMinimoPedido.class, ConfigValorMinimoPedidoTO.class);
		slickGridValorMinimoPedidoConfig = new SlickGridComponent<ConfigValorMinimoPedidoConfigTO>(ValorMinimoPedidoConfig.class, ConfigValorMinimoPedidoConfigTO.class);
	}

	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.valorminimopedido.facade.IConfigValorMinimoPedidoFacade#getEventDelegator()
	 */
	@Override
	public EventDelegatorFactory.IEventDelegator<IConfigValorMinimoPedidoListener> getEventDelegator() {		
		// Raw cast of the same factory object stored in listener, so the caller gets the delegator
		// side of the object the facade calls for header events.
		return (EventDelegatorFactory.IEventDelegator) this.listener;
	}

	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.valorminimopedido.facade.IConfigValorMinimoPedidoFacade#getEventDelegatorConfig()
	 */
	@Override
	public EventDelegatorFactory.IEventDelegator<IConfigValorMinimoPedidoConfigListener> getEventDelegatorConfig() {		
		// Same cast as getEventDelegator, applied to the config-level listener object.
		return (EventDelegatorFactory.IEventDelegator) this.listenerConfig;
	}

	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.valorminimopedido.facade.IConfigValorMinimoPedidoFacade
	 * #getList()
	 */
	@Override
	public void getList() throws Exception {
		
		// Every filter starts null, so the full search below adds no condition except paging.
		String termo = null;
		String sigla = null; 
		Long[] grupoProduto = null;
		Long[] unidadeFederativa = null;
		Long[] tipoFrete = null;
		Long[] condicaoPagamento = null;
		BigDecimal valorMinimo = null; 
		BigDecimal quantidadeMinima = null;
		Byte[] idnativo = null;
		Date inicioVigencia = null;
		Date fimVigencia = null;

		// First page of the unfiltered header list: offset 0, at most 25 rows.
		getList(termo, sigla, grupoProduto, unidadeFederativa, tipoFrete, condicaoPagamento, valorMinimo, quantidadeMinima, idnativo, inicioVigencia, fimVigencia, 0, 25);
	}

	@Override
	public void getListConfig(Long idValorMinimoPedido) throws Exception {

		// Every config filter starts null, so the only restriction left is the header id.
		String termo = null; 
		Long[] segmento = null;
		Long[] filial = null;
		Long[] regiao = null;
		Long[] unidadeFederativa = null;
		Long[] cidade = null;
		Long[] usuario = null;
		Long[] grupoParceiro = null;
		Long[] parceiro = null;
		Long[] local = null;
		Long[] tipologia = null;
		Long[] grupoProduto = null;
		Long[] produto = null;
		Long[] tabelaPreco = null;
		Long[] condicaoPagamento = null;
		Long[] tipoPedido = null;
		Long[] tipoFrete = null;
		
		// First page of configs for this header: offset 0, at most 25 rows; it still throws if the
		// header isn't persisted, since the full overload checks that first.
		getListConfig(idValorMinimoPedido, termo, segmento, filial, regiao, unidadeFederativa, cidade, usuario, grupoParceiro, parceiro, local, tipologia, grupoProduto, produto, tabelaPreco, condicaoPagamento, tipoPedido, tipoFrete, 0, 25);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.valorminimopedido
	 * .facade.IConfigValorMinimoPedidoFacade #getList(java.lang.String, java.lang.String, java.lang.Long[],
	 * java.lang.Long[], java.lang.Long[], java.lang.Long[], java.math.BigDecimal, java.math.BigDecimal,
	 * java.lang.Byte[], java.util.Date, java.util.Date, int, int)
	 */
	@Override
	public void getList(String termo, String sigla, Long[] grupoProduto, Long[] unidadeFederativa,
			Long[] tipoFrete, Long[] condicaoPagamento, BigDecimal valorMinimo, BigDecimal quantidadeMinima, Byte[] idnAtivo,			
			Date inicioVigencia, Date fimVigencia, int first, int rowsPg)
			throws Exception {		
		// Root query; every filter below is ANDed into it, so each extra parameter narrows the
		// result.
		ValorMinimoPedidoQueryBuilder query = new ValorMinimoPedidoQueryBuilder(IRestriction.AND);
		
		// query or FK
		ValorMinimoPedidoQueryBuilder queryOR = new ValorMinimoPedidoQueryBuilder(IRestriction.OR);
		// A non-empty term is matched against description, sigla and the descriptions of the four
		// linked entities; any single match is enough because the pieces sit in an OR builder.
		if (!StringUtil.isEmpty(termo)) {
			ValorMinimoPedidoQueryBuilder queryDesc = ValorMinimoPedidoQueryBuilder.and();
			queryDesc.desc(termo);
			
			queryOR.valorMinimoPedido(queryDesc);
			
			ValorMinimoPedidoQueryBuilder querySigla = ValorMinimoPedidoQueryBuilder.and();
			querySigla.sigla(termo);
			
			queryOR.valorMinimoPedido(querySigla);//sigla
			
			GrupoProdutoQueryBuilder queryGrupoProduto = GrupoProdutoQueryBuilder.and();
			queryGrupoProduto.descricao(termo);
			
			queryOR.grupoproduto(queryGrupoProduto);
			
			UnidadeFederativaQueryBuilder queryUnidadeFederativa = UnidadeFederativaQueryBuilder.and();
			queryUnidadeFederativa.descricao(termo,false);
			
			queryOR.unidadeFederativa(queryUnidadeFederativa);
			
			TipoFreteQueryBuilder queryTipoFrete = TipoFreteQueryBuilder.and();
			queryTipoFrete.descricao(termo,false);
			
			queryOR.tipoFrete(queryTipoFrete);
			
			CondicaoPagamentoQueryBuilder queryCondicaoPagamento = CondicaoPagamentoQueryBuilder.and();
			queryCondicaoPagamento.descricao(termo,false);
			
			queryOR.condicaoPagamento(queryCondicaoPagamento);
			
			// The OR builder is used as a subquery on idValorMinimoPedido, so a header is kept
			// when its id is among those the subquery matches.
			query.in("idValorMinimoPedido", queryOR);
		}
				
		// verifica valorMinimo
		if (valorMinimo != null) 
			query.valorMinimo(valorMinimo);

		// verifica quantidadeMinima
		if (quantidadeMinima != null) 
			query.quantidadeMinima(quantidadeMinima);
		
		// verifica grupoProduto
		if (grupoProduto != null) {
			// Ids are copied into a HashSet, so repeated ids in the array become one IN value;
			// this pattern is repeated for each id-array filter below.
			Set<Long> ids = new HashSet<Long>(Arrays.asList(grupoProduto));
			query.in("grupoProduto.idGrupoProduto", ids);
		}
		
		// verifica unidadeFederativa
		if (unidadeFederativa != null) {
			Set<Long> ids = new HashSet<Long>(Arrays.asList(unidadeFederativa));
			query.in("unidadeFederativa.idUnidadeFederativa", ids);
		}
		
		// verifica tipoFrete
		if (tipoFrete != null) {
			Set<Long> ids = new HashSet<Long>(Arrays.asList(tipoFrete));
			query.in("tipoFrete.idTipoFrete", ids);			
		}
		
		// verifica condicaoPagamento
		if (condicaoPagamento != null) {
			Set<Long> ids = new HashSet<Long>(Arrays.asList(condicaoPagamento));
			query.in("condicaoPagamento.idCondicaoPagamento", ids);			
		}
					
		// verifica idnAtivo
		if (idnAtivo != null) {
			// Any value other than 1 counts as 0. The condition is added only when a single
			// distinct value is selected, so {1, 0} adds no condition.
			Set<Byte> ativos = new HashSet<Byte>();
			// Normalizes each flag: {1, 5} becomes {1, 0}, size 2, so no condition; {2, 3} becomes
			// {0}, so only inactive rows are matched.
			for (int i = 0; i < idnAtivo.length; i++) {
				ativos.add((idnAtivo[i] == 1) ? (byte) 1 : (byte) 0);
			}
			// Only a single distinct value narrows the query; an empty array leaves an empty set
			// and also adds nothing.
			if (ativos.size() == 1) {
				query.idnAtivo(ativos.iterator().next());
			}
		}
		
		// vigencia
	    if ((inicioVigencia != null) && (fimVigencia != null)) {
			// Applies only when both dates are given; with one date missing no validity condition
			// is added at all.
			ValorMinimoPedidoQueryBuilder queryVigenciaOR = new ValorMinimoPedidoQueryBuilder(IRestriction.OR);
			ValorMinimoPedidoQueryBuilder queryVigenciaNULL = new ValorMinimoPedidoQueryBuilder(IRestriction.AND);	
		    
			ValorMinimoPedidoQueryBuilder queryVigencia = new ValorMinimoPedidoQueryBuilder(IRestriction.AND);
		    queryVigencia.vigente(inicioVigencia, fimVigencia);
		    queryVigenciaOR.valorMinimoPedido(queryVigencia);
		    
			// Second OR branch: headers with neither start nor end of validity set are kept
			// regardless of the requested range.
			queryVigenciaNULL.fieldIsNull("inicioVigencia");
			queryVigenciaNULL.fieldIsNull("fimVigencia");			
			queryVigenciaOR.valorMinimoPedido(queryVigenciaNULL);
			
			// The two branches are ORed together and the group is ANDed into the root query.
			query.add(queryVigenciaOR);
	    }
	    // Unlike termo, which also searches sigla inside the OR subquery, this adds sigla as a
	    // separate AND condition on the root.
	    if (sigla != null) {
	    	query.sigla(sigla);
	    }
	    
		// Count runs before paging is set, so it reflects the full filtered total shown to the
		// user, not the page size.
		Integer count = query.getCount();
		List<ConfigValorMinimoPedidoTO> retorno = new ArrayList<ConfigValorMinimoPedidoTO>();
		// The page is fetched only when something matched; with count 0 an empty list still goes
		// to the grid and listener below.
		if(count > 0){
			query.setFirstResult(first);
			query.setMaxResults(rowsPg);
			// Applies the offset and page size just set, e.g. first 25, rowsPg 25 loads rows 26 to
			// 50 of the filtered set.
			for (ValorMinimoPedido valorMinimoPedido : query.<ValorMinimoPedido>getLista()){
				ConfigValorMinimoPedidoTO to = new ConfigValorMinimoPedidoTO(valorMinimoPedido);
				// Marks rows as loaded from the database, which separates them from TOs staged by
				// add.
				to.setIdnPersistido(true);				
				retorno.add(to);
			}
		}
		// Loaded rows go into the grid first, so later remove or save calls can refer to them by
		// id.
		slickGridValorMinimoPedido.addItens(retorno);		
		// Total count is sent before the items so the listener can size paging before receiving
		// the page.
		listener.atualizaCount(count);
		listener.atualizaItems(retorno);
		
	}

	@Override
	public void getListConfig(Long idValorMinimoPedido, String termo, Long[] segmento, Long[] filial, Long[] regiao,
			Long[] unidadeFederativa, Long[] cidade, Long[] usuario, Long[] grupoParceiro, Long[] parceiro, Long[] local,
			Long[] tipologia, Long[] grupoProduto, Long[] produto, Long[] tabelaPreco, Long[] condicaoPagamento,
			Long[] tipoPedido, Long[] tipoFrete, int first, int rowsPg) throws Exception {

		// Throws before any query is built when the header id is null, 0 or not found, so configs
		// of an unsaved header can't be listed.
		verificarValorMinimoExistente(idValorMinimoPedido);
		
		ValorMinimoPedidoConfigQueryBuilder query = new ValorMinimoPedidoConfigQueryBuilder(IRestriction.AND);
		// Every config query is scoped to the given header; all other filters narrow inside it.
		query.valorMinimoPedido(idValorMinimoPedido);
		// query or FK
		ValorMinimoPedidoConfigQueryBuilder queryOr = ValorMinimoPedidoConfigQueryBuilder.or();	
		// The free-text term is matched against the descriptions of all sixteen linked entities;
		// user and partner match by name or login, and name or trade name.
		if (!StringUtil.isEmpty(termo)) {
			
			SegmentoQueryBuilder querySegmento = SegmentoQueryBuilder.and();
			querySegmento.descricao(termo, false);
			queryOr.segmento(querySegmento);
			
			LocalQueryBuilder queryFilial = LocalQueryBuilder.and();
			queryFilial.descricao(termo, false);
			queryOr.filial(queryFilial);
			
			RegiaoQueryBuilder queryRegiao = RegiaoQueryBuilder.and();
			queryRegiao.descricao(termo, false);
			queryOr.regiao(queryRegiao);
			
			UnidadeFederativaQueryBuilder queryUF = UnidadeFederativaQueryBuilder.and();
			queryUF.descricao(termo, false);
			queryOr.unidadeFederativa(queryUF);
			
			CidadeQueryBuilder queryCidade = CidadeQueryBuilder.and();
			queryCidade.descricao(termo, false);
			queryOr.cidade(queryCidade);
			
			// Built as OR so either nome or login matching qualifies the user.
			UsuarioQueryBuilder queryUsuario = UsuarioQueryBuilder.or();
			queryUsuario.nome(termo, false);
			queryUsuario.login(termo, false);
			queryOr.usuario(queryUsuario);
			
			GrupoParceiroQueryBuilder queryGrupoParceiro = GrupoParceiroQueryBuilder.and();
			queryGrupoParceiro.descricao(termo,false);			
			queryOr.grupoParceiro(queryGrupoParceiro);
			
			ClienteQueryBuilder queryParceiro = ClienteQueryBuilder.or();
			queryParceiro.nome(termo, false);
			queryParceiro.nomeFantasia(termo, false);
			// Partner is linked through an IN subquery on the field "parceiro" rather than a
			// nested builder method like the other links.
			queryOr.in("parceiro", queryParceiro);
			
			LocalQueryBuilder queryLocal = LocalQueryBuilder.and();
			queryLocal.descricao(termo, false);
			queryOr.local(queryLocal);
			
			TipologiaQueryBuilder queryTipologia = TipologiaQueryBuilder.and();
			queryTipologia.descricao(termo, false);
			queryOr.tipologia(queryTipologia);
			
			GrupoProdutoQueryBuilder queryGrupoProduto = GrupoProdutoQueryBuilder.and();
			queryGrupoProduto.descricao(termo,false);			
			queryOr.grupoProduto(queryGrupoProduto);
			
			ProdutoQueryBuilder queryProduto = ProdutoQueryBuilder.and();
			queryProduto.descricao(termo,false);			
			queryOr.produto(queryProduto);
			
			TabelaPrecoQueryBuilder queryTabelaPreco = TabelaPrecoQueryBuilder.and();
			queryTabelaPreco.descricao(termo, false);
			queryOr.tabelaPreco(queryTabelaPreco);
			
			CondicaoPagamentoQueryBuilder queryCondicaoPagamento = CondicaoPagamentoQueryBuilder.and();
			queryCondicaoPagamento.descricao(termo, false);
			queryOr.condicaoPagamento(queryCondicaoPagamento);
			
			TipoPedidoQueryBuilder queryTipoPedido = TipoPedidoQueryBuilder.and();
			queryTipoPedido.descricao(termo,false);			
			queryOr.tipoPedido(queryTipoPedido);
			
			TipoFreteQueryBuilder queryTipoFrete = TipoFreteQueryBuilder.and();
			queryTipoFrete.descricao(termo,false);			
			queryOr.tipoFrete(queryTipoFrete);
			
			// The OR group is added only when a term exists; otherwise queryOr stays unused.
			query.add(queryOr);
		}
		
		// verifica segmento
		if (segmento != null) {
			// Same HashSet-to-IN pattern as in getList, once per link; each non-null array adds
			// one AND condition on that link's id.
			Set<Long> ids = new HashSet<Long>(Arrays.asList(segmento));
			query.in("segmento.idSegmento", ids);
		}
		
		// verifica filial
		if (filial != null) {
			Set<Long> ids = new HashSet<Long>(Arrays.asList(filial));
			query.in("filial.idLocal", ids);
		}
		
		// verifica regiao
		if (regiao != null) {
			Set<Long> ids = new HashSet<Long>(Arrays.asList(regiao));
			query.in("regiao.idRegiao", ids);
		}
		
		// verifica unidadeFederativa
		if (unidadeFederativa != null) {
			Set<Long> ids = new HashSet<Long>(Arrays.asList(unidadeFederativa));
			query.in("unidadeFederativa.idUnidadeFederativa", ids);
		}
		
		// verifica cidade
		if (cidade != null) {
			Set<Long> ids = new HashSet<Long>(Arrays.asList(cidade));
			query.in("cidade.idCidade", ids);			
		}
		
		// verifica usuario
		if (usuario != null) {
			Set<Long> ids = new HashSet<Long>(Arrays.asList(usuario));
			query.in("usuario.idUsuario", ids);
		}
		
		// verifica grupoParceiro
		if (grupoParceiro != null) {
			Set<Long> ids = new HashSet<Long>(Arrays.asList(grupoParceiro));
			query.in("grupoParceiro.idGrupoParceiro", ids);
		}
		
		// verifica parceiro
		if (parceiro != null) {
			Set<Long> ids = new HashSet<Long>(Arrays.asList(parceiro));
			query.in("parceiro.idParceiro", ids);
		}
		
		// verifica local
		if (local != null) {
			Set<Long> ids = new HashSet<Long>(Arrays.asList(local));
			query.in("local.idLocal", ids);
		}
		
		// verifica tipologia
		if (tipologia != null) {
			Set<Long> ids = new HashSet<Long>(Arrays.asList(tipologia));
			query.in("tipologia.idTipologia", ids);
		}
		
		// verifica grupoProduto
		if (grupoProduto != null) {
			Set<Long> ids = new HashSet<Long>(Arrays.asList(grupoProduto));
			query.in("grupoProduto.idGrupoProduto", ids);
		}
		
		// verifica produto
		if (produto != null) {
			Set<Long> ids = new HashSet<Long>(Arrays.asList(produto));
			query.in("produto.idProduto", ids);
		}
		
		// verifica tabelaPreco
		if (tabelaPreco != null) {
			Set<Long> ids = new HashSet<Long>(Arrays.asList(tabelaPreco));
			query.in("tabelaPreco.idTabelaPreco", ids);
		}
		
		// verifica condicaoPagamento
		if (condicaoPagamento != null) {
			Set<Long> ids = new HashSet<Long>(Arrays.asList(condicaoPagamento));
			query.in("condicaoPagamento.idCondicaoPagamento", ids);
		}
		
		// verifica tipoPedido
		if (tipoPedido != null) {
			Set<Long> ids = new HashSet<Long>(Arrays.asList(tipoPedido));
			query.in("tipoPedido.idTipoPedido", ids);
		}
		
		// verifica tipoFrete
		if (tipoFrete != null) {
			Set<Long> ids = new HashSet<Long>(Arrays.asList(tipoFrete));
			query.in("tipoFrete.idTipoFrete", ids);			
		}
		
		// Counted before paging, so the listener gets the full total for this header and filters.
		Integer count = query.getCount();
		List<ConfigValorMinimoPedidoConfigTO> retorno = new ArrayList<ConfigValorMinimoPedidoConfigTO>();		
		
		// No rows are fetched when nothing matched; an empty list is still pushed to the grid and
		// listener.
		if(count > 0){
			query.setFirstResult(first);
			query.setMaxResults(rowsPg);			
			List<ValorMinimoPedidoConfig> lista = query.getLista();
			for (ValorMinimoPedidoConfig valorMinimoPedidoConfig : lista){
				// Each entity is wrapped as a TO flagged as persisted, matching the header list.
				ConfigValorMinimoPedidoConfigTO to = new ConfigValorMinimoPedidoConfigTO(valorMinimoPedidoConfig);
				to.setIdnPersistido(true);				
				retorno.add(to);
			}
		}
		// Config rows go into the config grid, which saveconfig and removerconfig work on.
		slickGridValorMinimoPedidoConfig.addItens(retorno);
		listenerConfig.atualizaCount(count);
		listenerConfig.atualizaItems(retorno);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.
	 * valorminimopedido.facade.IConfigValorMinimoPedidoFacade#save(java.lang.Long[])
	 */
	@Override
	public void save(Long[] ids) throws Exception {
		// The DAO reads pending changes for the header entity type from the header grid; the
		// config grid is left to saveconfig.
		SlickGridDAO<ValorMinimoPedido, ConfigValorMinimoPedidoTO> dao = new SlickGridDAO<ValorMinimoPedido, ConfigValorMinimoPedidoTO>(
				ValorMinimoPedido.class, slickGridValorMinimoPedido);
		
		// REMOVIDOS VALOR MINIMO PEDIDO / CONFIG
		if(idsRemoveConfig != null){
			// Runs before the header save so each queued header's configs are removed and saved
			// first; configs are looked up by their header id, so they are handled while the
			// header still exists.
			for (Long idRem: idsRemoveConfig){
				// Loads the header's configs into the config grid, marks them removed there and
				// returns their ids.
				Long[] idsRemoved = removeValorMinimoPedidoConfigList(idRem);
				// Persists those config removals at once and reports them through listenerConfig,
				// header by header.
				this.saveconfig(idsRemoved);
			}
		}
		
		// Writes the staged header changes for the given ids, including the removals that remover
		// marked in the grid.
		dao.save(ids);
		// Successful saves and deletions are read back from the DAO after save, and rows that
		// failed come from the grid's error list.
		List<ConfigValorMinimoPedidoTO> listTO = dao.getSavedSuccessList();
		List<ConfigValorMinimoPedidoTO> removidos = dao.getDeletedSuccessList();
		// Errors are reported first, then removals, then saved items, all to the header listener.
		listener.atualizaItemsError(slickGridValorMinimoPedido.getItensComErro());		
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);
		// Reached only when no step above threw; after an exception the queue stays and the next
		// save processes it again.
		idsRemoveConfig = null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.
	 * valorminimopedido.facade.IConfigValorMinimoPedidoFacade#saveconfig(java.
	 * lang.Long[])
	 */
	@Override
	public void saveconfig(Long[] ids) throws Exception {
		// Same flow as save but on the config grid, and with no queue to process first.
		SlickGridDAO<ValorMinimoPedidoConfig, ConfigValorMinimoPedidoConfigTO> dao = new SlickGridDAO<ValorMinimoPedidoConfig, ConfigValorMinimoPedidoConfigTO>(
				ValorMinimoPedidoConfig.class, slickGridValorMinimoPedidoConfig);
		dao.save(ids);
		List<ConfigValorMinimoPedidoConfigTO> listTO = dao.getSavedSuccessList();
		List<ConfigValorMinimoPedidoConfigTO> removidos = dao.getDeletedSuccessList();
		// Errors, removals and saved items are reported in that order to listenerConfig.
		listenerConfig.atualizaItemsError(slickGridValorMinimoPedidoConfig.getItensComErro());
		listenerConfig.atualizaItemsRemovidos(removidos);
		listenerConfig.atualizaItems(listTO);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.valorminimopedido
	 * .facade.IConfigValorMinimoPedidoFacade#cancelar(java.lang.Long[])
	 */
	@Override
	public void cancelar(Long[] ids) throws WSException {
		// The grid reverts the given ids and reports through the header listener via the cancel
		// command.
		slickGridValorMinimoPedido.cancelar(ids, new SlickGridCancelCommand<ConfigValorMinimoPedidoTO>(listener));
		// Every queued header removal is dropped, not only those for the cancelled ids.
		idsRemoveConfig = null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.valorminimopedido
	 * .facade.IConfigValorMinimoPedidoFacade#cancelarconfig(java.lang.Long[])
	 */
	@Override
	public void cancelarconfig(Long[] ids) throws WSException {
		slickGridValorMinimoPedidoConfig.cancelar(ids,new SlickGridCancelCommand<ConfigValorMinimoPedidoConfigTO>(listenerConfig));
		// Drops only the config changes; queued header removals are kept.
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.valorminimopedido
	 * .facade.IConfigValorMinimoPedidoFacade
	 * #add(com.dorrotec.sim3g.modulo.pedidoconfig
	 * .api.cadastro.valorminimopedido.to.ConfigValorMinimoPedidoTO)
	 */
	@Override
	public void add(ConfigValorMinimoPedidoTO to) throws WSException, ValidationException {
		// Throws ValidationException before the grid is touched, so an invalid TO is never staged.
		validarValorMinimoPedidoTO(to); 		
		// Staged only; nothing is written until save, and the listener gets the single item back.
		slickGridValorMinimoPedido.addItem(to);
		listener.atualizaItem(to);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.valorminimopedido
	 * .facade.IConfigValorMinimoPedidoFacade#addconfig(com.dorrotec.sim3g.
	 * modulo.pedidoconfig.api.cadastro.valorminimopedido.to.
	 * ConfigValorMinimoPedidoConfigTO)
	 */
	@Override
	public void addconfig(ConfigValorMinimoPedidoConfigTO to) throws WSException, ValidationException {
		// Requires at least one of the sixteen links to be set.
		validarValorMinimoPedidoConfigTO(to);
		// A missing header becomes 0L, which verificarValorMinimoExistente rejects without
		// querying.
		verificarValorMinimoExistente((to.getValorMinimoPedido() == null) ? 0L : to.getValorMinimoPedido().getPK());
		// Throws when an existing config has the same value in all sixteen links.
		validarConfigExistente(to);
		// Staged in the config grid only; saveconfig writes it.
		slickGridValorMinimoPedidoConfig.addItem(to);		
		// The error list is sent after the add, so the listener sees whatever errors the grid
		// holds at that point.
		listenerConfig.atualizaItemsError(slickGridValorMinimoPedidoConfig.getItensComErro());
		listenerConfig.atualizaItem(to);
	}
	
	/**
	 * Método que faz a verificação se o valor mínimo está persitido no BD
	 * @param idValorMinimoPedido
	 * @throws WSException
	 * @throws ValidationException
	 */
	private void verificarValorMinimoExistente(Long idValorMinimoPedido) throws WSException, ValidationException {
		ValorMinimoPedido valorMinimoPedido = null;
		try {
			// The query runs only for a real id; null and 0 skip straight to the check below.
			if ((idValorMinimoPedido != null) && (idValorMinimoPedido != 0)) {
				valorMinimoPedido = (ValorMinimoPedido) ValorMinimoPedidoQueryBuilder.and().field("idValorMinimoPedido", idValorMinimoPedido).getUniqueResult(false, true, false);
			}
			// One error key covers all three cases: null id, id 0, and id with no matching header.
			if ((idValorMinimoPedido == null) || (idValorMinimoPedido == 0) || (valorMinimoPedido == null)) {
				throw new WSException("standard.pedidoconfig.list.config.valorminimopedido.erro.id");
			}
		} 
		catch (DAOException e) {
			// DAO failures are rethrown unchecked instead of as the declared WSException.
			throw new WSRuntimeException(e);
		}
	}

	/**
	 * Método que verifica se já existe uma config com os mesmos campos da config informada
	 * @param to
	 * @throws WSException
	 * @throws ValidationException
	 */
	private void validarConfigExistente(ConfigValorMinimoPedidoConfigTO to) throws WSException, ValidationException {
		//verificando duplicidade
  		ValorMinimoPedidoConfigQueryBuilder query = new ValorMinimoPedidoConfigQueryBuilder();
		ValorMinimoPedidoConfigQueryBuilder queryOR = new ValorMinimoPedidoConfigQueryBuilder();
		// The query's only restriction excludes the config whose id equals the TO's id, so editing
		// a config does not compare it with its own row.
		query.not_in("idValorMinimoPedidoConfig",ValorMinimoPedidoConfigQueryBuilder.and().field("idValorMinimoPedidoConfig",to.getId()).getQueryObject());
		 
		// Candidates are loaded as entities and compared in memory below, one row at a time.
		List<ValorMinimoPedidoConfig> vmpcList = query.getLista();
		
		// No existing rows means nothing to compare, so the method returns without error.
		if(to != null && ModelUtil.listNotEmpty(vmpcList)){
			for (ValorMinimoPedidoConfig entity : vmpcList) 
			{
				// A fresh map per row: each of the sixteen link keys starts false and becomes true
				// when the TO and the row hold the same id.
				HashMap<String,Boolean> hashDuplicado = new HashMap<String,Boolean>();
				hashDuplicado.put("segmentoTO",false);
				// Null links on either side become 0L, so a TO without segment matches a row
				// without segment, while segment 5 against none gives 5 vs 0 and differs.
				Long segmentoTO = (to.getSegmentoTO() == null) ? 0L : to.getSegmentoTO().getIdLong();
				Long segmentoBD = (entity.getSegmento() == null) ? 0L: entity.getSegmento().getPK();
				if(Objects.equals(segmentoBD, segmentoTO)){
					hashDuplicado.put("segmentoTO",true);
				}
				hashDuplicado.put("filialTO",false);
				Long localFilialTO = (to.getFilialTO() == null) ? 0L : to.getFilialTO().getIdLong();
				Long localFilialBD = (entity.getFilial() == null) ? 0L: entity.getFilial().getPK();
				if(Objects.equals(localFilialTO, localFilialBD)){
					hashDuplicado.put("filialTO",true);
				}
				hashDuplicado.put("regiaoTO",false);
				Long regiaoTO = (to.getRegiaoTO() == null) ? 0L : to.getRegiaoTO().getIdLong();
				Long regiaoBD = (entity.getRegiao() == null) ? 0L: entity.getRegiao().getPK();
				if(Objects.equals(regiaoTO, regiaoBD)){
					hashDuplicado.put("regiaoTO",true);
				}
				hashDuplicado.put("unidadeFederativaTO",false);
				Long unidadeFederativaTO = (to.getUnidadeFederativaTO() == null) ? 0L : to.getUnidadeFederativaTO().getIdLong();
				Long unidadeFederativaBD = (entity.getUnidadeFederativa() == null) ? 0L: entity.getUnidadeFederativa().getPK();
				if(Objects.equals(unidadeFederativaTO, unidadeFederativaBD)){
					hashDuplicado.put("unidadeFederativaTO",true);
				}
				hashDuplicado.put("cidadeTO",false);
				Long cidadeTO = (to.getCidadeTO() == null) ? 0L : to.getCidadeTO().getIdLong();
				Long cidadeBD = (entity.getCidade() == null) ? 0L: entity.getCidade().getPK();
				if(Objects.equals(cidadeTO, cidadeBD)){
					hashDuplicado.put("cidadeTO",true);
				}
				hashDuplicado.put("usuarioTO",false);
				Long usuarioTO = (to.getUsuarioTO() == null) ? 0L : to.getUsuarioTO().getIdLong();
				Long usuarioBD = (entity.getUsuario() == null) ? 0L: entity.getUsuario().getPK();
				if(Objects.equals(usuarioTO, usuarioBD)){
					hashDuplicado.put("usuarioTO",true);
				}
				hashDuplicado.put("grupoParceiroTO",false);
				Long grupoParceiroTO = (to.getGrupoParceiroTO() == null) ? 0L : to.getGrupoParceiroTO().getIdLong();
				Long grupoParceiroBD = (entity.getGrupoParceiro() == null) ? 0L: entity.getGrupoParceiro().getPK();
				if(Objects.equals(grupoParceiroTO, grupoParceiroBD)){
					hashDuplicado.put("grupoParceiroTO",true);
				}
				hashDuplicado.put("parceiroTO",false);
				Long parceiroTO = (to.getParceiroTO() == null) ? 0L : to.getParceiroTO().getIdLong();
				Long parceiroBD = (entity.getParceiro() == null) ? 0L: entity.getParceiro().getPK();
				if(Objects.equals(parceiroTO, parceiroBD)){
					hashDuplicado.put("parceiroTO",true);
				}
				hashDuplicado.put("localTO",false);
				Long localTO = (to.getLocalTO() == null) ? 0L : to.getLocalTO().getIdLong();
				Long localBD = (entity.getLocal() == null) ? 0L: entity.getLocal().getPK();
				if(Objects.equals(localTO, localBD)){
					hashDuplicado.put("localTO",true);
				}
				hashDuplicado.put("tipologiaTO",false);
				Long tipologiaTO = (to.getTipologiaTO() == null) ? 0L : to.getTipologiaTO().getIdLong();
				Long tipologiaBD = (entity.getTipologia() == null) ? 0L: entity.getTipologia().getPK();
				if(Objects.equals(tipologiaTO, tipologiaBD)){
					hashDuplicado.put("tipologiaTO",true);
				}
				hashDuplicado.put("grupoProdutoTO",false);
				Long grupoProdutoTO = (to.getGrupoProdutoTO() == null) ? 0L : to.getGrupoProdutoTO().getIdLong();
				Long grupoProdutoBD = (entity.getGrupoProduto() == null) ? 0L: entity.getGrupoProduto().getPK();
				if(Objects.equals(grupoProdutoTO, grupoProdutoBD)){
					hashDuplicado.put("grupoProdutoTO",true);
				}
				hashDuplicado.put("produtoTO",false);
				Long produtoTO = (to.getProdutoTO() == null) ? 0L : to.getProdutoTO().getIdLong();
				Long produtoBD = (entity.getProduto() == null) ? 0L: entity.getProduto().getPK();
				if(Objects.equals(produtoTO, produtoBD)){
					hashDuplicado.put("produtoTO",true);
				}
				hashDuplicado.put("tabelaPrecoTO",false);
				Long tabelaPrecoTO = (to.getTabelaPrecoTO() == null) ? 0L : to.getTabelaPrecoTO().getIdLong();
				Long tabelaPrecoBD = (entity.getTabelaPreco() == null) ? 0L: entity.getTabelaPreco().getPK();
				if(Objects.equals(tabelaPrecoTO, tabelaPrecoBD)){
					hashDuplicado.put("tabelaPrecoTO",true);
				}
				hashDuplicado.put("condicaoPagamentoTO",false);
				Long condicaoPagamentoTO = (to.getCondicaoPagamentoTO() == null) ? 0L : to.getCondicaoPagamentoTO().getIdLong();
				Long condicaoPagamentoBD = (entity.getCondicaoPagamento() == null) ? 0L: entity.getCondicaoPagamento().getPK();
				if(Objects.equals(condicaoPagamentoTO, condicaoPagamentoBD)){
					hashDuplicado.put("condicaoPagamentoTO",true);
				}
				hashDuplicado.put("tipoPedidoTO",false);
				Long tipoPedidoTO = (to.getTipoPedidoTO() == null) ? 0L : to.getTipoPedidoTO().getIdLong();
				Long tipoPedidoBD = (entity.getTipoPedido() == null) ? 0L: entity.getTipoPedido().getPK();
				if(Objects.equals(tipoPedidoTO, tipoPedidoBD)){
					hashDuplicado.put("tipoPedidoTO",true);
				}
				hashDuplicado.put("tipoFreteTO",false);
				Long tipoFreteTO = (to.getTipoFreteTO() == null) ? 0L : to.getTipoFreteTO().getIdLong();
				Long tipoFreteBD = (entity.getTipoFrete() == null) ? 0L: entity.getTipoFrete().getPK();
				if(Objects.equals(tipoFreteTO, tipoFreteBD)){
					hashDuplicado.put("tipoFreteTO",true);
				}
				// Walks the sixteen results: a differing link sets hasValid, and a matching one
				// gets a validator that always fails on its key.
				Iterator<Map.Entry<String, Boolean>> it = hashDuplicado.entrySet().iterator();
				EntityValidatorTemplate val = new EmptyEntityValidator();
				Boolean hasValid = false;
				while (it.hasNext()) {
				     Map.Entry<String, Boolean> next = it.next();
				     Map.Entry<String, Boolean> entry = next;
				     Boolean duplicado = entry.getValue();
				     if(duplicado == false){
				    	 hasValid = true;
				    	 continue;
				     }
				     // NotNullValidator run on value null, so this key always fails with the
				     // duplicate message when the validator is evaluated.
				     val.get(entry.getKey()).add(new NotNullValidator("standard.pedidoconfig.cadastro.modulo.valorminimopedido.duplicado")).value(null);
				}
				
				// basta um campo diferente para a config não ser duplicada
				if(hasValid){
					// One differing link is enough: the validator is replaced by an empty one, so
					// the failures added above are discarded.
					val = new EmptyEntityValidator();
				}
				// Throws only when all sixteen links matched this row; e.g. a TO equal to a row
				// except for produto passes.
				val.isValid(to);
			}
		}
	}
	
	/**
	 * Método que verifica a duplicidade do grupo de produto entre  
	 * os registros persistidos e os registros que ainda não foram salvos no BD
	 * @param to
	 * @throws WSException
	 * @throws ValidationException
	 */
	private void verificarGrupoExistente(ConfigValorMinimoPedidoTO to) throws WSException, ValidationException {
		try {
	    	// Checks only new, active TOs that have a product group; persisted or inactive rows
	    	// and those without a group skip the query.
	    	if(to.getGrupoProdutoTO() != null && to.getIdnAtivo() == 1 && !to.isIdnPersistido()){
	    		// Looks up an active header with the same product group id.
	    		ValorMinimoPedido valorMinimoPedido = (ValorMinimoPedido) ValorMinimoPedidoQueryBuilder.and().somenteAtivos().grupoProduto(to.getGrupoProdutoTO().getIdLong()).getUniqueResult(false, true, false);
	    		if(valorMinimoPedido != null){
	    			EntityValidatorTemplate val = new EmptyEntityValidator();
	    			// A found header marks grupoProdutoTO with the duplicate message and isValid
	    			// throws.
	    			val.get("grupoProdutoTO").add(new NotNullValidator("standard.pedidoconfig.cadastro.modulo.valorminimopedido.duplicado")).value(null);
			        val.isValid(to);
	    		}
	    	}
		}
		catch (DAOException e) {
			throw new WSRuntimeException(e);
		}
	}	

	/**
	 * Método que realiza a validação dos campos obrigatórios do topo do form do valor mínimo
	 * @param to
	 * @throws ValidationException
	 */
	private void validarValorMinimoPedidoTO(ConfigValorMinimoPedidoTO to) throws ValidationException {		
		// Collects rules for valorMinimo (not null, not zero), descricao and sigla (non-empty) and
		// inicioVigencia compared with fimVigencia, then isValid throws one ValidationException
		// when any rule fails.
		EntityValidatorTemplate val = new EmptyEntityValidator();
		
		// valorMinimo
        val
		.get("valorMinimo").add(new NotNullValidator())
						   .add(new NotZeroValidator())
		.value(to.getValorMinimo());
        
        // descrição
        val
		.get("descricao").add(new NotEmptyStringValidator())
		.value(to.getDescricao());
        
        // sigla
        val
		.get("sigla").add(new NotEmptyStringValidator())
		.value(to.getSigla());
       
        // início vigência em relação ao fim da vigência
        val
        .get("inicioVigencia").add(new DateLargerValidator().larger(to.getFimVigencia()))        
        .value(to.getInicioVigencia());
        
        //dispara uma exceção de validação
        val.isValid(to);
	}

	/**
	 * Método que realiza a validação dos campos obrigatórios do subform do valor mínimo
	 * @param to
	 * @throws ValidationException
	 */
	private void validarValorMinimoPedidoConfigTO(ConfigValorMinimoPedidoConfigTO to) throws ValidationException {
		// At least one of the sixteen links must be set; each link's not-null rule is added until
		// the first non-null one resets the validator.
		EntityValidatorTemplate val = new EmptyEntityValidator();
		// Once true, later links still get rules but validation is skipped, so their rules never
		// matter.
		Boolean resetValidator = false;
		
		// segmento
        val.get("segmentoTO").add(new NotNullValidator()).value(to.getSegmentoTO());
        // Example: segment set, so the reset clears the segment rule and sets the flag; the
        // remaining fifteen rules are never checked.
        if(!resetValidator && to.getSegmentoTO() != null){
       	 val.resetValidator();
       	 resetValidator = true;
        }
        
        // filial
        val.get("filialTO").add(new NotNullValidator()).value(to.getFilialTO());
        if(!resetValidator && to.getFilialTO() != null){
       	 val.resetValidator();
       	 resetValidator = true;
        }
        
        // regiao
        val.get("regiaoTO").add(new NotNullValidator()).value(to.getRegiaoTO());
        if(!resetValidator && to.getRegiaoTO() != null){
       	 val.resetValidator();
       	 resetValidator = true;
        }
        
        // unidadeFederativa
        val.get("unidadeFederativaTO").add(new NotNullValidator()).value(to.getUnidadeFederativaTO());
        if(!resetValidator && to.getUnidadeFederativaTO() != null){
       	 val.resetValidator();
       	 resetValidator = true;
        }
        
        // cidade
        val.get("cidadeTO").add(new NotNullValidator()).value(to.getCidadeTO());
        if(!resetValidator && to.getCidadeTO() != null){
       	 val.resetValidator();
       	 resetValidator = true;
        }
        
        // usuario
        val.get("usuarioTO").add(new NotNullValidator()).value(to.getUsuarioTO());
        if(!resetValidator && to.getUsuarioTO() != null){
       	 val.resetValidator();
       	 resetValidator = true;
        }
        
        // grupoParceiro
        val.get("grupoParceiroTO").add(new NotNullValidator()).value(to.getGrupoParceiroTO());
        if(!resetValidator && to.getGrupoParceiroTO() != null){
       	 val.resetValidator();
       	 resetValidator = true;
        }
        
        // parceiro
        val.get("parceiroTO").add(new NotNullValidator()).value(to.getParceiroTO());
        if(!resetValidator && to.getParceiroTO() != null){
       	 val.resetValidator();
       	 resetValidator = true;
        }
        
        // local
        val.get("localTO").add(new NotNullValidator()).value(to.getLocalTO());
        if(!resetValidator && to.getLocalTO() != null){
       	 val.resetValidator();
       	 resetValidator = true;
        }
        
        // tipologia
        val.get("tipologiaTO").add(new NotNullValidator()).value(to.getTipologiaTO());
        if(!resetValidator && to.getTipologiaTO() != null){
       	 val.resetValidator();
       	 resetValidator = true;
        }
        
        // grupoProduto
        val.get("grupoProdutoTO").add(new NotNullValidator()).value(to.getGrupoProdutoTO());
        if(!resetValidator && to.getGrupoProdutoTO() != null){
       	 val.resetValidator();
       	 resetValidator = true;
        }
        
        // produto
        val.get("produtoTO").add(new NotNullValidator()).value(to.getProdutoTO());
        if(!resetValidator && to.getProdutoTO() != null){
       	 val.resetValidator();
       	 resetValidator = true;
        }
      	
        // tabelaPreco
        val.get("tabelaPrecoTO").add(new NotNullValidator()).value(to.getTabelaPrecoTO());
        if(!resetValidator && to.getTabelaPrecoTO() != null){
       	 val.resetValidator();
       	 resetValidator = true;
        }
        
        // condicaoPagamento
        val.get("condicaoPagamentoTO").add(new NotNullValidator()).value(to.getCondicaoPagamentoTO());
        if(!resetValidator && to.getCondicaoPagamentoTO() != null){
       	 val.resetValidator();
       	 resetValidator = true;
        }
        
        // tipoPedido
        val.get("tipoPedidoTO").add(new NotNullValidator()).value(to.getTipoPedidoTO());
        if(!resetValidator && to.getTipoPedidoTO() != null){
       	 val.resetValidator();
       	 resetValidator = true;
        }
        
        // tipoFrete
        val.get("tipoFreteTO").add(new NotNullValidator()).value(to.getTipoFreteTO());
        if(!resetValidator && to.getTipoFreteTO() != null){
       	 val.resetValidator();
       	 resetValidator = true;
        }
 
        //dispara uma exceção de validação
        if(!resetValidator){
	        // Runs only when every link was null, and then reports a not-null failure on all
	        // sixteen keys.
	        val.isValid(to);
        }
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.valorminimopedido
	 * .facade.IConfigValorMinimoPedidoFacade #remover(long)
	 */
	@Override
	public void remover(long id) throws Exception {
		// Appends the id to the queue, starting a new one-element array when none is queued; the
		// same id can be queued twice.
		idsRemoveConfig = (Long[]) ArrayUtils.add(idsRemoveConfig, id);
		// Marks the header removed in the grid; its configs are handled only at the next save
		// through the queue.
		slickGridValorMinimoPedido.remove(id);
	}

	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.valorminimopedido.facade.IConfigValorMinimoPedidoFacade
	 * #removerconfig(long)
	 */
	@Override
	public void removerconfig(long id) throws WSException {
		// Staged only: saveconfig writes it, and no header queue is involved.
		slickGridValorMinimoPedidoConfig.remove(id);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.valorminimopedido
	 * .facade.IConfigValorMinimoPedidoFacade #getGrupoProdutoList(java.lang.String)
	 */
	@Override
	public void getGrupoProdutoList(String term) throws WSException {
		// Like the other combo methods, filters by description and active flag, sorts by ComboTO's
		// ordering and sends the list to listenerConfig.
		List<ComboTO> comboList = GrupoProdutoQueryBuilder.and().descricao(term, false).somenteAtivos().getComboList();
		Collections.sort(comboList);
		listenerConfig.atualizaComboTO(comboList);		
	}

	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.valorminimopedido.facade.IConfigValorMinimoPedidoFacade
	 * #getSegmentoList(java.lang.Long, java.lang.String)
	 */
	@Override
	public void getSegmentoList(Long idValorMinimoPedido, String term) throws WSException {
		// No active-only filter here, so inactive segments also appear.
		List<ComboTO> comboList = (SegmentoQueryBuilder.and().descricao(term, false)).getComboList();
		Collections.sort(comboList);
		listenerConfig.atualizaComboTO(comboList);	
	}

	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.valorminimopedido.facade.IConfigValorMinimoPedidoFacade
	 * #getLocalFilialList(java.lang.String)
	 */
	@Override
	public void getLocalFilialList(String term) throws WSException {
		// Subquery projecting the "filial" field of LocalFilial.
		LocalFilialQueryBuilder queryIN = LocalFilialQueryBuilder.and().addProjection("filial");		
		// Keeps active locals whose idLocal appears among those filial values and whose
		// description matches the term.
		List<ComboTO> comboList = LocalQueryBuilder.and().descricao(term,false)
				.somenteAtivos().in("idLocal", queryIN).getComboList();			
		Collections.sort(comboList);
		listenerConfig.atualizaComboTO(comboList);	
	}

	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.valorminimopedido.facade.IConfigValorMinimoPedidoFacade
	 * #getRegiaoList(java.lang.String)
	 */
	@Override
	public void getRegiaoList(String term) throws WSException {
		List<ComboTO> comboList = RegiaoQueryBuilder.and().descricao(term, false).somenteAtivos().getComboList();
		Collections.sort(comboList);
		listenerConfig.atualizaComboTO(comboList);	
	}

	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.valorminimopedido.facade.IConfigValorMinimoPedidoFacade
	 * #getUnidadeFederativaList(java.lang.String)
	 */
	@Override
	public void getUnidadeFederativaList(String term) throws WSException {
		List<ComboTO> comboList = (UnidadeFederativaQueryBuilder.and().descricao(term, false)).somenteAtivos().getComboList();
		Collections.sort(comboList);
        listenerConfig.atualizaComboTO(comboList);	
	}

	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.valorminimopedido.facade.IConfigValorMinimoPedidoFacade
	 * #getCidadeList(java.lang.String)
	 */
	@Override
	public void getCidadeList(String term) throws WSException {
		List<ComboTO> comboList = CidadeQueryBuilder.and().descricao(term, false).somenteAtivos().getComboList();
		Collections.sort(comboList);
		listenerConfig.atualizaComboTO(comboList);	
	}

	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.valorminimopedido.facade.IConfigValorMinimoPedidoFacade
	 * #getUsuarioList(java.lang.String)
	 */
	@Override
	public void getUsuarioList(String term) throws WSException {
		// Users are loaded as entities and mapped to ComboTO by hand because the label is the
		// user's name.
		List<ComboTO> list = new ArrayList<ComboTO>();
		
		// Name or login matching the term qualifies; these use the one-argument nome/login
		// overloads, not the (term, false) ones used in getListConfig.
		UsuarioQueryBuilder queryOR = UsuarioQueryBuilder.or();
		queryOR.nome(term);
		queryOR.login(term);		
		
		// The OR group is nested in an AND that keeps only active users.
		UsuarioQueryBuilder query = UsuarioQueryBuilder.and().somenteAtivos();
		query.add(queryOR);
		
		List<Usuario> listUsuario = query.getLista();
		for (Usuario u : listUsuario) {
			// Id is the user's PK and the label is getNome, whichever field matched.
			list.add(new ComboTO(u.getPK(), u.getNome()));
		}
		Collections.sort(list);
		listenerConfig.atualizaComboTO(list);
	}

	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.valorminimopedido.facade.IConfigValorMinimoPedidoFacade
	 * #getGrupoParceiroList(java.lang.String)
	 */
	@Override
	public void getGrupoParceiroList(String term) throws WSException {
		List<ComboTO> comboList = (GrupoParceiroQueryBuilder.and().descricao(term, false)).somenteAtivos().getComboList();
		Collections.sort(comboList);
		listenerConfig.atualizaComboTO(comboList);
	}

	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.valorminimopedido.facade.IConfigValorMinimoPedidoFacade
	 * #getParceiroList(java.lang.String)
	 */
	@Override
	public void getParceiroList(String term) throws WSException {
		List<ComboTO> list = new ArrayList<ComboTO>();
		// Active partners whose name, trade name or matricula matches the term; the label is
		// getNomeParceiro.
		ClienteQueryBuilder queryOR = ClienteQueryBuilder.or();
		ClienteQueryBuilder query = ClienteQueryBuilder.and().somenteAtivos();		
		queryOR.nome(term, false);
		queryOR.nomeFantasia(term, false);
		queryOR.matricula(term, false);
		query.add(queryOR);
		List<Parceiro> listParc = query.getLista();
		for (Parceiro p : listParc) {
			list.add(new ComboTO(p.getPK(), p.getNomeParceiro()));
		}		
		Collections.sort(list);
		listenerConfig.atualizaComboTO(list);	
	}

	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.valorminimopedido.facade.IConfigValorMinimoPedidoFacade
	 * #getLocalList(java.lang.String)
	 */
	@Override
	public void getLocalList(String term) throws WSException {
		// Same as the inline combo methods, but sorting and notifying go through
		// atualizarComboTOList.
		List<ComboTO> comboList =  (LocalQueryBuilder.and().descricao(term,false)).somenteAtivos().getComboList();	
		atualizarComboTOList(comboList);
	}

	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.valorminimopedido.facade.IConfigValorMinimoPedidoFacade
	 * #getTipoFreteList(java.lang.String)
	 */
	@Override
	public void getTipoFreteList(String term) throws WSException {
		List<ComboTO> comboList = TipoFreteQueryBuilder.and()
				.descricao(term, false).somenteAtivos().getComboList();		
		atualizarComboTOList(comboList);
	}

	/**
	 * Método que atualiza a listagem de Combo
	 * @param comboList
	 */
	private void atualizarComboTOList(List<ComboTO> comboList) {
		// Sorts in place, so the list passed in is reordered before listenerConfig receives it.
		Collections.sort(comboList);
		listenerConfig.atualizaComboTO(comboList);
	}

	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.valorminimopedido.facade.IConfigValorMinimoPedidoFacade
	 * #getTipologiaList(java.lang.String)
	 */
	@Override
	public void getTipologiaList(String term) throws WSException {
		List<ComboTO> comboList = (TipologiaQueryBuilder.and().descricao(term, false)).somenteAtivos().getComboList();
		Collections.sort(comboList);
		listenerConfig.atualizaComboTO(comboList);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.valorminimopedido
	 * .facade.IConfigValorMinimoPedidoFacade #getProdutoList(java.lang.String)
	 */
	@Override
	public void getProdutoList(String term) throws WSException {
		// No active-only filter, so inactive products also appear.
		List<ComboTO> comboList = (ProdutoQueryBuilder.and().descricao(term, false)).getComboList();
		Collections.sort(comboList);
		listenerConfig.atualizaComboTO(comboList);
	}

	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.valorminimopedido.facade.IConfigValorMinimoPedidoFacade
	 * #getTabelaPrecoList(java.lang.String)
	 */
	@Override
	public void getTabelaPrecoList(String term) throws WSException {
		List<ComboTO> comboList = TabelaPrecoQueryBuilder.and().descricao(term, false).somenteAtivos().getComboList();
		Collections.sort(comboList);
		listenerConfig.atualizaComboTO(comboList);
	}

	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.valorminimopedido.facade.IConfigValorMinimoPedidoFacade
	 * #getCondicaoPagamentoList(java.lang.String)
	 */
	@Override
	public void getCondicaoPagamentoList(String term) throws WSException {
		List<ComboTO> comboList = CondicaoPagamentoQueryBuilder.and()
				.descricao(term, false).somenteAtivos().getComboList();
		Collections.sort(comboList);
		listenerConfig.atualizaComboTO(comboList);
	}

	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.valorminimopedido.facade.IConfigValorMinimoPedidoFacade
	 * #getTipoPedidoList(java.lang.String)
	 */
	@Override
	public void getTipoPedidoList(String term) throws WSException {
		List<ComboTO> comboList = TipoPedidoQueryBuilder.and().descricao(term, false).somenteAtivos().getComboList();
		Collections.sort(comboList);
		listenerConfig.atualizaComboTO(comboList);
	}
	
	/**
	 * Método que retorna o id do valor mínimo pedido
	 * @return
	 */
	@Override
	public Long getIdValorMinimoPedido() {
		// The id given to the constructor; it is never changed after construction.
		return this.idValorMinimoPedido;
	}
	
	/**
	 * Método que remove os valor mínimo pedido configs
	 * @param idValorMinimoPedido
	 * @throws WSException
	 */
	@Override
	public Long[] removeValorMinimoPedidoConfigList(Long idValorMinimoPedido) throws WSException {
		// Loads every config of the header, with no paging and no other filter.
		List<ValorMinimoPedidoConfig> list = ValorMinimoPedidoConfigQueryBuilder.and().valorMinimoPedido(idValorMinimoPedido).getLista();
		List<ConfigValorMinimoPedidoConfigTO> retorno = new ArrayList<ConfigValorMinimoPedidoConfigTO>();
		for (ValorMinimoPedidoConfig valorMinimoPedidoConfig : list){
			ConfigValorMinimoPedidoConfigTO to = new ConfigValorMinimoPedidoConfigTO(valorMinimoPedidoConfig);
			to.setIdnPersistido(true);				
			retorno.add(to);
		}
		// One slot per config, so a header without configs yields an empty array and saveconfig
		// gets nothing to write.
		Long[] ids = new Long[retorno.size()];
		// The TOs must be in the grid before remove can mark them by id.
		slickGridValorMinimoPedidoConfig.addItens(retorno);	 
        for (int i = 0; i < retorno.size(); i++) {
			// Each loaded config is marked removed and its id recorded; e.g. three configs give
			// three removals and an array of three ids.
			slickGridValorMinimoPedidoConfig.remove(retorno.get(i).getId());	        	
			ids[i] = retorno.get(i).getId();
        }
        
        // The ids are returned for the caller to pass to saveconfig, which writes the removals.
        return ids;
	}
}
