/*
 * Backs the degenerative occurrence screen with two SlickGrid components: one holds occurrence
 * rows, the other holds the cultures linked to the occurrence chosen through
 * setIdOcorrenciaDegenerativa. Reads go through the repository or the DAOs, are loaded into a
 * grid, and are then pushed to the screen through event-delegator listeners as item lists and
 * counts. Saves run a SlickGridDAO over the grid's modified ids and report saved, removed and
 * failed rows back to the listener. dialogOcorrenciaDegenerativaCultura replaces the culture grid
 * and its listener, so it must be called before the culture grid is used. Any delegator fetched
 * earlier stops receiving updates after that call.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.facade.ocorrenciadegenerativa;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.ICulturaDAO;
import com.dorrotec.sim3g.dao.api.IOcorrenciaCulturaDAO;
import com.dorrotec.sim3g.dao.api.ITipoOcorrenciaDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaCultura;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaDegenerativa;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoOcorrencia;
import com.dorrotec.sim3g.modulo.agricolav2.api.ocorrenciadegenerativa.facade.IOcorrenciaDegenerativaFacade;
import com.dorrotec.sim3g.modulo.agricolav2.api.ocorrenciadegenerativa.listener.IOcorrenciaDegenerativaCulturaListener;
import com.dorrotec.sim3g.modulo.agricolav2.api.ocorrenciadegenerativa.listener.IOcorrenciaDegenerativaListener;
import com.dorrotec.sim3g.modulo.agricolav2.api.ocorrenciadegenerativa.to.OcorrenciaDegenerativaCulturaTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.ocorrenciadegenerativa.to.OcorrenciaDegenerativaTO;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.facade.dao.OcorrenciaDegenerativaCulturaSlickGridDAO;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.model.ocorrenciadegenerativa.OcorrenciaDegenerativaEntityRepository;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.query.OcorrenciaDegenerativaCulturaQueryBuilder;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridSaveCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.helper.EventDelegatorFactory.IEventDelegator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class OcorrenciaDegenerativaFacade implements IOcorrenciaDegenerativaFacade {
	
	/**
	 * The transfer-object class handed to the repository, so that query results come back as
	 * OcorrenciaDegenerativaTO.
	 */
	private Class clazz = OcorrenciaDegenerativaTO.class;
	
	/**
	 * Page size used only by the unfiltered getList, which always starts at row 0.
	 */
	private int defaultRowsPg = 25;
	
	/**
	 * 0 means no occurrence is selected. The culture searches and addOcorrenciaDegenerativaCultura
	 * read this value.
	 */
	private long idOcorrenciaDegenerativa = 0;
	
	private SlickGridComponent<OcorrenciaDegenerativaTO> slickGrid = new SlickGridComponent(OcorrenciaDegenerativa.class);
	
	private SlickGridComponent<OcorrenciaDegenerativaCulturaTO> slickGridOcorrenciaDegenerativaCultura = new SlickGridComponent(OcorrenciaCultura.class);
	
	private IOcorrenciaDegenerativaListener listener = EventDelegatorFactory.createEventDelegator(IOcorrenciaDegenerativaListener.class);
	
	private IOcorrenciaDegenerativaCulturaListener listenerOcorrenciaDegenerativaCutura = EventDelegatorFactory.createEventDelegator(IOcorrenciaDegenerativaCulturaListener.class);
	
	public OcorrenciaDegenerativaFacade() throws Exception {}

	public void getList() throws Exception{
		// The first page is also loaded into slickGrid, so later saves and cancels can find these
		// rows by id. The filtered overload below does not load its rows into the grid.
		List<OcorrenciaDegenerativaTO> toList = getTOList(null, null, null, null, null, 0, this.defaultRowsPg, clazz);
		this.slickGrid.addItens(toList);
		listener.atualizaCount(new OcorrenciaDegenerativaEntityRepository().getListCount(null, null, null, null, null));
		listener.atualizaItems(toList);
	}

	public void getList(String termo, String descricao, String observacao, Long[] tipoOcorrencia, Byte[] idnAtivo, int first,
			int rowsPg) throws Exception {
		List<OcorrenciaDegenerativaTO> toList = getTOList(termo, descricao, observacao, tipoOcorrencia, idnAtivo, first, rowsPg, clazz);
		listener.atualizaItems(toList);
		listener.atualizaCount(new OcorrenciaDegenerativaEntityRepository().getListCount(termo, descricao, observacao, tipoOcorrencia, idnAtivo));
	}

	private List<OcorrenciaDegenerativaTO> getTOList(String termo, String descricao, String observacao, Long[] tipoOcorrencia, Byte[] idnAtivo, int first,	int rowsPg, Class clazz)
			throws Exception {
		OcorrenciaDegenerativaEntityRepository repository = new OcorrenciaDegenerativaEntityRepository();
		List<OcorrenciaDegenerativaTO> toList =  repository.getList(termo, descricao, observacao, tipoOcorrencia, idnAtivo, first, rowsPg, clazz);
		return toList;
	}

	public List<OcorrenciaDegenerativaTO> addList(List<OcorrenciaDegenerativa> ocorrenciaDegenerativas) throws Exception {
		List<OcorrenciaDegenerativaTO> listTO = new ArrayList<OcorrenciaDegenerativaTO>();
		for (OcorrenciaDegenerativa ocorrenciaDegenerativa : ocorrenciaDegenerativas) {
			listTO.add(new OcorrenciaDegenerativaTO(ocorrenciaDegenerativa));
		}
		this.slickGrid.addItens(listTO);
		
		return listTO;
	}

	public void save(Long[] ids) throws Exception {
		SlickGridCommand<OcorrenciaDegenerativaTO> command = new SlickGridCommand<OcorrenciaDegenerativaTO>(slickGrid);
		// A plain SlickGridDAO is enough here: the command writes results into slickGrid, and the
		// DAO keeps the saved and deleted lists that are read right after.
		SlickGridDAO<OcorrenciaDegenerativa, OcorrenciaDegenerativaTO> dao = new SlickGridDAO(OcorrenciaDegenerativa.class, command, slickGrid);
		dao.save(ids);
		List<OcorrenciaDegenerativaTO> listTO = dao.getSavedSuccessList();
		List<OcorrenciaDegenerativaTO> removidos = dao.getDeletedSuccessList();
		// Errors are read from the grid, not the DAO, because failed rows are kept there flagged
		// by the command.
		this.listener.atualizaItemsError(this.slickGrid.getItensComErro());
		this.listener.atualizaItemsRemovidos(removidos);
		this.listener.atualizaItems(listTO);
	}

	public void remove(Long id) throws Exception {
		this.slickGrid.remove(id);
	}

	public void add(OcorrenciaDegenerativaTO ocorrenciaDegenerativaTO) throws Exception {
		this.slickGrid.addItem(ocorrenciaDegenerativaTO);
		this.listener.atualizaItem(ocorrenciaDegenerativaTO);
	}

	public void cancelar(Long[] ids) throws Exception {
		SlickGridCancelCommand<OcorrenciaDegenerativaTO> command = new SlickGridCancelCommand(this.listener); 
		this.slickGrid.cancelar(ids, command );
	}

	public IEventDelegator<IOcorrenciaDegenerativaListener> getEventDelegator() {
		// The object built by EventDelegatorFactory is both the listener and its delegator, so the
		// cast lets callers register real listeners behind the same instance.
		return (IEventDelegator<IOcorrenciaDegenerativaListener>) this.listener;
	}

	public void getTipoOcorrenciaList(String termo) throws DAOException{
		this.listener.atualizaComboTO(ModelUtil.configureComboToList((((ITipoOcorrenciaDAO) DAOFactory.getDao(TipoOcorrencia.class)).getListComboTO(termo)), true, false));		
	}

	public void setIdOcorrenciaDegenerativa(Long idOcorrenciaDegenerativa) {
		// A null id becomes 0, which turns off the linked-culture exclusion in the unlinked
		// search.
		this.idOcorrenciaDegenerativa = (idOcorrenciaDegenerativa!=null? idOcorrenciaDegenerativa.intValue(): 0);
	}
	
	public IEventDelegator<IOcorrenciaDegenerativaCulturaListener> getEventDelegatorOcorrenciaDegenerativaCultura() {
		return (IEventDelegator<IOcorrenciaDegenerativaCulturaListener>) this.listenerOcorrenciaDegenerativaCutura;
	}

	public void searchOcorrenciaDegenerativaCulturaDesvinculadaList(String termo,
			String descricao, Byte[] idnAtivo, int first, int rowsPg) throws Exception {
		// Rows already edited or removed in the culture grid are kept out of the results, so a
		// search never brings back a row the user has pending.
		Long[] idsModificados = this.slickGridOcorrenciaDegenerativaCultura.getIdModificados();
		Long[] idsRemovidos = this.slickGridOcorrenciaDegenerativaCultura.getIdRemovidos();
		Set<Long> idsNotIn = new HashSet<Long>();
		idsNotIn.addAll(Arrays.asList(idsModificados));
		idsNotIn.addAll(Arrays.asList(idsRemovidos));
		// When an occurrence is selected, its already-linked cultures are also excluded. Example:
		// modified {3}, removed {5}, linked {5, 7} gives idsNotIn {3, 5, 7}, because the HashSet
		// drops the duplicate.
		if (this.idOcorrenciaDegenerativa!=0){
			OcorrenciaDegenerativaCulturaQueryBuilder query = new OcorrenciaDegenerativaCulturaQueryBuilder();
			query.ocorrencia(this.idOcorrenciaDegenerativa);
			Set<Long> vinculados = query.getIdsCultura();
			idsNotIn.addAll(vinculados);
		}
		
		ICulturaDAO dao = (ICulturaDAO) DAOFactory.getDao(Cultura.class);
		// The active filter is fixed to an array holding 1, and results come back as
		// OcorrenciaDegenerativaCulturaTO rows ready for the culture grid.
		SearchReturn sr = dao.getCulturaList(termo, descricao, new Byte[] { new Byte((byte)1)  }, first, rowsPg, idsNotIn, OcorrenciaDegenerativaCulturaTO.class);
		
		// Results are added to the grid before the listener is told, so rows the screen shows can
		// later be looked up by id.
		this.slickGridOcorrenciaDegenerativaCultura.addItens(sr.getList());
		this.listenerOcorrenciaDegenerativaCutura.atualizaItems(sr.getList());
		this.listenerOcorrenciaDegenerativaCutura.atualizaCount(sr.getCount().intValue());
	}
	
	public void searchOcorrenciaDegenerativaCulturaVinculadaList(String termo,
			String descricao, Byte[] idnAtivo, int first, int rowsPg) throws Exception {
		// Only removed ids are excluded here. Modified linked rows still come back from the link
		// table for the current occurrence.
		Long[] idsRemovidos = this.slickGridOcorrenciaDegenerativaCultura.getIdRemovidos();
		Set<Long> idsNotIn = new HashSet<Long>();
		idsNotIn.addAll(Arrays.asList(idsRemovidos));
		
		IOcorrenciaCulturaDAO dao = (IOcorrenciaCulturaDAO) DAOFactory.getDao(OcorrenciaCultura.class);
		SearchReturn sr = dao.getList(termo, descricao, idnAtivo, this.idOcorrenciaDegenerativa, first, rowsPg, OcorrenciaDegenerativaCulturaTO.class, idsNotIn);
		List<OcorrenciaDegenerativaCulturaTO> lista = sr.getList();
		this.slickGridOcorrenciaDegenerativaCultura.addItens(lista);
		this.listenerOcorrenciaDegenerativaCutura.atualizaItems(lista);
		this.listenerOcorrenciaDegenerativaCutura.atualizaCount(sr.getCount().intValue());
	}

	public void addOcorrenciaDegenerativaCultura(Long[] ids) throws Exception {
		List<OcorrenciaDegenerativaCulturaTO> list = new ArrayList<OcorrenciaDegenerativaCulturaTO>();
		// A copy of the grid's items is taken before the loop, because addItem below changes the
		// grid while the second loop runs over the earlier items.
		List<OcorrenciaDegenerativaCulturaTO> itensAtuais = new LinkedList<OcorrenciaDegenerativaCulturaTO>(this.slickGridOcorrenciaDegenerativaCultura.getItens());
		for (Long id: ids) {
			OcorrenciaDegenerativaCulturaTO item = this.slickGridOcorrenciaDegenerativaCultura.getItem(id);
			// Each chosen culture is stamped with the current occurrence id and stored again in
			// the grid, which marks it as linked.
			item.setIdOcorrenciaDegenerativa(this.idOcorrenciaDegenerativa);
			list.add(item);
			this.slickGridOcorrenciaDegenerativaCultura.addItem(item);
		}
		// Earlier items that already carry a non-zero occurrence id are removed and added back to
		// the grid. Only the newly chosen items are sent to the listener.
		for (OcorrenciaDegenerativaCulturaTO toeTO : itensAtuais) {
			if (toeTO.getIdOcorrenciaDegenerativa()!=0) {
				this.slickGridOcorrenciaDegenerativaCultura.remove(toeTO.getId());
				this.slickGridOcorrenciaDegenerativaCultura.addItem(toeTO);
			}
		}
		this.listenerOcorrenciaDegenerativaCutura.atualizaItems(list);
	}

	public void removerOcorrenciaDegenerativaCultura(Long[] ids) throws Exception {
		List<OcorrenciaDegenerativaCulturaTO> toList = new ArrayList<OcorrenciaDegenerativaCulturaTO>(0);
		// All items are looked up first and removed afterwards, so every lookup runs against the
		// grid before any removal changes it.
		for (Long id: ids) {
			OcorrenciaDegenerativaCulturaTO item = this.slickGridOcorrenciaDegenerativaCultura.getItem(id);
			toList.add(item);
		}
		for (OcorrenciaDegenerativaCulturaTO item:  toList) {
			this.slickGridOcorrenciaDegenerativaCultura.remove(item.getId());
		}
		this.listenerOcorrenciaDegenerativaCutura.atualizaItems(toList);
	}

	public void saveOcorrenciaDegenerativaCultura(Long[] ids) throws Exception {
		// The link DAO is built over the current culture grid, and the save command wraps the
		// culture listener, so per-row results reach the dialog's listener directly.
		OcorrenciaDegenerativaCulturaSlickGridDAO dao = new OcorrenciaDegenerativaCulturaSlickGridDAO(this.slickGridOcorrenciaDegenerativaCultura);
		dao.save(ids,new SlickGridSaveCommand<OcorrenciaDegenerativaCulturaTO>(this.listenerOcorrenciaDegenerativaCutura));
	}

	public void dialogOcorrenciaDegenerativaCultura() throws Exception {
		// A fresh grid and a fresh delegator drop all pending culture edits from any earlier
		// dialog. Callers must fetch the delegator again after this call.
		this.slickGridOcorrenciaDegenerativaCultura =  new SlickGridComponent(Cultura.class, OcorrenciaDegenerativaCulturaTO.class);
		this.listenerOcorrenciaDegenerativaCutura = EventDelegatorFactory.createEventDelegator(IOcorrenciaDegenerativaCulturaListener.class);
	}

	public void alterarOcorrenciaDegenerativaCultura(OcorrenciaDegenerativaCulturaTO to) throws Exception {
	}

	public void searchTipoOcorrencia(String term, int first, int rowsPg) throws DAOException {
		// Loads type-of-occurrence combo entries matching term and pushes them to the main
		// listener, as getTipoOcorrenciaList does.
		this.listener.atualizaComboTO(ModelUtil.configureComboToList(((ITipoOcorrenciaDAO) DAOFactory.getDao(TipoOcorrencia.class)).getListComboTO(term), true, false));
	}

}
