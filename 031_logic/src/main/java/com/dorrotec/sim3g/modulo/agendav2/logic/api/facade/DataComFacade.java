/*
 * Drives an editable grid of commemorative dates. Queries go through the DataComemorativa DAO, and
 * results, counts and combo lists are pushed to the listener delegate instead of being returned.
 * Edits are staged in a SlickGridComponent through addDataCom, remover and cancelar. save writes
 * them and reports saved, removed and failed rows back through the listener. getEventDelegator
 * exposes the listener so callers can attach handlers.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IDataComemorativaDAO;
import com.dorrotec.sim3g.dao.api.ITipoDataComemorativaDAO;
import com.dorrotec.sim3g.entity.api.model.DataComemorativa;
import com.dorrotec.sim3g.entity.api.model.TipoDataComemorativa;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.IDataComFacade;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.IDataComListener;
import com.dorrotec.sim3g.modulo.agendav2.api.to.DataComTO;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.model.DataComEntity;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.tipodatacomemorativa.TipoDataComemorativaEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.tipodatacomemorativa.TipoDataComemorativaEntityRepository;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.tipodatacomemorativa.TipoDataComemorativaQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public class DataComFacade implements IDataComFacade {

	private Class<DataComTO> clazz = DataComTO.class;
	/**
	 * Page size for the parameterless getList, which always starts at row 0.
	 */
	private int defaultRowsPg = 40;

	/**
	 * Stored by the two-argument constructor; no method here reads either id.
	 */
	@SuppressWarnings("unused")
	private Identity<DataComEntity> idDataComemorativa;
	@SuppressWarnings("unused")
	private Identity<UsuarioEntity> idUsuario;

	/**
	 * Per-instance staging area; addDataCom, remover, cancelar and save all work on it, so they
	 * must be called on the same facade.
	 */
	private SlickGridComponent<DataComTO> slickGrid;

	private IDataComListener listener;

	public DataComFacade() {
		listener = EventDelegatorFactory.createEventDelegator(IDataComListener.class);
		slickGrid = new SlickGridComponent<DataComTO>(DataComemorativa.class);
	}

	public DataComFacade(long idDataComemorativa, long idUsuario) {
		this.idDataComemorativa = new Identity<>(idDataComemorativa);
		this.idUsuario = new Identity<UsuarioEntity>(idUsuario);
		listener = EventDelegatorFactory.createEventDelegator(IDataComListener.class);
		slickGrid = new SlickGridComponent<DataComTO>(DataComemorativa.class);
	}

	@Override
	public void getList() throws Exception {
		// Unfiltered first page. Unlike the filtered getList, it also loads the rows into the
		// grid, and it sends the count before the items.
		SearchReturn sr = getTOList(null, null, null, 0, 0, null, null, null, 0, this.defaultRowsPg);
		slickGrid.addItens(sr.getList());
		listener.atualizaCount(sr.getCount().intValue());
		listener.atualizaItems(sr.getList());
	}

	@Override
	public void remover(Long id) throws Exception {
		slickGrid.remove(id);
	}

	@Override
	public void getMesesList() {
		listener.atualizaComboMeses(ModelUtil.configureComboToList(DateUtil.toStringMesesDoAno(), false, true));
	}

	@Override
	public void getDias(Long mes) {
		// A null month sends no update, so the day combo keeps its previous contents.
		if (mes != null) {
			listener.atualizaComboDias(ModelUtil.configureComboToList(DateUtil.toStringDiasDoMes(mes.longValue()), false, false));
		}
	}

	@Override
	public void getAnos(Integer inicioAno, Integer fimAno) {
		// Open ends default to the years 1970 and 2500.
		Integer anoInicial = inicioAno == null ? new Integer("1970") : inicioAno;
		Integer anoFinal = fimAno == null ? new Integer("2500") : fimAno;
		listener.atualizaComboAnos(ModelUtil.configureComboToList(DateUtil.toStringAnoRange(anoInicial, anoFinal, true), false, false));
	}

	@Override
	public void getDataComemorativa(String term) throws Exception {
		// Matches type descriptions against the term, active types only; each match becomes a
		// combo entry of primary key and description.
		TipoDataComemorativaQueryBuilder query = new TipoDataComemorativaQueryBuilder();
		query.descricao(term);
		query.somenteAtivos();

		List<TipoDataComemorativaEntity> dataComemorativaList = new TipoDataComemorativaEntityRepository().getEntityList(query);
		ArrayList<ComboTO> toList = new ArrayList<ComboTO>(0);

		for (TipoDataComemorativaEntity dcEntity : dataComemorativaList) {
			toList.add(new ComboTO(dcEntity.getPk(), dcEntity.getDescricao()));
		}

		listener.atualizarTipoDataComemorativa(toList);
	}

	@Override
	@SuppressWarnings("unchecked")
	public EventDelegatorFactory.IEventDelegator<IDataComListener> getEventDelegator() {
		// The cast relies on the object from createEventDelegator also implementing
		// IEventDelegator.
		return (EventDelegatorFactory.IEventDelegator<IDataComListener>) listener;
	}

	@Override
	public void getList(final String termo, final String descricao, final Long[] mes, final long dia, final long ano, final Byte[] idnRepeteTodoAno, final Byte[] idnFeriado, final Long[] tipoDataComemorativa, final int first, final int rowsPg) throws Exception {
		// Only notifies the listener, items before count; the grid's staged items are not touched.
		SearchReturn sr = getTOList(termo, descricao, mes, dia, ano, idnRepeteTodoAno, idnFeriado, tipoDataComemorativa, first, rowsPg);
		listener.atualizaItems(sr.getList());
		listener.atualizaCount(sr.getCount().intValue());
	}

	private SearchReturn getTOList(final String termo, final String descricao, final Long[] mes, final long dia, final long ano, final Byte[] idnRepeteTodoAno, final Byte[] idnFeriado, final Long[] tipoDataComemorativa, final int first, final int rowsPg) throws Exception {
		IDataComemorativaDAO dao = (IDataComemorativaDAO) DAOFactory.getDao(DataComemorativa.class);
		return dao.getList(termo, descricao, mes, dia, ano, idnRepeteTodoAno, idnFeriado, tipoDataComemorativa, first, rowsPg, clazz);
	}

	@Override
	public void cancelar(Long[] ids) throws Exception {
		slickGrid.cancelar(ids, new SlickGridCancelCommand(listener));
	}

	@Override
	public void save(Long[] ids) throws Exception {
		// The command and DAO wrap the same grid, so after save the error list is read back from
		// the grid. The listener receives errors, then removed rows, then saved rows.
		SlickGridCommand<DataComTO> command = new SlickGridCommand<DataComTO>(slickGrid);
		SlickGridDAO<DataComemorativa, DataComTO> dao = new SlickGridDAO<DataComemorativa, DataComTO>(DataComemorativa.class, command, slickGrid);
		dao.save(ids);
		List<DataComTO> listTO = dao.getSavedSuccessList();
		List<DataComTO> removidos = dao.getDeletedSuccessList();
		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);
	}

	@Override
	public void addDataCom(DataComTO to) throws Exception {
		// The item is staged before its month and type labels are filled in; the listener then
		// receives the same TO with the labels resolved.
		slickGrid.addItem(to);
		if (to.getMes() != null) {
			setMes(to);
		}
		if (to.getTipoDataComemorativa() != null) {
			setTipoDataComemorativa(to);
		}
		listener.atualizaItem(to);
	}

	private void setTipoDataComemorativa(DataComTO to) throws Exception {
		if (to.getTipoDataComemorativa() != null) {
			ITipoDataComemorativaDAO dao = (ITipoDataComemorativaDAO) DAOFactory.getDao(TipoDataComemorativa.class);
			// Loads the type by its id and replaces the combo with one carrying the stored primary
			// key and description.
			TipoDataComemorativa e = (TipoDataComemorativa) dao.findByPk(to.getTipoDataComemorativa().getIdLong());
			to.setTipoDataComemorativa(new ComboTO(e.getPK(), e.getDescricao()));
		}
	}

	private void setMes(DataComTO to) {
		// Keeps the month id and replaces the label with the text from DateUtil.toStringMes for
		// that id.
		to.setMes(new ComboTO(to.getMes().getId(), String.valueOf(DateUtil.toStringMes(to.getMes().getIdLong()))));
	}

	@Override
	public void getMesList(String term) {
		// Sends month names filtered by the term to the listener.
		listener.atualizaComboTO(DateUtil.toStringMesesDoAno(term));
	}
}
