/*
 * Backs a price-table screen. It holds one price table id, two grid buffers (one for product
 * prices, one for offer links) and two event delegators, and it reports most results by calling
 * listener methods rather than returning them. Product rows are staged with add,
 * removeTabelaPrecoProduto and cancelarProduto, and reach storage only through save. Offer links
 * follow the same pattern with addVinculoOferta and gravarVinculosOferta. Other methods write
 * directly: atualizaProduto and alteraPrecoFixo use the aggregate repository, aplicarReajuste and
 * alterarVigencia rewrite matching rows through the DAO, and removeOferta and gravarOferta each
 * run in their own transaction.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.QueryOrder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.vo.VigenciaVO;
import com.dorrotec.sim3g.dao.api.IGrupoParceiroDAO;
import com.dorrotec.sim3g.dao.api.ILocalDAO;
import com.dorrotec.sim3g.dao.api.IParceiroDAO;
import com.dorrotec.sim3g.dao.api.IProdutoConfigVendaDAO;
import com.dorrotec.sim3g.dao.api.IProdutoDAO;
import com.dorrotec.sim3g.dao.api.ITabelaPrecoProdutoDAO;
import com.dorrotec.sim3g.dao.api.ITipoPedidoDAO;
import com.dorrotec.sim3g.entity.api.model.Cor;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoConfigVenda;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.entity.api.model.Tamanho;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.logic.slickgrid.Searcher;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponentEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.grupo.querybuilder.GrupoParceiroQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.ClienteQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.LocalQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.query.SegmentoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade.ITabelaPrecoProdutoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade.ITabelaPrecoProdutoListener;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade.ITabelaPrecoProdutoOfertaListener;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.OfertaTabelaPrecoProdutoTO;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoProdutoTO;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoTO;
import com.dorrotec.sim3g.modulo.pedido.api.validacao.TabelaPrecoProdutoValidacaoLogica;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.CondicaoPagamentoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.CondicaoPagamentoEntityRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.CondicaoPagamentoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntityRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.model.TabelaPrecoProdutoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.model.TabelaPrecoProdutoOfertaGridDAO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.model.TabelaPrecoProdutoParser;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelaprecoproduto.TabelaPrecoProdutoAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelaprecoproduto.TabelaPrecoProdutoAggregateFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelaprecoproduto.TabelaPrecoProdutoAggregateRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelaprecoproduto.TabelaPrecoProdutoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipopedido.TipoPedidoQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.api.bo.produto.to.ProdutoResumoTO;
import com.dorrotec.sim3g.modulo.produto.api.grupoproduto.to.GrupoProdutoTO;
import com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.model.GrupoProdutoEntityRepository;
import com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.query.GrupoProdutoQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregateRepository;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.query.ProdutoQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TabelaPrecoProdutoFacade implements ITabelaPrecoProdutoFacade {

	/**
	 * Target type handed to the offer DAO queries in getOfertaTabelaPrecoProduto, removeOferta and
	 * gravarOferta. The String parameter of getComboTOList has the same name and hides this field
	 * inside that method.
	 */
	private Class clazz = OfertaTabelaPrecoProdutoTO.class;

	/**
	 * Delegator created by the one-argument constructor; product-side results such as items,
	 * counts, combos and errors are pushed through it.
	 */
	private ITabelaPrecoProdutoListener								listener;

	/**
	 * Delegator for the offer screen. The offer lookups, offer grid and offer cancel command
	 * report through it instead of the product listener.
	 */
	private ITabelaPrecoProdutoOfertaListener						listenerOferta;

	/**
	 * Price table this facade works on. It scopes listaPrecos, exibeTabelaPreco and getList(Long),
	 * and it is the table used for aggregates created in atualizaProduto and for rows staged by
	 * add.
	 */
	private Identity<TabelaPrecoEntity>								tabelaPreco;

	/**
	 * Buffer of TabelaPrecoProdutoTO rows that are added, removed or cancelled on screen and not
	 * yet stored. TabelaPrecoProdutoParser converts between TO and entity, and save reads the
	 * buffer through TabelaPrecoProdutoGridDAO.
	 */
	private SlickGridComponentEntity<TabelaPrecoProdutoEntity, TabelaPrecoProduto, TabelaPrecoProdutoTO>	slickGrid;

	/**
	 * Buffer of offer links built over ProdutoConfigVenda. It is filled by
	 * getOfertaTabelaPrecoProduto and addVinculoOferta and written by gravarVinculosOferta.
	 */
	private SlickGridComponent<OfertaTabelaPrecoProdutoTO>			slickGridOferta;

	/**
	 * Leaves the table id, listeners and grids null, so on such an instance only members that
	 * touch none of them, like the reajuste helpers, can run.
	 */
	public TabelaPrecoProdutoFacade() {
	}

	/**
	 * Builds both delegators and both grids up front, so any method called later can report to
	 * listeners and stage rows without further setup.
	 */
	public TabelaPrecoProdutoFacade(Identity<TabelaPrecoEntity> idTabelaPreco) {
		this.listener = EventDelegatorFactory.createEventDelegator(ITabelaPrecoProdutoListener.class);
		this.listenerOferta = EventDelegatorFactory.createEventDelegator(ITabelaPrecoProdutoOfertaListener.class);
		this.tabelaPreco = idTabelaPreco;
		this.slickGrid = new SlickGridComponentEntity<TabelaPrecoProdutoEntity, TabelaPrecoProduto, TabelaPrecoProdutoTO>(new TabelaPrecoProdutoParser());
		this.slickGridOferta = new SlickGridComponent<OfertaTabelaPrecoProdutoTO>(ProdutoConfigVenda.class, OfertaTabelaPrecoProdutoTO.class);
	}

	/**
	 * Relies on createEventDelegator returning an object that also implements IEventDelegator; the
	 * cast fails at runtime otherwise.
	 */
	public EventDelegatorFactory.IEventDelegator<ITabelaPrecoProdutoListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<ITabelaPrecoProdutoListener>) this.listener;
	}

	public EventDelegatorFactory.IEventDelegator<ITabelaPrecoProdutoOfertaListener> getEventDelegatorOferta() {
		return (EventDelegatorFactory.IEventDelegator<ITabelaPrecoProdutoOfertaListener>) this.listenerOferta;
	}

	/**
	 * Queries the prices of this table for active products only and sorts them by the natural
	 * order of TabelaPrecoProdutoTO.
	 */
	public void listaPrecos() throws Exception {
		TabelaPrecoProdutoQueryBuilder qb = TabelaPrecoProdutoQueryBuilder.and().tabelaPreco(this.tabelaPreco)
				.somenteProdutosAtivos();
		List<TabelaPrecoProdutoTO> precos = new TabelaPrecoProdutoAggregateRepository().busca(qb);
		Collections.sort(precos);
	}

	/**
	 * Upsert of one price row. The TO is validated, the stored aggregate is loaded by the TO id,
	 * every field is applied through the aggregate's own change methods, and the result is stored
	 * with repository.add. alteraPrecoFixo funnels its edits through here as well.
	 */
	public void atualizaProduto(TabelaPrecoProdutoTO to) throws Exception {

		boolean verdadeiro = true;
		BigDecimal semValor = null;

		// Validation runs before the repository is touched, so a TO that fails the rules writes
		// nothing.
		new TabelaPrecoProdutoValidacaoLogica().isValid(to);

		TabelaPrecoProdutoAggregateRepository repository = new TabelaPrecoProdutoAggregateRepository();
		TabelaPrecoProdutoAggregate tabelaPrecoProduto = repository.getByPk(to.getId());

		// When no row exists for the TO id, a new aggregate is created for this facade's table and
		// the TO's product. In that case the product combo on the TO must be non-null.
		if (tabelaPrecoProduto == null) {
			Identity<ProdutoAggregate> produto = new Identity<ProdutoAggregate>(to.getProduto().getIdLong());
			tabelaPrecoProduto = TabelaPrecoProdutoAggregateFactory.create(this.tabelaPreco, produto);
		}

		tabelaPrecoProduto.alteraLimitePreco(to.getPrecoMinimo(), to.getPrecoMaximo());
		tabelaPrecoProduto.alteraPrecoComPrecoFixo(to.getPreco());
		tabelaPrecoProduto.alteraPrecoFlexComPrecoFix(to.getPrecoFlex());
		tabelaPrecoProduto.alteraVigencia(new VigenciaVO(to.getDataInicioVigencia(), to.getDataFimVigencia()));
		// Only idnPrecoFixo equal to 1 marks the price as fixed; 0 or any other value clears the
		// flag.
		tabelaPrecoProduto.precoFixo(to.getIdnPrecoFixo() == 1 ? verdadeiro : false);

		Identity<CondicaoPagamentoEntity> cp = null;
		// A null payment condition on the TO passes null and clears any condition stored on the
		// row.
		if (to.getCondicaoPagamento() != null) {
			cp = new Identity<CondicaoPagamentoEntity>(to.getCondicaoPagamento().getIdLong());
		}
		tabelaPrecoProduto.alteraCondicaoPagamaento(cp);

		// Three cases apply. A null minimum leaves the stored value untouched. Zero clears it. Any
		// other value is stored. compareTo ignores scale, so 0.00 counts as zero and is cleared.
		BigDecimal qtdMinima = to.getQuantidadeMinima();
		if (qtdMinima != null) {
			if (qtdMinima.compareTo(DecimalUtils.zero()) == 0) {
				qtdMinima = null;
			}
			tabelaPrecoProduto.alteraQuantidadeMinima(qtdMinima);
		}

		// Same rule as the minimum: null leaves the stored maximum alone, zero (any scale) clears
		// it through semValor, and other values are stored.
		BigDecimal qtdMaxima = to.getQuantidadeMaxima();
		if (qtdMaxima != null) {
			tabelaPrecoProduto.alteraQuantidadeMaxima(qtdMaxima.compareTo(DecimalUtils.zero()) == 0 ? semValor : qtdMaxima);
		}

		// The same call stores both newly created and existing aggregates.
		repository.add(tabelaPrecoProduto);

	}

	/**
	 * Loads the aggregate by primary key and hands it to the repository for removal. Unlike
	 * removeTabelaPrecoProduto, this bypasses the grid buffer.
	 */
	public void removePreco(Long id) throws Exception {
		TabelaPrecoProdutoAggregateRepository repository = new TabelaPrecoProdutoAggregateRepository();
		TabelaPrecoProdutoAggregate tabelaPrecoProduto = repository.getByPk(id);
		repository.remove(tabelaPrecoProduto);
	}

	/**
	 * Pages through products for the picker. Searcher applies the codigo, descricao and termo
	 * filters to the query, the exclusion subquery removes products that are already chosen, and
	 * the count and page go to the listener.
	 */
	public void pesquisaProduto(String descricao, String codigo, String termo, Long idTabelaPreco, Long[] idProduto, Integer first, Integer rowsPg)
			throws Exception {
		ProdutoQueryBuilder query = new ProdutoQueryBuilder();
		Searcher<ProdutoQueryBuilder> searcher = new Searcher<ProdutoQueryBuilder>(Produto.class, query);
		searcher.set("codigo", codigo);
		searcher.set("descricao", descricao);
		searcher.termo(termo);
		searcher.execute();
		if (idProduto != null) {
			// The subquery joins its two conditions with OR, so a product is excluded if its id is
			// in idProduto or if it is already priced in idTabelaPreco. For example, {5, 7}
			// excludes products 5 and 7 plus every product already in the table.
			ProdutoQueryBuilder q = new ProdutoQueryBuilder(IRestriction.OR);
			q.in("idProduto", new HashSet<Long>(Arrays.asList(idProduto)));
			q.tabelaPreco(idTabelaPreco);
			query.not_in("idProduto", q.getQueryObject());
		}
		query.servico();
		query.somenteAtivos();
		query.order(new QueryOrder("descricao"));
		// The count is taken before setFirstResult and maxResults, so it is the total number of
		// matches and not the size of the page.
		int count = query.getCount();
		query.setFirstResult(first);
		query.maxResults(rowsPg);
		List<ProdutoResumoTO> produtos = new ProdutoAggregateRepository().busca(query);
		listener.atualizaPesquisaProduto(produtos);
		listener.atualizaCount(count);
	}

	/**
	 * Active product groups, sorted by ComboTO natural order, are sent to the product listener.
	 */
	public void listaGrupoProdutos() throws Exception {
		GrupoProdutoQueryBuilder qb = GrupoProdutoQueryBuilder.and().somenteAtivos();
		List<ComboTO> grupos = new GrupoProdutoEntityRepository().busca(qb);
		Collections.sort(grupos);
		listener.atualizaGrupoProduto(grupos);
	}

	/**
	 * Reads the table entity directly through the DAO and copies it field by field. situacao is
	 * true only when idnAtivo equals 1.
	 */
	public TabelaPrecoTO exibeTabelaPreco() throws Exception {
		TabelaPreco tabelaPreco = (TabelaPreco) DAOFactory.getDao(TabelaPreco.class).findByPk(this.tabelaPreco.longValue());
		TabelaPrecoTO to = new TabelaPrecoTO();
		to.setDescricao(tabelaPreco.getDescricao());
		to.setDataInicioVigencia(tabelaPreco.getDataInicioVigencia());
		to.setDataFimVigencia(tabelaPreco.getDataFimVigencia());
		to.setSituacao(tabelaPreco.getIdnAtivo() == 1);
		to.setId(tabelaPreco.getPK());
		return to;
	}

	public void listaCondicoesPagamento() throws Exception {
		CondicaoPagamentoQueryBuilder query = CondicaoPagamentoQueryBuilder.and().somenteAtivos();
		new CondicaoPagamentoEntityRepository().getList(query);
	}

	/**
	 * The constant names are compared with the aplicarEm strings in aplicarReajuste by exact
	 * toString match, so "PRECOFLEX" selects the flex price and "precoflex" selects nothing.
	 */
	private enum APLICAREM {
		PRECO, PRECOFLEX, PRECOMAXIMO, PRECOMINIMO
	};

	/**
	 * Rebuilds a complete TO from the stored row, replaces only the price, the limits and the
	 * fixed flag, and then calls atualizaProduto. Validation and the aggregate update therefore
	 * happen in one place.
	 */
	public void alteraPrecoFixo(Long id, BigDecimal preco, BigDecimal precoMinimo, BigDecimal precoMaximo, Long precoFixo) throws Exception {

		TabelaPrecoProdutoTO to = new TabelaPrecoProdutoTO();

		TabelaPrecoProdutoQueryBuilder.and().tabelaPreco(this.tabelaPreco).somenteProdutosAtivos();
		TabelaPrecoProdutoAggregateRepository tabelaPrecoProdutoAggregateRepository = new TabelaPrecoProdutoAggregateRepository();
		TabelaPrecoProdutoAggregate tpp = tabelaPrecoProdutoAggregateRepository.getByPk(id);

		// Copying the stored id makes atualizaProduto find this same row and update it instead of
		// creating a new one.
		to.setId(tpp.getId().longValue());
		to.setPreco(preco);
		// The flex price is kept from the stored row, because this method receives no flex value.
		to.setPrecoFlex(tpp.getPrecoFlex());
		// Caso seja preco fixo, usar o mesmo preco para todos os atributos.
		if (precoFixo.longValue() == 1) {
			// With preco 12.50 and precoFixo 1, both limits become 12.50 whatever precoMinimo and
			// precoMaximo were passed.
			to.setPrecoMaximo(preco);
			to.setPrecoMinimo(preco);
		} else {
			to.setPrecoMaximo(precoMaximo);
			to.setPrecoMinimo(precoMinimo);
		}

		ProdutoAggregateRepository pdtReps = new ProdutoAggregateRepository();
		// The product is loaded so the TO carries its combo and code; atualizaProduto needs the
		// product only when the row is missing.
		ProdutoAggregate produto = pdtReps.getByPk(tpp.getIdProduto().longValue());
		to.setProduto(new ComboTO(produto.getId().longValue(), produto.getDescricao()));
		to.setCodigo(produto.getCodigo());

		TabelaPrecoEntityRepository tpReps = new TabelaPrecoEntityRepository();
		TabelaPrecoEntity tabelaPrecoEntity = tpReps.getByPk(tpp.getTabelaPreco().longValue(), false);
		to.setTabelaPreco(new ComboTO(tabelaPrecoEntity.getId().longValue(), tabelaPrecoEntity.getDescricao()));

		to.setDataInicioVigencia(tpp.getVigencia().getInicio());
		to.setDataFimVigencia(tpp.getVigencia().getFim());
		// The Long is narrowed to a byte, and atualizaProduto treats only 1 as fixed.
		to.setIdnPrecoFixo(precoFixo.byteValue());

		// The stored quantities are copied back. Because atualizaProduto turns zero into null, a
		// stored 0 would be cleared on this pass.
		to.setQuantidadeMinima(tpp.getQuantidadeMinima());
		to.setQuantidadeMaxima(tpp.getQuantidadeMaxima());

		// TODO: TRABALHAR COM CONDICOES DE PAGAMENTO INICIO

		CondicaoPagamentoEntityRepository cdpReps = new CondicaoPagamentoEntityRepository();
		CondicaoPagamentoEntity condicaoPagamentoEntity = null;
		// If the row has a condition id but no entity is found for it, the TO condition stays null
		// and atualizaProduto clears the link on the row.
		Identity<CondicaoPagamentoEntity> condPagamentoIdentity = tpp.getIdCondicaoPagamento();
		if (condPagamentoIdentity != null) {
			condicaoPagamentoEntity = cdpReps.getByPk(condPagamentoIdentity.longValue());
		}
		if (condicaoPagamentoEntity != null) {
			to.setCondicaoPagamento(new ComboTO(condicaoPagamentoEntity.getId().longValue(), condicaoPagamentoEntity.getDescricao()));
		}
		// TODO: TRABALHAR COM CONDICOES DE PAGAMENTO FIM
		atualizaProduto(to);
	}

	@Override
	public List<TabelaPrecoProdutoTO> getTabelaPreco(long idProduto) {
		List<TabelaPrecoProdutoTO> lista = new ArrayList<TabelaPrecoProdutoTO>();

		new TabelaPrecoProdutoQueryBuilder();
		TabelaPrecoProdutoQueryBuilder query = TabelaPrecoProdutoQueryBuilder.and().somenteProdutosAtivos().produto(new Identity<ProdutoAggregate>(idProduto));
		TabelaPrecoProdutoAggregateRepository repositorio = new TabelaPrecoProdutoAggregateRepository();
		try {
			lista = repositorio.busca(query);
		} catch (RepositoryException e) {
			e.printStackTrace();
		}

		return lista;
	}

	/**
	 * Stages a new row on the grid without storing it; save writes it later. If preco is given and
	 * precoMaximo is not, the maximum defaults to the price before validation, so preco 20 with no
	 * maximum is checked as 20 to 20.
	 */
	public void add(TabelaPrecoProdutoTO to) throws Exception {

		if (to.getPreco() != null && to.getPrecoMaximo() == null) {
			to.setPrecoMaximo(to.getPreco());
		}
		TabelaPrecoProdutoValidacaoLogica validacao = new TabelaPrecoProdutoValidacaoLogica();
		validacao.isValid(to);

		// The table combo is set to this facade's table with an empty description, so a staged row
		// always belongs to the current table whatever the caller put there.
		to.setTabelaPreco(new ComboTO(tabelaPreco.longValue(), ""));
		slickGrid.addItem(to);
		listener.atualizaItem(to);
	}

	/**
	 * Writes the buffered rows for the given ids through the grid DAO. The listener then receives,
	 * in order, the rows with errors, the rows whose delete succeeded, and the rows that were
	 * saved.
	 */
	public void save(Long[] ids) throws Exception {
		TabelaPrecoProdutoGridDAO dao = new TabelaPrecoProdutoGridDAO(slickGrid);
		slickGrid.getItensRemovidos();
		List<TabelaPrecoProdutoTO> listTO = dao.save(ids);
		List<TabelaPrecoProdutoTO> agendar = dao.getDeletedSuccessList();

		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(agendar);
		listener.atualizaItems(listTO);
	}

	/**
	 * First page of this table, 25 rows starting at 0, under the given superior row and with no
	 * other filter.
	 */
	public void getList(Long idTPPSuperior) throws Exception {
		getList(idTPPSuperior, tabelaPreco.longValue(), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, 0, 25);
	}

	/**
	 * Same as getList(Long) with no superior row.
	 */
	public void getList() throws Exception {
		getList(null);
	}

	@Override
	public void getList(Long idTPPSuperior, Long idTabelaPreco, String sk, String termo, String codigo, Long[] grupoProduto, Long[] produto, Long[] tamanho,
			Long[] cor, Long[] segmento, Byte[] precoFixo, BigDecimal quantidadeMinima, BigDecimal quantidadeMaxima, Long[] cidade, Long[] classificacaoParceiro,
			Long[] cliente, Long[] condicaoPagamento, Date fimVigencia, Long[] grupoParceiro, Date inicioVigencia, Long[] perfilAcesso, BigDecimal precoDe,
			BigDecimal precoAte, Long[] tipologia, Long[] tipopedido, Long[] unidadeFederativa, Long[] regiao, Long[] localFilial, Long[] usuario, Long[] embalagem,
			BigDecimal precoCustoDe, BigDecimal precoCustoAte, int first, int rowsPg) throws Exception {
		ITabelaPrecoProdutoDAO dao = DAOFactory.getDao(TabelaPrecoProduto.class);
		List<TabelaPrecoProdutoTO> lista = dao.getList(idTPPSuperior, idTabelaPreco, termo, codigo, grupoProduto, produto, tamanho, cor, segmento, precoFixo,
				quantidadeMinima, quantidadeMaxima, cidade, classificacaoParceiro, cliente, condicaoPagamento, fimVigencia, grupoParceiro, inicioVigencia,
				perfilAcesso, precoDe, precoAte, tipologia, tipopedido, unidadeFederativa, regiao, localFilial, usuario, embalagem, precoCustoDe, precoCustoAte,
				TabelaPrecoProdutoTO.class, first, rowsPg);
		int count = dao.getCount(idTPPSuperior, idTabelaPreco, termo, codigo, grupoProduto, produto, tamanho, cor, segmento, precoFixo, quantidadeMinima,
				quantidadeMaxima, cidade, classificacaoParceiro, cliente, condicaoPagamento, fimVigencia, grupoParceiro, inicioVigencia, perfilAcesso, precoDe,
				precoAte, tipologia, tipopedido, unidadeFederativa, regiao, localFilial, usuario, embalagem, precoCustoDe, precoCustoAte);

		listener.atualizaItems(lista);
		listener.atualizaCount(count);

	}

	@Override
	public void pesquisaGrupoProduto(String descricao, String codigo, String termo, Long idTabelaPreco, Long[] idGrupoProduto, Integer first, Integer rowsPg)
			throws Exception {
		GrupoProdutoQueryBuilder query = new GrupoProdutoQueryBuilder();
		Searcher<GrupoProdutoQueryBuilder> searcher = new Searcher<GrupoProdutoQueryBuilder>(GrupoProduto.class, query);
		searcher.set("codigo", codigo);
		searcher.set("descricao", descricao);
		searcher.termo(termo);
		searcher.execute();
		if (idGrupoProduto != null) {
			GrupoProdutoQueryBuilder q = new GrupoProdutoQueryBuilder(IRestriction.OR);
			q.in("idGrupoProduto", new HashSet<Long>(Arrays.asList(idGrupoProduto)));
			q.tabelaPreco(idTabelaPreco);
			query.not_in("idGrupoProduto", q.getQueryObject());
		}
		query.order(new QueryOrder("descricao"));
		int count = query.getCount();
		query.setFirstResult(first);
		query.maxResults(rowsPg);
		List<GrupoProdutoTO> listTO = new ArrayList<GrupoProdutoTO>();
		List<GrupoProduto> list = query.getLista();
		for (GrupoProduto grupoProduto : list) {
			GrupoProdutoTO to = new GrupoProdutoTO();
			to.setCodigo(grupoProduto.getCodigo());
			to.setId(grupoProduto.getPK());
			to.setDescricao(grupoProduto.getDescricao());
			listTO.add(to);
		}
		listener.atualizaPesquisaGrupoProduto(listTO);
		listener.atualizaCount(count);

	}

	@Override
	public void getTamanhoList(String term, Long idProduto) throws WSException {
		QueryBuilder<IQueryBuilder> query = new QueryBuilder<IQueryBuilder>(Tamanho.class);
		query.descricao(term, false);
		query.somenteAtivos();
		query.field("produtoGradeList.produto.idProduto", idProduto);
		List<ComboTO> list = query.getComboList();
		listener.atualizaComboTO(list, "items");
	}

	@Override
	public void getSegmentoList(String term, int first, int rowsPg) throws WSException {
		SegmentoQueryBuilder query = new SegmentoQueryBuilder();
		query.descricao(term, false);
		query.somenteAtivos();
		int count = query.count();
		List<ComboTO> list = query.paginacao(first, rowsPg).getComboList();
		listener.atualizaComboTO(list, "items");
		listener.atualizaCount(count);
	}

	@Override
	public void getCorList(String term, Long idProduto) throws WSException {
		QueryBuilder<IQueryBuilder> query = new QueryBuilder<IQueryBuilder>(Cor.class);
		query.descricao(term, false);
		query.somenteAtivos();
		query.field("produtoGradeList.produto.idProduto", idProduto);
		List<ComboTO> list = query.getComboList();
		listener.atualizaComboTO(list, "items");
	}

	@Override
	public void removeTabelaPrecoProduto(Long id) throws WSException {
		slickGrid.remove(id);
	}

	@Override
	public void cancelarProduto(Long[] ids) throws WSException {
		slickGrid.cancelar(ids, new SlickGridCancelCommand<TabelaPrecoProdutoTO>(listener));
	}

	@Override
	public void cancelarOferta(Long[] ids) throws WSException {
		slickGridOferta.cancelar(ids, new SlickGridCancelCommand<OfertaTabelaPrecoProdutoTO>(listenerOferta));

	}

	@Override
	public TabelaPrecoProduto getTabelaPrecoProduto(Long id) throws WSException {
		TabelaPrecoProdutoQueryBuilder query = new TabelaPrecoProdutoQueryBuilder();
		query.field("idTabelaPrecoProduto", id);
		TabelaPrecoProduto tpp = (TabelaPrecoProduto) query.getUniqueResult();
		listener.atualizaItem(new TabelaPrecoProdutoTO(tpp));
		return tpp;
	}

	/**
	 * The class is looked up by simple name in the model package, so an unknown name raises
	 * ClassNotFoundException. Paging applies only when rowsPg is above 0; with rowsPg 0 every
	 * match is returned, while count still gives the total.
	 */
	public void getComboTOList(String term, String clazz, int first, int rowsPg) throws Exception {
		Class<?> c = Class.forName("com.dorrotec.sim3g.entity.api.model." + clazz);
		QueryBuilder<IQueryBuilder> query = new QueryBuilder<IQueryBuilder>(c);
		query.descricao(term, false);
		query.somenteAtivos();
		int count = query.count();
		if (rowsPg > 0) {
			query.paginacao(first, rowsPg);
		}
		List<ComboTO> list = query.getComboList();
		listener.atualizaCount(count);
		listener.atualizaComboTO(list, "items");
	}

	/**
	 * Active users whose name matches, mapped to combos of primary key and name. Paging follows
	 * the same rule: none when rowsPg is 0 or less.
	 */
	public void getProfissionalList(String term, int first, int rowsPg) throws Exception {
		UsuarioQueryBuilder query = new UsuarioQueryBuilder();
		query.nome(term);
		query.somenteAtivos();

		int count = query.count();
		if (rowsPg > 0) {
			query.paginacao(first, rowsPg);
		}

		List<Usuario> usuarios = query.getLista();
		List<ComboTO> list = new ArrayList<ComboTO>();
		for (Usuario usuario : usuarios) {
			list.add(new ComboTO(usuario.getPK(), usuario.getNome()));
		}
		listener.atualizaComboTO(list, "items");
		listener.atualizaCount(count);
	}

	/**
	 * Active clients matching the name, without paging or count.
	 */
	public void getParceiroList(String term) throws Exception {
		ClienteQueryBuilder query = new ClienteQueryBuilder();
		query.nome(term, false);
		query.somenteAtivos();

		List<Parceiro> clientes = query.getLista();
		List<ComboTO> list = new ArrayList<ComboTO>();
		for (Parceiro cliente : clientes) {
			list.add(new ComboTO(cliente.getPK(), cliente.getNomeParceiro()));
		}
		listener.atualizaComboTO(list, "items");
	}

	/**
	 * Adjusts prices in bulk. Scope starts as every row of idTabelaPreco. With selecionados 1 it
	 * narrows to idProdutos, which must then be non-null. Otherwise it narrows to the children of
	 * idSuperior when that is given. Each row in scope gets the chosen fields adjusted, is
	 * validated and is persisted one by one.
	 */
	public void aplicarReajuste(Long idTabelaPreco, String tipo, String operacao, BigDecimal valor, Byte selecionados, String[] aplicarEm, Long[] idProdutos,
			boolean superior, Long idSuperior) throws Exception {
		ITabelaPrecoProdutoDAO dao = DAOFactory.getDao(TabelaPrecoProduto.class);
		TabelaPrecoProdutoQueryBuilder query = new TabelaPrecoProdutoQueryBuilder();
		query.tabelaPreco(idTabelaPreco.longValue());
		if (selecionados == 1) {
			if (superior) {
				// The OR group matches a row if its own id is in the set or its superior row is.
				// With ids {3}, row 3 and every row under 3 are adjusted together.
				TabelaPrecoProdutoQueryBuilder qor = new TabelaPrecoProdutoQueryBuilder(IRestriction.OR);
				qor.tabelaPrecoProdutoSuperior(new HashSet<Long>(Arrays.asList(idProdutos)));
				qor.in("idTabelaPrecoProduto", new HashSet<Long>(Arrays.asList(idProdutos)));
				query.addQuery(qor);
			} else {
				query.in("idTabelaPrecoProduto", new HashSet<Long>(Arrays.asList(idProdutos)));
			}
		} else {
			if (idSuperior != null) {
				query.field("tabPreProdutoSuperior.idTabelaPrecoProduto", idSuperior);
			}
		}
		List<TabelaPrecoProduto> list = query.getLista();
		if (aplicarEm != null) {
			for (TabelaPrecoProduto tabelaPrecoProduto : list) {
				// Each field in aplicarEm is adjusted on its own. For example,
				// {"PRECO","PRECOMINIMO"} changes the price and the minimum and leaves flex and
				// maximum as they are.
				Set<String> set = new HashSet<String>(Arrays.asList(aplicarEm));
				if (set.contains(APLICAREM.PRECO.toString())) {
					BigDecimal preco = tabelaPrecoProduto.getPreco();
					BigDecimal reajustado = reajuste(preco, valor, operacao, tipo);
					tabelaPrecoProduto.setPreco(reajustado);
				}
				if (set.contains(APLICAREM.PRECOFLEX.toString())) {
					BigDecimal preco = tabelaPrecoProduto.getPrecoFlex();
					BigDecimal reajustado = reajuste(preco, valor, operacao, tipo);
					tabelaPrecoProduto.setPrecoFlex(reajustado);
				}
				if (set.contains(APLICAREM.PRECOMAXIMO.toString())) {
					BigDecimal preco = tabelaPrecoProduto.getPrecoMaximo();
					BigDecimal reajustado = reajuste(preco, valor, operacao, tipo);
					tabelaPrecoProduto.setPrecoMaximo(reajustado);
				}
				if (set.contains(APLICAREM.PRECOMINIMO.toString())) {
					BigDecimal preco = tabelaPrecoProduto.getPrecoMinimo();
					BigDecimal reajustado = reajuste(preco, valor, operacao, tipo);
					tabelaPrecoProduto.setPrecoMinimo(reajustado);
				}
				// Each row is validated after all of its chosen fields have changed and just
				// before it is persisted.
				TabelaPrecoProdutoValidacaoLogica validacao = new TabelaPrecoProdutoValidacaoLogica();
				validacao.isValid(tabelaPrecoProduto);
				dao.persist(tabelaPrecoProduto);
			}
		}
		// The listener receives every row in scope, including rows left unchanged when aplicarEm
		// is null.
		List<TabelaPrecoProdutoTO> listTO = new ArrayList<TabelaPrecoProdutoTO>();
		for (TabelaPrecoProduto tabelaPrecoProduto : list) {
			listTO.add(new TabelaPrecoProdutoTO(tabelaPrecoProduto));
		}
		listener.atualizaItems(listTO);

	}

	/**
	 * tipo "VALOR" selects a fixed amount, and any other non-null value selects a percentage; a
	 * null tipo fails on equals.
	 */
	public BigDecimal reajuste(BigDecimal preco, BigDecimal valor, String operacao, String tipo) {
		return tipo.equals("VALOR") ? reajusteValor(preco, valor, operacao) : reajustePercentual(preco, valor, operacao);
	}

	/**
	 * A missing price counts as 0. "SOMAR" adds valor and any other operation subtracts it. For
	 * example, 10 with 2.5 gives 12.5 or 7.5, and a null price with SOMAR 3 gives 3. There is no
	 * lower bound, so 2 minus 5 yields -3.
	 */
	public BigDecimal reajusteValor(BigDecimal preco, BigDecimal valor, String operacao) {
		if (preco == null) {
			preco = BigDecimal.ZERO;
		}
		BigDecimal p;
		if (operacao.equals("SOMAR")) {
			p = preco.add(valor);
		} else {
			p = preco.subtract(valor);
		}
		return p;
	}

	/**
	 * Adds or subtracts preco times valor/100. Dividing by 100 always gives a finite decimal, so
	 * divide without a MathContext does not throw here. The scale grows: 200 with 10 and SOMAR
	 * gives 200 + 20.0, which is 220.0.
	 */
	public BigDecimal reajustePercentual(BigDecimal preco, BigDecimal valor, String operacao) {
		if (preco == null) {
			preco = BigDecimal.ZERO;
		}
		BigDecimal CEM = new BigDecimal(100);
		BigDecimal p;
		if (operacao.equals("SOMAR")) {
			p = preco.add(preco.multiply(valor.divide(CEM)));
		} else {
			p = preco.subtract(preco.multiply(valor.divide(CEM)));
		}

		return p;
	}

	/**
	 * Active branches matching the term. The count comes before paging, and paging applies only
	 * when rowsPg is above 0.
	 */
	public void getFilialList(String term, int first, int rowsPg) throws WSException {
		FilialQueryBuilder query = new FilialQueryBuilder();
		query.descricao(term, false);
		query.somenteAtivos();
		int count = query.count();
		if (rowsPg > 0) {
			query.paginacao(first, rowsPg);
		}
		List<ComboTO> list = query.getComboList();
		listener.atualizaComboTO(list, "items");
		listener.atualizaCount(count);
	}

	/**
	 * Uses the same scope rules as aplicarReajuste: selecionados 1 narrows to idProdutos and
	 * optionally their children, otherwise to the children of idSuperior. Each row in scope gets
	 * both dates replaced, is validated and persisted, and the full list goes to the listener.
	 */
	public void alterarVigencia(Long idTabelaPreco, Date inicioVigencia, Date fimVigencia, Byte selecionados, Long[] idProdutos, boolean superior, Long idSuperior)
			throws Exception {
		ITabelaPrecoProdutoDAO dao = DAOFactory.getDao(TabelaPrecoProduto.class);
		TabelaPrecoProdutoQueryBuilder query = new TabelaPrecoProdutoQueryBuilder();
		query.tabelaPreco(idTabelaPreco.longValue());
		if (selecionados == 1) {
			if (superior) {
				TabelaPrecoProdutoQueryBuilder qor = new TabelaPrecoProdutoQueryBuilder(IRestriction.OR);
				qor.tabelaPrecoProdutoSuperior(new HashSet<Long>(Arrays.asList(idProdutos)));
				qor.in("idTabelaPrecoProduto", new HashSet<Long>(Arrays.asList(idProdutos)));
				query.addQuery(qor);
			} else {
				query.in("idTabelaPrecoProduto", new HashSet<Long>(Arrays.asList(idProdutos)));
			}
		} else {
			if (idSuperior != null) {
				query.field("tabPreProdutoSuperior.idTabelaPrecoProduto", idSuperior);
			}
		}
		List<TabelaPrecoProduto> list = query.getLista();
		for (TabelaPrecoProduto tabelaPrecoProduto : list) {
			tabelaPrecoProduto.setDataInicioVigencia(inicioVigencia);
			tabelaPrecoProduto.setDataFimVigencia(fimVigencia);

			TabelaPrecoProdutoValidacaoLogica validacao = new TabelaPrecoProdutoValidacaoLogica();
			validacao.isValid(tabelaPrecoProduto);
			dao.persist(tabelaPrecoProduto);
		}
		List<TabelaPrecoProdutoTO> listTO = new ArrayList<TabelaPrecoProdutoTO>();
		for (TabelaPrecoProduto tabelaPrecoProduto : list) {
			listTO.add(new TabelaPrecoProdutoTO(tabelaPrecoProduto));
		}
		listener.atualizaItems(listTO);

	}

	@Override
	public OfertaTabelaPrecoProdutoTO getOfertaTabelaPrecoProduto(Long idTabelaPrecoProduto, Long idProduto, int first, int rowsPg) throws Exception {

		IProdutoConfigVendaDAO dao = DAOFactory.getDao(ProdutoConfigVenda.class);
		List<OfertaTabelaPrecoProdutoTO> toList = dao.getTOOfertaList(idTabelaPrecoProduto, idProduto, first, rowsPg, clazz);
		for (OfertaTabelaPrecoProdutoTO to : toList) {
			to.setIdnPersistido(true);
		}
		int count = dao.getCountOferta(idTabelaPrecoProduto, idProduto, first, rowsPg);

		OfertaTabelaPrecoProdutoTO to;

		//Pega a primeira oferta
		if (toList != null && toList.size() > 0) {
			to = toList.get(0);
		} else {
			// With no linked rows, count is forced to 0 so the grid's total agrees with its empty
			// page, even though an unlinked base offer may be returned.
			to = (OfertaTabelaPrecoProdutoTO) dao.getTOOfertaSemVinculos(idTabelaPrecoProduto, idProduto, clazz);
			count = 0;
			if (to == null) {
				to = new OfertaTabelaPrecoProdutoTO();
			}
		}

		//Add itens a grid
		slickGridOferta.addItens(toList);

		listenerOferta.atualizaCount(count);
		listenerOferta.atualizaItems(toList);
		return to;
	}

	@Override
	public void removeVinculoOferta(Long id) throws Exception {
		slickGridOferta.remove(id);
	}

	@Override
	public void removeOferta(Long idTabelaPrecoProduto, Long idProduto) throws Exception {
		try {
			DAOFactory.getFactory().beginTransaction();
			IProdutoConfigVendaDAO dao = DAOFactory.getDao(ProdutoConfigVenda.class);

			List<OfertaTabelaPrecoProdutoTO> toList = dao.getTOOfertaList(idTabelaPrecoProduto, idProduto, 0, 0, clazz);
			if (toList != null && toList.size() > 0) {
				for (OfertaTabelaPrecoProdutoTO to : toList) {
					dao.remove(to.toEntity());
				}
			} else {
				OfertaTabelaPrecoProdutoTO to = (OfertaTabelaPrecoProdutoTO) dao.getTOOfertaSemVinculos(idTabelaPrecoProduto, idProduto, clazz);
				if (to != null) {
					dao.remove(to.toEntity());
				}
			}
			DAOFactory.getFactory().commitTransaction();
		} catch (Throwable e) {
			DAOFactory.getFactory().rollBackTransaction();
			Log.getLogger(this.getClass()).error(e.getMessage());
			throw new Exception(e);
		}
	}

	@Override
	public void getUnidList(String term, int first, int rowsPg) throws WSException {
		List<ComboTO> list = new ArrayList<ComboTO>();
		FilialQueryBuilder query = new FilialQueryBuilder();
		query.descricao(term, false);
		query.somenteAtivos();
		int count = query.count();
		list = query.paginacao(first, rowsPg).getComboList();
		listenerOferta.atualizaCount(count);
		listenerOferta.atualizaComboUnidade(list);

	}

	@Override
	public void getParcList(String term, Long idUsuario, int first, int rowsPg) throws WSException {
		List<ComboTO> list = new ArrayList<ComboTO>();

		ClienteQueryBuilder query = new ClienteQueryBuilder();
		query.nome(term, false);
		query.usuario(idUsuario, true);
		query.somenteAtivos();
		int count = query.getCount();

		List<Parceiro> listParc = query.paginacao(first, rowsPg).getLista();
		for (Parceiro p : listParc) {
			list.add(new ComboTO(p.getPK(), p.getNomeParceiro()));
		}

		listenerOferta.atualizaCount(count);
		listenerOferta.atualizaComboParceiro(list);
	}

	@Override
	public void getLocList(String term, Long idParceiro, int first, int rowsPg) throws WSException {
		List<ComboTO> list = new ArrayList<ComboTO>();
		LocalQueryBuilder query = new LocalQueryBuilder();
		query.descricao(term, false);
		if (idParceiro != null) {
			query.cliente(idParceiro);
		}
		query.somenteAtivos();

		if (idParceiro != null && idParceiro != 0) {
			query.cliente(idParceiro);
		}
		int count = query.getCount();
		list = query.paginacao(first, rowsPg).getComboList();
		listenerOferta.atualizaCount(count);
		listenerOferta.atualizaComboLocal(list);
	}

	@Override
	public void getGruParList(String term, int first, int rowsPg) throws WSException {
		List<ComboTO> list = new ArrayList<ComboTO>();
		GrupoParceiroQueryBuilder query = new GrupoParceiroQueryBuilder();
		query.descricao(term, false);
		query.somenteAtivos();
		int count = query.count();
		list = query.paginacao(first, rowsPg).getComboList();
		listenerOferta.atualizaCount(count);
		listenerOferta.atualizaComboGrupoParceiro(list);

	}

	@Override
	public void getTipPedList(String term, int first, int rowsPg) throws WSException {
		List<ComboTO> list = new ArrayList<ComboTO>();

		TipoPedidoQueryBuilder query = new TipoPedidoQueryBuilder();
		query.descricao(term, false);
		query.somenteAtivos();
		int count = query.count();
		list = query.paginacao(first, rowsPg).getComboList();
		listenerOferta.atualizaCount(count);
		listenerOferta.atualizaComboTipoPedido(list);
	}

	@Override
	public void addVinculoOferta(OfertaTabelaPrecoProdutoTO to) throws Exception {
		setTO(to);
		slickGridOferta.addItem(to);
		listenerOferta.atualizaItem(to);
	}

	/**
	 * Marks the TO as an offer and replaces each referenced combo with one rebuilt from the stored
	 * entity and its current description. The product and price-row combos need only be non-null;
	 * the others also need a non-null id. Zero discounts become null, so 0.00 percent is stored as
	 * no discount.
	 */
	private void setTO(OfertaTabelaPrecoProdutoTO to) throws Exception {
		to.setIdnOferta((byte) 1);
		if (to.getProduto() != null) {
			IProdutoDAO dao = DAOFactory.getDao(Produto.class);
			Produto prod = dao.findByPk(to.getProduto().getIdLong());
			to.setProduto(new ComboTO(prod.getPK(), prod.getDescricao()));
		}
		if (to.getTabelaPrecoProduto() != null) {
			ITabelaPrecoProdutoDAO dao = DAOFactory.getDao(TabelaPrecoProduto.class);
			TabelaPrecoProduto tpp = dao.findByPk(to.getTabelaPrecoProduto().getIdLong());
			// The price-row combo keeps only the primary key, with a null description.
			to.setTabelaPrecoProduto(new ComboTO(tpp.getPK(), null));
		}
		if (to.getLocalFilial() != null && to.getLocalFilial().getId() != null) {
			ILocalDAO dao = DAOFactory.getDao(Local.class);
			Local lf = dao.findByPk(to.getLocalFilial().getIdLong());
			to.setLocalFilial(new ComboTO(lf.getPK(), lf.getDescricao()));
		}
		if (to.getParceiro() != null && to.getParceiro().getId() != null) {
			IParceiroDAO parceiroDao = DAOFactory.getDao(Parceiro.class);
			Parceiro parc = parceiroDao.findByPk(to.getParceiro().getIdLong());
			to.setParceiro(new ComboTO(parc.getPK(), parc.getNomeParceiro()));
		}
		if (to.getLocal() != null && to.getLocal().getId() != null) {
			ILocalDAO localDao = DAOFactory.getDao(Local.class);
			Local loc = localDao.findByPk(to.getLocal().getIdLong());
			to.setLocal(new ComboTO(loc.getPK(), loc.getDescricao()));
		}
		if (to.getGrupoParceiro() != null && to.getGrupoParceiro().getId() != null) {
			IGrupoParceiroDAO grupoParceiroDao = DAOFactory.getDao(GrupoParceiro.class);
			GrupoParceiro gp = grupoParceiroDao.findByPk(to.getGrupoParceiro().getIdLong());
			to.setGrupoParceiro(new ComboTO(gp.getPK(), gp.getDescricao()));
		}
		if (to.getTipoPedido() != null && to.getTipoPedido().getId() != null) {
			ITipoPedidoDAO tipoPedidoDao = DAOFactory.getDao(TipoPedido.class);
			TipoPedido tp = tipoPedidoDao.findByPk(to.getTipoPedido().getIdLong());
			to.setTipoPedido(new ComboTO(tp.getPK(), tp.getDescricao()));
		}

		if (to.getPercentualDescontoOferta() != null && to.getPercentualDescontoOferta().compareTo(BigDecimal.ZERO) == 0) {
			to.setPercentualDescontoOferta(null);
		}

		if (to.getValorDescontoOferta() != null && to.getValorDescontoOferta().compareTo(BigDecimal.ZERO) == 0) {
			to.setValorDescontoOferta(null);
		}

	}

	@Override
	public void gravarVinculosOferta(Long[] ids) throws Exception {

		SlickGridCommand<OfertaTabelaPrecoProdutoTO> command = new SlickGridCommand<OfertaTabelaPrecoProdutoTO>(slickGridOferta);
		TabelaPrecoProdutoOfertaGridDAO dao = new TabelaPrecoProdutoOfertaGridDAO(ProdutoConfigVenda.class, command, slickGridOferta);
		dao.save(ids);
		List<OfertaTabelaPrecoProdutoTO> listTO = dao.getSavedSuccessList();
		List<OfertaTabelaPrecoProdutoTO> removidos = dao.getDeletedSuccessList();

		listenerOferta.atualizaItemsError(slickGridOferta.getItensComErro());
		listenerOferta.atualizaItemsRemovidos(removidos);

		setIdnPersistido(listTO);
		listenerOferta.atualizaItems(listTO);

	}

	@Override
	public void gravarOferta(OfertaTabelaPrecoProdutoTO to, OfertaTabelaPrecoProdutoTO toInicial) throws Exception {
		try {
			DAOFactory.getFactory().beginTransaction();
			IProdutoConfigVendaDAO dao = DAOFactory.getDao(ProdutoConfigVenda.class);

			// Both lookups use the TO's price row and product combos, so both must be non-null
			// here.
			List<OfertaTabelaPrecoProdutoTO> toList = dao.getTOOfertaList(to.getTabelaPrecoProduto().getIdLong(), to.getProduto().getIdLong(), 0, 0, clazz);
			OfertaTabelaPrecoProdutoTO toSemVinculo = (OfertaTabelaPrecoProdutoTO) dao.getTOOfertaSemVinculos(to.getTabelaPrecoProduto().getIdLong(), to
					.getProduto().getIdLong(), clazz);
			// The first offer for this pair is stored new, after setTO has normalised it.
			if (toList.size() == 0 && toSemVinculo == null) {
				//Persiste preco base
				setTO(to);
				dao.persist(to.toEntity());
			} else {

				// Existing rows are written only when a discount, the offer price or a validity
				// date differs from toInicial. The discounts may be null; the offer price and dates
				// must be non-null.
				if (!(DecimalUtils.equals(to.getValorDescontoOferta(), toInicial.getValorDescontoOferta())
						&& DecimalUtils.equals(to.getPercentualDescontoOferta(), toInicial.getPercentualDescontoOferta())
						&& to.getPrecoOferta().compareTo(toInicial.getPrecoOferta()) == 0
						&& to.getDataInicioVigencia().compareTo(toInicial.getDataInicioVigencia()) == 0 && to.getDataFimVigencia().compareTo(toInicial.getDataFimVigencia()) == 0)) {
					//Persiste ofertas existentes
					if (toSemVinculo != null) {
						// When a base offer without links exists, only that row gets the new
						// values and any linked rows are left as they are.
						toSemVinculo.setValorDescontoOferta(to.getValorDescontoOferta());
						toSemVinculo.setPercentualDescontoOferta(to.getPercentualDescontoOferta());
						toSemVinculo.setPrecoOferta(to.getPrecoOferta());
						toSemVinculo.setDataInicioVigencia(to.getDataInicioVigencia());
						toSemVinculo.setDataFimVigencia(to.getDataFimVigencia());
						dao.persist(toSemVinculo.toEntity());
					} else {
						// Otherwise every linked offer of the pair gets the same discounts, price
						// and validity.
						for (OfertaTabelaPrecoProdutoTO t : toList) {
							t.setValorDescontoOferta(to.getValorDescontoOferta());
							t.setPercentualDescontoOferta(to.getPercentualDescontoOferta());
							t.setPrecoOferta(to.getPrecoOferta());
							t.setDataInicioVigencia(to.getDataInicioVigencia());
							t.setDataFimVigencia(to.getDataFimVigencia());
							dao.persist(t.toEntity());
						}
					}
				}
			}

			// The commit covers every persist above, so either all updated rows are written or, on
			// exception, none are.
			DAOFactory.getFactory().commitTransaction();
		} catch (Exception e) {
			DAOFactory.getFactory().rollBackTransaction();
			throw e;
		}
	}

	/**
	 * Flags each TO as stored so later grid operations treat it as an existing row.
	 */
	private void setIdnPersistido(List<OfertaTabelaPrecoProdutoTO> listTO) {
		for (OfertaTabelaPrecoProdutoTO to : listTO) {
			to.setIdnPersistido(true);
		}

	}

}
