/*
 * Keeps pending link changes between one catalog and six kinds of records (products, user groups,
 * users, partner groups, partners and access profiles) in six grid components, then writes them
 * back. The search methods query a DAO, load the results into the matching grid and send rows and
 * a total count to the listener. The add and remover methods edit a grid in memory only, and
 * saveAll passes each grid's modified ids to a CatalogoPickListGridDAO. The grids and the cached
 * product count are instance state, so one instance should serve one editing session. A typical
 * order is search, then add or remove, then saveAll.
 */
package com.dorrotec.sim3g.modulo.catalogo.logic.api.catalogo.facade.cadastro.picklist;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.ICatalogoPermissaoDAO;
import com.dorrotec.sim3g.dao.api.IGrupoParceiroDAO;
import com.dorrotec.sim3g.dao.api.IGrupoUsuarioDAO;
import com.dorrotec.sim3g.dao.api.IParceiroDAO;
import com.dorrotec.sim3g.dao.api.IPerfilAcessoDAO;
import com.dorrotec.sim3g.dao.api.IProdutoCatalogoDAO;
import com.dorrotec.sim3g.dao.api.IProdutoDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.CatalogoPermissao;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoCatalogo;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.catalogo.api.facade.ECatalogoPickListTipo;
import com.dorrotec.sim3g.modulo.catalogo.api.facade.ICatalogoCadastroPickListFacade;
import com.dorrotec.sim3g.modulo.catalogo.api.listener.ICatalogoProdutoPickListListener;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoPickListTO;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CatalogoCadastroPickListFacade implements ICatalogoCadastroPickListFacade {

	/**
	 * Count of products linked to the catalog in storage. It is loaded on the first
	 * validateProduto call and then reused until saveProduto clears it.
	 */
	private Long produtoCount;

	/**
	 * Each grid holds the rows loaded by its searches plus the additions and removals made since
	 * the last save. The product grid is built for ProdutoCatalogo and the other five for
	 * CatalogoPermissao, which is also the entity class their save step uses.
	 */
	private SlickGridComponent<CatalogoPickListTO> slickGridProduto = new SlickGridComponent<CatalogoPickListTO>(ProdutoCatalogo.class);
	private SlickGridComponent<CatalogoPickListTO> slickGridGProfissional = new SlickGridComponent<CatalogoPickListTO>(CatalogoPermissao.class);
	private SlickGridComponent<CatalogoPickListTO> slickGridProfissional = new SlickGridComponent<CatalogoPickListTO>(CatalogoPermissao.class);
	private SlickGridComponent<CatalogoPickListTO> slickGridGParceiro = new SlickGridComponent<CatalogoPickListTO>(CatalogoPermissao.class);
	private SlickGridComponent<CatalogoPickListTO> slickGridParceiro = new SlickGridComponent<CatalogoPickListTO>(CatalogoPermissao.class);
	private SlickGridComponent<CatalogoPickListTO> slickGridPerfilAcesso = new SlickGridComponent<CatalogoPickListTO>(CatalogoPermissao.class);

	/**
	 * One delegator created by EventDelegatorFactory that every search, add, remove and save
	 * method notifies. getEventDelegatorProduto returns this same object, cast to the delegator
	 * type.
	 */
	private ICatalogoProdutoPickListListener listener = EventDelegatorFactory.createEventDelegator(ICatalogoProdutoPickListListener.class);

	private long idUsuarioLogado;

	public CatalogoCadastroPickListFacade() {

	}

	/**
	 * Stores the logged-in user id. The no-argument constructor leaves it at zero.
	 */
	public CatalogoCadastroPickListFacade(long idUsuarioLogado) {
		this();
		this.idUsuarioLogado = idUsuarioLogado;
	}

	/**
	 * Works out how many products would be linked once pending grid edits are applied, and reports
	 * that number through atualizaValidacao. It nets the cached stored count against the sizes of
	 * the modified and removed id sets.
	 */
	public void validateProduto(long idCatalogo) throws Exception {

		// Only the first call after construction or a product save queries storage; idCatalogo is
		// ignored otherwise, because the cached count is kept.
		if (produtoCount == null) {
			IProdutoCatalogoDAO dao = (IProdutoCatalogoDAO) DAOFactory.getDao(ProdutoCatalogo.class);
			produtoCount = new Long(dao.getIdsProdutoCatalogo(Long.valueOf(idCatalogo)).size());
		}

		// Trace with 10 stored links, 3 modified ids and 1 removed id: itensRemovidos is 1,
		// itensModificados is 3 - 1 = 2, and itensVinculados is 10 + 2 - 1 = 11.
		long itensRemovidos = getItensRemovidosProduto().size();
		long itensModificados = getItensModificadosProduto().size() - itensRemovidos;
		// produtoCount is unboxed here, but it cannot be null at this point because the block
		// above loads it.
		long itensVinculados = produtoCount + itensModificados - itensRemovidos;
		listener.atualizaValidacao(itensVinculados);
	}

	/**
	 * Lists products already linked to the catalog, one page at a time. The ids removed in the
	 * grid but not yet saved are handed to the DAO query along with the filters and paging.
	 */
	public void searchProdutoVinculado(long idCatalogo, String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg) throws Exception {

		IProdutoCatalogoDAO dao = (IProdutoCatalogoDAO) DAOFactory.getDao(ProdutoCatalogo.class);
		// A page size of 0 means 25 rows. The NaoVinculado searches pass rowsPg on unchanged and
		// do not apply this default.
		int i = rowsPg == 0 ? 25 : rowsPg;
		SearchReturn search = dao.getProdutoCatalogoList(termo, idCatalogo, descricao, idnAtivo, getItensRemovidosProduto(), first, i, CatalogoPickListTO.class);
		List<CatalogoPickListTO> toList = search.getList();
		// The results go into the grid because addDefault and removerDefault later fetch rows by
		// id through getItem. A row that no search has loaded cannot be picked from this grid.
		slickGridProduto.addItens(toList);
		listener.atualizaItems(toList);
		listener.atualizaCount(search.getCount().intValue());
	}

	/**
	 * Lists products not yet linked, leaving out every id that is already modified or removed in
	 * the product grid. A set that has both kinds of id holds each id once, so an id in both sets
	 * is not duplicated.
	 */
	public void searchProdutoNaoVinculado(long idCatalogo, String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg) throws Exception {
		Set<Long> idsModificados = getItensModificadosProduto();
		Set<Long> idsRemovidos = getItensRemovidosProduto();

		Set<Long> idsNotIn = new HashSet<Long>();
		idsNotIn.addAll(idsModificados);
		idsNotIn.addAll(idsRemovidos);

		IProdutoDAO produtoDao = (IProdutoDAO) DAOFactory.getDao(Produto.class);

		SearchReturn search = produtoDao.getList(termo, descricao, idnAtivo, Long.valueOf(idCatalogo), first, rowsPg, idsNotIn, CatalogoPickListTO.class);

		List<CatalogoPickListTO> toList = search.getList();

		slickGridProduto.addItens(toList);
		listener.atualizaItems(toList);
		listener.atualizaCount(search.getCount().intValue());
	}

	/**
	 * Same flow as searchProdutoVinculado, but for user groups. It uses the CatalogoPermissao DAO
	 * and the user-group grid's removed ids, and a zero page size means 25.
	 */
	public void searchGProfissionalVinculado(long idCatalogo, String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg) throws Exception {

		ICatalogoPermissaoDAO dao = (ICatalogoPermissaoDAO) DAOFactory.getDao(CatalogoPermissao.class);
		int i = rowsPg == 0 ? 25 : rowsPg;
		SearchReturn search = dao.getGrupoUsuarioList(termo, descricao, idnAtivo, idCatalogo, getItensRemovidosGProfissional(), first, i, CatalogoPickListTO.class);
		List<CatalogoPickListTO> toList = search.getList();
		slickGridGProfissional.addItens(toList);
		listener.atualizaItems(toList);
		listener.atualizaCount(search.getCount().intValue());
	}

	/**
	 * Unlinked user groups, excluding the union of the user-group grid's modified and removed ids.
	 * The query goes to the GrupoUsuario DAO.
	 */
	public void searchGProfissionalNaoVinculado(long idCatalogo, String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg) throws Exception {

		Set<Long> idsModificados = getItensModificadosGProfissional();
		Set<Long> idsRemovidos = getItensRemovidosGProfissional();

		Set<Long> idsNotIn = new HashSet<Long>();
		idsNotIn.addAll(idsModificados);
		idsNotIn.addAll(idsRemovidos);

		IGrupoUsuarioDAO guDao = (IGrupoUsuarioDAO) DAOFactory.getDao(GrupoUsuario.class);
		SearchReturn search = guDao.getList(termo, descricao, idnAtivo, idCatalogo, first, rowsPg, idsNotIn, CatalogoPickListTO.class);

		List<CatalogoPickListTO> toList = search.getList();

		slickGridGProfissional.addItens(toList);
		listener.atualizaItems(toList);
		listener.atualizaCount(search.getCount().intValue());
	}

	/**
	 * Linked users, read through CatalogoPermissao with the user grid's removed ids. A zero page
	 * size means 25.
	 */
	public void searchProfissionalVinculado(long idCatalogo, String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg) throws Exception {

		ICatalogoPermissaoDAO dao = (ICatalogoPermissaoDAO) DAOFactory.getDao(CatalogoPermissao.class);
		int i = rowsPg == 0 ? 25 : rowsPg;
		SearchReturn search = dao.getUsuarioList(termo, idCatalogo, descricao, idnAtivo, getItensRemovidosProfissional(), first, i, CatalogoPickListTO.class);
		List<CatalogoPickListTO> toList = search.getList();
		slickGridProfissional.addItens(toList);
		listener.atualizaItems(toList);
		listener.atualizaCount(search.getCount().intValue());
	}

	/**
	 * Unlinked users, excluding the user grid's modified and removed ids. idUsuarioSuperior is an
	 * extra filter passed straight to IUsuarioDAO.getList.
	 */
	public void searchProfissionalNaoVinculado(long idCatalogo, String termo, String descricao, Byte[] idnAtivo, Long idUsuarioSuperior, int first, int rowsPg) throws Exception {

		Set<Long> idsModificados = getItensModificadosProfissional();
		Set<Long> idsRemovidos = getItensRemovidosProfissional();

		Set<Long> idsNotIn = new HashSet<Long>();
		idsNotIn.addAll(idsModificados);
		idsNotIn.addAll(idsRemovidos);

		IUsuarioDAO uDao = (IUsuarioDAO) DAOFactory.getDao(Usuario.class);
		SearchReturn search = uDao.getList(termo, descricao, idnAtivo, idsNotIn, idUsuarioSuperior, idCatalogo, first, rowsPg, CatalogoPickListTO.class);

		List<CatalogoPickListTO> toList = search.getList();

		slickGridProfissional.addItens(toList);
		listener.atualizaItems(toList);
		listener.atualizaCount(search.getCount().intValue());
	}

	/**
	 * Linked partner groups, read through CatalogoPermissao with the partner-group grid's removed
	 * ids. A zero page size means 25.
	 */
	public void searchGParceiroVinculado(long idCatalogo, String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg) throws Exception {

		ICatalogoPermissaoDAO dao = (ICatalogoPermissaoDAO) DAOFactory.getDao(CatalogoPermissao.class);
		int i = rowsPg == 0 ? 25 : rowsPg;
		SearchReturn search = dao.getGrupoParceiroList(termo, descricao, idnAtivo, idCatalogo, getItensRemovidosGParceiro(), first, i, CatalogoPickListTO.class);
		List<CatalogoPickListTO> toList = search.getList();
		slickGridGParceiro.addItens(toList);
		listener.atualizaItems(toList);
		listener.atualizaCount(search.getCount().intValue());
	}

	/**
	 * Unlinked partner groups, excluding the partner-group grid's pending ids. The query goes to
	 * the GrupoParceiro DAO.
	 */
	public void searchGParceiroNaoVinculado(long idCatalogo, String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg) throws Exception {

		Set<Long> idsModificados = getItensModificadosGParceiro();
		Set<Long> idsRemovidos = getItensRemovidosGParceiro();

		Set<Long> idsNotIn = new HashSet<Long>();
		idsNotIn.addAll(idsModificados);
		idsNotIn.addAll(idsRemovidos);

		IGrupoParceiroDAO gpDao = (IGrupoParceiroDAO) DAOFactory.getDao(GrupoParceiro.class);
		SearchReturn search = gpDao.getList(termo, descricao, idnAtivo, idCatalogo, first, rowsPg, idsNotIn, CatalogoPickListTO.class);

		List<CatalogoPickListTO> toList = search.getList();

		slickGridGParceiro.addItens(toList);
		listener.atualizaItems(toList);
		listener.atualizaCount(search.getCount().intValue());
	}

	/**
	 * Linked partners, read through CatalogoPermissao with the partner grid's removed ids. A zero
	 * page size means 25.
	 */
	public void searchParceiroVinculado(long idCatalogo, String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg) throws Exception {

		ICatalogoPermissaoDAO dao = (ICatalogoPermissaoDAO) DAOFactory.getDao(CatalogoPermissao.class);
		int i = rowsPg == 0 ? 25 : rowsPg;
		SearchReturn search = dao.getParceiroList(termo, idCatalogo, descricao, idnAtivo, getItensRemovidosParceiro(), first, i, CatalogoPickListTO.class);
		List<CatalogoPickListTO> toList = search.getList();
		slickGridParceiro.addItens(toList);
		listener.atualizaItems(toList);
		listener.atualizaCount(search.getCount().intValue());
	}

	/**
	 * Unlinked partners. Unlike the other searches, the active flag here is a single Boolean
	 * rather than a Byte array, and a user id is passed to IParceiroDAO.getList.
	 */
	public void searchParceiroNaoVinculado(long idCatalogo, String termo, String descricao, Boolean idnAtivo, Long idUsuario, int first, int rowsPg) throws Exception {

		Set<Long> idsModificados = getItensModificadosParceiro();
		Set<Long> idsRemovidos = getItensRemovidosParceiro();

		Set<Long> idsNotIn = new HashSet<Long>();
		idsNotIn.addAll(idsModificados);
		idsNotIn.addAll(idsRemovidos);

		IParceiroDAO pDao = (IParceiroDAO) DAOFactory.getDao(Parceiro.class);
		SearchReturn search = pDao.getList(termo, descricao, idnAtivo, idUsuario, idCatalogo, first, rowsPg, idsNotIn, CatalogoPickListTO.class);

		List<CatalogoPickListTO> toList = search.getList();

		slickGridParceiro.addItens(toList);
		listener.atualizaItems(toList);
		listener.atualizaCount(search.getCount().intValue());
	}

	/**
	 * Linked access profiles, read through CatalogoPermissao with the profile grid's removed ids.
	 * A zero page size means 25.
	 */
	public void searchPerfilAcessoVinculado(long idCatalogo, String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg) throws Exception {

		ICatalogoPermissaoDAO dao = (ICatalogoPermissaoDAO) DAOFactory.getDao(CatalogoPermissao.class);
		int i = rowsPg == 0 ? 25 : rowsPg;
		SearchReturn search = dao.getPerfilAcessoList(termo, idCatalogo, descricao, idnAtivo, getItensRemovidosPerfilAcesso(), first, i, CatalogoPickListTO.class);
		List<CatalogoPickListTO> toList = search.getList();
		slickGridPerfilAcesso.addItens(toList);
		listener.atualizaItems(toList);
		listener.atualizaCount(search.getCount().intValue());
	}

	/**
	 * Unlinked access profiles, excluding the profile grid's pending ids. It uses the
	 * catalog-specific query of IPerfilAcessoDAO.
	 */
	public void searchPerfilAcessoNaoVinculado(long idCatalogo, String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg) throws Exception {

		Set<Long> idsModificados = getItensModificadosPerfilAcesso();
		Set<Long> idsRemovidos = getItensRemovidosPerfilAcesso();

		Set<Long> idsNotIn = new HashSet<Long>();
		idsNotIn.addAll(idsModificados);
		idsNotIn.addAll(idsRemovidos);

		IPerfilAcessoDAO paDao = (IPerfilAcessoDAO) DAOFactory.getDao(PerfilAcesso.class);
		SearchReturn search = paDao.getListCatalogoPerfilAcesso(termo, descricao, idnAtivo, idCatalogo, first, rowsPg, idsNotIn, CatalogoPickListTO.class);

		List<CatalogoPickListTO> toList = search.getList();

		slickGridPerfilAcesso.addItens(toList);
		listener.atualizaItems(toList);
		listener.atualizaCount(search.getCount().intValue());
	}

	/**
	 * Collects the ids of the grid's getModificados rows into a set. The set is empty when nothing
	 * is pending, and the NaoVinculado searches and validateProduto use it.
	 */
	private Set<Long> getItensModificadosDefault(SlickGridComponent slickGrid) throws Exception {

		List<CatalogoPickListTO> del = slickGrid.getModificados();
		Set<Long> l = new HashSet<Long>(0);

		for (CatalogoPickListTO to : del) {
			l.add(to.getId());
		}

		return l;
	}

	/**
	 * One wrapper per grid, so each search reads only its own grid's pending edits. The five
	 * wrappers that follow work the same way.
	 */
	private Set<Long> getItensModificadosProduto() throws Exception {
		return getItensModificadosDefault(slickGridProduto);
	}

	private Set<Long> getItensModificadosGProfissional() throws Exception {
		return getItensModificadosDefault(slickGridGProfissional);
	}

	private Set<Long> getItensModificadosProfissional() throws Exception {
		return getItensModificadosDefault(slickGridProfissional);
	}

	private Set<Long> getItensModificadosGParceiro() throws Exception {
		return getItensModificadosDefault(slickGridGParceiro);
	}

	private Set<Long> getItensModificadosParceiro() throws Exception {
		return getItensModificadosDefault(slickGridParceiro);
	}

	private Set<Long> getItensModificadosPerfilAcesso() throws Exception {
		return getItensModificadosDefault(slickGridPerfilAcesso);
	}

	/**
	 * Collects the ids of the rows that getItensRemovidos returns for the given grid. The
	 * Vinculado searches send this set to their queries, and the NaoVinculado searches add it to
	 * their exclusion set.
	 */
	private Set<Long> getItensRemovidosDefault(SlickGridComponent slickGrid) throws Exception {
		List<CatalogoPickListTO> mod = slickGrid.getItensRemovidos();
		Set<Long> l = new HashSet<Long>(0);

		for (CatalogoPickListTO to : mod) {
			l.add(to.getId());
		}

		return l;
	}

	/**
	 * Removed-id wrappers, one per grid, matching the modified-id wrappers above.
	 */
	private Set<Long> getItensRemovidosProduto() throws Exception {
		return getItensRemovidosDefault(slickGridProduto);
	}

	private Set<Long> getItensRemovidosGProfissional() throws Exception {
		return getItensRemovidosDefault(slickGridGProfissional);
	}

	private Set<Long> getItensRemovidosProfissional() throws Exception {
		return getItensRemovidosDefault(slickGridProfissional);
	}

	private Set<Long> getItensRemovidosGParceiro() throws Exception {
		return getItensRemovidosDefault(slickGridGParceiro);
	}

	private Set<Long> getItensRemovidosParceiro() throws Exception {
		return getItensRemovidosDefault(slickGridParceiro);
	}

	private Set<Long> getItensRemovidosPerfilAcesso() throws Exception {
		return getItensRemovidosDefault(slickGridPerfilAcesso);
	}

	/**
	 * For each id, takes the row the grid already holds, stamps it with the catalog id, passes it
	 * back to addItem and collects it for the listener. Input ids come from rows loaded by an
	 * earlier search. An empty array yields an empty list.
	 */
	private List addDefault(Long[] ids, long idCatalogo, SlickGridComponent slickGrid) throws Exception {
		List<CatalogoPickListTO> toList = new ArrayList<CatalogoPickListTO>();

		for (Long id : ids) {
			CatalogoPickListTO item = (CatalogoPickListTO) slickGrid.getItem(id);
			item.setIdCatalogo(idCatalogo);
			toList.add(item);
			slickGrid.addItem(item);
		}
		return toList;
	}

	/**
	 * Adds the chosen rows to the product grid in memory and pushes them to the listener. Nothing
	 * is stored until saveAll runs. The other add methods follow the same pattern for their own
	 * grids.
	 */
	public void addProduto(Long[] ids, long idCatalogo) throws Exception {
		List<CatalogoPickListTO> toList = addDefault(ids, idCatalogo, slickGridProduto);
		listener.atualizaItems(toList);
	}

	public void addGrupoProfissional(Long[] ids, long idCatalogo) throws Exception {
		List<CatalogoPickListTO> toList = addDefault(ids, idCatalogo, slickGridGProfissional);
		listener.atualizaItems(toList);
	}

	public void addProfissional(Long[] ids, long idCatalogo) throws Exception {
		List<CatalogoPickListTO> toList = addDefault(ids, idCatalogo, slickGridProfissional);
		listener.atualizaItems(toList);
	}

	public void addGrupoParceiro(Long[] ids, long idCatalogo) throws Exception {
		List<CatalogoPickListTO> toList = addDefault(ids, idCatalogo, slickGridGParceiro);
		listener.atualizaItems(toList);
	}

	public void addParceiro(Long[] ids, long idCatalogo) throws Exception {
		List<CatalogoPickListTO> toList = addDefault(ids, idCatalogo, slickGridParceiro);
		listener.atualizaItems(toList);
	}

	public void addPerfilAcesso(Long[] ids, long idCatalogo) throws Exception {
		List<CatalogoPickListTO> toList = addDefault(ids, idCatalogo, slickGridPerfilAcesso);
		listener.atualizaItems(toList);
	}

	/**
	 * Reads each row before removing it from the grid, so the listener can still be sent the full
	 * rows. Swapping these two steps would leave getItem looking up an id already removed.
	 */
	private List removerDefault(Long[] ids, SlickGridComponent slickGrid) throws Exception {
		List<CatalogoPickListTO> toList = new ArrayList<CatalogoPickListTO>(0);

		for (Long id : ids) {
			toList.add((CatalogoPickListTO) slickGrid.getItem(id));
			slickGrid.remove(id);
		}
		return toList;
	}

	/**
	 * Removes rows from the product grid in memory only and sends them to the listener. The five
	 * remover methods below do the same for their grids.
	 */
	public void removerProduto(Long[] ids) throws Exception {
		List<CatalogoPickListTO> toList = removerDefault(ids, slickGridProduto);
		listener.atualizaItems(toList);
	}

	public void removerGrupoProfissional(Long[] ids) throws Exception {
		List<CatalogoPickListTO> toList = removerDefault(ids, slickGridGProfissional);
		listener.atualizaItems(toList);
	}

	public void removerProfissional(Long[] ids) throws Exception {
		List<CatalogoPickListTO> toList = removerDefault(ids, slickGridProfissional);
		listener.atualizaItems(toList);
	}

	public void removerGrupoParceiro(Long[] ids) throws Exception {
		List<CatalogoPickListTO> toList = removerDefault(ids, slickGridGParceiro);
		listener.atualizaItems(toList);
	}

	public void removerParceiro(Long[] ids) throws Exception {
		List<CatalogoPickListTO> toList = removerDefault(ids, slickGridParceiro);
		listener.atualizaItems(toList);
	}

	public void removerPerfilAcesso(Long[] ids) throws Exception {
		List<CatalogoPickListTO> toList = removerDefault(ids, slickGridPerfilAcesso);
		listener.atualizaItems(toList);
	}

	/**
	 * Sets the catalog id on every row in the list. It runs before saving, so rows loaded before
	 * the catalog id was known also carry it.
	 */
	private void updateCatalogoID(List<CatalogoPickListTO> list, long idCatalogo) {

		for (CatalogoPickListTO p : list) {
			p.setIdCatalogo(idCatalogo);
		}
	}

	/**
	 * Shared save path. It stamps all grid rows with idCatalogo, wraps the grid in a
	 * SlickGridCommand and has CatalogoPickListGridDAO save the given ids for the given entity
	 * class and picklist type. It returns that DAO's list of rows saved successfully.
	 */
	private List saveDefault(Long[] ids, long idCatalogo, SlickGridComponent slickGrid, Class clazz, ECatalogoPickListTipo tipo) throws Exception {
		updateCatalogoID(slickGrid.getItens(), idCatalogo);
		SlickGridCommand<CatalogoPickListTO> command = new SlickGridCommand<CatalogoPickListTO>(slickGrid);
		CatalogoPickListGridDAO dao = new CatalogoPickListGridDAO(clazz, command, slickGrid, tipo, idCatalogo);
		dao.save(ids);
		return dao.getSavedSuccessList();
	}

	/**
	 * Saves product changes and clears the cached count, so the next validateProduto reads the
	 * stored total again. It then reports the rows with errors, an empty removed list and the
	 * saved rows.
	 */
	private void saveProduto(long idCatalogo) throws Exception {
		List<CatalogoPickListTO> list = saveDefault(slickGridProduto.getIdModificados(), idCatalogo, slickGridProduto, ProdutoCatalogo.class, ECatalogoPickListTipo.PRODUTO);
		produtoCount = null;
		listener.atualizaItemsError(slickGridProduto.getItensComErro());
		// Sends an empty list so the listener's removed rows are reset after the save.
		listener.atualizaItemsRemovidos(new ArrayList<CatalogoPickListTO>());
		listener.atualizaItems(list);
	}

	/**
	 * Saves user-group changes through the CatalogoPermissao path and notifies the listener in the
	 * same order as saveProduto. The four save methods below follow the same shape with their own
	 * grid and picklist type.
	 */
	private void saveGrupoProfissional(long idCatalogo) throws Exception {
		List<CatalogoPickListTO> list = saveDefault(slickGridGProfissional.getIdModificados(), idCatalogo, slickGridGProfissional, CatalogoPermissao.class, ECatalogoPickListTipo.GRUPO_PROFISSIONAL);
		listener.atualizaItemsError(slickGridGProfissional.getItensComErro());
		listener.atualizaItemsRemovidos(new ArrayList<CatalogoPickListTO>());
		listener.atualizaItems(list);
	}

	private void saveProfissional(long idCatalogo) throws Exception {
		List<CatalogoPickListTO> list = saveDefault(slickGridProfissional.getIdModificados(), idCatalogo, slickGridProfissional, CatalogoPermissao.class, ECatalogoPickListTipo.PROFISSIONAL);
		listener.atualizaItemsError(slickGridProfissional.getItensComErro());
		listener.atualizaItemsRemovidos(new ArrayList<CatalogoPickListTO>());
		listener.atualizaItems(list);
	}

	private void saveGrupoParceiro(long idCatalogo) throws Exception {
		List<CatalogoPickListTO> list = saveDefault(slickGridGParceiro.getIdModificados(), idCatalogo, slickGridGParceiro, CatalogoPermissao.class, ECatalogoPickListTipo.GRUPO_PARCEIRO);
		listener.atualizaItemsError(slickGridGParceiro.getItensComErro());
		listener.atualizaItemsRemovidos(new ArrayList<CatalogoPickListTO>());
		listener.atualizaItems(list);
	}

	private void saveParceiro(long idCatalogo) throws Exception {
		List<CatalogoPickListTO> list = saveDefault(slickGridParceiro.getIdModificados(), idCatalogo, slickGridParceiro, CatalogoPermissao.class, ECatalogoPickListTipo.PARCEIRO);
		listener.atualizaItemsError(slickGridParceiro.getItensComErro());
		listener.atualizaItemsRemovidos(new ArrayList<CatalogoPickListTO>());
		listener.atualizaItems(list);
	}

	private void savePerfilAcesso(long idCatalogo) throws Exception {
		List<CatalogoPickListTO> list = saveDefault(slickGridPerfilAcesso.getIdModificados(), idCatalogo, slickGridPerfilAcesso, CatalogoPermissao.class, ECatalogoPickListTipo.PERFIL_ACESSO);
		listener.atualizaItemsError(slickGridPerfilAcesso.getItensComErro());
		listener.atualizaItemsRemovidos(new ArrayList<CatalogoPickListTO>());
		listener.atualizaItems(list);
	}

	/**
	 * Saves the six grids one after another in a fixed order. If any save throws, the grids after
	 * it in the order are not saved in that call.
	 */
	public void saveAll(long idCatalogo) throws Exception {
		saveProduto(idCatalogo);
		saveGrupoProfissional(idCatalogo);
		saveProfissional(idCatalogo);
		saveGrupoParceiro(idCatalogo);
		saveParceiro(idCatalogo);
		savePerfilAcesso(idCatalogo);
	}

	/**
	 * Exposes the listener as its event delegator, so callers reach the same object that this
	 * class notifies.
	 */
	public EventDelegatorFactory.IEventDelegator<ICatalogoProdutoPickListListener> getEventDelegatorProduto() {
		return (EventDelegatorFactory.IEventDelegator) listener;
	}
}
