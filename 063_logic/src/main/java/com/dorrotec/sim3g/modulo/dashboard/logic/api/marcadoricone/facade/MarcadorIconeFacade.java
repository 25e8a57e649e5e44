/*
 * Drives the icon-marker grid screen. It queries icons and categories through DAOs, keeps edited
 * rows in a SlickGridComponent, and pushes most results to a listener instead of returning them.
 * The listener is an event delegator created once per facade, and callers register handlers on it
 * through getEventDelegator. Edits go through addMarcadorIcone into the grid's in-memory rows.
 * save then persists the rows chosen by id and reports the saved, failed and removed items. The
 * no-argument getList is the only listing path that also loads rows into the grid.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.marcadoricone.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.sim3g.dao.api.IMarcadorCategoriaDAO;
import com.dorrotec.sim3g.dao.api.IMarcadorIconeDAO;
import com.dorrotec.sim3g.entity.api.model.MarcadorCategoria;
import com.dorrotec.sim3g.entity.api.model.MarcadorIcone;
import com.dorrotec.sim3g.modulo.dashboard.api.marcadorcategoria.to.MarcadorCategoriaTO;
import com.dorrotec.sim3g.modulo.dashboard.api.marcadoricone.facade.IMarcadorIconeFacade;
import com.dorrotec.sim3g.modulo.dashboard.api.marcadoricone.listener.IMarcadorIconeListener;
import com.dorrotec.sim3g.modulo.dashboard.api.marcadoricone.to.MarcadorIconeTO;
import com.dorrotec.sim3g.modulo.dashboard.api.marcadoricone.validacao.DadosObrigatoriosMarcadorIconeValidacao;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class MarcadorIconeFacade implements IMarcadorIconeFacade{

	/**
	 * Passed to the DAO so that listing queries come back as MarcadorIconeTO rows.
	 */
	private Class	clazz	= MarcadorIconeTO.class;
	/**
	 * Page size used only by the no-argument getList.
	 */
	private int defaultRowsPg = 25 ;
	/**
	 * In-memory row state shared by getList, addMarcadorIcone, save and cancelar; each facade
	 * instance has its own.
	 */
	private SlickGridComponent<MarcadorIconeTO> slickGrid	= new SlickGridComponent<MarcadorIconeTO>(MarcadorIcone.class, MarcadorIconeTO.class);
	
	/**
	 * Calls made on this proxy reach the handlers registered through getEventDelegator.
	 */
	private IMarcadorIconeListener listener = EventDelegatorFactory.createEventDelegator(IMarcadorIconeListener.class);

	@SuppressWarnings("unchecked")
	public EventDelegatorFactory.IEventDelegator<IMarcadorIconeListener> getEventDelegator(){
		// The same object acts as both the listener proxy and its delegator, so this cast exposes
		// handler registration for it.
		return (EventDelegatorFactory.IEventDelegator<IMarcadorIconeListener>) listener;
	}
	
	public void getList()throws Exception {
		// First page with no filters: term, description and categories are null, and rows 0 to 25
		// are requested.
		List<MarcadorIconeTO> toList = getTOList(null, null, null, 0, defaultRowsPg, clazz);
		slickGrid.addItens(toList);
		listener.atualizaItems(toList);
		// The count uses the same empty filters, so it reports the total across all pages.
		listener.atualizaCount(getListCount(null, null, null));
	}
	
	/**
	 * Paged, filtered search; unlike getList(), it does not add the rows to the grid.
	 */
	public void getList(String termo, String descricao, Long[] categorias, int first, int rowsPg)throws Exception {
		List<MarcadorIconeTO> toList = getTOList(termo, descricao, categorias, first, rowsPg, clazz);
		listener.atualizaItems(toList);
		listener.atualizaCount(getListCount(termo, descricao, categorias));
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private List<MarcadorIconeTO> getTOList(String termo, String descricao, Long[] categorias, int first, int rowsPg, Class clazz)throws Exception{
		IMarcadorIconeDAO dao = (IMarcadorIconeDAO)DAOFactory.getDao(MarcadorIcone.class);
		return dao.getList(termo, descricao, categorias, first, rowsPg, clazz);
	}

	private int getListCount(String termo, String descricao, Long[] categorias) throws Exception{
		IMarcadorIconeDAO dao = (IMarcadorIconeDAO)DAOFactory.getDao(MarcadorIcone.class);
		return dao.getCount(termo, descricao, categorias);
	}
	
	/**
	 * Busca as categorias ativas pela descrição e envia ao listener como lista de combo.
	 */
	public void getMarcaorCategoriaList(String termo)throws Exception{
		QueryBuilder query = new QueryBuilder(MarcadorCategoria.class);
		query.field("descricao", termo, false);
		query.somenteAtivos();
		List<ComboTO> list = query.getComboList();
		listener.atualizaMarcadorCategoriaTOList(list);
	}
	
	public void addMarcadorIcone(MarcadorIconeTO to, boolean isNewImage)throws Exception{
		// Runs before anything else, so the stored row carries the category's current description.
		setMarcadorCategoria(to);
		// When the image was not replaced, the image of the row already held in the grid is copied
		// in, and validation runs only in this branch.
		if(!isNewImage){
			MarcadorIconeTO toOld = slickGrid.getItem(to.getId());
			if(toOld != null){
				to.setImagem(toOld.getImagem());
			}
			new DadosObrigatoriosMarcadorIconeValidacao().isValid(to.toEntity());
		}
		
		slickGrid.addItem(to);
		listener.atualizaItem(to);
	}
	
	
	
	/**
	 * Replaces the category with a ComboTO built from the stored record, or with null if no record
	 * has that id; a null category is left as it is.
	 */
	private void setMarcadorCategoria(MarcadorIconeTO to) throws Exception {
		IMarcadorCategoriaDAO dao = (IMarcadorCategoriaDAO)DAOFactory.getDao(MarcadorCategoria.class);
		if(to.getMarcadorCategoria() != null){
			MarcadorCategoria categoria = dao.findByPk(to.getMarcadorCategoria().getIdLong());
			if(categoria != null){
				to.setMarcadorCategoria( new ComboTO(categoria.getPK(), categoria.getDescricao()) );
			}else{
				to.setMarcadorCategoria(null);
			}
		}
	}
	
	public void save(Long[] ids) throws Exception {
		// The command and the DAO wrap the same grid, so save acts on the rows edited through
		// addMarcadorIcone.
		SlickGridCommand<MarcadorIconeTO> command = new SlickGridCommand<MarcadorIconeTO>(slickGrid);
		@SuppressWarnings({ "rawtypes", "unchecked" })
		SlickGridDAO<MarcadorIcone, MarcadorIconeTO> dao = new SlickGridDAO(MarcadorIcone.class, command, slickGrid);
		dao.save(ids);
		List<MarcadorIconeTO> listTO = dao.getSavedSuccessList();
		List<MarcadorIconeTO> removidos = dao.getDeletedSuccessList();
		// Rows that failed to save are read back from the grid after dao.save has run.
		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);
	}
	
	
	public void cancelar(Long[] ids)throws Exception{
		// The grid handles the cancel, and the command reports the result through the same
		// listener.
		slickGrid.cancelar(ids, new SlickGridCancelCommand(listener));
	}
	
	/**
	 * Returns one TO per active category that has at least one icon, running a separate icon-id
	 * query for each category; for example, three active categories, one of them without icons,
	 * give two TOs.
	 */
	public List<MarcadorCategoriaTO> getMarcadorCategoriaTOList()throws Exception{

		IMarcadorCategoriaDAO categoriaDAO = (IMarcadorCategoriaDAO)DAOFactory.getDao(MarcadorCategoria.class);
		IMarcadorIconeDAO iconeDAO = (IMarcadorIconeDAO)DAOFactory.getDao(MarcadorIcone.class);
		
		QueryBuilder query = new QueryBuilder(MarcadorCategoria.class);
		query.somenteAtivos();
		
		List<MarcadorCategoriaTO> retorno = new ArrayList<MarcadorCategoriaTO>(0);
		
		List<MarcadorCategoria> list = categoriaDAO.execute( query.getQueryObject() );
		
		for(MarcadorCategoria categoria : list){
			QueryBuilder subQuery = new QueryBuilder(MarcadorIcone.class);
			subQuery.field("marcadorCategoria.idMarcadorCategoria", Long.valueOf(categoria.getPK()));
			Set<Long> ids = iconeDAO.getIdSet( subQuery.getQueryObject() );
			if(ids.size() != 0){
				//adiciona os ids dos icones à categoria
				MarcadorCategoriaTO to = new MarcadorCategoriaTO();
				to.setId( categoria.getPK() );
				to.setDescricao( categoria.getDescricao() );
				to.setIcones(ids);
				retorno.add(to);
			}
		}
		
		return retorno;
	}
	
	/**
	 * Copies only the id, description and image; the category is not filled in.
	 */
	public MarcadorIconeTO getImagemIcone(Long idMarcadorIcone) throws Exception {
		IMarcadorIconeDAO dao = (IMarcadorIconeDAO)DAOFactory.getDao(MarcadorIcone.class);
		MarcadorIcone icone = dao.findByPk(idMarcadorIcone);
		MarcadorIconeTO to = new MarcadorIconeTO();
		to.setIdMarcadorIcone( icone.getPK() );
		to.setDescricao(icone.getDescricao());
		to.setImagem(icone.getImagem());
		return to;
	}
	
}
