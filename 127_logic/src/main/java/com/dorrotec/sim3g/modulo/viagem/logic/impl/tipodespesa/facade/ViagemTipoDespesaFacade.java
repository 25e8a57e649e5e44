/*
 * Serves an expense-type screen made of two editable grids, one for expense types and one for the
 * partners linked to a selected expense type. Reads go through the DAOs and push rows and counts
 * to the screen through event-delegator listeners. Edits are held in the SlickGridComponent
 * instances until save or gravarClienteDespesa writes them through a SlickGridDAO. The partner
 * methods all depend on idTipoDespesa, which setIdDespesa must set before searches, additions,
 * changes or saves of partner links.
 */
package com.dorrotec.sim3g.modulo.viagem.logic.impl.tipodespesa.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IParceiroDAO;
import com.dorrotec.sim3g.dao.api.ITipoDespesaDAO;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoDespesa;
import com.dorrotec.sim3g.entity.api.model.TipoDespesaParceiro;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridSaveCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.viagem.api.facade.IViagemTipoDespesaFacade;
import com.dorrotec.sim3g.modulo.viagem.api.listener.IViagemTipoDespesaListener;
import com.dorrotec.sim3g.modulo.viagem.api.listener.IViagemTipoDespesaParceiroListener;
import com.dorrotec.sim3g.modulo.viagem.api.to.ViagemTipoDespesaParceiroTO;
import com.dorrotec.sim3g.modulo.viagem.api.to.ViagemTipoDespesaTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ViagemTipoDespesaFacade implements IViagemTipoDespesaFacade {
	
	/**
	 * The expense type whose partner links are being edited. It stays null until setIdDespesa is
	 * called.
	 */
	private Long idTipoDespesa;

	/**
	 * Transfer-object class handed to the DAO so that query results come back as
	 * ViagemTipoDespesaTO rows.
	 */
	private Class clazz = ViagemTipoDespesaTO.class;
	/**
	 * Page size for the initial unfiltered load.
	 */
	private int defaultRowsPg = 25;
	
	/**
	 * Per-facade edit state: each grid tracks its rows and their added, modified and removed ids
	 * for one entity class.
	 */
	private SlickGridComponent<ViagemTipoDespesaTO> slickGrid = new SlickGridComponent<ViagemTipoDespesaTO>(TipoDespesa.class); 
	private SlickGridComponent<ViagemTipoDespesaParceiroTO> slickGridParceiro = new SlickGridComponent<ViagemTipoDespesaParceiroTO>(TipoDespesaParceiro.class); 
	
	/**
	 * The listeners are delegators, so calling them forwards the update to whatever is registered
	 * through getEventDelegator or getEventDelegatorParceiro.
	 */
	private IViagemTipoDespesaListener listener = EventDelegatorFactory.createEventDelegator(IViagemTipoDespesaListener.class);
	
	private IViagemTipoDespesaParceiroListener listenerParceiro = EventDelegatorFactory.createEventDelegator(IViagemTipoDespesaParceiroListener.class);

	public ViagemTipoDespesaFacade() throws Exception {
	}
	
	/**
	 *
	 * Lista todos os items
	 */
	public void getList() throws Exception {
		// Loads the first page, rows 0 to 25, with no filters. Unlike the filtered overloads, it
		// also seeds the grid with these rows so that later edits and saves can find them.
		List<ViagemTipoDespesaTO> toList = getTOList(null, null, null, null, 0, defaultRowsPg);
		slickGrid.addItens(toList);
		
		ITipoDespesaDAO dao = (ITipoDespesaDAO) DAOFactory.getDao(TipoDespesa.class);
		listener.atualizaCount(dao.getCountViagemTipoDespesa(null, null, null, null));
		listener.atualizaItems(toList);
	}
	
	/**
	 *
	 * Obtem o delegador de eventos do listener
	 */
	public EventDelegatorFactory.IEventDelegator<IViagemTipoDespesaListener> getEventDelegator(){
		return (EventDelegatorFactory.IEventDelegator) listener;
	}
	
	public EventDelegatorFactory.IEventDelegator<IViagemTipoDespesaParceiroListener> getEventDelegatorParceiro(){
		return (EventDelegatorFactory.IEventDelegator) listenerParceiro;
	}

	/**
	 * {@inheritDoc}
	 */
	public void getList(String termo, String descricao, Byte[] idnCombustivel, Byte[] idnAtivo, int first, int rowsPg) throws Exception {
		List<ViagemTipoDespesaTO> list = getTOList(termo, descricao, idnCombustivel, idnAtivo, first, rowsPg);
		ITipoDespesaDAO dao = (ITipoDespesaDAO) DAOFactory.getDao(TipoDespesa.class);
		// The count uses the same filters as the list, so the screen can page through the full
		// filtered total and not just the rows returned.
		int count = dao.getCountViagemTipoDespesa(termo, descricao, idnCombustivel, idnAtivo);
		listener.atualizaCount(count);
		listener.atualizaItems(list);
	}
	
	/**
	 * {@inheritDoc}
	 */	
	public void getList(String termo, String descricao, Byte[] idnCombustivel, Byte[] idnAtivo, BigDecimal valorDe, BigDecimal valorAte, int first, int rowsPg) throws Exception {
		List<ViagemTipoDespesaTO> list = getTOList(termo, descricao, idnCombustivel, idnAtivo, valorDe, valorAte, first, rowsPg);
		ITipoDespesaDAO dao = (ITipoDespesaDAO) DAOFactory.getDao(TipoDespesa.class);
		int count = dao.getCountViagemTipoDespesa(termo, descricao, idnCombustivel, idnAtivo);
		listener.atualizaCount(count);
		listener.atualizaItems(list);
	}

	private List<ViagemTipoDespesaTO> getTOList(String termo, String descricao, Byte[] idnCombustivel, Byte[] idnAtivo, int first, int rowsPg)throws Exception  {
		ITipoDespesaDAO dao = (ITipoDespesaDAO) DAOFactory.getDao(TipoDespesa.class);
		return dao.getList(termo, descricao, idnCombustivel, idnAtivo, first, rowsPg, clazz);
	}	
	
	private List<ViagemTipoDespesaTO> getTOList(String termo, String descricao, Byte[] idnCombustivel, Byte[] idnAtivo, BigDecimal valorDe, BigDecimal valorAte, int first, int rowsPg)throws Exception  {
		ITipoDespesaDAO dao = (ITipoDespesaDAO) DAOFactory.getDao(TipoDespesa.class);
		return dao.getList(termo, descricao, idnCombustivel, idnAtivo, valorDe, valorAte, first, rowsPg, clazz);
	}	
	
	public void cancelar(Long[] ids) throws Exception {
		slickGrid.cancelar(ids, new SlickGridCancelCommand(listener));
	}

	public void save(Long[] ids) throws Exception {
		// The command wraps the grid so the DAO can read pending edits. After dao.save, the DAO
		// keeps its saved and deleted lists for the three listener calls below.
		SlickGridCommand<ViagemTipoDespesaTO> command = new SlickGridCommand<ViagemTipoDespesaTO>(slickGrid);
		
		SlickGridDAO<TipoDespesa, ViagemTipoDespesaTO> dao = new SlickGridDAO<TipoDespesa, ViagemTipoDespesaTO>(TipoDespesa.class, command, slickGrid); 

		dao.save(ids);
		
		List<ViagemTipoDespesaTO> listTO = dao.getSavedSuccessList();
		List<ViagemTipoDespesaTO> removidos = dao.getDeletedSuccessList();

		// Rows that failed are reported first, then removed rows, then saved rows, so the screen
		// can apply all three outcomes of one save.
		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);

	}	

	/**
	 * Editar grid
	 * 
	 * @param to
	 * @throws Exception
	 */
	public void addViagemTipoDespesa(ViagemTipoDespesaTO to) throws Exception {
		slickGrid.addItem(to);
		listener.atualizaItem(to);
	}	

	/**
	 * Seleção ativa
	 * 
	 * @throws WSException
	 */
	public void searchClienteDespesa(String termo, Long[] cliente, Byte[] idnAtivo,int first, int rowsPg) throws WSException {
	    // Partners already marked for removal in the grid are passed to the DAO together with the
	    // true flag. This lets a search of currently linked partners account for links that are
	    // pending removal.
	    Long[] removidos = slickGridParceiro.getIdRemovidos();
		IParceiroDAO dao = (IParceiroDAO) DAOFactory.getDao(Parceiro.class);
		SearchReturn search = dao.getListParceiroTipoDespesa(idTipoDespesa, termo, true, first, rowsPg, ViagemTipoDespesaParceiroTO.class, removidos, null, idnAtivo);
		slickGridParceiro.addItens(search.getList());
		listenerParceiro.atualizaItems(search.getList());
		listenerParceiro.atualizaCount(search.getCount().intValue());
	}
	
	/**
	 * Seleção não ativa
	 * 
	 * @throws WSException
	 */
	public void searchClienteDespesaN(String termo, Long[] cliente, Byte[] idnAtivo,int first, int rowsPg) throws WSException {
	    // The counterpart search passes false and the ids changed in the grid. This lets a search
	    // of unlinked partners account for partners already being added.
	    Long[] adicionados = slickGridParceiro.getIdModificados();
		IParceiroDAO dao = (IParceiroDAO) DAOFactory.getDao(Parceiro.class);
		SearchReturn search = dao.getListParceiroTipoDespesa(idTipoDespesa, termo, false, first, rowsPg, ViagemTipoDespesaParceiroTO.class, null, adicionados, idnAtivo);
		slickGridParceiro.addItens(search.getList());
		listenerParceiro.atualizaItems(search.getList());
		listenerParceiro.atualizaCount(search.getCount().intValue());
	}
	
	/**
	 * Pegar tipo de despesa selecionado
	 */
	public void setIdDespesa(Long idDespesa) {
		this.idTipoDespesa = idDespesa;
	}	
	
	/**
	 * Add seleção de grid nova
	 * 
	 * @param ids
	 * @throws WSException
	 */
	public void addClienteDespesa(Long[] ids) throws WSException {
		List<ViagemTipoDespesaParceiroTO> list = new ArrayList<ViagemTipoDespesaParceiroTO>(0);
		for(Long id : ids){
			// Each id must already be in the partner grid, normally from one of the searches. The
			// item is stamped with the current expense type and put back so that it counts as
			// edited.
			ViagemTipoDespesaParceiroTO to = slickGridParceiro.getItem(id);
			to.setIdTipoDepesa(idTipoDespesa);
			list.add(to);
			slickGridParceiro.addItem(to);
		}
		listenerParceiro.atualizaItems(list);
	}
	
	/**
	 * Helper para remoção de cliente despesa
	 * 
	 * @param ids
	 * @throws WSException
	 */
	public void removeClienteDespesa(Long[] ids) throws WSException {
		List<ViagemTipoDespesaParceiroTO> list = new ArrayList<ViagemTipoDespesaParceiroTO>(0);
		for(Long id : ids){
			// The item is read before it is removed so the listener still receives the row that
			// left the grid. An empty ids array sends an empty list.
			list.add(slickGridParceiro.getItem(id));
			slickGridParceiro.remove(id);
		}
		listenerParceiro.atualizaItems(list);
	}

	public void gravarClienteDespesa(Long[] ids) throws Exception {
		
		// A local final copy is needed for the anonymous DAO below to capture. A null expense type
		// becomes 0.
		final long id = idTipoDespesa != null ? idTipoDespesa.longValue(): 0l;

		SlickGridDAO<TipoDespesaParceiro, ViagemTipoDespesaParceiroTO> dao = new SlickGridDAO<TipoDespesaParceiro, ViagemTipoDespesaParceiroTO>(TipoDespesaParceiro.class, slickGridParceiro, true){
			public Class<?> getVinculoClass(){
				return TipoDespesaParceiro.class;
			}

			public Class<?> getSecond(){
				return Parceiro.class;
			}
			
			public String deleteByIds(){
				// With idTipoDespesa 7, this yields "DELETE FROM TipoDespesaParceiro WHERE
				// idTipoDespesa = 7 AND idParceiro = :ID". The expense type is concatenated into
				// the text, while the partner id is bound per row through :ID.
				return "DELETE FROM "+TipoDespesaParceiro.class.getSimpleName()+" WHERE idTipoDespesa = "+id+" AND idParceiro = :ID";
			}
		};
		dao.save(ids, new SlickGridSaveCommand(listenerParceiro));
	}
	
	/**
	 * Altera as task de slickgrid e atualiza na tela. 
	 * 
	 * @param to
	 */
	public void alteraClienteDespesa(ViagemTipoDespesaParceiroTO to)throws WSException {
		// The current expense type is stamped on the changed row before it goes back into the
		// grid, so a later gravarClienteDespesa writes the link under that type.
		to.setIdTipoDepesa(idTipoDespesa);
		slickGridParceiro.addItem(to);
		listenerParceiro.atualizaItem(to);
	}

}
