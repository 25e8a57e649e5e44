/*
 * Backs the module screens with two grid states: a paged list of modules and a pick list of
 * environments linked to a module. Search methods call WSTutorialRepository, load the results into
 * the grid components and push them to listeners made by EventDelegatorFactory. The idModulo field
 * is set by list and gravarModulo and is read by addModuloAmbiente, so one of them must run before
 * items are added. Pick-list adds and removals stay in slickGridModuloAmbiente until
 * gravarModuloAmbiente saves them through ModuloAmbientePickListGridDAO.
 */
package com.dorrotec.sim3g.modulo.tutorial.logic.api.facade.modulo;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IWsAmbienteDAO;
import com.dorrotec.sim3g.entity.api.model.Modulo;
import com.dorrotec.sim3g.entity.api.model.ModuloAmbiente;
import com.dorrotec.sim3g.entity.api.model.WsAmbiente;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.tutorial.api.facade.modulo.IModuloAmbienteFacadeListener;
import com.dorrotec.sim3g.modulo.tutorial.api.facade.modulo.IModuloFacade;
import com.dorrotec.sim3g.modulo.tutorial.api.facade.modulo.IModuloFacadeListener;
import com.dorrotec.sim3g.modulo.tutorial.api.to.ModuloAmbientePickListTO;
import com.dorrotec.sim3g.modulo.tutorial.api.to.ModuloTO;
import com.dorrotec.sim3g.modulo.tutorial.api.validacao.ModuloValidacaoLogic;
import com.dorrotec.sim3g.modulo.tutorial.logic.api.WSTutorialRepository;
import com.dorrotec.sim3g.modulo.tutorial.logic.api.facade.modulo.dao.ModuloAmbientePickListGridDAO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.tutorial.EWSTutorialModulo;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.exception.ValidationException;
import com.dorrotec.validation.api.type.NotNullValidator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ModuloFacade implements IModuloFacade {

	/**
	 * Current module; stays 0 until list or gravarModulo sets it, and is stamped on items in
	 * addModuloAmbiente.
	 */
	private long idModulo;

	/**
	 * Page size for getList, which loads rows starting at 0, so 25 rows.
	 */
	private int defaultRowsPg = 25;

	private SlickGridComponent<ModuloTO> slickGrid = new SlickGridComponent<ModuloTO>(Modulo.class);

	/**
	 * Event delegator typed as the listener interface; the getter casts it back to IEventDelegator
	 * so listeners can be registered on it.
	 */
	private IModuloFacadeListener listener = EventDelegatorFactory
	        .createEventDelegator(IModuloFacadeListener.class);

	private SlickGridComponent<ModuloAmbientePickListTO> slickGridModuloAmbiente = new SlickGridComponent<ModuloAmbientePickListTO>(ModuloAmbiente.class);

	private IModuloAmbienteFacadeListener moduloAmbienteListener = EventDelegatorFactory
	        .createEventDelegator(IModuloAmbienteFacadeListener.class);

	private String locale;

	public ModuloFacade(String locale) {
		this.locale = locale;
	}

	@SuppressWarnings("unchecked")
	public EventDelegatorFactory.IEventDelegator<IModuloFacadeListener> getEventDelegatorModulo() {
		return (EventDelegatorFactory.IEventDelegator<IModuloFacadeListener>) this.listener;
	}

	@SuppressWarnings("unchecked")
	public EventDelegatorFactory.IEventDelegator<IModuloAmbienteFacadeListener> getEventDelegatorModuloAmbiente() {
		return (EventDelegatorFactory.IEventDelegator<IModuloAmbienteFacadeListener>) this.moduloAmbienteListener;
	}

	public String getLocale() {
		return this.locale;
	}

	/**
	 * Loads the first page with no filters, stores it in slickGrid and sends a count taken over
	 * all modules.
	 */
	public void getList() throws WSException {
		List<ModuloTO> toList = getTOList(null, null, null, 0, defaultRowsPg);
		slickGrid.addItens(toList);
		listener.atualizaCount(WSTutorialRepository.getModuloListCount(null, null, null));
		listener.atualizarModuloList(toList);
	}

	/**
	 * Unlike getList, the results are not stored in slickGrid, and the list is sent before the
	 * count.
	 */
	public void moduloSearch(String descricao, Byte[] idnAtivo, Long[] idWsAmbiente, int first, int rowsPg)
	        throws WSException {
		List<ModuloTO> toList = getTOList(descricao, idnAtivo, idWsAmbiente, first, rowsPg);
		listener.atualizarModuloList(toList);
		listener.atualizaCount(WSTutorialRepository.getModuloListCount(descricao, idnAtivo, idWsAmbiente));
	}

	/**
	 * 
	 * @param descricao
	 * @param idnAtivo
	 * @param idWsAmbiente
	 * @param first
	 * @param rowsPg
	 * @return
	 * @throws WSException
	 */
	private List<ModuloTO> getTOList(String descricao, Byte[] idnAtivo, Long[] idWsAmbiente, int first, int rowsPg)
	        throws WSException {
		return WSTutorialRepository.pesquisarModulo(descricao, idnAtivo, idWsAmbiente, getLocale(), first, rowsPg);
	}

	public Modulo buscarModuloPorId(Long id) throws WSException {
		return WSTutorialRepository.bucarModuloPorId(id);
	}

	public List<EWSTutorialModulo> buscarCodigoList() {
		return WSTutorialRepository.getCodigoModuloList();
	}

	public void removeModulo(Long idModulo) throws WSException {
		WSTutorialRepository.removeModulo(idModulo);
	}

	/**
	 * Reads straight from the DAO with an empty exclusion set and an empty term; the count sent is
	 * the size of the returned list, not a separate count query.
	 */
	public void startModuloAmbienteVinculados(Long id) throws WSException {
		Set<Long> idsNotIn = new HashSet<Long>();

		IWsAmbienteDAO dao = (IWsAmbienteDAO) DAOFactory.getDao(WsAmbiente.class);

		List<ModuloAmbientePickListTO> list = dao.buscarAmbientePorModuloAmbiente(id,
		        ModuloAmbientePickListTO.class, idsNotIn, "");

		slickGridModuloAmbiente.addItens(list);

		moduloAmbienteListener.atualizaCount(list.size());
		moduloAmbienteListener.atualizaItems(list);
	}

	/**
	 * Ids removed in the grid but not yet saved are excluded, so pending removals do not reappear
	 * in the results; the count is not updated here.
	 */
	public void pesquisarModuloAmbienteVinculados(Long idModulo, String termo) throws WSException {
		Long[] idsModificados = slickGridModuloAmbiente.getIdRemovidos();

		Set<Long> idsNotIn = new HashSet<Long>();
		idsNotIn.addAll(Arrays.asList(idsModificados));

		List<ModuloAmbientePickListTO> list = WSTutorialRepository.pesquisarModuloAmbienteVinculados(idModulo, idsNotIn,
		        termo);

		slickGridModuloAmbiente.addItens(list);

		moduloAmbienteListener.atualizaItems(list);
	}

	/**
	 * The removed ids are read before clear() is called, so the reload still leaves out rows
	 * removed in the grid.
	 */
	public void list(Long idModulo) throws WSException {
		this.idModulo = idModulo;

		Long[] idsRemovidos = slickGridModuloAmbiente.getIdRemovidos();

		Set<Long> idsNotIn = new HashSet<Long>();
		idsNotIn.addAll(Arrays.asList(idsRemovidos));

		List<ModuloAmbientePickListTO> list = WSTutorialRepository.pesquisarModuloAmbienteVinculados(idModulo, idsNotIn,
		        "");

		slickGridModuloAmbiente.clear();
		slickGridModuloAmbiente.addItens(list);

		moduloAmbienteListener.atualizaItems(list);
		moduloAmbienteListener.atualizaCount(list.size());
	}

	/**
	 * Both changed and removed ids are excluded, so an environment already picked in the grid is
	 * not offered again as unlinked.
	 */
	public void pesquisarModuloAmbienteNaoVinculados(Long idModulo, String termo) throws WSException {
		Long[] idsModificados = slickGridModuloAmbiente.getIdModificados();
		Long[] idsRemovidos = slickGridModuloAmbiente.getIdRemovidos();

		Set<Long> idsNotIn = new HashSet<Long>();
		idsNotIn.addAll(Arrays.asList(idsModificados));
		idsNotIn.addAll(Arrays.asList(idsRemovidos));

		List<ModuloAmbientePickListTO> list = WSTutorialRepository.pesquisarModuloAmbienteNaoVinculados(idModulo,
		        idsNotIn, termo);

		slickGridModuloAmbiente.addItens(list);

		moduloAmbienteListener.atualizaItems(list);
	}

	/**
	 * Each id must belong to an item already loaded into the pick-list grid by a search; the item
	 * gets the current idModulo and is handed back to the grid with addItem.
	 */
	public void addModuloAmbiente(Long[] ids) throws Exception {
		List<ModuloAmbientePickListTO> toList = new ArrayList<ModuloAmbientePickListTO>();

		for (Long id : ids) {
			ModuloAmbientePickListTO item = slickGridModuloAmbiente.getItem(id);
			item.setIdModulo(this.idModulo);

			toList.add(item);
			slickGridModuloAmbiente.addItem(item);
		}

		moduloAmbienteListener.atualizaItems(toList);
	}

	/**
	 * Each item is fetched before it is removed so the listener still receives the removed rows.
	 */
	public void removerModuloAmbiente(Long[] ids) throws Exception {
		List<ModuloAmbientePickListTO> toList = new ArrayList<ModuloAmbientePickListTO>(0);

		for (Long id : ids) {
			toList.add(slickGridModuloAmbiente.getItem(id));
			slickGridModuloAmbiente.remove(id);
		}

		moduloAmbienteListener.atualizaItems(toList);
	}

	/**
	 * Validation runs first, so an invalid or duplicate code stops the save; the saved key becomes
	 * idModulo for the pick-list operations that follow.
	 */
	public void gravarModulo(Modulo modulo) throws Exception {
		validarCodigoModulo(modulo);
		Modulo gravado = WSTutorialRepository.gravarModulo(modulo);
		this.idModulo = gravado.getPK();
		listener.atualizarModulo(gravado);
	}

	/**
	 * Valida se o código do módulo é conhecido e se ainda não existe outro módulo com o mesmo código.
	 */
	private void validarCodigoModulo(final Modulo modulo) throws ValidationException, WSException {
		String codigo = modulo.getCodigo();

		EntityValidatorTemplate val = new EmptyEntityValidator("standard.tutorial.codigo.invalido");

		List<EWSTutorialModulo> list = WSTutorialRepository.getCodigoModuloList();

		// The value is non-null only when the code is in the known code list. For a code not in
		// that list it is null, so the NotNullValidator check fails with the message key
		// standard.tutorial.codigo.invalido.
		String valorCodigo = WSTutorialRepository.contemCodigo(list, codigo) ? "codigoValido" : null;

		val.get("codigo").add(new NotNullValidator()).value(valorCodigo);

		val.isValid(null);

		// When another module already uses the code, a validator whose value is always null is
		// built, so the check fails with a message formatted from the module label and the code.
		if (WSTutorialRepository.validarModuloPorCodigo(modulo)) {
			String message = AppMessages.get("standard.tutorial.codigo.existente", new Object[] {
			        AppMessages.get("standard.tutorial.modulo"), codigo });
			EntityValidatorTemplate valMensagem = new EmptyEntityValidator(message);
			valMensagem.get("codigo").add(new NotNullValidator()).value(null);

			valMensagem.isValid(null);
		}
	}

	/**
	 * Saves the changed pick-list rows; afterwards the removed rows are added back to the grid,
	 * and the listener is told of error items, then removed items, then saved items, in that
	 * order.
	 */
	public void gravarModuloAmbiente(long idModulo) throws Exception {
		ModuloAmbientePickListGridDAO dao = new ModuloAmbientePickListGridDAO(ModuloAmbiente.class,
		        slickGridModuloAmbiente);

		dao.save(slickGridModuloAmbiente.getIdModificados());

		List<ModuloAmbientePickListTO> toList = dao.getSavedSuccessList();
		List<ModuloAmbientePickListTO> removidos = dao.getDeletedSuccessList();
		slickGridModuloAmbiente.addItens(removidos);
		moduloAmbienteListener.atualizaItemsError(slickGridModuloAmbiente.getItensComErro());

		moduloAmbienteListener.atualizaItemsRemovidos(removidos);
		moduloAmbienteListener.atualizaItems(toList);
	}

	/**
	 * Required-field checks are delegated entirely to ModuloValidacaoLogic.
	 */
	public void validarDadosObrigatoriosModuloAmbiente(Modulo modulo) throws ValidationException {
		new ModuloValidacaoLogic().isValid(modulo);
	}

}
