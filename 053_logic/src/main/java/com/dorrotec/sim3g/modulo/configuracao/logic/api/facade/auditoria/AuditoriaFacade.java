/*
 * Backs the table-auditing screen, where each row says whether an entity's table is audited. Rows
 * come from the AuditoriaTabela DAO as AuditoriaTO objects and are pushed to the screen through a
 * listener proxy. Edits from changeAudited and toggleAudited are held in a SlickGridComponent
 * until save writes them through SlickGridDAO or cancelar discards them. After a save,
 * AuditedCache is brought in line with the audited flag of every item the grid holds.
 */
package com.dorrotec.sim3g.modulo.configuracao.logic.api.facade.auditoria;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IAuditoriaTabelaDAO;
import com.dorrotec.sim3g.entity.api.model.AuditoriaTabela;
import com.dorrotec.sim3g.modulo.configuracao.api.auditoria.tabelas.IAuditoriaFacade;
import com.dorrotec.sim3g.modulo.configuracao.api.auditoria.tabelas.IAuditoriaListener;
import com.dorrotec.sim3g.modulo.configuracao.api.to.AuditoriaTO;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridSaveCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.persistence.AuditedCache;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

public class AuditoriaFacade implements IAuditoriaFacade {

	/**
	 * TO type passed to the DAO queries so results come back as AuditoriaTO rather than as
	 * entities.
	 */
	protected final Class<AuditoriaTO> clazz = AuditoriaTO.class;
	/**
	 * Pending-change store keyed on the AuditoriaTabela entity; it lives as long as this facade,
	 * so edits accumulate across calls until save or cancelar.
	 */
	protected final SlickGridComponent<AuditoriaTO> slickGrid = new SlickGridComponent<>(AuditoriaTabela.class);
	protected final IAuditoriaListener listener;

	public AuditoriaFacade() throws Exception {
		// Listener proxy used for every screen update below, and also returned by
		// getEventDelegator.
		listener = EventDelegatorFactory.createEventDelegator(IAuditoriaListener.class);
	}

	@Override
	public void validateRecordsRequiredToDB() throws Exception {
		// Valida se os registro obrigatórios para execução do Sistema estão cadastrados no Banco
		IAuditoriaTabelaDAO dao = (IAuditoriaTabelaDAO) DAOFactory.getDao(AuditoriaTabela.class);
		dao.validateRecordsRequiredToDB();
	}

	@Override
	public void getList() throws Exception {
		IAuditoriaTabelaDAO dao = (IAuditoriaTabelaDAO) DAOFactory.getDao(AuditoriaTabela.class);
		// Unpaged, unfiltered load. Within this class it is the only query that also copies rows
		// into slickGrid, which toggleAudited later reads through getItem.
		SearchReturn searchReturn = dao.getListAll(clazz);
		// Insere os dados no SlickGrid
		slickGrid.addItens(searchReturn.getList());
		// Atualiza o contador de registros na pagina
		listener.atualizaCount(searchReturn.getCount().intValue());
		// Atualiza dados na Grid
		listener.atualizaItems(searchReturn.getList());
	}

	@Override
	public void getList(String filterValue, String filterOption, Boolean audited, BigDecimal diasDisponVisualAudit,
			Integer page, Integer rowsPg) throws Exception {
		IAuditoriaTabelaDAO dao = (IAuditoriaTabelaDAO) DAOFactory.getDao(AuditoriaTabela.class);
		// Paged, filtered load. It only refreshes the screen and leaves slickGrid's contents
		// unchanged.
		SearchReturn searchReturn = dao.getList(filterValue, filterOption, audited, diasDisponVisualAudit, page, rowsPg,
				clazz);
		// Atualiza contador de registros na página
		listener.atualizaCount(searchReturn.getCount().intValue());
		// Atualiza dados na Grid
		listener.atualizaItems(searchReturn.getList());
	}

	@Override
	public void save(Long[] rowsIds) throws Exception {
		SlickGridDAO<AuditoriaTabela, AuditoriaTO> dao = new SlickGridDAO<>(AuditoriaTabela.class, slickGrid);
		// The cache loop below runs only after this call returns; if the save throws, AuditedCache
		// is not touched.
		dao.save(rowsIds, new SlickGridSaveCommand<>(listener));
		// Atualiza o cache com as informações de auditoria
		List<AuditoriaTO> listTo = slickGrid.getItens();
		for (AuditoriaTO to : listTo) {
			// Every item in the grid is written, not only the saved rows, so the cache ends up
			// matching the grid's audited flags.
			AuditedCache.setAudited(to.getEntity(), to.isAudited());
		}
	}

	@Override
	public void changeAudited(AuditoriaTO to) throws Exception {
		// Adiciona alterações na lista modificados para salvar
		slickGrid.addItem(to);
		// The row is only staged here; nothing is persisted until save.
		listener.atualizaItem(to);
	}

	@Override
	public void cancelar(Long[] rowsIds) throws Exception {
		slickGrid.cancelar(rowsIds, new SlickGridCancelCommand<>(listener));
	}

	@Override
	public void toggleAudited(Long[] rowsIds, Boolean audited) throws Exception {
		if (rowsIds != null && rowsIds.length > 0) {
			for (Long rowId : rowsIds) {
				AuditoriaTO to = slickGrid.getItem(rowId);
				// Works on a clone so the stored row is not mutated in place, and addItem records
				// it as a change. Example: rowsIds {5, 7} with audited true stages two clones with
				// audited set to 1.
				AuditoriaTO toChanged = (AuditoriaTO) to.clone();
				// Alterando valor audited
				toChanged.setAudited(audited ? Byte.valueOf("1") : Byte.valueOf("0"));
				slickGrid.addItem(toChanged);
			}
		}
		// Only the modified rows for the given ids are shown afterwards. Collections.sort uses
		// AuditoriaTO's natural order, and the count sent is the size of this list, not a database
		// total.
		List<AuditoriaTO> orderList = slickGrid.getModificados(rowsIds);
		Collections.sort(orderList);
		// Atualiza o contador de registros na pagina
		listener.atualizaCount(orderList.size());
		// Atualiza dados na Grid
		listener.atualizaItems(orderList);
	}

	@Override
	public EventDelegatorFactory.IEventDelegator<IAuditoriaListener> getEventDelegator() throws Exception {
		// The cast relies on the proxy from createEventDelegator also implementing
		// IEventDelegator.
		return (EventDelegatorFactory.IEventDelegator<IAuditoriaListener>) listener;
	}

}
