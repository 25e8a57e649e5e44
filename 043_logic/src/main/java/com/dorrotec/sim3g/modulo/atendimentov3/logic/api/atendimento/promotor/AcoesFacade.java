/*
 * Keeps the priority-action and competition-action records of an atendimento in step with the ids
 * a caller has selected, using one DAO transaction per call. Each public update method has three
 * cases. A null selection removes every saved record passed in. An empty saved list persists the
 * whole selection. Otherwise, set differences decide which ids to persist and which saved records
 * to remove. The priority and competition paths are parallel copies that work on different DAOs
 * and transfer objects. Each instance creates two event delegators, and the getters at the end
 * hand them out.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.promotor;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IAtendimentoAcaoConDAO;
import com.dorrotec.sim3g.dao.api.IAtendimentoPriAcaoDAO;
import com.dorrotec.sim3g.entity.api.model.AtendimentoAcaoCon;
import com.dorrotec.sim3g.entity.api.model.AtendimentoPriAcao;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAcaoConcorrenciaListener;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAcoesFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoConcorrenciaListener;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoPrioridadeListener;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IPrioridadeAcaoListener;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AtendimentoConcorrenciaTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AtendimentoPrioridadeTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.List;

public class AcoesFacade implements IAcoesFacade {

	/**
	 * Event delegators built by the factory. The getters below return these same objects cast to
	 * IEventDelegator, so each created object must also implement that interface or the cast
	 * throws ClassCastException.
	 */
	private IAtendimentoConcorrenciaListener listenerConcorrencia = EventDelegatorFactory
			.createEventDelegator(IAtendimentoConcorrenciaListener.class);
	private IAtendimentoPrioridadeListener listenerPrioridade = EventDelegatorFactory
			.createEventDelegator(IAtendimentoPrioridadeListener.class);
	private List<AtendimentoConcorrenciaTO> listConcorrencia;
	private List<AtendimentoPrioridadeTO> listPrioridade;

	public AcoesFacade() throws Exception {
	}

	/**
	 * ids are the currently selected ids and list holds the records already saved for this
	 * atendimento. idsNaoSelecionados are the ids the caller marks as unselected. A saved record
	 * is removed only when its id is in idsNaoSelecionados; saved records in neither array are
	 * left untouched.
	 */
	public void updatePrioridade(Long[] ids, Long idAtendimento,
			List<AtendimentoPrioridadeTO> list, Long[] idsNaoSelecionados)
			throws Exception {
		// Any exception, checked or unchecked, rolls back every persist and remove done so far and
		// is rethrown unchanged, so a partial update is not committed.
		try {
			// Abre uma transação para ficar responsavel pelo serviço
			DAOFactory.getFactory().beginTransaction();
			// A null selection means nothing is selected: every saved record in list is removed
			// and idsNaoSelecionados is ignored.
			if (ids == null) {
				removePrioridade(list);
			} else {
				// Verifica se a lista não esta vazia
				if (list != null && !list.isEmpty()) {

					// idsRemove and idsList hold the same ids but are built as separate lists,
					// because retainAll below mutates idsRemove while idsList must stay intact for
					// removeAll.
					List<Long> idsRemove = listaIdsSalvos(list);
					List<Long> idsSave = listaIdstoSave(ids);
					List<Long> idsList = listaIdsSalvos(list);
					List<Long> idsNot = listaIdstoSave(idsNaoSelecionados);
					// Example: ids {1,2,3}, saved {2,4,5}, unselected {4}. idsSave becomes {1,3}
					// and idsRemove becomes {4}, so 1 and 3 are persisted, the record with 4 is
					// removed, and 5 stays.
					idsSave.removeAll(idsList);
					idsRemove.retainAll(idsNot);
					// Faz um update sobre os dados
					gravarPrioridade(idsSave, idAtendimento);
					removePrioridade(idsRemove, list);
				} else {
					// With no saved records, the array overload persists each selected id and
					// skips ids equal to zero.
					gravarPrioridade(ids, idAtendimento);
				}
			}
			DAOFactory.getFactory().commitTransaction();
		} catch (Exception e) {
			// Faz o rollback das alterações
			DAOFactory.getFactory().rollBackTransaction();
			throw e;
		}
	}

	/**
	 * Collects the priority action id of each saved transfer object, keeping order and duplicates.
	 * A null list yields an empty, modifiable list.
	 */
	private List<Long> listaIdsSalvos(List<AtendimentoPrioridadeTO> list) {
		List<Long> lista = new ArrayList<Long>();
		if (list != null) {
			for (AtendimentoPrioridadeTO to : list) {
				lista.add(to.getIdPrioridadeAcao());
			}
		}
		return lista;
	}

	/**
	 * Copies the array into a new ArrayList so the caller can mutate it with removeAll or
	 * retainAll. A null array gives an empty list, and null elements are copied as they are.
	 */
	private List<Long> listaIdstoSave(Long[] ids) {
		List<Long> lista = new ArrayList<Long>();
		if (ids != null) {
			for (Long id : ids) {
				lista.add(id);
			}
		}
		return lista;
	}

	/**
	 * Removes every transfer object in list through its entity form. A null list removes nothing.
	 */
	private void removePrioridade(List<AtendimentoPrioridadeTO> list)
			throws DAOException {
		IAtendimentoPriAcaoDAO dao = (IAtendimentoPriAcaoDAO) DAOFactory
				.getDao(AtendimentoPriAcao.class);
		if (list != null) {
			for (AtendimentoPrioridadeTO to : list) {
				AtendimentoPriAcao entity = to.toEntity();
				dao.remove(entity);
			}
		}
	}

	/**
	 * Removes only the saved records whose priority action id is contained in ids, matched with
	 * equals. A null list does nothing; otherwise ids must not be null.
	 */
	private void removePrioridade(List<Long> ids,
			List<AtendimentoPrioridadeTO> list) throws DAOException {
		IAtendimentoPriAcaoDAO dao = (IAtendimentoPriAcaoDAO) DAOFactory
				.getDao(AtendimentoPriAcao.class);
		if (list != null) {
			for (AtendimentoPrioridadeTO to : list) {
				if (ids.contains(to.getIdPrioridadeAcao())) {
					AtendimentoPriAcao entity = to.toEntity();
					dao.remove(entity);
				}
			}
		}
	}

	/**
	 * Persists one new record per id, with no zero filter, built from a transfer object holding
	 * the id and the atendimento id. The Long argument is unboxed to long at the call, so a null
	 * atendimento id throws NullPointerException there.
	 */
	private void gravarPrioridade(List<Long> ids, long idAtendimento)
			throws DAOException, ValidationException {
		IAtendimentoPriAcaoDAO dao = (IAtendimentoPriAcaoDAO) DAOFactory
				.getDao(AtendimentoPriAcao.class);
		for (Long id : ids) {
			AtendimentoPrioridadeTO to = new AtendimentoPrioridadeTO(id,
					idAtendimento);
			AtendimentoPriAcao entity = to.toEntity();
			dao.persist(entity);
		}
	}

	/**
	 * Because id != 0 unboxes each Long, a null element throws NullPointerException, which rolls
	 * the transaction back in the caller.
	 */
	private void gravarPrioridade(Long[] ids, long idAtendimento)
			throws DAOException, ValidationException {
		IAtendimentoPriAcaoDAO dao = (IAtendimentoPriAcaoDAO) DAOFactory
				.getDao(AtendimentoPriAcao.class);
		for (Long id : ids) {
			if (id != 0) {
				AtendimentoPrioridadeTO to = new AtendimentoPrioridadeTO(id,
						idAtendimento);
				AtendimentoPriAcao entity = to.toEntity();
				dao.persist(entity);
			}
		}
	}

	/**
	 * Same algorithm as updatePrioridade, applied to competition records keyed by
	 * getIdAcaoConcorrencia and stored through the AtendimentoAcaoCon DAO.
	 */
	public void updateConcorrencia(Long[] ids, Long idAtendimento,
			List<AtendimentoConcorrenciaTO> list, Long[] idsNaoSelecionados)
			throws Exception {
		try {
			// Abre uma transação para ficar responsavel pelo serviço
			DAOFactory.getFactory().beginTransaction();
			if (ids == null) {
				removeConcorrencia(list);
			} else {
				// Verifica se a lista não esta vazia
				if (list != null && !list.isEmpty()) {

					// The same set arithmetic as the priority path, with separate lists because
					// removeAll and retainAll mutate their receivers.
					List<Long> idsRemove = listaIdsSalvosConcorrencia(list);
					List<Long> idsSave = listaIdstoSaveConcorrencia(ids);
					List<Long> idsList = listaIdsSalvosConcorrencia(list);
					List<Long> idsNot = listaIdstoSaveConcorrencia(idsNaoSelecionados);
					idsSave.removeAll(idsList);
					idsRemove.retainAll(idsNot);
					// Faz um update sobre os dados
					gravarConcorrencia(idsSave, idAtendimento);
					removeConcorrencia(idsRemove, list);
				} else {
					gravarConcorrencia(ids, idAtendimento);
				}
			}
			DAOFactory.getFactory().commitTransaction();
		} catch (Exception e) {
			// Faz o rollback das alterações
			DAOFactory.getFactory().rollBackTransaction();
			throw e;
		}
	}

	/**
	 * Collects the competition action id of each saved transfer object. A null list gives an empty
	 * list.
	 */
	private List<Long> listaIdsSalvosConcorrencia(
			List<AtendimentoConcorrenciaTO> list) {
		List<Long> lista = new ArrayList<Long>();
		if (list != null) {
			for (AtendimentoConcorrenciaTO to : list) {
				lista.add(to.getIdAcaoConcorrencia());
			}
		}
		return lista;
	}

	/**
	 * Fresh modifiable copy of the array; null gives an empty list.
	 */
	private List<Long> listaIdstoSaveConcorrencia(Long[] ids) {
		List<Long> lista = new ArrayList<Long>();
		if (ids != null) {
			for (Long id : ids) {
				lista.add(id);
			}
		}
		return lista;
	}

	private void removeConcorrencia(List<AtendimentoConcorrenciaTO> list)
			throws DAOException {
		IAtendimentoAcaoConDAO dao = (IAtendimentoAcaoConDAO) DAOFactory
				.getDao(AtendimentoAcaoCon.class);
		if (list != null) {
			for (AtendimentoConcorrenciaTO to : list) {
				AtendimentoAcaoCon entity = to.toEntity();
				dao.remove(entity);
			}
		}
	}

	/**
	 * Removes only the saved records whose competition action id appears in ids.
	 */
	private void removeConcorrencia(List<Long> ids,
			List<AtendimentoConcorrenciaTO> list) throws DAOException {
		IAtendimentoAcaoConDAO dao = (IAtendimentoAcaoConDAO) DAOFactory
				.getDao(AtendimentoAcaoCon.class);
		if (list != null) {
			for (AtendimentoConcorrenciaTO to : list) {
				if (ids.contains(to.getIdAcaoConcorrencia())) {
					AtendimentoAcaoCon entity = to.toEntity();
					dao.remove(entity);
				}
			}
		}
	}

	private void gravarConcorrencia(List<Long> ids, long idAtendimento)
			throws DAOException, ValidationException {
		IAtendimentoAcaoConDAO dao = (IAtendimentoAcaoConDAO) DAOFactory
				.getDao(AtendimentoAcaoCon.class);
		for (Long id : ids) {
			AtendimentoConcorrenciaTO to = new AtendimentoConcorrenciaTO(id,
					idAtendimento);
			AtendimentoAcaoCon entity = to.toEntity();
			dao.persist(entity);
		}
	}

	/**
	 * Skips zero ids; a null element fails on unboxing.
	 */
	private void gravarConcorrencia(Long[] ids, long idAtendimento)
			throws DAOException, ValidationException {
		IAtendimentoAcaoConDAO dao = (IAtendimentoAcaoConDAO) DAOFactory
				.getDao(AtendimentoAcaoCon.class);
		for (Long id : ids) {
			if (id != 0) {
				AtendimentoConcorrenciaTO to = new AtendimentoConcorrenciaTO(
						id, idAtendimento);
				AtendimentoAcaoCon entity = to.toEntity();
				dao.persist(entity);
			}
		}
	}

	@Override
	public EventDelegatorFactory.IEventDelegator<IAcaoConcorrenciaListener> getEventDelegatorConcorrencia() {
		// Returns the delegator created for this instance through a raw, unchecked cast; the same
		// object is returned on every call.
		return (EventDelegatorFactory.IEventDelegator) (Object) listenerConcorrencia;
	}

	@Override
	public EventDelegatorFactory.IEventDelegator<IPrioridadeAcaoListener> getEventDelegatorPrioridade() {
		return (EventDelegatorFactory.IEventDelegator) (Object) listenerPrioridade;
	}

}
