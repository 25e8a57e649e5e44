/*
 * Loads a paged list of product homologations for one service id and sends the rows and the total
 * count to a listener built by EventDelegatorFactory. Rows come from IHomologacaoProdutoDAO as
 * HomologacaoProdutoListagemTO objects and are also added to a SlickGridComponent built for
 * HomologacaoProduto. list() fetches only the first page, with no search term.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.homologacaoproduto.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IHomologacaoProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.HomologacaoProduto;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IHomologacaoProdutoListagemFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IHomologacaoProdutoListagemListener;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.HomologacaoProdutoListagemTO;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.helper.EventDelegatorFactory.IEventDelegator;

import java.util.List;

public class HomologacaoProdutoListagemFacade implements IHomologacaoProdutoListagemFacade {

	/**
	 * Row class passed to the DAO, so getList returns HomologacaoProdutoListagemTO objects.
	 */
	private Class clazz = HomologacaoProdutoListagemTO.class;
	/**
	 * Page size for list(); the first call reads rows 0 to 24.
	 */
	private int defaultRowsPg = 25;
	private Long idAtendimento;
	private IHomologacaoProdutoListagemListener listener;
	private SlickGridComponent<HomologacaoProdutoListagemTO> slickGrid;

	public HomologacaoProdutoListagemFacade(Long idAtendimento){
		this.idAtendimento = idAtendimento;
		this.listener = EventDelegatorFactory.createEventDelegator(IHomologacaoProdutoListagemListener.class);
		this.slickGrid = new SlickGridComponent(HomologacaoProduto.class);
	}
	
	@Override
	public IEventDelegator<IHomologacaoProdutoListagemListener> getEventDelegator() {
		return retornaListener();
	}

	private IEventDelegator<IHomologacaoProdutoListagemListener> retornaListener() {
		return (IEventDelegator<IHomologacaoProdutoListagemListener>) listener;
	}

	@Override
	public void list() throws Exception {
		
		// Null term and offset 0 load the first page of at most defaultRowsPg rows.
		List<HomologacaoProdutoListagemTO> toList = getTOList(null, 0, defaultRowsPg);

		slickGrid.addItens(toList);
		
		IHomologacaoProdutoDAO dao = (IHomologacaoProdutoDAO)DAOFactory.getDao(HomologacaoProduto.class);
		listener.atualizaItems(toList);
		// The count uses the same service id and null term as the page, so it is the total that
		// page belongs to.
		listener.atualizaCount(dao.getCountList(idAtendimento,null));
	}

	private List<HomologacaoProdutoListagemTO> getTOList(String termo, int first, int rowsPg) throws Exception {
		IHomologacaoProdutoDAO dao = (IHomologacaoProdutoDAO)DAOFactory.getDao(HomologacaoProduto.class);
		// Rows are filtered by the service id given at construction, plus the optional term,
		// offset and page size.
		return dao.getList(idAtendimento,termo, first, rowsPg, clazz);
	}
}
