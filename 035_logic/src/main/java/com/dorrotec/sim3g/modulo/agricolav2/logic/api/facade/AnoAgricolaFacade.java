/*
 * Backs the crop-year (Safra) screen with two grids. The first holds SafraTO rows, and the second
 * links Cultura records to the selected Safra. Queries go through SafraEntityRepository, query
 * builders and DAOs. Their rows are kept in a SlickGridComponent, and results reach the UI only
 * through the listener proxies, since no method returns data. idSafra, set by setIdSafra with 0
 * meaning none, scopes the culture searches and is written onto items in addSafraCultura.
 * dialogSafraCultura replaces the second grid and its listener, discarding grid state left by
 * earlier culture searches.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.ICulturaDAO;
import com.dorrotec.sim3g.dao.api.ISafraCulturaDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.sim3g.entity.api.model.agricola.SafraCultura;
import com.dorrotec.sim3g.modulo.agricolav2.api.facade.anoagricola.IAnoAgricolaFacade;
import com.dorrotec.sim3g.modulo.agricolav2.api.facade.anoagricola.IAnoAgricolaListener;
import com.dorrotec.sim3g.modulo.agricolav2.api.facade.anoagricola.ISafraCulturaListener;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.SafraCulturaTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.SafraTO;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.facade.dao.SafraCulturaSlickGridDAO;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.model.safra.SafraEntityRepository;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.query.CulturaQueryBuilder;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.query.SafraCulturaQueryBuilder;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridSaveCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class AnoAgricolaFacade implements IAnoAgricolaFacade {

	/**
	 * Result class handed to the repository so rows come back as SafraTO.
	 */
	private Class clazz;
	/**
	 * Page size used by getList() with no arguments.
	 */
	private int defaultRowsPg;
	/**
	 * Selected Safra, 0 when none; it scopes both culture searches.
	 */
	private long idSafra;
	/**
	 * Grid state for Safra rows that save, remove, add and cancelar all operate on.
	 */
	private SlickGridComponent<SafraTO> slickGrid;
	/**
	 * Proxy from EventDelegatorFactory; calls on it carry results out to the UI side.
	 */
	private IAnoAgricolaListener listener;
	private ISafraCulturaListener listenerSafraCultura;
	/**
	 * Grid for the culture-link dialog, rebuilt by dialogSafraCultura.
	 */
	private SlickGridComponent<SafraCulturaTO> slickGridSafraCultura;

	/**
	 * Starts with no Safra selected and a page size of 25.
	 */
	public AnoAgricolaFacade() throws Exception {
		this.idSafra = 0;
		this.clazz = SafraTO.class;
		this.defaultRowsPg = 25;
		this.slickGrid = new SlickGridComponent<SafraTO>(Safra.class);
		this.listener = EventDelegatorFactory.createEventDelegator(IAnoAgricolaListener.class);
		this.listenerSafraCultura = EventDelegatorFactory.createEventDelegator(ISafraCulturaListener.class);
		this.slickGridSafraCultura = new SlickGridComponent<SafraCulturaTO>(SafraCultura.class);
	}

	@Override
	public EventDelegatorFactory.IEventDelegator<IAnoAgricolaListener> getEventDelegator() {
		// The cast assumes the proxy from createEventDelegator also implements IEventDelegator.
		return (EventDelegatorFactory.IEventDelegator<IAnoAgricolaListener>) listener;
	}

	@Override
	public void getList() throws Exception {
		// First unfiltered page: all eleven filters null, offset 0, defaultRowsPg rows.
		List<SafraTO> toList = getTOList(null, null, null, null, null, null, null, null, null, null, null, 0, defaultRowsPg, clazz);
		// Only this overload registers the loaded rows in the grid; the filtered getList only
		// reports them.
		slickGrid.addItens(toList);
		// Count uses the same null filters, so it is the total behind the paged list.
		listener.atualizaCount(new SafraEntityRepository().getListCount(null, null, null, null, null, null, null, null, null, null, null));
		listener.atualizaItems(toList);

	}

	private List<SafraTO> getTOList(String termo, String descricao, Date dataInicioDe, Date dataInicioAte, Date dataFimDe, Date dataFimAte, Date dataEncerramentoDe, Date dataEncerramentoAte, Long ordem, Byte[] idnAtivo, Byte[] idnSafraEncerrada, int first, int rowsPg, Class clazz) throws Exception {
		return new SafraEntityRepository().getList(termo, descricao, dataInicioDe, dataInicioAte, dataFimDe, dataFimAte, dataEncerramentoDe, dataEncerramentoAte, ordem, idnAtivo, idnSafraEncerrada, first, rowsPg, clazz);
	}

	@Override
	public void getList(String termo, String descricao, Date dataInicioDe, Date dataInicioAte, Date dataFimDe, Date dataFimAte, Date dataEncerramentoDe, Date dataEncerramentoAte, Long ordem, Byte[] idnAtivo, Byte[] idnSafraEncerrada, int first, int rowsPg) throws Exception {


		// Filtered page; items are reported before the count, the reverse of getList().
		List<SafraTO> toList = getTOList(termo, descricao, dataInicioDe, dataInicioAte, dataFimDe, dataFimAte, dataEncerramentoDe, dataEncerramentoAte, ordem, idnAtivo, idnSafraEncerrada, first, rowsPg, clazz);
		listener.atualizaItems(toList);
		listener.atualizaCount(new SafraEntityRepository().getListCount(termo, descricao, dataInicioDe, dataInicioAte, dataFimDe, dataFimAte, dataEncerramentoDe, dataEncerramentoAte, ordem, idnAtivo, idnSafraEncerrada));
	}

	@Override
	public void save(Long[] ids) throws Exception {
		// Command and DAO are built per call around the shared grid, so each save sees the grid as
		// it is now.
		SlickGridCommand<SafraTO> command = new SlickGridCommand<SafraTO>(slickGrid);
		SlickGridDAO<Safra, SafraTO> dao = new SlickGridDAO<Safra, SafraTO>(Safra.class, command, slickGrid);

		dao.save(ids);

		List<SafraTO> listTO = dao.getSavedSuccessList();
		List<SafraTO> removidos = dao.getDeletedSuccessList();

		// Failed rows are taken from the grid, while saved and deleted rows come from the DAO;
		// each goes to its own listener call.
		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);

	}

	@Override
	public void remove(Long id) throws Exception {
		// Only the grid component is touched here; no DAO is involved.
		slickGrid.remove(id);
	}

	@Override
	public void add(SafraTO anoAgricolaTO) throws Exception {

		// The row enters the grid before the listener is notified.
		slickGrid.addItem(anoAgricolaTO);

		listener.atualizaItem(anoAgricolaTO);
	}

	@Override
	public void cancelar(Long[] ids) throws Exception {
		// The cancel command gets the listener so restored rows are reported through it.
		slickGrid.cancelar(ids, new SlickGridCancelCommand(listener));
	}

	@Override
	public void getCulturaList(String term) throws DAOException {

		// Active cultures matching term on description fill the culture combo.
		CulturaQueryBuilder query = new CulturaQueryBuilder();
		query.descricao(term, false);
		query.somenteAtivos();

		List<ComboTO> aux = new ArrayList<ComboTO>();
		List<ComboTO> list = query.getComboList();

		listener.atualizaComboCultura(list);
	}

	@Override
	public EventDelegatorFactory.IEventDelegator<ISafraCulturaListener> getEventDelegatorSafraCultura() {
		return (EventDelegatorFactory.IEventDelegator<ISafraCulturaListener>) listenerSafraCultura;
	}

	@Override
	public void searchSafraCulturaDesvinculadaList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg) throws Exception {
		//Dados no grid
		Long[] idsModificados = slickGridSafraCultura.getIdModificados();
		Long[] idsRemovidos = slickGridSafraCultura.getIdRemovidos();

		//Removendo dados do grid
		Set<Long> idsNotIn = new HashSet<>();
		idsNotIn.addAll(Arrays.asList(idsModificados));
		idsNotIn.addAll(Arrays.asList(idsRemovidos));

		//removendo dados do banco
		if (idSafra != 0) {
			SafraCulturaQueryBuilder query = new SafraCulturaQueryBuilder();
			query.safra(idSafra);
			Set<Long> vinculados = query.getIdsCultura();
			idsNotIn.addAll(vinculados);
		}

		ICulturaDAO dao = (ICulturaDAO) DAOFactory.getDao(Cultura.class);
		// The active flag is fixed to 1 here, whatever idnAtivo holds.
		SearchReturn sr = dao.getCulturaList(termo, descricao, new Byte[]{(byte) 1}, first, rowsPg, idsNotIn, SafraCulturaTO.class);
		// Results enter the grid so addSafraCultura can later look them up by id.
		slickGridSafraCultura.addItens(sr.getList());
		listenerSafraCultura.atualizaItems(sr.getList());
		listenerSafraCultura.atualizaCount(sr.getCount().intValue());
	}

	@Override
	public void searchSafraCulturaVinculadaList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg) throws Exception {
		//Dados no grid
		Long[] idsRemovidos = slickGridSafraCultura.getIdRemovidos();
		//Removendo dados do grid
		Set<Long> idsNotIn = new HashSet<>();
		idsNotIn.addAll(Arrays.asList(idsRemovidos));

		ISafraCulturaDAO dao = (ISafraCulturaDAO) DAOFactory.getDao(SafraCultura.class);
		SearchReturn sr = dao.getList(termo, descricao, idnAtivo, idSafra, first, rowsPg, SafraCulturaTO.class, idsNotIn);
		List<SafraCulturaTO> lista = sr.getList();
		slickGridSafraCultura.addItens(lista);

		listenerSafraCultura.atualizaItems(lista);
		listenerSafraCultura.atualizaCount(sr.getCount().intValue());
	}

	@Override
	public void addSafraCultura(Long[] ids) throws Exception {
		List<SafraCulturaTO> list = new ArrayList<>();

		// Copy taken before the loop, because addItem inside the loop changes the grid's items.
		List<SafraCulturaTO> itensAtuais = new LinkedList<>(slickGridSafraCultura.getItens());

		// Each selected culture gets the current idSafra and is put back into the grid.
		for (Long id : ids) {
			SafraCulturaTO item = slickGridSafraCultura.getItem(id);
			item.setIdSafra(idSafra);
			list.add(item);
			slickGridSafraCultura.addItem(item);
		}
		// Items that already carried a non-zero idSafra before this call are removed and added
		// back.
		for (SafraCulturaTO toe : itensAtuais) {
			if (toe.getIdSafra() != 0) {
				slickGridSafraCultura.remove(toe.getId());
				slickGridSafraCultura.addItem(toe);
			}
		}

		// Only the newly linked items are reported.
		listenerSafraCultura.atualizaItems(list);
	}

	@Override
	public void removerSafraCultura(Long[] ids) throws Exception {

		List<SafraCulturaTO> toList = new ArrayList<>(0);

		// All lookups finish before any removal starts.
		for (Long id : ids) {
			SafraCulturaTO item = slickGridSafraCultura.getItem(id);
			toList.add(item);
		}

		for (SafraCulturaTO item : toList) {
			slickGridSafraCultura.remove(item.getId());
		}

		// The removed items are reported, not the ones that remain.
		listenerSafraCultura.atualizaItems(toList);
	}

	@Override
	public void saveSafraCultura(Long[] ids) throws Exception {
		SafraCulturaSlickGridDAO dao = new SafraCulturaSlickGridDAO(slickGridSafraCultura);
		// Save outcomes reach listenerSafraCultura through the save command.
		dao.save(ids, new SlickGridSaveCommand(listenerSafraCultura));
	}

	@Override
	public void dialogSafraCultura() throws Exception {
		// A fresh grid clears modified and removed ids from earlier dialogs. The new proxy means
		// delegators fetched earlier get no further events.
		slickGridSafraCultura = new SlickGridComponent(Cultura.class,SafraCulturaTO.class);
		listenerSafraCultura = EventDelegatorFactory.createEventDelegator(ISafraCulturaListener.class);
	}

	@Override
	public void alterarSafraCultura(SafraCulturaTO item) throws Exception {

	}

	@Override
	public void setIdSafra(Long idSafra) {
		// Null maps to 0, the "no Safra selected" value.
		this.idSafra = idSafra != null ? idSafra.intValue() : 0;
	}
}
