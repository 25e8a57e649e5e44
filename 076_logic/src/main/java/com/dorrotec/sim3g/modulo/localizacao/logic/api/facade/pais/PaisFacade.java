/*
 * Holds one caller's editing session over a grid of countries and pushes results to a listener
 * instead of returning them. Lists come from PaisEntityRepository as PaisTO pages, and the
 * unfiltered load and addList seed the grid component. Adding a country resolves its capital city
 * and keeps at most one active default among the rows in the grid. Save persists the selected ids
 * through SlickGridDAO and then reports errors, removals and saved rows. getCidadeList feeds a
 * city combo scoped to one country.
 */
package com.dorrotec.sim3g.modulo.localizacao.logic.api.facade.pais;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Pais;
import com.dorrotec.sim3g.modulo.localizacao.api.facade.pais.IPaisFacade;
import com.dorrotec.sim3g.modulo.localizacao.api.listener.pais.IPaisListener;
import com.dorrotec.sim3g.modulo.localizacao.api.to.PaisTO;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.cidade.querybuilder.CidadeQueryBuilder;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.pais.PaisEntityRepository;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public class PaisFacade implements IPaisFacade{
	
	@SuppressWarnings("rawtypes")
	private Class clazz = PaisTO.class;
	private int defaultRowsPg = 25;
	private SlickGridComponent<PaisTO> slickGrid;
	private IPaisListener listener;

	public PaisFacade() throws Exception {
		this.slickGrid = new SlickGridComponent<PaisTO>(Pais.class);
		this.listener = EventDelegatorFactory.createEventDelegator(IPaisListener.class);
	}

	/**
	 * Loads the first page, rows 0 to 24, unfiltered, into the grid and sends the total count
	 * followed by the items.
	 */
	@Override
	public void getList() throws Exception {
		List<PaisTO> toList = getTOList(null, null, null, null, null, null, null, 0, defaultRowsPg, clazz);
		slickGrid.addItens(toList);
		listener.atualizaCount(new PaisEntityRepository().getListCount(null, null, null, null, null, null, null));
		listener.atualizaItems(toList);
	}
	
	@Override
	public void getList(String termo, String sigla, String descricao, String nacionalidade, Long[] capital, Byte[] idnAtivo, Byte[] padrao, int first, int rowsPg) throws Exception {
		List<PaisTO> toList = getTOList(termo, sigla, descricao, nacionalidade, capital, idnAtivo, padrao, first, rowsPg, clazz);
		listener.atualizaItems(toList);
		listener.atualizaCount(new PaisEntityRepository().getListCount(termo, sigla, descricao, nacionalidade, capital, idnAtivo, padrao));
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private List<PaisTO> getTOList(String termo, String sigla, String descricao, String nacionalidade, Long[] cidade, Byte[] idnAtivo, Byte[] padrao, int first, int rowsPg, Class clazz) throws Exception {
		return new PaisEntityRepository().getList(termo, sigla, descricao,  nacionalidade, cidade, idnAtivo, padrao, first, rowsPg, clazz);
	}
	
	@Override
	public List<PaisTO> addList(List<Pais> paises) throws Exception {
		List<PaisTO> listTO = new ArrayList<PaisTO>();
		for (Pais pais : paises) {
			listTO.add(new PaisTO(pais));
		}
		slickGrid.addItens(listTO);
		return listTO;
	}
	
	@Override
	public void save(Long[] ids) throws Exception {
		SlickGridCommand<PaisTO> command = new SlickGridCommand<PaisTO>(slickGrid);
		SlickGridDAO<Pais, PaisTO> dao = new SlickGridDAO<Pais, PaisTO>(Pais.class, command, slickGrid);
		dao.save(ids);
		List<PaisTO> listTO = dao.getSavedSuccessList();
		List<PaisTO> removidos = dao.getDeletedSuccessList();
		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);
	}

	@Override
	public void remove(Long id) throws Exception {
		slickGrid.remove(id);
	}
	 
	@Override
	public void addPais(PaisTO paisTO) throws Exception {
		setCapital(paisTO);
		// Only a row that is both default and active clears the others; an inactive default leaves
		// them unchanged.
		if(paisTO.getPadrao() == 1 && paisTO.getIdnAtivo() == 1){
			setPadraoFalse();
		}
		slickGrid.addItem(paisTO);
		listener.atualizaItem(paisTO);
	}
	
	/**
	 * Sets the default flag to 0 on every grid row that is both default and active, then adds the
	 * row back to the grid so the change is kept there.
	 */
	private void setPadraoFalse() throws Exception {
		List<PaisTO> list = slickGrid.getItens();
		for (PaisTO paisTO : list) {
			if(paisTO.getPadrao() != 0 && paisTO.getIdnAtivo() != 0){
				paisTO.setPadrao((byte)0);
				slickGrid.addItem(paisTO);
			}
		}
	}

	/**
	 * When a capital is given, the combo is rebuilt from the stored city's key and description; a
	 * null capital is left as is.
	 */
	private void setCapital(PaisTO paisTO) throws WSException  {
		if(paisTO.getCapitalPais() != null){
			Cidade c = DAOFactory.getDao(Cidade.class).findByPk(paisTO.getCapitalPais().getIdLong());
			paisTO.setCapitalPais(new ComboTO(c.getPK(), c.getDescricao()));
		}
	}

	@Override
	public void cancelar(Long[] ids) throws Exception {
		slickGrid.cancelar(ids, new SlickGridCancelCommand(listener));
	}

	@SuppressWarnings("unchecked")
	@Override
	public EventDelegatorFactory.IEventDelegator<IPaisListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<IPaisListener>) listener;
	}

	/**
	 * With no country, the listener receives a count of 0 and an empty list.
	 */
	@Override
	public void getCidadeList(String term, Long pais, int first, int rowsPg) throws WSException {
		List<ComboTO> list = new ArrayList<ComboTO>();
		int count = 0;
		if(pais != null){
			CidadeQueryBuilder query = new CidadeQueryBuilder();
			query.descricao(term, false);
			query.somenteAtivos();
			query.pais(pais);
			// The count is taken before paging is applied, so it gives the total number of matches
			// rather than the page size.
			count = query.count();
			list = query.paginacao(first, rowsPg).getComboList();
		}
		listener.atualizaCount(count);
		listener.atualizaComboToList(list);
	}

}
