/*
 * Backs a screen for productivity-cost parameters and a dialog that links users to one parameter.
 * Searches go through DAOs taken from DAOFactory; the results are loaded into a grid component and
 * then pushed to an event-delegator listener as items plus a count. The user dialog's grid and
 * listener exist only after dialogUsuarios runs, and setIdParametroProdutivCusto picks the
 * parameter that the user searches, additions and removals act on, so both must be called before
 * those methods. Saving hands the selected row ids to a grid DAO and reports errors, removals and
 * saved rows back to the listener.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.produtividadecusto.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.ICulturaDAO;
import com.dorrotec.sim3g.dao.api.INivelTecnologicoDAO;
import com.dorrotec.sim3g.dao.api.IParametroProdutivCustoDAO;
import com.dorrotec.sim3g.dao.api.ISafraDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioParamProdCustoDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.NivelTecnologico;
import com.dorrotec.sim3g.entity.api.model.agricola.ParametroProdutivCusto;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.sim3g.entity.api.model.agricola.UsuarioParamProdCusto;
import com.dorrotec.sim3g.modulo.agricolav2.api.facade.IProdutividadeCustoFacade;
import com.dorrotec.sim3g.modulo.agricolav2.api.listener.IProdutividadeCustoListener;
import com.dorrotec.sim3g.modulo.agricolav2.api.listener.IUsuarioListener;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.ProdutividadeCustoTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.ProdutividadeCustoUsuarioTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.validacao.UsuarioParamProdCustoValidacaoLogica;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.produtividadecusto.dao.UsuarioParamProdCustoSlickGridDAO;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.query.ProdutividadeCustoUsuarioQueryBuilder;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridSaveCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.slickgrid.component.SlickGridItemError;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ProdutividadeCustoFacade implements IProdutividadeCustoFacade {

	private IUsuarioListener listenerUsuario;
	private SlickGridComponent<ProdutividadeCustoUsuarioTO> slickGridUsuario;
	/**
	 * Page size and start offset used only by the no-argument getList; the filtered getList and
	 * the user searches take their own paging values.
	 */
	private int defaultRowsPg = 25; //qdade de produtividades
	private int first = 0;
	
	/**
	 * Parameter whose users the dialog works on. A value of 0 means none is chosen, and then the
	 * unlinked-user search does not exclude already linked users.
	 */
	private long idParametroProdutivCusto = 0;
	
	private SlickGridComponent<ProdutividadeCustoTO> slickGrid;
	
	private IProdutividadeCustoListener listener;

	/**
	 * The cast holds because the constructor builds listener with
	 * EventDelegatorFactory.createEventDelegator.
	 */
	public EventDelegatorFactory.IEventDelegator<IProdutividadeCustoListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<IProdutividadeCustoListener>) listener;
	}
	
	public ProdutividadeCustoFacade(){
		slickGrid = new SlickGridComponent<ProdutividadeCustoTO>(ParametroProdutivCusto.class, ProdutividadeCustoTO.class);
		listener = EventDelegatorFactory.<IProdutividadeCustoListener>createEventDelegator(IProdutividadeCustoListener.class);
	}
	
	public void getList(String termo, String descricao, Long[] safra,
			Long[] cultura, Long[] nivelTecnologico, BigDecimal faixaProdutividadeInicial,
			BigDecimal faixaProdutividadeFinal, BigDecimal valorCustoMedioArea,
			Date dataInicioVigencia, Date dataFimVigencia, Byte[] idnAtivo,
			int first, int rowsPg) throws Exception {
		
		SearchReturn sr = getTOList(termo,
				descricao, safra, cultura, nivelTecnologico, faixaProdutividadeInicial,
				faixaProdutividadeFinal, valorCustoMedioArea, dataInicioVigencia, dataFimVigencia, idnAtivo,
				first, rowsPg);
		
		// The grid component receives the page before the listener is told, and the count sent is
		// the one the search returns, separate from the page list.
		slickGrid.addItens(sr.getList());
		listener.atualizaItems(sr.getList());
		listener.atualizaCount(sr.getCount().intValue());
	}	
	
	public void getList() throws Exception {
		
		SearchReturn sr = getTOList(null, null, null, null, null, null, 
				null, null, null, null, null,
				first, defaultRowsPg);
		
		slickGrid.addItens(sr.getList());
		listener.atualizaItems(sr.getList());
		listener.atualizaCount(sr.getCount().intValue());

	}
	
	/**
	 * Both getList variants share this query; null filters are passed straight to the DAO, which
	 * builds ProdutividadeCustoTO rows from the matches.
	 */
	private SearchReturn getTOList(String termo, String descricao, Long[] safra,
			Long[] cultura, Long[] nivelTecnologico, BigDecimal faixaProdutividadeInicial,
			BigDecimal faixaProdutividadeFinal, BigDecimal valorCustoMedioArea,
			Date dataInicioVigencia, Date dataFimVigencia, Byte[] idnAtivo,
			int first, int rowsPg) throws Exception {
				
		IParametroProdutivCustoDAO dao = (IParametroProdutivCustoDAO) DAOFactory.getDao(ParametroProdutivCusto.class);
		SearchReturn sr = dao.getList(termo,
				descricao, safra, cultura, nivelTecnologico, faixaProdutividadeInicial,
				faixaProdutividadeFinal, valorCustoMedioArea, dataInicioVigencia, dataFimVigencia, idnAtivo,
				first, rowsPg, ProdutividadeCustoTO.class);
		return sr;
	}

	public void setIdParametroProdutivCusto(Long idParametroProdutivCusto) {
		// A null id is stored as 0, the value that searchUsuarioDesvinculadoList treats as no
		// parameter chosen.
		this.idParametroProdutivCusto = (idParametroProdutivCusto != null ? idParametroProdutivCusto.intValue() : 0);
	}

	public void cancelar(Long[] ids) throws Exception {
		slickGrid.cancelar(ids, new SlickGridCancelCommand<ProdutividadeCustoTO>(listener));
	}
	
	/**
	 * Builds a fresh user grid and listener each time it is called, so rows and pending changes
	 * from an earlier dialog are dropped; every user method below depends on these two fields.
	 */
	public void dialogUsuarios() throws Exception {
		slickGridUsuario = new SlickGridComponent<ProdutividadeCustoUsuarioTO>(Usuario.class, ProdutividadeCustoUsuarioTO.class);
		listenerUsuario = EventDelegatorFactory.<IUsuarioListener>createEventDelegator(IUsuarioListener.class);
	}
	
	public EventDelegatorFactory.IEventDelegator<IUsuarioListener> getEventDelegatorUsuario() {
		return (EventDelegatorFactory.IEventDelegator<IUsuarioListener>) listenerUsuario;
	}

	/**
	 * The generic grid DAO saves the rows with these ids. Afterwards the listener receives, in
	 * this order, the grid's rows with errors, the rows deleted and the rows saved.
	 */
	public void save(Long[] ids) throws Exception {
				
		SlickGridCommand<ProdutividadeCustoTO> command = new SlickGridCommand<ProdutividadeCustoTO>(slickGrid);
		SlickGridDAO<ParametroProdutivCusto, ProdutividadeCustoTO> dao = new SlickGridDAO<ParametroProdutivCusto, ProdutividadeCustoTO>(ParametroProdutivCusto.class, command, slickGrid);
		
		dao.save(ids);
				
		List<ProdutividadeCustoTO> listTO = dao.getSavedSuccessList();
		List<ProdutividadeCustoTO> removidos = dao.getDeletedSuccessList();
		
		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);
	}
	
	public void add(ProdutividadeCustoTO to) throws Exception
    {
        slickGrid.addItem(to);
        listener.atualizaItem(to);
    }
	
	public void searchUsuarioDesvinculadoList(String termo,
			String nome, Byte[] idnAtivo, int first, int rowsPg) throws Exception {
		// Users already modified or removed in the dialog grid are left out of the search. When a
		// parameter is chosen, users already linked to it are left out too.
		Long[] idsModificados = slickGridUsuario.getIdModificados();
		Long[] idsRemovidos = slickGridUsuario.getIdRemovidos();
		
		Set<Long> idsNotIn = new HashSet<Long>();
		
		idsNotIn.addAll(Arrays.asList(idsModificados));
		idsNotIn.addAll(Arrays.asList(idsRemovidos));
		
		//somente os vinculados
		if(idParametroProdutivCusto != 0){
			ProdutividadeCustoUsuarioQueryBuilder query = new ProdutividadeCustoUsuarioQueryBuilder();
			query.produtividadeCusto(idParametroProdutivCusto);
			Set<Long> vinculados = query.getIdsUsuarios();
			idsNotIn.addAll(vinculados);
		}
		
		IUsuarioDAO dao = (IUsuarioDAO) DAOFactory.getDao(Usuario.class);
		// The status filter is fixed to the single value 1 here rather than taken from idnAtivo,
		// and the users found are loaded into the dialog grid as link rows.
		SearchReturn sr = dao.getUsuarioList(termo, nome, new Byte[] { (byte) 1 }, first, rowsPg, idsNotIn, ProdutividadeCustoUsuarioTO.class);
		slickGridUsuario.addItens(sr.getList());
		listenerUsuario.atualizaItems(sr.getList());
		listenerUsuario.atualizaCount(sr.getCount().intValue());
	}
	
	public void searchUsuarioVinculadoList(String termo,
			String nome, Byte[] idnAtivo, int first, int rowsPg) throws Exception {
		
		// Only rows removed in the dialog are excluded, unlike the unlinked search, which also
		// excludes modified ones. Results are the links of the current idParametroProdutivCusto.
		Long[] idsRemovidos = slickGridUsuario.getIdRemovidos();

		Set<Long> idsNotIn = new HashSet<Long>();
		
		idsNotIn.addAll(Arrays.asList(idsRemovidos));
		
		IUsuarioParamProdCustoDAO dao = (IUsuarioParamProdCustoDAO) DAOFactory.getDao(UsuarioParamProdCusto.class);
		SearchReturn sr = dao.getList(termo, nome, idnAtivo, idParametroProdutivCusto, first, rowsPg, ProdutividadeCustoUsuarioTO.class, idsNotIn);
		List<ProdutividadeCustoUsuarioTO> list = sr.getList();
		slickGridUsuario.addItens(sr.getList());
		listenerUsuario.atualizaItems(sr.getList());
		listenerUsuario.atualizaCount(sr.getCount().intValue());
	}
	
	public void addUsuario(Long[] ids) throws Exception {
		
		List<ProdutividadeCustoUsuarioTO> list = new ArrayList<ProdutividadeCustoUsuarioTO>();
		List<ProdutividadeCustoUsuarioTO> items = new LinkedList<>(slickGridUsuario.getItens());
		
        // Each chosen row is stamped with the current parameter id and put back into the grid; the
        // listener then receives only these rows.
        for(Long id: ids){
            ProdutividadeCustoUsuarioTO item = slickGridUsuario.getItem(id);
            item.setIdParametroProdutivCusto(idParametroProdutivCusto);
            list.add(item);
            slickGridUsuario.addItem(item);
        }
        
        listenerUsuario.atualizaItems(list);
    }
	
	public void alterarUsuario(ProdutividadeCustoUsuarioTO to) throws Exception {
		// The incoming object replaces the grid's row for the same id, and the listener is sent
		// that object.
		ProdutividadeCustoUsuarioTO item = slickGridUsuario.getItem(to.getId());
		item = to;
        slickGridUsuario.addItem(item);
		listenerUsuario.atualizaItem(item);
	}
	
	public void removerUsuario(Long[] ids) throws Exception {
		
		// Removal runs in two passes. Every row is validated first, and failures are collected by
		// id and sent to the listener as errors; only rows that passed have their parameter id
		// cleared and are removed from the grid. For ids {5, 6} where 6 fails validation, 6 stays
		// in the grid with an error and only 5 is removed and reported.
		Map<Long, SlickGridItemError> itemsError = new HashMap<Long, SlickGridItemError>();
		List<ProdutividadeCustoUsuarioTO> toList = new ArrayList<ProdutividadeCustoUsuarioTO>(0);
		
		for(Long id: ids){
			ProdutividadeCustoUsuarioTO item = slickGridUsuario.getItem(id);
			try{
				UsuarioParamProdCustoValidacaoLogica validacao = new UsuarioParamProdCustoValidacaoLogica();
				validacao.isValid(item);
				toList.add(item);
			}catch(ValidationException e){
				itemsError.put(id, new SlickGridItemError(e.getMessage(), e.getErrors()));
			}
		}
		
		if(itemsError.size() > 0){
			listenerUsuario.atualizaItemsError(itemsError);
		}
		
		for(ProdutividadeCustoUsuarioTO item : toList){
			if(!itemsError.containsKey(item.getId())){
				item.setIdParametroProdutivCusto(0L);
				slickGridUsuario.remove(item.getId());
			}
		}
		// Only rows that passed validation reach this update; failed rows were reported through
		// atualizaItemsError instead.
		listenerUsuario.atualizaItems(toList);
	}
	
	public void saveUsuario(Long[] ids) throws Exception {
		// Uses the link DAO, so saves and physical deletes of user links follow its per-row
		// rollback handling; the save command reports results to the user listener.
		UsuarioParamProdCustoSlickGridDAO dao = new UsuarioParamProdCustoSlickGridDAO(slickGridUsuario);
		dao.save(ids, new SlickGridSaveCommand<ProdutividadeCustoUsuarioTO>(listenerUsuario));
	}
	
		
	public void getSafraList(String term) throws WSException {
		// Each combo lookup searches its entity by term and passes the list through
		// ModelUtil.configureComboToList with flags true and false. The list goes to the main
		// listener, not the user dialog's listener.
		listener.atualizaComboTO(ModelUtil.configureComboToList(((ISafraDAO) DAOFactory.getDao(Safra.class)).getListComboTO(term), true, false));
	}
	
	public void getCulturaList(String term) throws WSException {
		listener.atualizaComboTO(ModelUtil.configureComboToList(((ICulturaDAO) DAOFactory.getDao(Cultura.class)).getListComboTO(term), true, false));
	}
	
	public void getNivelTecnologicoList(String term) throws WSException {
		listener.atualizaComboTO(ModelUtil.configureComboToList(((INivelTecnologicoDAO) DAOFactory.getDao(NivelTecnologico.class)).getListComboTO(term), true, false));		
	}

}
