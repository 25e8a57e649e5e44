/*
 * Keeps the federative-unit rows being edited in a SlickGridComponent and reports query and save
 * results through a listener delegator rather than return values. Page loads ask
 * UnidadeFederativaEntityRepository for both the rows and a count over the same filters. New rows
 * get a generated id and have their country and capital labels filled in before they enter the
 * grid. save runs a SlickGridDAO over the grid, then publishes its error, removed and saved lists.
 * Country and city combo searches report one page and the match count the same way.
 */
package com.dorrotec.sim3g.modulo.localizacao.logic.api.facade.unidadefederativa;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Pais;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.modulo.localizacao.api.facade.unidadefederativa.IUnidadeFederativaFacade;
import com.dorrotec.sim3g.modulo.localizacao.api.listener.unidadefederativa.IUnidadeFederativaListener;
import com.dorrotec.sim3g.modulo.localizacao.api.to.UnidadeFederativaTO;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.cidade.querybuilder.CidadeQueryBuilder;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.UnidadeFederativaEntityRepository;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public class UnidadeFederativaFacade implements IUnidadeFederativaFacade {
	
	/**
	 * Target type passed to the repository so query rows come back as UnidadeFederativaTO.
	 */
	private Class clazz;	
	/**
	 * Page size for the parameterless getList, which loads rows 0 to 24.
	 */
	private int defaultRowsPg;
	/**
	 * One grid per facade instance. addList, addUnidadeFederativa, remove, cancelar and save all
	 * act on it, so edits carry over between calls until save or cancelar.
	 */
	private SlickGridComponent<UnidadeFederativaTO> slickGrid;
	private IUnidadeFederativaListener listener;

	public UnidadeFederativaFacade() throws Exception {
		this.clazz = UnidadeFederativaTO.class;		
		defaultRowsPg = 25;
		slickGrid = new SlickGridComponent<UnidadeFederativaTO>(UnidadeFederativa.class);
		
		// The listener calls made below go through this object, and getEventDelegator exposes it
		// cast to IEventDelegator.
		listener = EventDelegatorFactory.createEventDelegator(IUnidadeFederativaListener.class);
	}

	/**
	 * Unlike the filtered overload, this one also loads the rows into the grid and sends the count
	 * before the items.
	 */
	public void getList() throws Exception {
		List<UnidadeFederativaTO> toList = getTOList(null, null, null, null, null, null, 0, defaultRowsPg, clazz );

		slickGrid.addItens(toList);
		
		// A new repository is built per call, and the count uses the same null filters without
		// paging, so it is not limited to the 25 loaded rows.
		listener.atualizaCount(new UnidadeFederativaEntityRepository()
					.getListCount(null, null, null, null, null, null));
		
		listener.atualizaItems(toList);
	}
	
	/**
	 * Rows go only to the listener, not into the grid. The count repeats the filters without first
	 * and rowsPg, so paging changes the item list but not the count.
	 */
	@Override
	public void getList(String termo, String sigla, String descricao, Byte[] idnAtivo, Long[] pais,
			Long[] cidade, int first, int rowsPg) throws Exception {
		
		List<UnidadeFederativaTO> toList = getTOList(termo, sigla, descricao, idnAtivo, pais, cidade, first, rowsPg, clazz );

		listener.atualizaItems(toList);
		
		listener.atualizaCount(new UnidadeFederativaEntityRepository()
				.getListCount(termo, sigla, descricao, idnAtivo, pais, cidade));
	}
	

	private List<UnidadeFederativaTO> getTOList(String termo, String sigla,
			String descricao, Byte[] idnAtivo, Long[] pais, Long[] cidade, int first,
			int rowsPg, Class clazz) throws Exception {

		return new UnidadeFederativaEntityRepository().getList(termo, sigla, descricao, idnAtivo, pais, cidade, first, rowsPg, clazz);
	}

	/**
	 * Wraps each entity in a TO, adds them to the grid and returns them without notifying the
	 * listener. list must be non-null, and an empty list adds nothing.
	 */
	@Override
	public List<UnidadeFederativaTO> addList(List<UnidadeFederativa> list) throws Exception {
		
		List<UnidadeFederativaTO> listTO = new ArrayList<UnidadeFederativaTO>();		
				
		for (UnidadeFederativa uf : list){
			listTO.add(new UnidadeFederativaTO(uf));
		}		
		
		slickGrid.addItens(listTO);
		
		return listTO;
	}	

	/**
	 * ids select grid rows. After dao.save, the listener receives the grid's error rows first,
	 * then the rows deleted successfully, then the rows saved successfully.
	 */
	public void save(Long[] ids) throws Exception {		
		
		// The command and the DAO both get this same grid, which is why slickGrid.getItensComErro
		// below reflects this save.
		SlickGridCommand<UnidadeFederativaTO> command =	new SlickGridCommand<UnidadeFederativaTO>(slickGrid);
		SlickGridDAO<UnidadeFederativa, UnidadeFederativaTO> dao = new SlickGridDAO<UnidadeFederativa, UnidadeFederativaTO>(UnidadeFederativa.class, command, slickGrid);
		
		dao.save(ids);
		
		List<UnidadeFederativaTO> listTO = dao.getSavedSuccessList();
		List<UnidadeFederativaTO> removidos = dao.getDeletedSuccessList();
		
		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);

	}
	
	/**
	 * Only the grid is changed here, and no listener call is made.
	 */
	public void remove(Long id) throws Exception {
		slickGrid.remove(id);
	}
	
	/**
	 * The id is assigned and the labels are resolved before the row enters the grid, so both the
	 * grid and the listener see a complete row.
	 */
	public void addUnidadeFederativa(UnidadeFederativaTO ufTO) throws Exception {
		getNextKey(ufTO);
		setPais(ufTO);
		
		slickGrid.addItem(ufTO);
		listener.atualizaItem(ufTO);
	}	

	/**
	 * Replaces the id-only country and capital combos with ones rebuilt from the stored row's pk
	 * and descricao. A null combo is left untouched. Example: a pais combo with id 3 becomes
	 * ComboTO(pk of Pais 3, its descricao).
	 */
	public void setPais(UnidadeFederativaTO ufTO) throws DAOException {
		
		if (ufTO.getPais() != null){
			Pais p = (Pais) com.dorrotec.dao.api.DAOFactory.getDao(Pais.class).findByPk(ufTO.getPais().getIdLong());
			ufTO.setPais(new ComboTO(p.getPK(), p.getDescricao()));
		}
		
		if (ufTO.getCapital() != null){
			Cidade c = (Cidade) com.dorrotec.dao.api.DAOFactory.getDao(Cidade.class).findByPk(ufTO.getCapital().getIdLong());
			ufTO.setCapital(new ComboTO(c.getPK(), c.getDescricao()));
		}
	}
	
	/**
	 * An id of 0 marks a row that has no key yet. Only then is a new id drawn from ModelUtil, so
	 * rows that already have an id keep it.
	 */
	public void getNextKey(UnidadeFederativaTO ufTO) throws Exception {
		if (ufTO.getId() == 0) {
			long id = ModelUtil.generateId(UnidadeFederativa.class);
			ufTO.setId(id);
		}
	}

	public void cancelar(Long[] ids) throws Exception {
		// The cancel command receives the listener, so any notification on cancel comes from the
		// command, not from this method.
		slickGrid.cancelar(ids, new SlickGridCancelCommand(listener));
	}

	/**
	 * Searches active countries whose description matches term.
	 */
	@Override
	public void getPaisList(String term, int first, int rowsPg)
			throws Exception {
		
		QueryBuilder<IQueryBuilder> query = new QueryBuilder<IQueryBuilder>(Pais.class);
		query.descricao(term, false);
		query.somenteAtivos();
		
		// The count is taken before paginacao, so it covers every match and not just the requested
		// page.
		int count = query.count();
		List<ComboTO> list = query.paginacao(first, rowsPg).getComboList();

		listener.atualizaComboToList(list);
		listener.atualizaCount(count);			
	}

	public EventDelegatorFactory.IEventDelegator<IUnidadeFederativaListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<IUnidadeFederativaListener>) listener;
	}

	/**
	 * Without a uf no query runs, but the listener still receives a count of 0 and an empty list.
	 */
	@Override
	public void getCidadeList(String term, Long uf, int first, int rowsPg) throws WSException {
		List<ComboTO> list = new ArrayList<ComboTO>();
		int count = 0;
		
		if (uf != null){
			CidadeQueryBuilder query = new CidadeQueryBuilder();
			query.descricao(term, false);
			query.somenteAtivos();
			// Limits the cities to the given federative unit, on top of the term and active
			// filters.
			query.uf(uf);
			count = query.count();			
			list = query.paginacao(first, rowsPg).getComboList();
			
		} 
		
		listener.atualizaCount(count);		
		listener.atualizaComboToList(list);
	}
}
