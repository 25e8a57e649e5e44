/*
 * Serves the product screens: lookups load products, stock, lines, groups, makers and images
 * through repositories and DAOs, and push results to listeners through one event delegator rather
 * than returning them. Product rows being edited are kept in a shared SlickGridComponent. getList
 * and addProduto put rows into it, save writes it through a SlickGridDAO, and cancelar rolls rows
 * back. Each call builds its own repository or DAO, so only the grid and the delegator carry state
 * between calls. Repository failures are rethrown as LogicException, except in the image lookup.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.produto.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.IProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.Linha;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.banco.parceirobanco.model.FabricanteEntityRepository;
import com.dorrotec.sim3g.modulo.produto.api.bo.produto.to.ProdutoResumoTO;
import com.dorrotec.sim3g.modulo.produto.api.produto.estoque.to.ProdutoEstoqueTO;
import com.dorrotec.sim3g.modulo.produto.api.produto.facade.IProdutoFacade;
import com.dorrotec.sim3g.modulo.produto.api.produto.geral.to.ProdutoTO;
import com.dorrotec.sim3g.modulo.produto.api.produto.imagem.to.ProdutoImagemTO;
import com.dorrotec.sim3g.modulo.produto.api.produto.linha.to.LinhaTO;
import com.dorrotec.sim3g.modulo.produto.api.produto.listener.IProdutoListener;
import com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.model.GrupoProdutoEntityRepository;
import com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.query.GrupoProdutoQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.linha.model.LinhaEntityRepository;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregateRepository;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.query.ProdutoQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtoimagem.model.ProdutoImagemEntityRepository;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtoimagem.query.ProdutoImagemQueryBuilder;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public class ProdutoFacade implements IProdutoFacade {

	/**
	 * Target TO class passed to the DAO so that list rows come back as ProdutoTO.
	 */
	private Class clazz = ProdutoTO.class;
	/**
	 * Page size used only by the no-argument getList, which fetches rows 0 to 24.
	 */
	private int defaultRowsPg = 25;

	/**
	 * Single delegator that fans each listener call out to whoever registered on the object
	 * returned by getEventDelegator.
	 */
	private IProdutoListener listener = EventDelegatorFactory.createEventDelegator(IProdutoListener.class);
	
	/**
	 * Holds the product rows being edited, mapped between the Produto entity and ProdutoTO, and
	 * shared by save, addProduto and cancelar.
	 */
	private SlickGridComponent<ProdutoTO> slickGrid = new SlickGridComponent<ProdutoTO>
	(com.dorrotec.sim3g.entity.api.model.Produto.class, ProdutoTO.class);
	
	/**
	 * Protected, so instances come from ProdutoFacadeFactory in this package.
	 */
	protected ProdutoFacade() {
		super();
	}

	public EventDelegatorFactory.IEventDelegator<IProdutoListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<IProdutoListener>) listener;
	}

	/**
	 * Results go to the listener, not to the caller.
	 */
	@Override
	public void buscaProdutos(boolean inicia, String nomeProcura, long idGrupo, long idLinha, long idFabricante) throws LogicException {
		
		try {

			ProdutoAggregateRepository repositorio = new ProdutoAggregateRepository(); 
			List<ProdutoResumoTO> produtos = repositorio.busca(inicia,  nomeProcura, idGrupo, idLinha, idFabricante);
			
			listener.atualizaListaProdutos(produtos);

		} catch (RepositoryException e) {
			
			throw new LogicException(e);
			
		}
		
	}

	/**
	 * Looks up by product code, and only the first match is sent to the listener and returned. If
	 * nothing matches, the listener is not called and null is returned.
	 */
	public ProdutoTO buscaProduto(long idProduto) throws LogicException {
		
		try {
			ProdutoAggregateRepository repositorio = new ProdutoAggregateRepository();
			ProdutoQueryBuilder query = ProdutoQueryBuilder.and().produtoPorCodigo(idProduto);			
			
			List<ProdutoTO> produtos = repositorio.buscaProduto(query); 
			ProdutoTO to = null;

			if (produtos != null && produtos.size() > 0) {
				listener.atualizaDadosProduto(produtos.get(0));
				to = produtos.get(0);
			}
			
			return to;
		} catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}
	
	/**
	 * Returns the repository list unchanged and does not notify the listener.
	 */
	public List<ProdutoEstoqueTO> buscaProdutoEstoqueList(long idProduto) throws LogicException {
		
		List<ProdutoEstoqueTO> list = null; 
		
		try {
			ProdutoAggregateRepository repositorio = new ProdutoAggregateRepository();
			list = repositorio.buscaProdutoEstoqueList(idProduto);
		} catch (RepositoryException e) {
			throw new LogicException(e);

		}
		
		return list;
	}

	/**
	 * Only active lines are queried. Each becomes a ComboTO of pk and description, and the
	 * listener then gets the plain list first and the list passed through configureComboToList
	 * second.
	 */
	@Override
	public void buscaLinha() throws LogicException {
		
		IQueryBuilder qb = new QueryBuilder(Linha.class);
		qb.somenteAtivos();
		
		try {
			
			List<LinhaTO> lista = new LinhaEntityRepository().buscaLinhas(qb);
			List<ComboTO> listaLinha = new ArrayList<ComboTO>(0);
			
			for (LinhaTO listaDados : lista)
				listaLinha.add( new ComboTO(listaDados.getPk(), listaDados.getDescricao() )) ;
			
			listener.atualizaListaLinhaProduto(listaLinha);
			
			listener.atualizaListaLinhaProduto(ModelUtil.configureComboToList(listaLinha, true, true));				
			
		} catch (RepositoryException e) {
			throw new LogicException(e);
			
		}
		
	}

	/**
	 * Active groups only; the listener gets the raw combo list, then the configured one.
	 */
	@Override
	public void buscaGrupo() throws LogicException {
		
		GrupoProdutoQueryBuilder query = GrupoProdutoQueryBuilder.and().somenteAtivos();
		
		try {
			
			List<ComboTO> lista = new GrupoProdutoEntityRepository().busca(query);
			listener.atualizaGrupoProduto(lista);
			listener.atualizaGrupoProduto(ModelUtil.configureComboToList(lista, true, true));						

		} catch (RepositoryException e) {
			throw new LogicException(e);
			
		}
		
	}

	/**
	 * All makers are loaded; the listener gets the raw combo list, then the configured one.
	 */
	@Override
	public void buscaFabricante() throws LogicException {
				
		try { 
			
			FabricanteEntityRepository repository = new FabricanteEntityRepository();

			List<ComboTO> lista = repository.buscarTodosFabricantes();
			listener.atualizaFabricante(lista);
			listener.atualizaFabricante(ModelUtil.configureComboToList(lista, true, true));			

		} catch (RepositoryException e) {
			throw new LogicException(e);
			
		}
		
	}

	/**
	 * If the repository throws, the stack trace is printed and the empty list built above is
	 * returned instead of an exception.
	 */
	public List<ProdutoImagemTO> buscaProdutoImagem(long idProduto) {

		List<ProdutoImagemTO> produtosImagem = new ArrayList<ProdutoImagemTO>();

		ProdutoImagemQueryBuilder query = new ProdutoImagemQueryBuilder().imagem(idProduto);
		
		try {
			ProdutoImagemEntityRepository repositorio = new ProdutoImagemEntityRepository();
			produtosImagem = repositorio.buscaImagem(query);
		} catch (RepositoryException e) {
			e.printStackTrace();
		}
		
		return produtosImagem;
	}

	/**
	 * Loads the unfiltered first page with first set to 0 and rowsPg set to 25, and registers
	 * those rows in the grid so that later saves and cancels can find them. The count passed to
	 * the listener covers every product, not just the page.
	 */
	@Override
	public void getList() throws Exception {
		List<ProdutoTO> toList = getTOList(null, null, null, null, null, 0, defaultRowsPg);
		slickGrid.addItens(toList);
		
		listener.atualizaCount(getDAO().getCountProduto(null, null, null, null, null));
		listener.atualizaItems(toList);
	}
	
	private List<ProdutoTO> getTOList(String termo, String codigo,
			String descricao, Byte[] idnAtivo, Byte[] tipo, int first,
			int rowsPg) throws Exception {
		return getDAO().getList(termo, codigo, descricao, idnAtivo, tipo, first, rowsPg, clazz);
	}
	
	/**
	 * The same filters go to the count query, so the count is the filtered total while the items
	 * are one page. Unlike getList(), these rows are not added to the grid.
	 */
	@Override
	public void getList(String termo, String codigo, String descricao, Byte[] idnAtivo, Byte[] tipo, int first, int rowsPg) throws Exception {
		List<ProdutoTO> list = getTOList(termo, codigo, descricao, idnAtivo, tipo, first, rowsPg);
		int count = getDAO().getCountProduto(termo, codigo, descricao, idnAtivo, tipo);
		listener.atualizaCount(count);
		listener.atualizaItems(list);
	}
	
	/**
	 * Fetched from DAOFactory on every call, keyed by the Produto entity.
	 */
	public IProdutoDAO getDAO() throws Exception {
		return (IProdutoDAO) DAOFactory.getDao(Produto.class);
	}
	
	

	@Override
	public void save(Long[] ids) throws Exception {
		// The command and the DAO both wrap the same grid, so the save acts on its pending rows
		// and records per-row errors back into it.
		SlickGridCommand<ProdutoTO> command = new SlickGridCommand<ProdutoTO>(this.slickGrid);
		SlickGridDAO<Produto, ProdutoTO> dao = new SlickGridDAO<Produto, ProdutoTO>(Produto.class, command, slickGrid);
		dao.save(ids);
		List<ProdutoTO> listTO = dao.getSavedSuccessList();
		List<ProdutoTO> removidos = dao.getDeletedSuccessList();
		// Error rows are read from the grid after the save, then removed rows, then saved rows are
		// reported.
		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);
	}

	@Override
	public void addProduto(ProdutoTO to) throws Exception {
		
		IDAOFactoryService daoFactory  = ServiceManager.get(IDAOFactoryService.class);
		
		IProdutoDAO produtoDAO = (IProdutoDAO) daoFactory.getDaoByEntity(Produto.class);
		// The TO's id is used as the entity key. When a stored product exists, its data is copied
		// into the TO; otherwise the TO is added as the caller gave it.
		Produto produto = produtoDAO.findByPk(to.getId());
		if (produto != null) {
			to.setTO(produto);
		}

		slickGrid.addItem(to);
		listener.atualizaItem(to);
		
	}

	@Override
	public void cancelar(Long[] ids) throws Exception {
		this.slickGrid.cancelar(ids, new SlickGridCancelCommand(listener));
	}
	
}
