/*
 * Serves a grid screen for TipoSituacaoCadastro records. The list calls fetch a page of TO objects
 * from the DAO and push that page and the total count to a listener. Add, cancel and save act on a
 * SlickGridComponent that holds the edited rows. The listener is an event delegator built in the
 * constructor, so results reach the screen through it rather than as return values. Save persists
 * through SlickGridDAO and then reports errors, removals and saved rows.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.tiposituacaocadastro.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITipoSituacaoCadastroDAO;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoCadastro;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.parceiro.api.facade.ITipoSituacaoCadastroFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.listener.ITipoSituacaoCadastroListener;
import com.dorrotec.sim3g.modulo.parceiro.api.to.TipoSituacaoCadastroTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.List;

public class TipoSituacaoCadastroFacade implements ITipoSituacaoCadastroFacade {
	

	/**
	 * The type the DAO is asked to build each result row as, passed by getTOList on every query.
	 */
	private Class clazz = TipoSituacaoCadastroTO.class;
	
	/**
	 * Page size for the unfiltered first load: getList() asks for offset 0 and 25 rows.
	 */
	private int defaultRowsPg = 25;
	/**
	 * Holds the rows shown and edited on screen; it is filled by getList() and
	 * addTipoSituacaoCadastro and handed to SlickGridDAO by save.
	 */
	private SlickGridComponent<TipoSituacaoCadastroTO> slickGrid;
	 
	private ITipoSituacaoCadastroListener listener;

	public TipoSituacaoCadastroFacade() throws Exception {
		slickGrid = new SlickGridComponent(TipoSituacaoCadastro.class);
		// The same object serves as the listener that the facade fires and as the delegator
		// returned by getEventDelegator.
		listener = EventDelegatorFactory.createEventDelegator(ITipoSituacaoCadastroListener.class);
	}

	@Override
	public EventDelegatorFactory.IEventDelegator<ITipoSituacaoCadastroListener> getEventDelegator() {
		// The cast relies on createEventDelegator returning an object that implements both the
		// listener interface and IEventDelegator.
		return (EventDelegatorFactory.IEventDelegator<ITipoSituacaoCadastroListener>) listener;
	}

	@Override
	public void getList() throws Exception {
		// First page with no filters: termo, descricao and idnAtivo are all null, at offset 0,
		// with defaultRowsPg rows.
		List<TipoSituacaoCadastroTO> toList = getTOList(null, null, null, 0, defaultRowsPg);	
		slickGrid.addItens(toList);
		ITipoSituacaoCadastroDAO dao = (ITipoSituacaoCadastroDAO) DAOFactory.getDao(TipoSituacaoCadastro.class);
		// The count uses the same null filters as the page, so it is the total number of records
		// while the list holds at most 25.
		listener.atualizaCount(dao.getCountTipoSituacaoCadastro(null, null, null));
		listener.atualizaItems(toList);
	}
	
	@Override
	public void getList(String termo, String descricao, Byte[] idnAtivo,int first, int rowsPg) throws Exception {
		// The same filters go to the page query and to the count, so count is the total of
		// matching rows across all pages; first 50 with rowsPg 25 gives the third page. Unlike
		// getList(), this page is only sent to the listener and is not added to slickGrid.
		List<TipoSituacaoCadastroTO> list = getTOList(termo,descricao,idnAtivo,first,rowsPg);
		ITipoSituacaoCadastroDAO dao = (ITipoSituacaoCadastroDAO) DAOFactory.getDao(TipoSituacaoCadastro.class);
		int count = dao.getCountTipoSituacaoCadastro(termo, descricao, idnAtivo);	
		listener.atualizaCount(count);
		listener.atualizaItems(list);
	}
	

	
	/**
	 * <P>Metodo responsavel por retornar uma lista do objeto TipoSituacaoCadastro</P>
	 * 
	 * @param termo
	 * @param descricao
	 * @param idnAtivo
	 * @param first
	 * @param rowsPg
	 * @throws Exception 
	 * @return Lista de TipoSituacaoCadastro
	 */
	private List<TipoSituacaoCadastroTO> getTOList(String termo, String descricao,Byte[] idnAtivo,int first, int rowsPg) throws Exception{ 
		ITipoSituacaoCadastroDAO dao = (ITipoSituacaoCadastroDAO) DAOFactory.getDao(TipoSituacaoCadastro.class);
		return dao.getList(termo, descricao, idnAtivo,first, rowsPg,clazz);
	}

	@Override
	public void cancelar(Long[] ids) throws Exception{
		// The grid does the cancelling and receives a cancel command bound to the listener.
		slickGrid.cancelar(ids, new SlickGridCancelCommand(listener));
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void save(Long[] ids) throws Exception {
		SlickGridCommand<TipoSituacaoCadastroTO> command = new SlickGridCommand<TipoSituacaoCadastroTO>(slickGrid);
		// SlickGridDAO works from slickGrid for the given ids, and its success lists are read only
		// after save has run.
		SlickGridDAO<TipoSituacaoCadastro,TipoSituacaoCadastroTO> dao = new SlickGridDAO(TipoSituacaoCadastro.class, command, slickGrid);
		dao.save(ids);
		List<TipoSituacaoCadastroTO> listTO = dao.getSavedSuccessList();
		List<TipoSituacaoCadastroTO> removidos = dao.getDeletedSuccessList();
		// Errors are reported first, then removed rows, then saved rows; the error list comes from
		// the grid, not from the DAO.
		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);
	}
	
	@Override
	public void addTipoSituacaoCadastro(TipoSituacaoCadastroTO to) throws Exception {
		slickGrid.addItem(to);
		listener.atualizaItem(to);	
	}
	
	
}
