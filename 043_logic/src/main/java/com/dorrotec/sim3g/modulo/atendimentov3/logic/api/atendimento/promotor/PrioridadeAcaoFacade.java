/*
 * Backs a screen that lists prioritized actions and a second grid that links access profiles to
 * one selected action. Edits are staged in two SlickGridComponent instances and results reach the
 * UI through event-delegator listeners. Searches go through DAOs from DAOFactory, and getTOList
 * remembers the last search so ordenarAcao can reload the same page. A new action's ordem comes
 * from the DAO's next value plus a running offset that save and cancelar reset.
 * setIdPrioridadeAcao picks the action for the profile grid, and dialogPerfilAcesso swaps in a
 * fresh profile grid and listener.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.promotor;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IPerfilAcessoDAO;
import com.dorrotec.sim3g.dao.api.IPrioridadeAcaoDAO;
import com.dorrotec.sim3g.dao.api.IPrioridadeAcaoPerfAcessoDAO;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.PrioridadeAcao;
import com.dorrotec.sim3g.entity.api.model.PrioridadeAcaoPerfAcesso;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IPrioridadeAcaoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IPrioridadeAcaoListener;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IPrioridadeAcaoPerfilAcessoListener;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.PrioridadeAcaoPerfilAcessoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.PrioridadeAcaoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.dao.PerfilAcessoSlickGridDAO;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridSaveCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class PrioridadeAcaoFacade implements IPrioridadeAcaoFacade {   	
	
	/**
	 * TO class handed to the DAO list query so rows come back as PrioridadeAcaoTO.
	 */
	private Class clazz = PrioridadeAcaoTO.class;
	/**
	 * Page size used by the parameterless getList for its first page.
	 */
	private int defaultRowsPg = 25;
	
	//variaveis para manter o estado dos componentes da tela para que possamos realizar novas buscas
	int rowsPg;
	String termo;
	String descricao;
	Byte[] idnAtivo;
	int first;
	
	
	//usado para manter a ordem dos itens inclusos/alterados durando os salvamentos parciais no slickgrid
	/**
	 * 
	 *  usado para manter a ordem dos itens inclusos/alterados durando os salvamentos
	 * parciais no slickgrid
	 *  Ex.: Se o mesmo for acionado dois item serão salvos, o primeiro deverá ter
	 * um fato de acrescimo de N+0 e o proximo N+1
	 *  O fator aumenta em 1 a cada item novo incluído e volta a zero no save() e no cancelar()<br>
	 */
	private long fatorAcrescimoOrdem = 0;
	
	/**
	 * Id of the action whose profile links are being edited; 0 means none is selected, so the
	 * unlinked search skips excluding already linked profiles.
	 */
	private long idPrioridadeAcao = 0;
	
	
	/**
	 * Stages added, edited and removed actions until save or cancelar handles them.
	 */
	private SlickGridComponent<PrioridadeAcaoTO> slickGrid = new SlickGridComponent<PrioridadeAcaoTO>(
			PrioridadeAcao.class);
	private IPrioridadeAcaoListener listener = EventDelegatorFactory
			.createEventDelegator(IPrioridadeAcaoListener.class);

	//slickgrid para tabelas de associação
	private SlickGridComponent<PrioridadeAcaoPerfilAcessoTO> slickGridPerfilAcesso = 
			new SlickGridComponent<PrioridadeAcaoPerfilAcessoTO>(PrioridadeAcaoPerfAcesso.class,
					PrioridadeAcaoPerfilAcessoTO.class);
	
	private IPrioridadeAcaoPerfilAcessoListener listenerPerfilAcesso = EventDelegatorFactory
			.createEventDelegator(IPrioridadeAcaoPerfilAcessoListener.class);
	
	//construtor
	public PrioridadeAcaoFacade() throws Exception{}
	
			
	
	/**
	 * Loads the first unfiltered page and also adds it to the grid, which the filtered overload
	 * does not, so later edits and ordenarAcao can find those rows by id; then sends the
	 * unfiltered total and the rows to the listener.
	 */
	public void getList() throws Exception{
		List<PrioridadeAcaoTO> toList = this.getTOList(null, null, null, 0, 
				this.defaultRowsPg, clazz);
		
		this.slickGrid.addItens(toList);
		
		IPrioridadeAcaoDAO dao = DAOFactory.getDao(PrioridadeAcao.class);
		this.listener.atualizaCount(dao.getCount(null, null, null));
		this.listener.atualizaItems(toList);
	}
	
	/**
	 * The count uses the same filters as the page, so the total matches the paging; the rows go to
	 * the listener but are not added to the grid.
	 */
	public void getList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg) throws Exception{
		List<PrioridadeAcaoTO> toList = this.getTOList(termo, descricao, idnAtivo, first, 
				rowsPg, this.clazz);
		IPrioridadeAcaoDAO dao = DAOFactory.getDao(PrioridadeAcao.class);
		this.listener.atualizaCount(dao.getCount(termo, descricao, idnAtivo));
		this.listener.atualizaItems(toList);
		
	}
	
	//METODOS RELATIVOS A AÇÃO (PRODUTO) PRORIDADE 
	public List<PrioridadeAcaoTO> getTOList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg,
			Class clazz) throws Exception {
		// Remembered so ordenarAcao can reload exactly the page that was last searched.
		this.descricao = descricao;
		this.first = first;
		this.idnAtivo = idnAtivo;
		this.rowsPg = rowsPg;
		this.termo = termo;
		
		IPrioridadeAcaoDAO dao = DAOFactory.getDao(PrioridadeAcao.class);
		List<PrioridadeAcaoTO> acoes = dao.getList(termo, descricao, idnAtivo, first, rowsPg, clazz);
		return acoes;
	}

	@Override
	public void save(Long[] ids) throws Exception {
		SlickGridCommand<PrioridadeAcaoTO> command = new SlickGridCommand<PrioridadeAcaoTO>(
				this.slickGrid);
		// The DAO persists the grid's staged changes for the given ids and then splits what was
		// saved from what was deleted; failed items stay in the grid's error list, which is
		// reported first.
		SlickGridDAO<PrioridadeAcao, PrioridadeAcaoTO> dao = new SlickGridDAO<PrioridadeAcao, PrioridadeAcaoTO>(
				PrioridadeAcao.class, command, this.slickGrid);
		dao.save(ids);

		List<PrioridadeAcaoTO> listTO = dao.getSavedSuccessList();
		List<PrioridadeAcaoTO> removidos = dao.getDeletedSuccessList();
		
		this.listener.atualizaItemsError(this.slickGrid.getItensComErro());
		this.listener.atualizaItemsRemovidos(removidos);
		this.listener.atualizaItems(listTO);
		// Resetting only after the batch keeps the offsets of items added in it distinct; the next
		// batch starts again from the DAO's next ordem.
		this.fatorAcrescimoOrdem = 0;
	}
	
	
	@Override
	public void remove(Long id) throws Exception {
		this.slickGrid.remove(id);
	}
	
	@Override
	public void addAcao(PrioridadeAcaoTO acaoTO) throws Exception{
		IPrioridadeAcaoDAO dao = DAOFactory.getDao(PrioridadeAcao.class);
		
		// An id already in the database keeps its stored ordem; an unknown id counts as new.
		// Example: if getProximaOrdem returns 10, two new actions added before a save get 10 and
		// 11, because the offset is read and then incremented.
		PrioridadeAcao toOrdem = (PrioridadeAcao)dao.findByPk(acaoTO.getId());
		if(toOrdem == null) {
			acaoTO.setOrdem(dao.getProximaOrdem() + this.fatorAcrescimoOrdem++);
		} else {
			acaoTO.setOrdem(toOrdem.getOrdem());
		}
		
		this.slickGrid.addItem(acaoTO);
		this.listener.atualizaItem(acaoTO);
	}
	
	@Override
	public void cancelar(Long[] ids) throws Exception {
		// Drops the staged changes for these ids and reports through the main listener; the order
		// offset restarts at zero.
		this.slickGrid.cancelar(ids, new SlickGridCancelCommand(this.listener));
		this.fatorAcrescimoOrdem = 0;
	}
	
	public EventDelegatorFactory.IEventDelegator<IPrioridadeAcaoListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<IPrioridadeAcaoListener>) this.listener;
	}

	@Override
	public void ordenarAcao(Long[] ids) throws Exception {
		// Reloads the remembered page to collect its ordem values in DAO order, then gives them to
		// the grid items in the order of ids, so ids carries the new row order. Example: a page
		// with ordem 1, 2, 3 and ids {c, a, b} gives c=1, a=2, b=3.
		List<PrioridadeAcaoTO> toList = this.getTOList(
				this.termo, 
				this.descricao, 
				this.idnAtivo, 
				this.first, 
				this.rowsPg,
				this.clazz);
		
		List<PrioridadeAcaoTO> auxList = new ArrayList<PrioridadeAcaoTO>();
		
		int n = toList.size();
		for(int i = 0; i < n; i++) {
			// Looked up in the grid, so the page rows must already be in it, as getList()
			// arranges.
			PrioridadeAcaoTO to = this.slickGrid.getItem(ids[i]);
			to.setOrdem(toList.get(i).getOrdem());
			auxList.add(to);
			this.slickGrid.addItem(to);
		}
	
		// Saves every staged change in the grid, not only the reordered rows, and resets the order
		// offset.
		this.save(null);
		
		this.listener.atualizaItems(auxList);
	}
	
	//METODOS RELATIVOS A ASSOCIAÇÃO DE AÇÃO(PRODUTO) COM PERFIL DE ACESSO (ENTIDADE ASSOCIATIVA)
	@Override
	public EventDelegatorFactory.IEventDelegator<IPrioridadeAcaoPerfilAcessoListener> getEventDelegatorPerfilAcesso() {
		return (EventDelegatorFactory.IEventDelegator<IPrioridadeAcaoPerfilAcessoListener>) listenerPerfilAcesso;
	}



	@Override
	public void searchPerfilAcessoDesvinculadaList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg)
			throws Exception {
		// Profiles already staged as changed or removed are excluded from the unlinked results so
		// they do not show up twice.
		Long[] idsModificados = this.slickGridPerfilAcesso.getIdModificados();
		Long[] idsRemovidos = this.slickGridPerfilAcesso.getIdRemovidos();
		
		Set<Long> idsNotIn = new HashSet<Long>();
		idsNotIn.addAll(Arrays.asList(idsModificados));
		idsNotIn.addAll(Arrays.asList(idsRemovidos));
		
		// With an action selected, the profiles already linked to it in the database are excluded
		// as well.
		if(this.idPrioridadeAcao != 0L) {
			QueryBuilder<IQueryBuilder> query = new QueryBuilder<IQueryBuilder>(
					PrioridadeAcaoPerfAcesso.class);
			query.field("prioridadeAcao.idPrioridadeAcao", this.idPrioridadeAcao);
			List<PrioridadeAcaoPerfAcesso> list = query.getLista();
			Set<Long> vinculados = new HashSet<Long>();
			for(PrioridadeAcaoPerfAcesso entity : list) {
				vinculados.add((Long) entity.getPerfilAcesso().getPK());
			}
			idsNotIn.addAll(vinculados);
		}
		
		IPerfilAcessoDAO dao = DAOFactory.getDao(PerfilAcesso.class);
		// The activity filter sent is a fixed one-element array holding 1 rather than the idnAtivo
		// argument.
		SearchReturn sr = dao.getPerfilAcessoList(termo, descricao, 
				new Byte[] { new Byte((byte) 1) }, first, rowsPg, 
				idsNotIn, PrioridadeAcaoPerfilAcessoTO.class);
		
		// Added to the grid so addPerfilAcesso can look the chosen profiles up by id.
		this.slickGridPerfilAcesso.addItens(sr.getList());
		this.listenerPerfilAcesso.atualizaItems(sr.getList());
		this.listenerPerfilAcesso.atualizaCount(sr.getCount().intValue());
	}



	@Override
	public void setIdPrioridadeAcao(Long idPrioridadeAcao) {
		// Null maps to 0, which means no action selected.
		this.idPrioridadeAcao = (idPrioridadeAcao != null ? idPrioridadeAcao.intValue() : 0);
	}



	@Override
	public void searchPerfilAcessoVinculadaList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg)
			throws Exception {
		// Links staged for removal are excluded, so they vanish from the list before the removal
		// is saved.
		Long[] idsRemovidos = this.slickGridPerfilAcesso.getIdRemovidos();
		
		Set<Long> idsNotIn = new HashSet<Long>();
		idsNotIn.addAll(Arrays.asList(idsRemovidos));
		
		IPrioridadeAcaoPerfAcessoDAO dao = DAOFactory.getDao(PrioridadeAcaoPerfAcesso.class);
		SearchReturn sr = dao.getListPerfilAcesso(termo, descricao, idnAtivo, this.idPrioridadeAcao, first, rowsPg, 
				PrioridadeAcaoPerfilAcessoTO.class, idsNotIn);
		List<PrioridadeAcaoPerfilAcessoTO> lista = (List<PrioridadeAcaoPerfilAcessoTO>) sr.getList();
		
		this.slickGridPerfilAcesso.addItens(lista);
		this.listenerPerfilAcesso.atualizaItems(lista);
		this.listenerPerfilAcesso.atualizaCount(sr.getCount().intValue());
	}



	@Override
	public void addPerfilAcesso(Long[] ids) throws Exception{
		List<PrioridadeAcaoPerfilAcessoTO> list = new ArrayList<PrioridadeAcaoPerfilAcessoTO>();
		// Copy taken before the loop, so the second pass only walks items that were in the grid
		// beforehand.
		List<PrioridadeAcaoPerfilAcessoTO> itensAtuais = new LinkedList<PrioridadeAcaoPerfilAcessoTO>(this.slickGridPerfilAcesso.getItens());
		
		for (Long id : ids) {
			PrioridadeAcaoPerfilAcessoTO item = this.slickGridPerfilAcesso.getItem(id);
			// Stamps the selected action id on each chosen profile and re-adds it so the grid
			// stages it as a link.
			item.setIdPrioridadeAcao(this.idPrioridadeAcao);
			list.add(item);
			this.slickGridPerfilAcesso.addItem(item);
		}
		
		// Each item from the copy that carries a nonzero action id is removed and added back into
		// the grid.
		for(PrioridadeAcaoPerfilAcessoTO toeTO : itensAtuais) {
			if(toeTO.getIdPrioridadeAcao() != 0L) {
				this.slickGridPerfilAcesso.remove(toeTO.getId());
				this.slickGridPerfilAcesso.addItem(toeTO);
			}
		}
		this.listenerPerfilAcesso.atualizaItems(list);
	}


	
	@Override
	public void removerPerfilAcesso(Long[] ids) throws Exception {
		// All items are looked up before any is removed, so no lookup runs against a grid already
		// changed by this call; the removed items are then sent to the listener.
		List<PrioridadeAcaoPerfilAcessoTO> toList = new ArrayList<PrioridadeAcaoPerfilAcessoTO>(0);
		for (Long id : ids) {
			PrioridadeAcaoPerfilAcessoTO item = this.slickGridPerfilAcesso.getItem(id);
			toList.add(item);
		}
		for (PrioridadeAcaoPerfilAcessoTO item : toList) {
			this.slickGridPerfilAcesso.remove(item.getId());
		}
		this.listenerPerfilAcesso.atualizaItems(toList);	
	}



	@Override
	public void savePerfilAcesso(Long[] ids) throws Exception {
		// Saving and the listener notices for the profile grid are delegated to
		// PerfilAcessoSlickGridDAO through a save command wired to the profile listener.
		PerfilAcessoSlickGridDAO dao = new PerfilAcessoSlickGridDAO(this.slickGridPerfilAcesso);
		dao.save(ids, new SlickGridSaveCommand(this.listenerPerfilAcesso));
	}



	@Override
	public void dialogPerfilAcesso() throws Exception {
		// Discards staged link edits by replacing the grid; because the listener is replaced too,
		// getEventDelegatorPerfilAcesso must be called after this to reach the new one.
		// idPrioridadeAcao is left as it was.
		this.slickGridPerfilAcesso = new SlickGridComponent<PrioridadeAcaoPerfilAcessoTO>(
				PrioridadeAcaoPerfAcesso.class, PrioridadeAcaoPerfilAcessoTO.class);
		
		this.listenerPerfilAcesso = EventDelegatorFactory
				.createEventDelegator(IPrioridadeAcaoPerfilAcessoListener.class);
	}	
}
