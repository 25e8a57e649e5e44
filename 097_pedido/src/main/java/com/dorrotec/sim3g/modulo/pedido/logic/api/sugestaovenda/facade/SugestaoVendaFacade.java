/*
 * Backs the sales-suggestion screen by keeping suggestion rows in an in-memory SlickGrid
 * component, loading and searching them through the SugestaoVenda DAO, and saving the rows the
 * grid marks as modified. It also stores the sales and counting history records and the links from
 * histories and suggestions to users. Many operations return nothing and instead report through
 * the listener field. The grid is the state they share: loads, searches and addListTO put rows
 * into it, while saving, cancelling and removing act on what it already holds.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.Repository;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.dao.api.ISugestaoContagemDAO;
import com.dorrotec.sim3g.dao.api.ISugestaoHistUsuarioDAO;
import com.dorrotec.sim3g.dao.api.ISugestaoHistoricoDAO;
import com.dorrotec.sim3g.dao.api.ISugestaoVendaDAO;
import com.dorrotec.sim3g.dao.api.ISugestaoVendaUsuarioDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.ProdutoConfigVenda;
import com.dorrotec.sim3g.entity.api.model.SugestaoContagem;
import com.dorrotec.sim3g.entity.api.model.SugestaoHistUsuario;
import com.dorrotec.sim3g.entity.api.model.SugestaoHistorico;
import com.dorrotec.sim3g.entity.api.model.SugestaoVenda;
import com.dorrotec.sim3g.entity.api.model.SugestaoVendaUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.facade.ISugestaoVendaFacade;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.listener.ISugestaoVendaFacadeListener;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.to.SugestaoVendaContagemTO;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.to.SugestaoVendaHistoricoTO;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.to.SugestaoVendaTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.model.ISugestaoContagemHistoricoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.model.ISugestaoVendaHistoricoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.model.SugestaoContagemHistoricoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.model.SugestaoVendaGridDAO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.model.SugestaoVendaHistoricoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.parser.SugestaoContagemHistoricoParser;
import com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.parser.SugestaoVendaHistoricoParser;
import com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.query.SugestaoVendaContagemQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.query.SugestaoVendaHistoricoQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.query.ProdutoQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.helper.ObservarAlteracoes;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SugestaoVendaFacade implements ISugestaoVendaFacade {

	/**
	 * Target transfer-object type passed to every ISugestaoVendaDAO query in this class, so rows
	 * come back as SugestaoVendaTO.
	 */
	private Class clazz = SugestaoVendaTO.class;
	private Identity<UsuarioEntity> usuarioLogado;
	/**
	 * Holds the rows on screen and tracks the modified ids and the rows with errors that
	 * gravarSugestaoVenda reads.
	 */
	private SlickGridComponent<SugestaoVendaTO> slickGrid;
	/**
	 * Delegator object created by EventDelegatorFactory; addListener and removeListener cast it to
	 * IEventDelegator, so it must remain the object built in the constructor.
	 */
	private ISugestaoVendaFacadeListener listener;

	public SugestaoVendaFacade(Identity<UsuarioEntity> usuarioLogado) {
		this.usuarioLogado = usuarioLogado;
		this.slickGrid = new SlickGridComponent<SugestaoVendaTO>(ProdutoConfigVenda.class,SugestaoVendaTO.class);
		this.listener = EventDelegatorFactory
				.createEventDelegator(ISugestaoVendaFacadeListener.class);
	}

	/**
	 * setTO runs first so that both the grid and the listener receive the row with its defaults
	 * already applied.
	 */
	@Override
	public void addSugestaoVenda(SugestaoVendaTO to) throws Exception {
		setTO(to);
		this.slickGrid.addItem(to);
		this.listener.atualizaItem(to);
	}

	/**
	 * Overwrites whatever the caller set: the suggestion and active flags become 1 and all seven
	 * quantity counters become zero.
	 */
	private void setTO(SugestaoVendaTO svTO) throws Exception {		
		svTO.setIdnSugestao((byte) 1);
		svTO.setIdnAtivo((byte) 1);
		svTO.setQtdProduto(0L);
		svTO.setQtdCliente(0L);
		svTO.setQtdUnidadeFederativa(0L);
		svTO.setQtdCidade(0L);		
		svTO.setQtdTipologia(0L);
		svTO.setQtdClassificacao(0L);		
		svTO.setQtdGrupo(0L);
	}


	/**
	 * Persists only the rows whose ids the grid reports as modified, then notifies in a fixed
	 * order: rows with errors, removed rows, then saved rows.
	 */
	@Override
	public void gravarSugestaoVenda(Long[] ids) throws Exception {
		SugestaoVendaGridDAO dao = new SugestaoVendaGridDAO(SugestaoVenda.class,this.slickGrid);
		dao.save(this.slickGrid.getIdModificados());

		List<SugestaoVendaTO> listTO = dao.getSavedSuccessList();
		List<SugestaoVendaTO> removidos = dao.getDeletedSuccessList();

		this.listener.atualizaItemsError(this.slickGrid.getItensComErro());

		this.listener.atualizaItemsRemovidos(removidos);
		// Saved rows are flagged as persisted before atualizaItems, so listeners receive them
		// already marked.
		setIdnPersistido(listTO);

		this.listener.atualizaItems(listTO);
	}


	/**
	 * Loads one page, starting at first with rowsPg rows, into the grid and the listener, then
	 * sends both history records; either record may be null when none exists.
	 */
	@Override
	public void getDadosIniciaisSugestao(int first, int rowsPg) throws Exception {
		ISugestaoVendaDAO dao = (ISugestaoVendaDAO) DAOFactory.getDao(SugestaoVenda.class);
		List<SugestaoVendaTO> toList = dao.getSugestaoVendaTOList(first, rowsPg,clazz);
		this.slickGrid.addItens(toList);
		this.listener.atualizaItems(toList);
		// The count is the size of this page, not a total over all rows; for example, if the DAO
		// returns 7 rows, 7 is reported.
		this.listener.atualizaCount(toList.size());
		this.listener.atualizaHistoricoVenda(getHistoricoVendas());
		this.listener.atualizaHistoricoContagem(getHistoricoContagens());
	}
	
	/**
	 * Returns null when the id text is not numeric, or when the query finds no row; otherwise
	 * returns the first row. For example, "15" is parsed to 15L and looked up, while "abc" returns
	 * null without running a query.
	 */
	public SugestaoVendaTO getSugestaoVendaTO(String idSugestaoVenda) throws DAOException {
		ISugestaoVendaDAO dao = (ISugestaoVendaDAO) DAOFactory.getDao(SugestaoVenda.class);
		SugestaoVendaTO to;
		if(!DecimalUtils.isNumeric(idSugestaoVenda)) {
			to = null;
		}else {
			List<SugestaoVendaTO> toList = dao.getSugestaoVendaTO(Long.valueOf(idSugestaoVenda),clazz);
			if(ModelUtil.listNotEmpty(toList)) {
				to = toList.get(0);
			}else {
				to = null;			
			}
		}
		return to;
	}
	
	/**
	 * Converts only the configs whose idnSugestao is 1, marks each as persisted, adds them to the
	 * grid and returns them. For example, configs with flags 1, 0, 1 yield two rows, and an empty
	 * list adds nothing.
	 */
	public List<SugestaoVendaTO> addListTO(List<ProdutoConfigVenda>list) throws Exception{
		
		List<SugestaoVendaTO> listTO = new ArrayList<SugestaoVendaTO>();
		for(ProdutoConfigVenda produtoConfigVenda:list) {
			if(produtoConfigVenda.getIdnSugestao() == 1) {
				SugestaoVendaTO to = new SugestaoVendaTO().toTO(produtoConfigVenda);
				to.setIdnPersistido(true);
				listTO.add(to);
			}
			
		}
		
		slickGrid.addItens(listTO);
		
		return listTO;
		
	}


	private void setIdnPersistido(List<SugestaoVendaTO> listTO) {
		for(SugestaoVendaTO to:listTO) {
			to.setIdnPersistido(true);
		}
	}


	/**
	 * Cancellation is delegated to the grid together with a command built on the listener.
	 */
	@Override
	public void cancelarSugestaoVenda(Long[] ids) throws Exception {
		this.slickGrid.cancelar(ids, new SlickGridCancelCommand(this.listener));
	}

	/**
	 * Removes the row from the grid only; this method itself writes nothing to the database.
	 */
	@Override
	public void removerSugestaoVenda(Long id) throws Exception {
		this.slickGrid.remove(id);	}




	/**
	 * Saves the sales history inside one transaction. If a record already exists, its update date
	 * and time are copied onto the incoming TO. The parsed entity is then wrapped in a change
	 * observer, added to the repository and committed. After the commit, the stored row is read
	 * back by primary key and its user links are rewritten by gravaProfissionaisHistorico. Any
	 * exception rolls back and is rethrown, so the listener hears the new id and the success
	 * message only when every step has finished.
	 */
	@Override
	public void gravarHistoricoVenda(SugestaoVendaHistoricoTO to) throws Exception {
		ISugestaoVendaHistoricoEntity entity = null;
		try {

			DAOFactory.getFactory().beginTransaction();
			SugestaoVendaHistoricoParser parser = new SugestaoVendaHistoricoParser();

			// para atualizar
			SugestaoVendaHistoricoTO toDB = getHistoricoVendas();
			if(toDB != null) {
				to.setDataAtualizacao(toDB.getDataAtualizacao());
				to.setHoraAtualizacao(toDB.getHoraAtualizacao());
			}
			Class<ISugestaoVendaHistoricoEntity> c = ISugestaoVendaHistoricoEntity.class;
			entity = parser.parseEntity(to);
			// Wrapping must come before the add, because the add casts the entity to
			// IObservarAlteracoes.
			entity = ObservarAlteracoes.criarObservador(c, entity);
			Repository.get(SugestaoVendaHistoricoEntity.class).add((ObservarAlteracoes.IObservarAlteracoes) entity);
			DAOFactory.getFactory().commitTransaction();
			// APOS O COMMIT
			ISugestaoHistoricoDAO dao = (ISugestaoHistoricoDAO) DAOFactory.getDao(SugestaoHistorico.class);
			SugestaoHistorico usuario = (SugestaoHistorico) dao.findByPk(entity.getPK());
			gravaProfissionaisHistorico(to, usuario);


		} catch (Exception e) {
			DAOFactory.getFactory().rollBackTransaction();
			throw e;
		}

		this.listener.atualizaIdHistorico(entity.getPK());
		this.listener.addMensagemSucesso();

	}



	/**
	 * Follows the same sequence as gravarHistoricoVenda for the counting history, but has no
	 * user-link step; the listener receives the new id only after the commit and the lookup both
	 * succeed.
	 */
	@Override
	public void gravarHistoricoContagem(SugestaoVendaContagemTO to) throws Exception {
		ISugestaoContagemHistoricoEntity entity = null;
		try {

			DAOFactory.getFactory().beginTransaction();
			SugestaoContagemHistoricoParser parser = new SugestaoContagemHistoricoParser();

			// para atualizar
			SugestaoVendaContagemTO toDB = getHistoricoContagens();
			if(toDB != null) {
				to.setDataAtualizacao(toDB.getDataAtualizacao());
				to.setHoraAtualizacao(toDB.getHoraAtualizacao());
			}
			Class<ISugestaoContagemHistoricoEntity> c = ISugestaoContagemHistoricoEntity.class;
			entity = parser.parseEntity(to);
			entity = ObservarAlteracoes.criarObservador(c, entity);
			Repository.get(SugestaoContagemHistoricoEntity.class).add((ObservarAlteracoes.IObservarAlteracoes) entity);
			DAOFactory.getFactory().commitTransaction();
			// APOS O COMMIT
			ISugestaoContagemDAO dao = (ISugestaoContagemDAO) DAOFactory.getDao(SugestaoContagem.class);
			SugestaoContagem contagem = (SugestaoContagem) dao.findByPk(entity.getPK());


		} catch (Exception e) {
			DAOFactory.getFactory().rollBackTransaction();
			throw e;
		}

		this.listener.atualizaIdContagem(entity.getPK());
		this.listener.addMensagemSucesso();

	}


	/**
	 * Replaces the users linked to a history row. It deletes every existing SugestaoHistUsuario
	 * for the TO's id, then persists one link per id in getIdsProfissional, all within its own
	 * transaction, which rolls back and rethrows on failure. A null id list leaves the history
	 * with no links, and a repeated id produces a repeated link.
	 */
	private void gravaProfissionaisHistorico(SugestaoVendaHistoricoTO to , SugestaoHistorico sh) throws Exception {
		try  {
			DAOFactory.getFactory().beginTransaction();
			ISugestaoHistUsuarioDAO dao = (ISugestaoHistUsuarioDAO) DAOFactory.getDao(SugestaoHistUsuario.class);
			IQueryBuilder query = new QueryBuilder(SugestaoHistUsuario.class).field("sugestaoHistorico.idSugestaoHistorico",
					Long.valueOf(to.getId()));
			List<IPrimaryKey> retorno = new EntityRepository(SugestaoHistUsuario.class).getIPrimaryKeyList(query);

			for (IPrimaryKey object : retorno) {
				dao.remove(object);
			}

			if(to.getIdsProfissional() != null) {				
				for (Long id : to.getIdsProfissional()) {	
					Usuario usuario = (Usuario) ((IUsuarioDAO) DAOFactory.getDao(Usuario.class)).findByPk(id);
					SugestaoHistUsuario sugestaoHistUsuario = new SugestaoHistUsuario();
					sugestaoHistUsuario.setUsuario(usuario);
					sugestaoHistUsuario.setSugestaoHistorico(sh);
					dao.persist(sugestaoHistUsuario);
				}
			}
			DAOFactory.getFactory().commitTransaction();
		} catch (Exception e) {
			DAOFactory.getFactory().rollBackTransaction();
			throw e;
		}			
	}

	/**
	 * Collects user ids linked either to a suggestion (isGrid true, filtered by idSugestao) or to
	 * a history record (isGrid false, filtered by idHistoricoVenda); the id for the other case is
	 * ignored. The set drops duplicate users, and a null result list yields an empty set.
	 */
	public Set<Long> getIdsProfissionais(Long idHistoricoVenda, boolean isGrid, Long idSugestao) throws Exception {
		Set<Long> retorno = new HashSet<Long>(0);

		if (isGrid) {
			IQueryBuilder query = new QueryBuilder(SugestaoVendaUsuario.class)
					.field("sugestaoVenda.idSugestaoVenda", idSugestao);

			List<SugestaoVendaUsuario> items = query.getLista();
			if (items != null) {
				for (SugestaoVendaUsuario sugestaoUsuario : items) {
					retorno.add(sugestaoUsuario.getUsuario().getPK());
				}
			}
		} else {
			IQueryBuilder query = new QueryBuilder(SugestaoHistUsuario.class)
					.field("sugestaoHistorico.idSugestaoHistorico", idHistoricoVenda);
			
			
			List<SugestaoHistUsuario> items = query.getLista();
			if (items != null) {
				for (SugestaoHistUsuario sugestaoHistoricoParc : items) {
					retorno.add(sugestaoHistoricoParc.getUsuario().getPK());
				}
			}
		}

		return retorno;
	}

	/**
	 * Converts the first row of the history query to a TO, or returns null when the query gives
	 * null or no rows; the save methods use it to carry over the stored update date and time.
	 */
	private SugestaoVendaHistoricoTO getHistoricoVendas() throws Exception  {
		SugestaoVendaHistoricoQueryBuilder query = new SugestaoVendaHistoricoQueryBuilder();
		List<SugestaoHistorico> shList = query.getLista();
		SugestaoVendaHistoricoTO to = null;
		if(shList!=null && shList.size() > 0) {
			SugestaoHistorico sh = shList.get(0);
			to = new SugestaoVendaHistoricoTO().toTO(sh);
		}
		return to;
	}

	/**
	 * Works the same way as getHistoricoVendas, but for the counting record.
	 */
	private SugestaoVendaContagemTO getHistoricoContagens() throws Exception  {
		SugestaoVendaContagemQueryBuilder query = new SugestaoVendaContagemQueryBuilder();
		List<SugestaoContagem> shList = query.getLista();
		SugestaoVendaContagemTO to = null;
		if(shList!=null && shList.size() > 0) {
			SugestaoContagem sh = shList.get(0);
			to = new SugestaoVendaContagemTO().toTO(sh);
		}
		return to;
	}

	/**
	 * Replaces a suggestion's linked users by removing every existing SugestaoVendaUsuario for
	 * idSugestao and then persisting one link per id; a null array only removes. Unlike
	 * gravaProfissionaisHistorico, this method opens no transaction of its own.
	 */
	public void gravarProfissionaisSugestaoVenda(Long[] profissionais, Long idSugestao) throws Exception {

		try {

			SugestaoVenda sugestao = (SugestaoVenda) ((ISugestaoVendaDAO) DAOFactory.getDao(SugestaoVenda.class)).findByPk(idSugestao);
			ISugestaoVendaUsuarioDAO dao = (ISugestaoVendaUsuarioDAO) DAOFactory.getDao(SugestaoVendaUsuario.class);	

			IQueryBuilder query = new QueryBuilder(SugestaoVendaUsuario.class).field("sugestaoVenda.idSugestaoVenda",
					idSugestao);
			List<IPrimaryKey> retorno = new EntityRepository(SugestaoVendaUsuario.class).getIPrimaryKeyList(query);

			for (IPrimaryKey object : retorno) {
				dao.remove(object);
			}

			if(profissionais != null) {			
				for (Long id : profissionais) {	
					Usuario usuario = (Usuario) ((IUsuarioDAO) DAOFactory.getDao(Usuario.class)).findByPk(id);
					SugestaoVendaUsuario sugestaoVendaUsuario = new SugestaoVendaUsuario();
					sugestaoVendaUsuario.setUsuario(usuario);
					sugestaoVendaUsuario.setSugestaoVenda(sugestao);
					dao.persist(sugestaoVendaUsuario);
				}			
			}
		} catch (Exception e) {
			throw e;
		}	

	}

	/**
	 * Filters active products by the description term. The count is taken before paginacao, so the
	 * listener receives the total number of matches rather than the page size.
	 */
	@Override
	public void getProdList(String term, int first, int rowsPg) throws WSException {
		ProdutoQueryBuilder query = new ProdutoQueryBuilder();
		query.descricao(term, false);
		query.somenteAtivos();
		int count = query.count();
		query.paginacao(first, rowsPg).getComboList();
		this.listener.atualizaCount(count);
	}

	/**
	 * Registration goes to the delegator held in the listener field, which is the same object
	 * every notification in this class is sent to.
	 */
	@Override
	public void addListener(ISugestaoVendaFacadeListener listener) {
		((EventDelegatorFactory.IEventDelegator) this.listener).addListener(listener);

	}

	@Override
	public void removeListener(ISugestaoVendaFacadeListener listener) {
		((EventDelegatorFactory.IEventDelegator) this.listener).removeListener(listener);

	}

	/**
	 * Works like getDadosIniciaisSugestao but is filtered by period and term; it refreshes only
	 * the sales history, not the counting history, and again reports the page size as the count.
	 */
	@Override
	public void pesquisar(Date periodoDe, Date periodoAte, String termo, boolean pesquisou, int first, int rowsPg)
			throws Exception {
		ISugestaoVendaDAO dao = (ISugestaoVendaDAO) DAOFactory.getDao(SugestaoVenda.class);
		List<SugestaoVendaTO> toList = dao.pesquisar(periodoDe, periodoAte, termo, first, rowsPg,clazz);
		this.slickGrid.addItens(toList);
		this.listener.atualizaItems(toList);
		this.listener.atualizaCount(toList.size());
		this.listener.atualizaHistoricoVenda(getHistoricoVendas());		
	}



}
