/*
 * Keeps the phone numbers and e-mail addresses of one partner location in two in-memory grids,
 * holds edits across reloads and writes them to the database on request. The add, remove and
 * cancel methods edit a grid. saveTelefone and saveEmail confirm those edits within the session by
 * moving them into the "Saved" id sets. getListTelefone and getListEmail rebuild each grid from
 * the database rows, leaving out the saved removals and putting in the saved modifications.
 * gravarEmailTelefone persists the grid items, deletes the saved removals and makes sure one
 * default row exists. Every change to a displayed list is pushed to the matching listener.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.local.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.ILocalEmailDAO;
import com.dorrotec.sim3g.dao.api.ILocalTelefoneDAO;
import com.dorrotec.sim3g.dao.api.ITipoEmailDAO;
import com.dorrotec.sim3g.dao.api.ITipoTelefoneDAO;
import com.dorrotec.sim3g.entity.api.model.LocalEmail;
import com.dorrotec.sim3g.entity.api.model.LocalTelefone;
import com.dorrotec.sim3g.entity.api.model.TipoEmail;
import com.dorrotec.sim3g.entity.api.model.TipoTelefone;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.parceiro.api.local.facade.IEmailTelefoneFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.local.listener.IEmailListener;
import com.dorrotec.sim3g.modulo.parceiro.api.local.listener.ITelefoneListener;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.EmailTO;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.TelefoneTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.TableTO;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.ValidationError;
import com.dorrotec.validation.api.exception.ValidationException;
import com.dorrotec.validation.api.type.EmailValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class EmailTelefoneFacade implements IEmailTelefoneFacade {

	private Usuario usuarioLogado;

	/**
	 * Null is stored as 0 by setIdCliente; gravarEmailTelefone overwrites it with the value it
	 * receives.
	 */
	private Long idCliente = 0l;

	/**
	 * Zero means no location, and then getListTelefone and getListEmail skip the database load
	 * entirely.
	 */
	private Long idLocal = 0l;

	/**
	 * Phone removals made in the grid that saveTelefone has not yet confirmed; saveTelefone moves
	 * them into idsTelefoneRemovidosSaved.
	 */
	private Set<Long> idsTelefoneRemovidos = new HashSet<Long>();

	private Set<Long> idsEmailRemovidos = new HashSet<Long>();

	/**
	 * Confirmed phone removals: they are filtered out of every reload, and gravarEmailTelefone
	 * deletes them by primary key.
	 */
	private Set<Long> idsTelefoneRemovidosSaved = new HashSet<Long>();

	private Set<Long> idsEmailRemovidosSaved = new HashSet<Long>();

	/**
	 * Phone ids confirmed as edited by saveTelefone; on reload, the grid's copy of each replaces
	 * the database row.
	 */
	private Set<Long> idsTelefoneModificadosSaved = new HashSet<Long>();

	private Set<Long> idsEmailModificadosSaved = new HashSet<Long>();

	/* ========== EMAIL ========== */

	private SlickGridComponent<EmailTO> slickGridEmail = new SlickGridComponent<EmailTO>(LocalEmail.class, EmailTO.class);

	/**
	 * Each list, count, error and combo update for e-mails goes out through this delegator, which
	 * is exposed by getEventDelegatorEmail.
	 */
	private IEmailListener listenerEmail = EventDelegatorFactory.createEventDelegator(IEmailListener.class);

	/* ========== TELEFONE ========== */

	private SlickGridComponent<TelefoneTO> slickGridTelefone = new SlickGridComponent<TelefoneTO>(LocalTelefone.class, TelefoneTO.class);

	private ITelefoneListener listenerTelefone = EventDelegatorFactory.createEventDelegator(ITelefoneListener.class);

	@Override
	public EventDelegatorFactory.IEventDelegator<ITelefoneListener> getEventDelegatorTelefone() {
		return (EventDelegatorFactory.IEventDelegator) listenerTelefone;
	}

	@Override
	public void getListTelefone(final String telefone) throws Exception {
		slickGridTelefone.clear();
		List<TelefoneTO> slickList = new ArrayList<TelefoneTO>();
		if (idLocal != null && idLocal != 0) {
			SearchReturn sr = buscarDadosTelefone();
			List<TelefoneTO> listBanco = sr.getList();
			// Confirmed removals are dropped from the loaded rows and also postRemove'd from the
			// grid, so they cannot come back.
			removeTelefone(listBanco, idsTelefoneRemovidosSaved, true);
			// If no loaded row is the default, the first one gets the flag, e.g. rows 5 and 8 both
			// with idnPadrao 0 leave row 5 as the default.
			atualizaPadraoTelefone(listBanco, 0l);
			slickList.addAll(listBanco);
		}
		// The grid ids are copied because atualizaItensListaTelefone mutates the set it receives.
		atualizaItensListaTelefone(slickList, new HashSet<Long>(slickGridTelefone.getIdItens()), 
				idsTelefoneModificadosSaved, idsTelefoneRemovidosSaved);
		boolean hasTelefone = false;
		for (TelefoneTO t : slickList) {
			if (telefone.equals(t.getTelefone())) {
				hasTelefone = true;
				break;
			}
		}
		// createTelefone runs only when no entry already carries this exact number.
		if (!hasTelefone) {
			createTelefone(telefone, slickList);
		}
		updateSlickTelefone(slickList);
	}

	/**
	 * Example with database rows 5 (default) and 8, grid ids {5,8,0}, 0 being a default, and
	 * modified {8}: row 8 is dropped from the list, then ids {0} plus {8} are taken from the grid,
	 * and item 0 clears row 5's flag.
	 */
	private void atualizaItensListaTelefone(List<TelefoneTO> slickList, Set<Long> idsAtuaisSlick, Set<Long> idsModificadosSlick,
			Set<Long> idsRemovidosSlick) throws Exception {
		Set<Long> idsSlick = new HashSet<Long>();
		for (TelefoneTO to : slickList) {
			idsSlick.add(to.getId());
		}
		// This mutates the field passed in, so a confirmed removal cancels the confirmed
		// modification of the same id for good.
		idsModificadosSlick.removeAll(idsRemovidosSlick);
		// Modified rows are dropped without postRemove, because the grid copy is re-added just
		// below.
		removeTelefone(slickList, idsModificadosSlick, false);
		idsAtuaisSlick.removeAll(idsSlick);
		idsAtuaisSlick.addAll(idsModificadosSlick);
		for (Long id : idsAtuaisSlick) {
			TelefoneTO to = slickGridTelefone.getItem(id);
			if (to != null) {
				// A default grid item clears the flag on every entry collected so far, so the last
				// default added in this loop wins.
				if (to.getIdnPadrao() == 1) {
					setPadraoTelefoneFalse(slickList);
				}
				slickList.add(to);
			}
		}
	}

	/**
	 * Stores the list in the grid, then sends the items and their count to the listener.
	 */
	private void updateSlickTelefone(List<TelefoneTO> slickList) throws Exception {
		slickGridTelefone.addItens(slickList);
		listenerTelefone.atualizaItems(slickList);
		listenerTelefone.atualizaCount(slickList.size());		
	}

	/**
	 * A non-empty number overwrites the current default entry, or else is appended as a new
	 * default. An empty number removes the current default and promotes another entry.
	 */
	private void createTelefone(final String telefone, List<TelefoneTO> list) throws Exception, WSException {
		TelefoneTO to = getTelefonePadrao(list);
		if (!telefone.isEmpty()) {
			if (to == null) {
				to = new TelefoneTO();
				to.setIdnPadrao((byte) 1);
				list.add(to);
			}
			to.setTelefone(telefone);
			// The check runs against the list that already holds this entry; the id comparison
			// inside isTelefoneValid keeps the entry from matching itself.
			isTelefoneValid(to, "local_", list);
		} else {
			if (to != null) {
				Set<Long> ids = new HashSet<Long>();
				ids.add(to.getId());
				removeTelefone(list, ids, true);
				atualizaPadraoTelefone(list, 0l);
			}
		}
	}

	/**
	 * Uses an explicit iterator so entries can be removed while the list is walked. removeGrid
	 * also postRemoves each matched id from the grid.
	 */
	private void removeTelefone(List<TelefoneTO> list, Set<Long> ids, boolean removeGrid) {
		Iterator<TelefoneTO> iterator;
		TelefoneTO to;
		iterator = list.iterator();
		while (iterator.hasNext()) {
			to = iterator.next();
			for (Long id : ids) {
				if (to.getId() == id) {
					iterator.remove();
					if (removeGrid) {
						slickGridTelefone.postRemove(id);
					}
				}
			}
		}
	}

	private SearchReturn buscarDadosTelefone() throws DAOException {
		ILocalTelefoneDAO dao = DAOFactory.getDao(LocalTelefone.class);
		SearchReturn<TelefoneTO> sr = dao.getLocalTelefoneList(idLocal, TelefoneTO.class);
		return sr;
	}

	/**
	 * Commits the pending grid state: modified items are re-added, pending removals are
	 * postRemove'd and moved to the saved set, and modified ids are recorded. The default is then
	 * repaired, the listener is refreshed and the grid is cleared.
	 */
	@Override
	public void saveTelefone(Long[] ids) throws Exception {
		slickGridTelefone.addItens(slickGridTelefone.getModificados());
		for (Long id : idsTelefoneRemovidos) {
			slickGridTelefone.postRemove(id);
		}
		idsTelefoneRemovidosSaved.addAll(idsTelefoneRemovidos);
		idsTelefoneRemovidos.clear();
		for (Long id : slickGridTelefone.getIdModificados()) {
			idsTelefoneModificadosSaved.add(id);
		}
		atualizaPadraoTelefone(slickGridTelefone.getItens(), 0l);
		listenerTelefone.atualizaItemsError(slickGridTelefone.getItensComErro());
		// An empty removal list tells the view that no removals are pending once they are
		// confirmed.
		listenerTelefone.atualizaItemsRemovidos(new ArrayList<TelefoneTO>());
		listenerTelefone.atualizaItems(slickGridTelefone.getItens());
		slickGridTelefone.clear();
	}

	/**
	 * hasPadrao stays true only while no default is found. An entry whose id equals idIgnore is
	 * neither counted nor promoted. An empty list is left unchanged.
	 */
	private void atualizaPadraoTelefone(List<TelefoneTO> lista, long idIgnore) {
		boolean hasPadrao = true;
		for (TelefoneTO to : lista) {
			if (to.getIdnPadrao() == 1 && to.getId() != idIgnore) {
				hasPadrao = false;
				break;
			}
		}
		if (hasPadrao) {
			for (TelefoneTO to : lista) {
				if (to.getId() != idIgnore) {
					to.setIdnPadrao((byte) 1);
					break;
				}
			}
		}
	}

	@Override
	public void addTelefone(final TelefoneTO to) throws Exception {
		isTelefoneValid(to, "", null);
		if (to.getIdnPadrao() == 1) {
			setPadraoTelefoneFalse();
		}
		slickGridTelefone.addItem(to);
		listenerTelefone.atualizaItem(to);
	}

	/**
	 * A different id carrying the same number raises the duplicate ValidationException on field
	 * prefix + "telefone". The number must then be non-null, non-empty and at most 40 characters,
	 * and operadora at most 20.
	 */
	private void isTelefoneValid(final TelefoneTO to, final String prefix, List<TelefoneTO> list) throws Exception {
		List<TelefoneTO> itens = list == null ? slickGridTelefone.getItens() : list;
		for (TelefoneTO to1 : itens) {
			if (to.getTelefone().compareTo(to1.getTelefone()) == 0 && to.getId() != to1.getId()) {
				throw new ValidationException("validation.telefone.local.duplicado", new ValidationError(to.toEntity(), prefix + "telefone", "validation.telefone.local.duplicado", to.getTelefone()));
			}
		}

		EntityValidatorTemplate validator = new EntityValidatorTemplate() {
			@Override
			protected void configure(Object obj) {
				TelefoneTO to = (TelefoneTO) obj;
				get(prefix + "telefone").add(new NotNullValidator()).add(new NotEmptyStringValidator()).add(new LengthValidator().max(40)).value(to.getTelefone());
				get("operadora").add(new LengthValidator().max(20)).value(to.getOperadora());
			}
		};
		validator.isValid(to);
	}

	/**
	 * Each item whose flag is cleared is re-added, so the grid records the change; the full list
	 * is then sent to the listener.
	 */
	private void setPadraoTelefoneFalse() throws Exception {
		List<TelefoneTO> list = slickGridTelefone.getItens();
		for (TelefoneTO to : list) {
			if (to.getIdnPadrao() != 0) {
				to.setIdnPadrao((byte) 0);
				slickGridTelefone.addItem(to);
			}
		}
		listenerTelefone.atualizaItems(slickGridTelefone.getItens());
	}

	/**
	 * Clears the flag on every entry of the given list without touching the grid or the listener.
	 */
	private void setPadraoTelefoneFalse(List<TelefoneTO> list) throws Exception {
		for (TelefoneTO to : list) {
			to.setIdnPadrao((byte) 0);
		}
	}
	
	@Override
	public void cancelarTelefone(Long[] ids) throws Exception {
		// The cancel command is built with the listener, so the grid can report the restored items
		// back through it.
		slickGridTelefone.cancelar(ids, new SlickGridCancelCommand(listenerTelefone));
	}

	@Override
	public void getTipoTelefone(String termo) throws DAOException {
		ITipoTelefoneDAO dao = DAOFactory.getDao(TipoTelefone.class);
		List<ComboTO> listComboTO = dao.getListComboTO(termo);
		// Search results pass through ModelUtil.configureComboToList before they reach the
		// listener.
		listenerTelefone.atualizaComboTO(ModelUtil.configureComboToList(listComboTO, true, false));
	}
	
	@Override
	public void removeTelefone(Long id) throws Exception {
		idsTelefoneRemovidos.add(id);
		TelefoneTO grid = slickGridTelefone.getItem(id);
		if (grid.getIdnPadrao() == 1) {
			for (TelefoneTO to : slickGridTelefone.getItens()) {
				if (to.getId() != id) {
					to.setIdnPadrao((byte) 1);
					slickGridTelefone.addItem(to);
					listenerTelefone.atualizaItem(to);
					break;
				}
			}
		}
		slickGridTelefone.remove(id);
	}

	/* ========== END ========== */

	/* ========== EMAIL ========== */

	@Override
	public EventDelegatorFactory.IEventDelegator<IEmailListener> getEventDelegatorEmail() {
		return (EventDelegatorFactory.IEventDelegator) listenerEmail;
	}

	@Override
	public void getListEmail(final String email) throws Exception {
		slickGridEmail.clear();
		List<EmailTO> slickList = new ArrayList<EmailTO>();
		if (idLocal != null && idLocal != 0) {
			SearchReturn sr = buscarDadosEmail();
			List<EmailTO> listBanco = sr.getList();
			removeEmail(listBanco, idsEmailRemovidosSaved, true);
			atualizaPadraoEmail(listBanco, 0l);
			slickList.addAll(listBanco);
		}
		atualizaItensListaEmail(slickList, new HashSet<Long>(slickGridEmail.getIdItens()), idsEmailModificadosSaved, idsEmailRemovidosSaved);
		boolean hasEmail = false;
		for (EmailTO t : slickList) {
			if (email.equals(t.getEmail())) {
				hasEmail = true;
				break;
			}
		}
		if (!hasEmail) {
			createEmail(email, slickList);
		}
		updateSlickEmail(slickList);
	}

	/**
	 * Same merge as atualizaItensListaTelefone: modified and grid-only items replace or extend the
	 * database rows.
	 */
	private void atualizaItensListaEmail(List<EmailTO> slickList, Set<Long> idsAtuaisSlick, Set<Long> idsModificadosSlick, Set<Long> idsRemovidosSlick) throws Exception {
		Set<Long> idsSlick = new HashSet<Long>();
		for (EmailTO to : slickList) {
			idsSlick.add(to.getId());
		}
		idsModificadosSlick.removeAll(idsRemovidosSlick);
		removeEmail(slickList, idsModificadosSlick, false);
		idsAtuaisSlick.removeAll(idsSlick);
		idsAtuaisSlick.addAll(idsModificadosSlick);
		for (Long id : idsAtuaisSlick) {
			EmailTO to = slickGridEmail.getItem(id);
			if (to != null) {
				if (to.getIdnPadrao() == 1) {
					setPadraoEmailFalse(slickList);
				}
				slickList.add(to);
			}
		}
	}

	private void updateSlickEmail(List<EmailTO> slickList) throws Exception {
		slickGridEmail.addItens(slickList);
		listenerEmail.atualizaItems(slickList);
		listenerEmail.atualizaCount(slickList.size());		
	}

	/**
	 * An empty address removes the current default e-mail; any other address overwrites it, or is
	 * added as a new default.
	 */
	private void createEmail(final String email, List<EmailTO> list) throws Exception {
		EmailTO to = getEmailPadrao(list);
		if (!email.isEmpty()) {
			if (to == null) {
				to = new EmailTO();
				to.setIdnPadrao((byte) 1);
				list.add(to);
			}
			to.setEmail(email);
			isEmailValid(to, "local_", list);
		} else {
			if (to != null) {
				Set<Long> ids = new HashSet<Long>();
				ids.add(to.getId());
				removeEmail(list, ids, true);
				atualizaPadraoEmail(list, 0l);
			}
		}
	}

	private void removeEmail(List<EmailTO> list, Set<Long> ids, boolean removeGrid) {
		Iterator<EmailTO> iterator;
		EmailTO to;
		iterator = list.iterator();
		while (iterator.hasNext()) {
			to = iterator.next();
			for (Long id : ids) {
				if (to.getId() == id) {
					iterator.remove();
					if (removeGrid) {
						slickGridEmail.postRemove(id);
					}
				}
			}
		}
	}

	private SearchReturn buscarDadosEmail() throws DAOException {
		ILocalEmailDAO dao = DAOFactory.getDao(LocalEmail.class);
		SearchReturn<EmailTO> sr = dao.getLocalEmailList(idLocal, EmailTO.class);
		return sr;
	}

	@Override
	public void saveEmail(Long[] ids) throws Exception {
		slickGridEmail.addItens(slickGridEmail.getModificados());
		for (Long id : idsEmailRemovidos) {
			slickGridEmail.postRemove(id);
		}
		idsEmailRemovidosSaved.addAll(idsEmailRemovidos);
		idsEmailRemovidos.clear();
		for (Long id : slickGridEmail.getIdModificados()) {
			idsEmailModificadosSaved.add(id);
		}
		atualizaPadraoEmail(slickGridEmail.getItens(), 0l);
		listenerEmail.atualizaItemsError(slickGridEmail.getItensComErro());
		listenerEmail.atualizaItemsRemovidos(new ArrayList<EmailTO>());
		listenerEmail.atualizaItems(slickGridEmail.getItens());
		slickGridEmail.clear();
	}

	private void atualizaPadraoEmail(List<EmailTO> lista, long idIgnore) {
		boolean hasPadrao = true;
		for (EmailTO to : lista) {
			if (to.getIdnPadrao() == 1 && to.getId() != idIgnore) {
				hasPadrao = false;
				break;
			}
		}
		if (hasPadrao) {
			for (EmailTO to : lista) {
				if (to.getId() != idIgnore) {
					to.setIdnPadrao((byte) 1);
					break;
				}
			}
		}
	}

	@Override
	public void addEmail(final EmailTO to) throws Exception {
		isEmailValid(to, "", null);
		if (to.getIdnPadrao() == 1) {
			setPadraoEmailFalse();
		}
		slickGridEmail.addItem(to);
		listenerEmail.atualizaItem(to);
	}

	/**
	 * Differs from the phone check: the address must be at most 80 characters and must also pass
	 * EmailValidator, and no other field is checked.
	 */
	private void isEmailValid(final EmailTO to, final String prefix, List<EmailTO> list) throws Exception {
		List<EmailTO> itens = list == null ? slickGridEmail.getItens() : list;
		for (EmailTO to1 : itens) {
			if (to.getEmail().compareTo(to1.getEmail()) == 0 && to.getId() != to1.getId()) {
				throw new ValidationException("validation.email.local.duplicado", new ValidationError(to.toEntity(), prefix + "email", "validation.email.local.duplicado", to.getEmail()));
			}
		}

		EntityValidatorTemplate validator = new EntityValidatorTemplate() {
			@Override
			protected void configure(Object obj) {
				EmailTO to = (EmailTO) obj;
				get(prefix + "email").add(new NotNullValidator()).add(new NotEmptyStringValidator()).add(new LengthValidator().max(80)).add(new EmailValidator()).value(to.getEmail());
			}
		};
		validator.isValid(to);
	}

	/**
	 * Each e-mail whose flag is cleared is re-added to the grid before the full list is pushed.
	 */
	private void setPadraoEmailFalse() throws Exception {
		List<EmailTO> list = slickGridEmail.getItens();
		for (EmailTO to : list) {
			if (to.getIdnPadrao() != 0) {
				to.setIdnPadrao((byte) 0);
				slickGridEmail.addItem(to);
			}
		}
		listenerEmail.atualizaItems(slickGridEmail.getItens());
	}

	private void setPadraoEmailFalse(List<EmailTO> list) throws Exception {
		for (EmailTO to : list) {
			to.setIdnPadrao((byte) 0);
		}
	}
	
	@Override
	public void cancelarEmail(Long[] ids) throws Exception {
		slickGridEmail.cancelar(ids, new SlickGridCancelCommand(listenerEmail));
	}

	/* ========== END ========== */

	@Override
	public void setIdCliente(Long idCliente) {
		this.idCliente = idCliente != null ? idCliente : 0;
	}

	@Override
	public void setIdLocal(Long idLocal) {
		// Null becomes 0, which the list methods read as no location.
		this.idLocal = idLocal != null ? idLocal : 0;
	}

	@Override
	public void getTipoEmail(String termo) throws DAOException {
		ITipoEmailDAO dao = DAOFactory.getDao(TipoEmail.class);
		List<ComboTO> listComboTO = dao.getListComboTO(termo);
		listenerEmail.atualizaComboTO(ModelUtil.configureComboToList(listComboTO, true, false));
	}

	@Override
	public void removeEmail(Long id) throws Exception {
		idsEmailRemovidos.add(id);
		EmailTO grid = slickGridEmail.getItem(id);
		if (grid.getIdnPadrao() == 1) {
			for (EmailTO to : slickGridEmail.getItens()) {
				if (to.getId() != id) {
					to.setIdnPadrao((byte) 1);
					slickGridEmail.addItem(to);
					listenerEmail.atualizaItem(to);
					break;
				}
			}
		}
		slickGridEmail.remove(id);
	}

	@Override
	public void gravarEmailTelefone(Long idCliente, Long idLocal) throws Exception {
		// Null exclusion lists mean every grid item gets persisted.
		gravarEmailTelefone(idCliente, idLocal, null, null);
	}

	@Override
	public void gravarEmailTelefone(Long idCliente, Long idLocal, List<String> telefonePersistidoList, List<String> emailPersistidoList) throws Exception {
		ILocalTelefoneDAO daoTel = DAOFactory.getDao(LocalTelefone.class);
		ILocalEmailDAO daoEmail = DAOFactory.getDao(LocalEmail.class);

		this.idLocal = idLocal;
		this.idCliente = idCliente;

		for (EmailTO to : slickGridEmail.getItens()) {
			if (emailPersistidoList != null && emailPersistidoList.contains(to.getEmail())) {
				continue;
			}
			to.setIdLocal(idLocal);
			to.setIdCliente(idCliente);
			daoEmail.persist(to.toEntity());
		}
		List<TelefoneTO> itens = slickGridTelefone.getItens();
		for (TelefoneTO to : itens) {
			if (telefonePersistidoList != null && telefonePersistidoList.contains(to.getTelefone())) {
				continue;
			}
			to.setIdLocal(idLocal);
			to.setIdCliente(idCliente);
			daoTel.persist(to.toEntity());
		}
		for (Long id : idsEmailRemovidosSaved) {
			LocalEmail email = daoEmail.findByPk(id);
			// A confirmed removal that no longer exists in the database is skipped.
			if (email != null) {
				daoEmail.remove(email);
			}
		}
		for (Long id : idsTelefoneRemovidosSaved) {
			LocalTelefone telefone = daoTel.findByPk(id);
			if (telefone != null) {
				daoTel.remove(telefone);
			}
		}
		// Defaults are checked only after the deletions, so deleted rows cannot count as the
		// default.
		saveTelefonePadrao(daoTel);
		saveEmailPadrao(daoEmail);
	}

	/**
	 * Reloads the location's phones. If none is the default, the first one is promoted and
	 * persisted, e.g. rows 3 and 7 both at 0 make row 3 the default.
	 */
	private void saveTelefonePadrao(ILocalTelefoneDAO daoTel) throws Exception {
		TelefoneTO toTelefone;
		SearchReturn srTelefone = buscarDadosTelefone();
		toTelefone = getTelefonePadrao(srTelefone.getList());
		if (toTelefone == null) {
			toTelefone = alteraPadraoTelefone(srTelefone.getList());
			if (toTelefone != null) {
				daoTel.persist(toTelefone.toEntity());	
			}
		}
	}

	/**
	 * Same as saveTelefonePadrao, for the e-mail rows.
	 */
	private void saveEmailPadrao(ILocalEmailDAO daoTel) throws Exception {
		EmailTO toEmail;
		SearchReturn srEmail = buscarDadosEmail();
		toEmail = getEmailPadrao(srEmail.getList());
		if (toEmail == null) {
			toEmail = alteraPadraoEmail(srEmail.getList());
			if (toEmail != null) {
				daoTel.persist(toEmail.toEntity());	
			}
		}
	}

	/**
	 * Promotes the first entry whose flag is not 1 and returns it, or null for an empty list.
	 */
	private TelefoneTO alteraPadraoTelefone(List<TelefoneTO> list) {
		TelefoneTO toReturn = null;
		for (TelefoneTO to : list) {
			if (to.getIdnPadrao() != 1) {
				to.setIdnPadrao((byte) 1);
				toReturn = to;
				break;
			}
		}
		return toReturn;
	}

	private EmailTO alteraPadraoEmail(List<EmailTO> list) {
		EmailTO toReturn = null;
		for (EmailTO to : list) {
			if (to.getIdnPadrao() != 1) {
				to.setIdnPadrao((byte) 1);
				toReturn = to;
				break;
			}
		}
		return toReturn;
	}

	@Override
	public TelefoneTO getTelefonePadrao() {
		TelefoneTO toReturn = null;
		for (TelefoneTO to : slickGridTelefone.getItens()) {
			if (to.getIdnPadrao() == 1) {
				toReturn = to;
				break;
			}
		}
		return toReturn;
	}

	@Override
	public EmailTO getEmailPadrao() {
		EmailTO toReturn = null;
		for (EmailTO to : slickGridEmail.getItens()) {
			if (to.getIdnPadrao() == 1) {
				toReturn = to;
				break;
			}
		}
		return toReturn;
	}

	@Override
	public TelefoneTO getTelefonePadrao(List<TelefoneTO> list) {
		TelefoneTO toReturn = null;
		for (TelefoneTO to : list) {
			if (to.getIdnPadrao() == 1) {
				toReturn = to;
				break;
			}
		}
		return toReturn;
	}

	@Override
	public EmailTO getEmailPadrao(List<EmailTO> list) {
		EmailTO toReturn = null;
		for (EmailTO to : list) {
			if (to.getIdnPadrao() == 1) {
				toReturn = to;
				break;
			}
		}
		return toReturn;
	}

	/**
	 * Without a default in the grid, loads the rows of the given idLocal, not the field. The last
	 * row flagged 1 is used; if rows exist but none is the default, the method returns with
	 * nothing changed, and if there are no rows a new EmailTO is used. An empty text confirms
	 * removal of an existing row whose id is not 0.
	 */
	public void addEmail(final String txtEmail, final String prefix, long idLocal) throws Exception {
		EmailTO to = getEmailPadrao();
		if (to == null) {
			ILocalEmailDAO dao = DAOFactory.getDao(LocalEmail.class);
			SearchReturn<EmailTO> sr = dao.getLocalEmailList(idLocal, EmailTO.class);
			if (!sr.getList().isEmpty()) {
				for (EmailTO to1 : sr.getList()) {
					if (to1.getIdnPadrao() == 1) {
						to = to1;
					}
				}
			} else {
				to = new EmailTO();
			}
		}
		if (to == null) {
			return;
		}
		if (!txtEmail.isEmpty()) {
			to.setIdnPadrao((byte) 1);
			to.setEmail(txtEmail);
			isEmailValid(to, prefix, null);
			List<EmailTO> lista = new ArrayList<EmailTO>();
			lista.add(to);
			slickGridEmail.addItens(lista);
		} else {
			if (to.getId() != 0l) {
				idsEmailRemovidosSaved.add(to.getId());
				slickGridEmail.postRemove(to.getId());
			}
		}
	}

	@Override
	public void addTelefone(final String txtTelefone, final String prefix, long idLocal) throws Exception {
		TelefoneTO to = getTelefonePadrao();
		if (to == null) {
			ILocalTelefoneDAO dao = DAOFactory.getDao(LocalTelefone.class);
			SearchReturn<TelefoneTO> sr = dao.getLocalTelefoneList(idLocal, TelefoneTO.class);
			if (!sr.getList().isEmpty()) {
				for (TelefoneTO to1 : sr.getList()) {
					if (to1.getIdnPadrao() == 1) {
						to = to1;
					}
				}
			} else {
				to = new TelefoneTO();
			}
		}
		if (!txtTelefone.isEmpty()) {
			if (to != null) {
				to.setIdnPadrao((byte) 1);
				to.setTelefone(txtTelefone);
				isTelefoneValid(to, prefix, null);
				List<TelefoneTO> lista = new ArrayList<TelefoneTO>();
				lista.add(to);
				slickGridTelefone.addItens(lista);
			}
		} else {
			if (to != null && to.getId() != 0l) {
				idsTelefoneRemovidosSaved.add(to.getId());
				slickGridTelefone.postRemove(to.getId());
			}
		}
	}

	@Override
	public List<TableTO> getTelefones() {
		List<TableTO> telefonesList = new ArrayList<TableTO>(0);
		List<TelefoneTO> itens = slickGridTelefone.getItens();
		for (TelefoneTO to : itens) {
			telefonesList.add(new TableTO(String.valueOf(to.getId()), new Object[] {
					to.getTelefone(),
					to.getIdnPadrao(),
					to.getOperadora(),
					to.getObservacao(),
					to.getTipoTelefone() != null ? to.getTipoTelefone() : new ComboTO()
			}));
		}
		return telefonesList;
	}

	@Override
	public void setTelefones(List<TableTO> telefones) throws Exception {
		Set<Long> remover = notIn(getIdsItens(), getIdsTableTO(telefones));
		for (TableTO tableTO : telefones) {
			TelefoneTO to = getTOFromTableTO(tableTO);
			addTelefone(to);
			idsTelefoneRemovidosSaved.remove(to.getId());
		}
		List<TelefoneTO> itens = slickGridTelefone.getItens();
		removeTelefone(itens, remover, true);
		idsTelefoneRemovidosSaved.addAll(remover);
		idsTelefoneModificadosSaved.removeAll(remover);
		updateSlickTelefone(slickGridTelefone.getItens());
	}

	/**
	 * Returns the ids of ids1 that are absent from ids2, e.g. {1,2,3} and {2} give {1,3}.
	 */
	private Set<Long> notIn(Set<Long> ids1, Set<Long> ids2) {
		Set<Long> ids = new HashSet<Long>();
		for (Long id1 : ids1) {
			ids.add(id1);
			for (Long id2 : ids2) {
				if (id1.equals(id2)) {
					ids.remove(id1);
				}
			}
		}
		return ids;
	}

	private Set<Long> getIdsTableTO(List<TableTO> telefones) {
		Set<Long> ids = new HashSet<Long>();
		for (TableTO table : telefones) {
			// A table id that is not numeric throws NumberFormatException.
			ids.add(Long.valueOf(table.getId()));
		}
		return ids;
	}

	private Set<Long> getIdsItens() {
		Set<Long> ids = new HashSet<Long>();
		for (TelefoneTO to : slickGridTelefone.getItens()) {
			ids.add(to.getId());
		}
		return ids;
	}

	/**
	 * The casts assume the column types written by getTelefones; any other type throws
	 * ClassCastException.
	 */
	private TelefoneTO getTOFromTableTO(TableTO tableTO) {
		Long id = Long.valueOf(tableTO.getId());
		String numeroTelefone = (String) tableTO.getColuna(0);
		Byte idnPadrao = (Byte) tableTO.getColuna(1);
		String operadora = (String) tableTO.getColuna(2);
		String observacao = (String) tableTO.getColuna(3);
		ComboTO tipoTelefone = (ComboTO) tableTO.getColuna(4);
		TelefoneTO to = new TelefoneTO();
		to.setId(id);
		to.setTelefone(numeroTelefone);
		to.setIdnPadrao(idnPadrao);
		to.setOperadora(operadora);
		to.setObservacao(observacao);
		to.setTipoTelefone(tipoTelefone);
		return to;
	}

	@Override
	public String removeTelefonePadrao() throws Exception {
		List<TelefoneTO> itens = slickGridTelefone.getItens();
		Set<Long> remover = new HashSet<Long>();
		for (TelefoneTO telefoneTO : itens) {
			if (telefoneTO.getIdnPadrao() == 1) {
				remover.add(telefoneTO.getId());
			}
		}
		removeTelefone(itens, remover, true);
		atualizaPadraoTelefone(itens, 0l);
		updateSlickTelefone(itens);
		idsTelefoneRemovidosSaved.addAll(remover);
		TelefoneTO telefonePadrao = getTelefonePadrao(itens);
		return telefonePadrao != null ? telefonePadrao.getTelefone() : "";
	}

	@Override
	public void setUsuarioLogado(Usuario usuarioLogado) {
		this.usuarioLogado = usuarioLogado;
	}

	@Override
	public List<EmailTO> getEmailTOList() {
		return slickGridEmail.getItens();
	}

	@Override
	public List<TelefoneTO> getTelefoneTOList() {
		return slickGridTelefone.getItens();
	}
}
