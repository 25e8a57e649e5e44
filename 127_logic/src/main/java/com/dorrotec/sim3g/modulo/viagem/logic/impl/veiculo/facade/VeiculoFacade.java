/*
 * Loads pages of VeiculoTO from IVeiculoDAO, keeps them in a SlickGridComponent, and pushes
 * results to the client through listener delegators built by EventDelegatorFactory instead of
 * returning them. A second grid holds user-vehicle links. getListUsuarioVeiculo(Long) creates that
 * grid afresh, and it must run before the paged lookups and the add, remove and save methods,
 * because they all read that field. The save paths hand the grid contents to SlickGridDAO and
 * report the saved, deleted and failed items back through the listeners.
 */
package com.dorrotec.sim3g.modulo.viagem.logic.impl.veiculo.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.dao.api.IVeiculoDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioVeiculo;
import com.dorrotec.sim3g.entity.api.model.Veiculo;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridSaveCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.viagem.api.facade.IVeiculoFacade;
import com.dorrotec.sim3g.modulo.viagem.api.listener.IUsuarioVeiculoListener;
import com.dorrotec.sim3g.modulo.viagem.api.listener.IVeiculoListener;
import com.dorrotec.sim3g.modulo.viagem.api.to.UsuarioVeiculoTO;
import com.dorrotec.sim3g.modulo.viagem.api.to.VeiculoTO;
import com.dorrotec.sim3g.modulo.viagem.api.validacao.VeiculoValidacaoLogica;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class VeiculoFacade implements IVeiculoFacade {

	/**
	 * Null until getListUsuarioVeiculo(Long) runs, so any other user-vehicle method called earlier
	 * throws NullPointerException.
	 */
	private SlickGridComponent<UsuarioVeiculoTO> slickGridUsuarioVeiculo;
	
	/**
	 * This is the result class that getTOList passes to dao.getList. The DAO returns a raw list,
	 * which explains the unchecked cast there.
	 */
	@SuppressWarnings("rawtypes")
	private Class clazz 			= VeiculoTO.class;
	/**
	 * Page size used when the caller gives no explicit page.
	 */
	private int defaultRowsPg 		= 25;
	private SlickGridComponent<VeiculoTO> slickGrid;
	private IVeiculoListener listener;
	private IUsuarioVeiculoListener listenerVeiculoUsuario;

	public VeiculoFacade() throws Exception {
		this.slickGrid			=  new SlickGridComponent<VeiculoTO>(Veiculo.class);
		this.listener 			=  EventDelegatorFactory.createEventDelegator(IVeiculoListener.class);
		this.listenerVeiculoUsuario = EventDelegatorFactory
		.createEventDelegator(IUsuarioVeiculoListener.class);
	}

	/**
	 * Loads the first page (offset 0, 25 rows) with no filters and adds it to the grid. It takes
	 * the total from a separate count query, so with 60 vehicles the listener gets a count of 60
	 * and 25 items.
	 */
	public void getList() throws Exception {
		List<VeiculoTO> toList = getTOList(null, null, null, null, null, null, null, null, 0, defaultRowsPg);
		slickGrid.addItens(toList);

		IVeiculoDAO dao = (IVeiculoDAO)DAOFactory.getDao(Veiculo.class);

		listener.atualizaCount(dao.getCountVeiculo(null, null, null, null, null, null, null, null));
		listener.atualizaItems(toList);
	}

	@SuppressWarnings("unchecked")
	public EventDelegatorFactory.IEventDelegator<IVeiculoListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<IVeiculoListener>) listener;
	}

	/**
	 * Filtered, paged search. Unlike getList(), it does not add the rows to slickGrid. It only
	 * sends the count and the page to the listener.
	 */
	public void getList(String termo, String descricao, String placa, String renavam, 
			String sglTipoVeiculo, Long ano, Byte[] idnVeiculoDaEmpresa,Byte[] idnAtivo, int first, int rowsPg) throws Exception {
		List<VeiculoTO> list = getTOList(termo, descricao, placa, renavam, sglTipoVeiculo, ano, idnVeiculoDaEmpresa, idnAtivo, first, rowsPg);
		IVeiculoDAO dao = (IVeiculoDAO)DAOFactory.getDao(Veiculo.class);

		int count = dao.getCountVeiculo(termo, descricao, placa, renavam, sglTipoVeiculo, ano, idnVeiculoDaEmpresa, idnAtivo);
		listener.atualizaCount(count);
		listener.atualizaItems(list);
	}

	@SuppressWarnings("unchecked")
	private List<VeiculoTO> getTOList(String termo, String descricao, String placa, String renavam, 
			String sglTipoVeiculo, Long ano, Byte[] idnVeiculoDaEmpresa, Byte []idnAtivo, int first, int rowsPg) throws Exception {
		IVeiculoDAO dao	= (IVeiculoDAO)DAOFactory.getDao(Veiculo.class);

		return (List<VeiculoTO>)dao.getList(termo, descricao, placa, renavam, sglTipoVeiculo, ano, idnVeiculoDaEmpresa, idnAtivo, first, rowsPg, clazz);
	}

	/**
	 * The cancel command receives the listener, so cancel results reach the client from inside the
	 * grid.
	 */
	public void cancelar(Long[] ids) throws Exception {
		slickGrid.cancelar(ids, new SlickGridCancelCommand(listener));
	}

	/**
	 * SlickGridDAO reads the grid through the command and persists the given ids. After that, it
	 * exposes the lists of rows that were saved and deleted successfully.
	 */
	@SuppressWarnings("unchecked")
	public void save(Long[] ids) throws Exception {
		SlickGridCommand<VeiculoTO> command = new SlickGridCommand<VeiculoTO>(slickGrid);
		SlickGridDAO<Veiculo, VeiculoTO> dao = new SlickGridDAO<Veiculo, VeiculoTO>(Veiculo.class, command, slickGrid);
		dao.save(ids);

		List<VeiculoTO> listTO = dao.getSavedSuccessList();
		List<VeiculoTO> removidos = dao.getDeletedSuccessList();

		// The listener is told about failed rows first, then removed ones, then saved ones.
		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);
	}

	/**
	 * The value returned by isValid is not read. Only an exception from it stops the item from
	 * being added and the listener from being notified.
	 */
	public void addVeiculo(VeiculoTO to) throws Exception {
		new VeiculoValidacaoLogica().isValid(to.toEntity());
		slickGrid.addItem(to);

		listener.atualizaItem(to);
	}

	/**
	 * Builds three fixed options with the codes AUT, MOT and CAM and localized labels. It sorts
	 * them by ComboTO's natural order before passing them through configureComboToList with the
	 * flags false and true.
	 */
	public void getTipoVeiculo() throws Exception {
		List<ComboTO> list = new LinkedList<ComboTO>();
		list.add(new ComboTO("AUT", AppMessages.get("viagem.veiculo.tipoveiculo.automovel")));
		list.add(new ComboTO("MOT", AppMessages.get("viagem.veiculo.tipoveiculo.motocicleta")));
		list.add(new ComboTO("CAM", AppMessages.get("viagem.veiculo.tipoveiculo.caminhao")));

		Collections.sort(list);
		listener.atualizaTipoVeiculo(ModelUtil.configureComboToList(list, false, true));
	}
	

	// UsuarioVeiculo
	
	@SuppressWarnings("unchecked")
	public EventDelegatorFactory.IEventDelegator<IUsuarioVeiculoListener> getEventDelegatorUsuarioVeiculo() {
		return (EventDelegatorFactory.IEventDelegator<IUsuarioVeiculoListener>) listenerVeiculoUsuario;
	}

	/**
	 * Replacing the grid discards any unsaved user-vehicle edits before the first page is loaded.
	 */
	public void getListUsuarioVeiculo(final Long idVeiculo) throws Exception {
		slickGridUsuarioVeiculo = new SlickGridComponent<UsuarioVeiculoTO>(UsuarioVeiculo.class);
		getListUsuarioVeiculo(idVeiculo, null, 0, defaultRowsPg);
	}

	/**
	 * A null idVeiculo is sent as 0. This call passes true and the grid's removed ids in the
	 * fourth slot. The N variant passes false and the modified ids in the fifth slot, so each
	 * query gets the grid's unsaved edits.
	 */
	public void getListUsuarioVeiculo(final Long idVeiculo, final String termo, int first, int rowsPg) throws Exception {
		Long[] removidos = slickGridUsuarioVeiculo.getIdRemovidos();

		IUsuarioDAO dao = (IUsuarioDAO)DAOFactory.getDao(Usuario.class);
		SearchReturn search = dao.getListComVeiculo(idVeiculo == null ? 0l : idVeiculo, termo, true, removidos, null, first, rowsPg, 
				UsuarioVeiculoTO.class);

		// Merging the results into the grid lets addUsuarioVeiculo and removeUsuarioVeiculo find
		// these rows later by id.
		slickGridUsuarioVeiculo.addItens(search.getList());

		listenerVeiculoUsuario.atualizaItems(search.getList());
		listenerVeiculoUsuario.atualizaCount(search.getCount().intValue());
	}

	/**
	 * Mirror of getListUsuarioVeiculo with the flag and the id arrays swapped. The results are
	 * merged into the same grid.
	 */
	public void getListUsuarioVeiculoN(final Long idVeiculo, final String termo, int first, int rowsPg) throws Exception {
		Long[] adicionados = slickGridUsuarioVeiculo.getIdModificados();

		IUsuarioDAO dao = (IUsuarioDAO)DAOFactory.getDao(Usuario.class);
		SearchReturn search = dao.getListComVeiculo(idVeiculo == null ? 0l : idVeiculo, termo, false, null, adicionados, first, rowsPg, 
				UsuarioVeiculoTO.class);

		slickGridUsuarioVeiculo.addItens(search.getList());

		listenerVeiculoUsuario.atualizaItems(search.getList());
		listenerVeiculoUsuario.atualizaCount(search.getCount().intValue());
	}

	/**
	 * Each id must already be in the grid from an earlier list call. The TO is tagged with the
	 * vehicle id and re-added to the grid. Only these items are sent to the listener.
	 */
	public void addUsuarioVeiculo(Long idVeiculo, Long[] ids) throws Exception {
		final List<UsuarioVeiculoTO> list = new ArrayList<UsuarioVeiculoTO>(0);

		for(Long id : ids) {
			UsuarioVeiculoTO to = slickGridUsuarioVeiculo.getItem(id);
			to.setIdVeiculo(idVeiculo);
			list.add(to);

			slickGridUsuarioVeiculo.addItem(to);
		}

		listenerVeiculoUsuario.atualizaItems(list);
	}

	/**
	 * Each TO is collected before remove(id), so the listener still receives the removed items.
	 */
	public void removeUsuarioVeiculo(Long[] ids) throws Exception {
		final List<UsuarioVeiculoTO> list = new ArrayList<UsuarioVeiculoTO>(0);
		UsuarioVeiculoTO item;
		
		for(Long id : ids) {
			item = slickGridUsuarioVeiculo.getItem(id);
			list.add(slickGridUsuarioVeiculo.getItem(id));
			slickGridUsuarioVeiculo.remove(id);
		}

		listenerVeiculoUsuario.atualizaItems(list);
	}

	public void gravarUsuarioVeiculo(Long idVeiculo, Long[] ids) throws Exception {
		@SuppressWarnings("unused")
		Long idVeiculoAux = idVeiculo == null ? 0 : idVeiculo.longValue();
		@SuppressWarnings("unused")
		Long[] idsAux = slickGridUsuarioVeiculo.getIdRemovidos().length > 0 ? 
		slickGridUsuarioVeiculo.getIdRemovidos() : slickGridUsuarioVeiculo.getIdModificados();

		// An anonymous subclass supplies UsuarioVeiculo as the link class and Usuario as the
		// second class, and returns null from deleteByIds. It builds the DAO directly from the
		// user-vehicle grid with the true flag.
		SlickGridDAO<UsuarioVeiculo, UsuarioVeiculoTO> dao = 
			new SlickGridDAO<UsuarioVeiculo, UsuarioVeiculoTO>(UsuarioVeiculo.class, slickGridUsuarioVeiculo, true) {

			public Class<?> getVinculoClass() {
				return UsuarioVeiculo.class;
			}

			public String deleteByIds() {
				return null;
			}

			public Class<?> getSecond() {
				return Usuario.class;
			}
		};

		// Results are reported through SlickGridSaveCommand wrapping the user-vehicle listener,
		// not by this method.
		dao.save(ids, new SlickGridSaveCommand<UsuarioVeiculoTO>(listenerVeiculoUsuario));
	}

}
