/*
 * Holds one caller's editing session over a grid of cities and pushes each result to a listener
 * rather than returning it. Lists come from CidadeEntityRepository as CidadeTO pages, and the
 * unfiltered load also seeds the grid component. Added, removed and cancelled rows live in that
 * grid until save persists the selected ids through SlickGridDAO. The listener then receives the
 * rows with errors, the removed rows and the saved rows. The grid and the listener are per
 * instance, so one facade serves one session.
 */
package com.dorrotec.sim3g.modulo.localizacao.logic.api.facade.cidade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IUnidadeFederativaDAO;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.modulo.localizacao.api.facade.cidade.ICidadeFacade;
import com.dorrotec.sim3g.modulo.localizacao.api.listener.cidade.ICidadeListener;
import com.dorrotec.sim3g.modulo.localizacao.api.to.CidadeTO;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.cidade.CidadeEntityRepository;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.querybuilder.UnidadeFederativaQueryBuilder;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class CidadeFacade implements ICidadeFacade{

	/**
	 * Target type handed to the repository so that it builds CidadeTO rows.
	 */
	@SuppressWarnings("rawtypes")
	private Class clazz = CidadeTO.class;
	private int defaultRowsPg = 25;
	/**
	 * Holds the pending state between calls: addCidade, remove and cancelar change it, and save
	 * reads it.
	 */
	private SlickGridComponent<CidadeTO> slickGrid;
	private ICidadeListener listener;

	public CidadeFacade() {
		this.slickGrid = new SlickGridComponent<CidadeTO>(Cidade.class);
		// Created through the delegator factory so that getEventDelegator can return this same
		// object.
		this.listener = EventDelegatorFactory.createEventDelegator(ICidadeListener.class);
	}

	/**
	 * Loads the first page, rows 0 to 24, with no filters, places it in the grid, then sends the
	 * total count followed by the items.
	 */
	@Override
	public void getList() throws Exception {
		List<CidadeTO> toList = getTOList(null, null, null, null, null, null, 0, defaultRowsPg, clazz);
		slickGrid.addItens(toList);
		listener.atualizaCount(new CidadeEntityRepository().getListCount(null, null, null, null, null, null));
		listener.atualizaItems(toList);
	}
	
	/**
	 * Builds a command and DAO over the current grid, saves the given ids, then notifies errors,
	 * removals and saved rows in that order.
	 */
	@Override
	public void save(Long[] ids) throws Exception {
		SlickGridCommand<CidadeTO> command = new SlickGridCommand<CidadeTO>(slickGrid);
		SlickGridDAO<Cidade, CidadeTO> dao = new SlickGridDAO<Cidade, CidadeTO>(Cidade.class, command, slickGrid);
		dao.save(ids);
		List<CidadeTO> listTO = dao.getSavedSuccessList();
		List<CidadeTO> removidos = dao.getDeletedSuccessList();
		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);
	}

	@Override
	public void remove(Long id) throws Exception {
		slickGrid.remove(id);
	}
	
	/**
	 * The federative unit is resolved before the row enters the grid, so both the grid and the
	 * listener see its description.
	 */
	@Override
	public void addCidade(CidadeTO cidadeTO) throws Exception{
		setUF(cidadeTO);
		slickGrid.addItem(cidadeTO);
		listener.atualizaItem(cidadeTO);
	}
	 
	/**
	 * Looks up the stored federative unit by the id in the TO and replaces the TO's combo with one
	 * built from its key and description; the TO must already carry a federative unit.
	 */
	public void setUF(CidadeTO cidadeTO) throws DAOException {
		IUnidadeFederativaDAO dao = DAOFactory.getDao(UnidadeFederativa.class);
		UnidadeFederativa uf = dao.findByPk(cidadeTO.getUnidadeFederativa().getIdLong());
		cidadeTO.setUnidadeFederativa(new ComboTO(uf.getPK(), uf.getDescricao()));
	}

	@Override
	public void cancelar(Long[] ids) throws Exception {
		slickGrid.cancelar(ids, new SlickGridCancelCommand(listener));
	}

	@SuppressWarnings("unchecked")
	@Override
	public EventDelegatorFactory.IEventDelegator<ICidadeListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<ICidadeListener>) listener;
	}
	
	
	@Override
	public void getList(String termo, String descricao, String ddd, String naturalidade, Byte[] idnAtivo, Long[] uf, int first, int rowsPg) throws Exception {
		List<CidadeTO> toList = getTOList(termo, descricao, ddd, naturalidade, idnAtivo, uf, first, rowsPg, clazz);
		listener.atualizaItems(toList);
		listener.atualizaCount(new CidadeEntityRepository().getListCount(termo, descricao, ddd, naturalidade, idnAtivo, uf));
	}
	
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private List<CidadeTO> getTOList(String termo, String descricao, String ddd, String naturalidade, Byte[] idnAtivo, Long[] unidadefederativa, int first, int rowsPg, Class clazz) throws Exception {
		return new CidadeEntityRepository().getList(termo, descricao, ddd, naturalidade, idnAtivo, unidadefederativa, first, rowsPg, clazz);
	}

	@Override
	public void getUfList(String term) throws WSException {
		UnidadeFederativaQueryBuilder query = new UnidadeFederativaQueryBuilder();
		query.descricao(term, false);
		query.somenteAtivos();
		List<ComboTO> list = query.getComboList();
		listener.atualizaUFTOList(list);
	}

	

}
