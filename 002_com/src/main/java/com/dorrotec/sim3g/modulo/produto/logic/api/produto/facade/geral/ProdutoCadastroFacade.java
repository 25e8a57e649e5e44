/*
 * Backs the product registration screen: it loads combo lists and dimensions for the form, saves
 * the product, and manages the product's sale-configuration entries in a grid. Data goes out
 * mostly through two event delegators rather than return values: listener feeds the product form
 * and listenerConfig feeds the entry grid and its lookup combos. Calls share state kept on the
 * instance. configManager must be loaded by carregarCamposConfiguraveis before gravarProduto or
 * isCampoEditavel. idProduto is set by gravarProduto or getList and read by the entry save
 * methods. slickGridLancamento collects added, removed and cancelled rows until gravaLancamento
 * saves them.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.produto.facade.geral;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.QueryOrder;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.IGrupoParceiroDAO;
import com.dorrotec.sim3g.dao.api.ILocalDAO;
import com.dorrotec.sim3g.dao.api.IParceiroDAO;
import com.dorrotec.sim3g.dao.api.IProdutoConfigVendaDAO;
import com.dorrotec.sim3g.dao.api.IProdutoDAO;
import com.dorrotec.sim3g.dao.api.ITipoPedidoDAO;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoConfigVenda;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.banco.parceirobanco.model.FabricanteEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.banco.parceirobanco.query.FabricanteEntityQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.grupo.querybuilder.GrupoParceiroQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.ClienteQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.LocalQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.api.produto.config.entidade.EProdutoCadastroConfigCampo;
import com.dorrotec.sim3g.modulo.produto.api.produto.geral.IConfigLancamentoListener;
import com.dorrotec.sim3g.modulo.produto.api.produto.geral.IProdutoCadastroFacade;
import com.dorrotec.sim3g.modulo.produto.api.produto.geral.IProdutoCadastroListener;
import com.dorrotec.sim3g.modulo.produto.api.produto.geral.to.ConfigLancamentoTO;
import com.dorrotec.sim3g.modulo.produto.api.produto.geral.to.ProdutoTO;
import com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.model.GrupoProdutoEntityRepository;
import com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.query.GrupoProdutoQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.config.entidade.ProdutoCadastroConfigEntidadeRepository;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.config.entidade.ProdutoCadastroConfigManager;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.facade.geral.validacao.ProdutoValidacaoLogica;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregateRepository;
import com.dorrotec.sim3g.modulo.produto.logic.api.unidademedida.model.UnidadeMedidaEntityRepository;
import com.dorrotec.sim3g.modulo.produto.logic.api.unidademedida.query.UnidadeMedidaQueryBuilder;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ProdutoCadastroFacade implements IProdutoCadastroFacade {

	/**
	 * Stays null until carregarCamposConfiguraveis runs; gravarProduto and isCampoEditavel both
	 * depend on it.
	 */
	private ProdutoCadastroConfigManager configManager;
	/**
	 * Product targeted by gravaLancamento and the two helper methods that remove and create
	 * default entries; set from the saved key in gravarProduto or from the argument of getList.
	 */
	private Long idProduto;
	
	/**
	 * Target TO type passed to the ProdutoConfigVenda DAO queries so they return
	 * ConfigLancamentoTO rows.
	 */
	private Class clazzLancamento = ConfigLancamentoTO.class;
	/**
	 * Grid state mapping ConfigLancamentoTO rows to ProdutoConfigVenda entities; one per facade,
	 * so pending edits last as long as this instance.
	 */
	private SlickGridComponent<ConfigLancamentoTO> slickGridLancamento = new SlickGridComponent<ConfigLancamentoTO>(ProdutoConfigVenda.class, ConfigLancamentoTO.class);
	
	/**
	 * Calls on these delegators are forwarded to whatever listeners are registered through the
	 * getter methods below.
	 */
	private IProdutoCadastroListener listener = EventDelegatorFactory.createEventDelegator(IProdutoCadastroListener.class);
	private IConfigLancamentoListener listenerConfig = EventDelegatorFactory.createEventDelegator(IConfigLancamentoListener.class);

	@Override
	public EventDelegatorFactory.IEventDelegator<IProdutoCadastroListener> getEventDelegator() {
		// The cast relies on createEventDelegator returning an object that also implements
		// IEventDelegator.
		return (EventDelegatorFactory.IEventDelegator<IProdutoCadastroListener>) listener;
	}
	
	public EventDelegatorFactory.IEventDelegator<IConfigLancamentoListener> getEventDelegatorLancamento() {
		return (EventDelegatorFactory.IEventDelegator<IConfigLancamentoListener>) listenerConfig;
	}
	
	@Override
	public void carregaGrupoProduto(Long idProduto) throws Exception {
		List<ComboTO> comboToList = new ArrayList<ComboTO>(0);
		GrupoProdutoQueryBuilder query = new GrupoProdutoQueryBuilder(3);
		query.somenteAtivos();
		comboToList = new GrupoProdutoEntityRepository().busca(query);
		
		// The list holds every active group, and comboTo is the group currently linked to the
		// product, so the view can show the options and preselect one.
		ComboTO comboTo = new GrupoProdutoEntityRepository().buscaPorProduto(idProduto);		
		listener.atualizaGrupoProduto(comboToList, comboTo);
		
	}
	@Override
	public void gravarProduto(ProdutoTO to) throws Exception {
		// Validation against the loaded field configuration runs before anything is written, so
		// configManager must already be loaded.
		new ProdutoValidacaoLogica(configManager).isValid(to);		
	    ProdutoTO to1 = new ProdutoAggregateRepository().gravarProdutoWeb(to, configManager);
	    // The saved key becomes the current product, so entry calls made afterwards on this facade
	    // apply to it.
	    idProduto = new Long(to1.getChave());
	    
	    // For products flagged with entries, this makes sure a default entry row exists; false
	    // means no transaction of its own is opened, so the write runs under whatever transaction
	    // is active.
	    if (to1.isLancamento()) {
	    	gravarLancamentoSemVinculo(false);
	    }
	    
		listener.atualizaItemGravado(to1);
			

	}
	
	@Override
	public void carregaFabricante(Long idProduto) throws Exception {
		List<ComboTO> comboToList = new ArrayList<ComboTO>(0);
		FabricanteEntityQueryBuilder query = new FabricanteEntityQueryBuilder(IRestriction.AND);
		query.somenteAtivos();
		comboToList = new FabricanteEntityRepository().getComboTOList(query);
		
		ComboTO to = new ProdutoAggregateRepository().buscaFabricantePorProduto(idProduto);
		
		listener.atualizaFabricante(comboToList, to);
		
	}
	
	@Override
	public boolean isCampoEditavel(EProdutoCadastroConfigCampo campo) {
		// A field counts as editable only when it is both editable and visible; an editable but
		// hidden field returns false.
		return (configManager.isCampoEditavel(campo) && configManager.isCampoVisivel(campo));
	}

	@Override
	public void carregarCamposConfiguraveis() throws DAOException{
		// Replaces any earlier configuration; later validation and editability checks read this
		// instance.
		configManager =  new ProdutoCadastroConfigEntidadeRepository().buscarConfigEntidade();		
		listener.atualizarCamposConfiguraveis(configManager);
	}
	
	@Override
	public void carregaUnidadesMedida(Long idProduto) throws Exception {
		List<ComboTO> comboToList = new ArrayList<ComboTO>(0);
		UnidadeMedidaQueryBuilder query = new UnidadeMedidaQueryBuilder();
		query.somenteAtivos();
		comboToList = new UnidadeMedidaEntityRepository().getComboTOList(query);
		
		// Ordering comes from ComboTO's natural ordering.
		Collections.sort(comboToList);
		
		ComboTO to = new UnidadeMedidaEntityRepository().buscaUnidadeMedidaPorProduto(idProduto);		
		listener.atualizaUnidadeMedida(comboToList, to);
		
		IGetParam getParam = ServiceManager.get(IGetParam.class);
		// Optional unit parameter; when it is empty the dimension labels are shown without a unit.
		String unidadeMedidaVolume = getParam.getString("UNIDADE_MEDIDA_VOLUME");
		
		String labelComprimento = AppMessages.get("produto.form.label.comprimento");
		String labelLargura = AppMessages.get("produto.form.label.largura");
		String labelAltura = AppMessages.get("produto.form.label.altura");
		String labelVolume = AppMessages.get("produto.form.label.volume");
		
		// Dimensions default to zero, so a new product (id 0 or less) or one with no aggregate
		// ends up with volume 0.
		BigDecimal comprimento = BigDecimal.ZERO;
		BigDecimal largura = BigDecimal.ZERO;
		BigDecimal altura = BigDecimal.ZERO;
		BigDecimal volume = BigDecimal.ZERO;
		
		// idProduto is unboxed here, so it must not be null.
		if (idProduto > 0) {
			ProdutoAggregate produtoAggregate = new ProdutoAggregateRepository().getByPk(idProduto);
			if (produtoAggregate != null) {
				comprimento = produtoAggregate.getComprimento();
				largura = produtoAggregate.getLargura();
				altura = produtoAggregate.getAltura();
			}
		}
		
		// Volume is length × width × height; for example 2 × 3 × 4 gives 24.
		volume = DecimalUtils.multiplicar(DecimalUtils.multiplicar(comprimento, largura), altura);
		
		if (StringUtils.isEmpty(unidadeMedidaVolume)) {
			listener.atualizarComprimentoProduto(labelComprimento, comprimento);
			listener.atualizarLarguraProduto(labelLargura, largura);
			listener.atualizarAlturaProduto(labelAltura, altura);
			listener.atualizarVolumeProduto(labelVolume, volume);
		} else {
			// With unit "m", each label becomes "<label> (m)" and the volume label becomes
			// "<label> (m³)".
			listener.atualizarComprimentoProduto(String.format("%s (%s)", labelComprimento, unidadeMedidaVolume), comprimento);
			listener.atualizarLarguraProduto(String.format("%s (%s)", labelLargura, unidadeMedidaVolume), largura);
			listener.atualizarAlturaProduto(String.format("%s (%s)", labelAltura, unidadeMedidaVolume), altura);
			listener.atualizarVolumeProduto(String.format("%s (%s\u00B3)", labelVolume, unidadeMedidaVolume), volume);
		}
	}
	
    /**
     * Obtem a lista de lancamentos cadastradas no produto.
     * 
     * @param idProduto
     * @throws Exception
     */
    public void getList(Long idProduto, int first, int rowsPg) throws Exception {
    	// Recording the id here makes a later gravaLancamento save against the product that was
    	// listed.
    	this.idProduto = idProduto;
    	IProdutoConfigVendaDAO dao = (IProdutoConfigVendaDAO) DAOFactory.getDao(ProdutoConfigVenda.class);
    	List<ConfigLancamentoTO> toList = dao.getTOLancamentoList(idProduto, clazzLancamento, first, rowsPg);
    	// The total count goes out before the page so the grid can size its pagination. The page
    	// rows are also registered in slickGridLancamento, which tracks them for later saves.
    	listenerConfig.atualizaCount(dao.getCount(idProduto));
    	slickGridLancamento.addItens(toList);
    	listenerConfig.atualizaItems(toList);
    }

	public void gravaLancamento(Long[] ids) throws Exception {
		// Existing rows returned by the unrestricted query are removed first, outside the
		// transaction opened below.
		removerLancamentoSemVinculo();
		try {
			DAOFactory.getFactory().beginTransaction();
			IProdutoDAO daoProd = (IProdutoDAO) DAOFactory.getDao(Produto.class);
			Produto prod = (Produto) daoProd.findByPk(idProduto);
			// The product's entry flag is set to 1 and committed in its own transaction before the
			// grid rows are saved; on failure the transaction is rolled back and the error
			// rethrown.
			prod.setIdnLancamento((byte)1);
			daoProd.persist(prod);
			DAOFactory.getFactory().commitTransaction();
		} catch (Exception e) {
			DAOFactory.getFactory().rollBackTransaction();
			throw e;
		}
		
		// The command and DAO apply the grid's pending changes for the given ids.
		SlickGridCommand<ConfigLancamentoTO> command = new SlickGridCommand<ConfigLancamentoTO>(slickGridLancamento);
		SlickGridDAO<ProdutoConfigVenda, ConfigLancamentoTO> dao = new SlickGridDAO<ProdutoConfigVenda, ConfigLancamentoTO>(ProdutoConfigVenda.class, command, slickGridLancamento);
		dao.save(ids);
		
		List<ConfigLancamentoTO> listTO = dao.getSavedSuccessList();
		List<ConfigLancamentoTO> removidos = dao.getDeletedSuccessList();
		
		// Failed, removed and saved rows are reported to the listener as separate lists.
		listenerConfig.atualizaItemsError(slickGridLancamento.getItensComErro());
		listenerConfig.atualizaItemsRemovidos(removidos);
		
		// Saved rows are marked persisted before they are sent back, so the view can tell them
		// from unsaved ones.
		setIdnPersistido(listTO);
		listenerConfig.atualizaItems(listTO);
		// If the save left the product with no entry rows at all, a default row is recreated
		// inside its own transaction.
		gravarLancamentoSemVinculo(true);
	}
	
	private void removerLancamentoSemVinculo() throws Exception {
	    IProdutoConfigVendaDAO dao = (IProdutoConfigVendaDAO) DAOFactory.getDao(ProdutoConfigVenda.class);
    	// Each row from getTOLancamentoListSemRestricao for the current product is removed through
    	// the DAO; an empty list removes nothing.
    	List<ConfigLancamentoTO> toList = dao.getTOLancamentoListSemRestricao(idProduto, clazzLancamento, 0, 0);
		if(toList.size() != 0) {
			for (ConfigLancamentoTO configLancamentoTO : toList) {
				dao.remove(configLancamentoTO.toEntity());
			}
		}
	}
	
	private void gravarLancamentoSemVinculo(boolean comTransaction) throws Exception {
	    IProdutoConfigVendaDAO dao = (IProdutoConfigVendaDAO) DAOFactory.getDao(ProdutoConfigVenda.class);
    	// A default row is created only when getTOLancamentoListAll finds no rows for the product.
    	// The new ProdutoConfigVenda has the entry flag set to 1, is linked to the product and has
    	// no other fields set.
    	List<ConfigLancamentoTO> toList = dao.getTOLancamentoListAll(idProduto, clazzLancamento, 0, 0);
		if(toList.size() == 0) {
			try {
				// With comTransaction true the method begins, commits and rolls back its own
				// transaction; with false it runs under the caller's.
				if (comTransaction) {
					DAOFactory.getFactory().beginTransaction();
				}	
				IProdutoConfigVendaDAO daoProd = (IProdutoConfigVendaDAO) DAOFactory.getDao(ProdutoConfigVenda.class);
				IProdutoDAO prod = (IProdutoDAO) DAOFactory.getDao(Produto.class);
				Produto p = (Produto) prod.findByPk(idProduto);
				ProdutoConfigVenda prodConfig = new ProdutoConfigVenda();
				prodConfig.setIdnLancamento((byte)1);
				prodConfig.setProduto(p);
				daoProd.persist(prodConfig);
				if (comTransaction) {
					DAOFactory.getFactory().commitTransaction();
				}	
			} catch (Throwable e) {
				if (comTransaction) {
					DAOFactory.getFactory().rollBackTransaction();
				}
				Log.getLogger(this.getClass()).error(e.getMessage());
				throw new Exception(e);
			}
		}
	}
	
	private void setIdnPersistido(List<ConfigLancamentoTO> listTO) {
		for (ConfigLancamentoTO to : listTO) {
			to.setIdnPersistido(true);	
		}
	}
	
	/**
	 * Remove o lancamento da lista.
	 * 
	 * @param id
	 */
	public void removerLancamento(Long id) throws Exception {
		// Removal happens only in the grid's state; it reaches the database when gravaLancamento
		// saves.
		slickGridLancamento.remove(id);
	}
	
	/**
	 * Adiciona um novo lancamento na lista.
	 * 
	 * @param to
	 */
	public void addLancamento(ConfigLancamentoTO to) throws Exception {
		// Descriptions are filled in before the row enters the grid and reaches the view.
		setTO(to);
		slickGridLancamento.addItem(to);
		listenerConfig.atualizaItem(to);
	}
	
	/**
	 * Preenche as relacoes de entidades com as descricoes cadastradas.
	 * 
	 * @param svTO
	 * @throws Exception
	 */
	private void setTO(ConfigLancamentoTO svTO) throws Exception {
		// Each row added this way is flagged as an entry. Each relation below that is non-null is
		// reloaded by id and replaced with a ComboTO carrying its key and display text.
		svTO.setIdnLancamento((byte)1);
		
		if (svTO.getProduto() != null) {
			IProdutoDAO dao = (IProdutoDAO) DAOFactory.getDao(Produto.class);
			Produto prod = (Produto) dao.findByPk(svTO.getProduto().getIdLong());
			svTO.setProduto(new ComboTO(prod.getPK(), prod.getDescricao()));
		}
		
		if (svTO.getLocal() != null) {
			ILocalDAO dao = (ILocalDAO) DAOFactory.getDao(Local.class);
			Local loc = (Local) dao.findByPk(svTO.getLocal().getIdLong());
			svTO.setLocal(new ComboTO(loc.getPK(), loc.getDescricao()));
		}
		
		if (svTO.getLocalFilial() != null) {
			ILocalDAO dao = (ILocalDAO) DAOFactory.getDao(Local.class);
			Local fil = (Local) dao.findByPk(svTO.getLocalFilial().getIdLong());
			svTO.setLocalFilial(new ComboTO(fil.getPK(), fil.getDescricao()));
		}	
		
		if (svTO.getParceiro() != null) {
			IParceiroDAO dao = (IParceiroDAO) DAOFactory.getDao(Parceiro.class);
			Parceiro parc = (Parceiro) dao.findByPk(svTO.getParceiro().getIdLong());
			svTO.setParceiro(new ComboTO(parc.getPK(), parc.getNomeParceiro()));
		}	
		
		if (svTO.getGrupoParceiro() != null) {
			IGrupoParceiroDAO dao = (IGrupoParceiroDAO) DAOFactory.getDao(GrupoParceiro.class);
			GrupoParceiro gp = (GrupoParceiro) dao.findByPk(svTO.getGrupoParceiro().getIdLong());
			svTO.setGrupoParceiro(new ComboTO(gp.getPK(), gp.getDescricao()));
		}	
		
		if (svTO.getTipoPedido() != null) {
			ITipoPedidoDAO dao = (ITipoPedidoDAO) DAOFactory.getDao(TipoPedido.class);
			TipoPedido tp = (TipoPedido) dao.findByPk(svTO.getTipoPedido().getIdLong());
			svTO.setTipoPedido(new ComboTO(tp.getPK(), tp.getDescricao()));	
		}
		
	}
	
	/**
	 * Cancela os itens informados.
	 * 
	 * @param ids
	 */
	public void cancelarLancamento(Long[] ids) throws Exception {
		// Cancellation goes through the grid component, and the command reports back through
		// listenerConfig.
		slickGridLancamento.cancelar(ids, new SlickGridCancelCommand(listenerConfig));
	}
	
	@SuppressWarnings("unused")
	private Long getId(Long[] ids, int clienteIndex) {
		// Returns the id at the index when it is in range, otherwise null; for ids {5, 7}, index 1
		// gives 7 and index 2 gives null.
		return (ids.length > 0 && clienteIndex < ids.length) ? ids[clienteIndex] : null;
	}
	
	@Override
	public void getLocalFilialList(String term, int first, int rowsPg) throws WSException {
		FilialQueryBuilder query = new FilialQueryBuilder();
		query.descricao(term, false);
		query.somenteAtivos();
		query.setOrder(new QueryOrder("descricao", true));
		
		// A positive rowsPg turns on paging. The count is taken before paginacao so it reflects
		// all matches; with rowsPg 0 every match is returned and no count is sent.
		if (rowsPg > 0) {
			int count = query.count();
			query.paginacao(first, rowsPg);
			listenerConfig.atualizaCount(count);
		}
		
		List<ComboTO> list = query.getComboList();
		listenerConfig.atualizaComboLocalFilial(list);
	}
	
	@Override
	public void getParceiroList(String term, Long idUsuario, int first, int rowsPg) throws WSException {
			List<ComboTO> list = new ArrayList<ComboTO>();
			ClienteQueryBuilder query = new ClienteQueryBuilder();
			query.nome(term, false);
			query.somenteAtivos();
			query.usuario(idUsuario, true);
			
			if (rowsPg > 0) {
				int count = query.getCount();
				query.paginacao(first, rowsPg);
				listenerConfig.atualizaCount(count);
			}	
			
			// Order is applied after count and paging are set but before the list is fetched, so
			// the page follows name order.
			query.setOrder(new QueryOrder("nomeParceiro", true));			
			List<Parceiro> listParc = query.getLista();
			for (Parceiro p : listParc) {
				list.add(new ComboTO(p.getPK(), p.getNomeParceiro()));
			}
			
			listenerConfig.atualizaComboParceiro(list);
	}
	
	@Override
	public void getLocalList(String term, int first, int rowsPg) throws WSException {
			List<ComboTO> list = new ArrayList<ComboTO>();
			LocalQueryBuilder query = new LocalQueryBuilder();
			query.descricao(term, false);
			query.somenteAtivos();
			if (rowsPg > 0) {
			int count = query.count();
			query.paginacao(first, rowsPg);
			listenerConfig.atualizaCount(count);
			}		
			query.setOrder(new QueryOrder("descricao", true));
			list = query.getComboList();
			// Results go to the same listener callback as the branch list.
			listenerConfig.atualizaComboLocalFilial(list);
	}
	
	@Override
	public void getGrupoParceiroList(String term, int first, int rowsPg) throws WSException {
			List<ComboTO> list = new ArrayList<ComboTO>();
			GrupoParceiroQueryBuilder query = new GrupoParceiroQueryBuilder();
			query.descricao(term, false);
			query.somenteAtivos();
			query.setOrder(new QueryOrder("descricao", true));
			if (rowsPg > 0) {
			int count = query.count();
			query.paginacao(first, rowsPg);
			listenerConfig.atualizaCount(count);
			}
			list = query.getComboList();
			// Results also go to the branch-list callback, atualizaComboLocalFilial.
			listenerConfig.atualizaComboLocalFilial(list);
	}
	
	public void getTipoPedidoList(String term, int first, int rowsPg) throws WSException {
        List<ComboTO> list = new ArrayList<ComboTO>();
        QueryBuilder query = new QueryBuilder(TipoPedido.class);
		query.somenteAtivos();
	    query.descricao(term, false);
	    query.setOrder(new QueryOrder("descricao", true));
	    if (rowsPg > 0) {
	        int count = query.count();
	        query.paginacao(first, rowsPg);
	        listenerConfig.atualizaCount(count);
	    }
	    // The paged, ordered query is turned into key/description combos by a generic repository
	    // for TipoPedido.
	    list = new EntityRepository(TipoPedido.class).getComboTOList(query);
	
	    listenerConfig.atualizaComboTipoPedido(list);
	}
}
