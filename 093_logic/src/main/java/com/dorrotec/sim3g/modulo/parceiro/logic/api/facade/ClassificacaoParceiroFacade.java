/*
 * Backs a paged editing grid of partner classifications. Rows are read through
 * IClassificacaoParceiroDAO as ClassificacaoParceiroTO and staged in the SlickGridComponent, and
 * each change is reported to the listener delegator that getEventDelegator exposes. The filtered
 * getList stores its filters and page window in fields, which ordenarClassificacaoParceiro reuses
 * to refetch the same page. addParceiroClassificacao gives an item an ordem before staging it, and
 * save hands the staged items to SlickGridDAO and reports the saved, removed and failing rows.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IClassificacaoParceiroDAO;
import com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.parceiro.api.facade.IClassificacaoParceiroFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.listener.IClassificacaoParceiroListener;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ClassificacaoParceiroTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.classificacao.validacao.ClassificacaoParceiroValidacaoLogica;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.helper.EventDelegatorFactory.IEventDelegator;

import java.util.ArrayList;
import java.util.List;

public class ClassificacaoParceiroFacade implements IClassificacaoParceiroFacade {

    private Class clazz = ClassificacaoParceiroTO.class;
    private int defaultRowsPg = 25;
    /**
     * One object serves as both the listener-typed sender and, cast in getEventDelegator, the
     * IEventDelegator, so callers and this facade share it.
     */
    private IClassificacaoParceiroListener listener = EventDelegatorFactory.createEventDelegator(IClassificacaoParceiroListener.class);
    private SlickGridComponent<ClassificacaoParceiroTO> slickGrid;
    /**
     * Page window of the last filtered getList; the constructor starts it at row 0 with 25 rows.
     */
    private int currentFirst, currentRowsPg;
    /**
     * These filters stay null until the filtered getList runs, so a reorder before that refetches
     * unfiltered.
     */
    private String termo;
    private String descricao;
    private Byte[] idnAtivo;
    
    public ClassificacaoParceiroFacade() throws Exception {
    	slickGrid = new SlickGridComponent<ClassificacaoParceiroTO>(ClassificacaoParceiro.class);
    	currentFirst = 0;
    	currentRowsPg = defaultRowsPg;
	}

    public void getDadosIniciais() throws Exception{
		listener.atualizaItems(getList());
    }
    
	/**
	 * Loads the unfiltered first page (rows 0 to 24), stages it and publishes the unfiltered total
	 * before the rows. It does not touch the stored window or filters used by reordering.
	 */
	public List<ClassificacaoParceiroTO> getList() throws Exception{
		List<ClassificacaoParceiroTO> toList = getTOList(null,null,null,0,defaultRowsPg);
		slickGrid.addItens(toList);
		
		IClassificacaoParceiroDAO dao = (IClassificacaoParceiroDAO) DAOFactory.getDao(ClassificacaoParceiro.class);
		listener.atualizaCount(dao.getCountParceiroClassificacao(null,null,null));
		listener.atualizaItems(toList);
		return toList;
	}
	
	public IEventDelegator<IClassificacaoParceiroListener> getEventDelegator() {
        return (IEventDelegator<IClassificacaoParceiroListener>) listener;
	}	
	
	/**
	 * Stores the filters and window before fetching, so a later ordenarClassificacaoParceiro works
	 * on exactly this page.
	 */
	public void getList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg) throws Exception{
		currentFirst = first;
		currentRowsPg = rowsPg;
		this.termo = termo;
		this.descricao = descricao;
		this.idnAtivo = idnAtivo;
		
		List<ClassificacaoParceiroTO> list = getTOList(termo,descricao,idnAtivo,first,rowsPg);
		slickGrid.addItens(list);
		IClassificacaoParceiroDAO dao = (IClassificacaoParceiroDAO) DAOFactory.getDao(ClassificacaoParceiro.class);
		int count = dao.getCountParceiroClassificacao(termo,descricao,idnAtivo);
		listener.atualizaCount(count);
		listener.atualizaItems(list);
	}
	
	public void cancelar(Long[] ids) throws Exception {
		slickGrid.cancelar(ids,new SlickGridCancelCommand<ClassificacaoParceiroTO>(listener));
	}
	
	/**
	 * Builds a new command and SlickGridDAO over the shared grid on each call and reads the
	 * success lists from that DAO after save. It then publishes error items, removed items and
	 * saved items, in that order.
	 */
	public void save(Long[] ids) throws Exception{
		SlickGridCommand<ClassificacaoParceiroTO> command = new SlickGridCommand<ClassificacaoParceiroTO>(slickGrid);
		SlickGridDAO<ClassificacaoParceiro,ClassificacaoParceiroTO> dao = new SlickGridDAO<ClassificacaoParceiro, ClassificacaoParceiroTO>(ClassificacaoParceiro.class,command,slickGrid);
		dao.save(ids);
		
		List<ClassificacaoParceiroTO> listTO = dao.getSavedSuccessList();
		List<ClassificacaoParceiroTO> removidos = dao.getDeletedSuccessList();
		
		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);
	}
	
	public void addParceiroClassificacao(ClassificacaoParceiroTO to) throws Exception {
		IClassificacaoParceiroDAO dao = (IClassificacaoParceiroDAO) DAOFactory.getDao(ClassificacaoParceiro.class);
		
		// A lookup by the item's id decides the order. When nothing is found, the item is
		// validated and takes dao.getProximaOrdem(). When a row exists, it keeps its stored ordem,
		// so re-adding an edited row leaves its position unchanged.
		List<ClassificacaoParceiroTO> toOrdem = dao.getTO(to.getId(), clazz);
		if(toOrdem.size() == 0){
			new ClassificacaoParceiroValidacaoLogica().isValid(to);
			to.setOrdem(dao.getProximaOrdem());
		}else{
			to.setOrdem(toOrdem.get(0).getOrdem());
		}
		
		slickGrid.addItem(to);
		listener.atualizaItem(to);
	}

	private List<ClassificacaoParceiroTO> getTOList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg) throws Exception{
		IClassificacaoParceiroDAO dao = (IClassificacaoParceiroDAO) DAOFactory.getDao(ClassificacaoParceiro.class);
		return dao.getList(termo,descricao,idnAtivo, first, rowsPg,clazz);
	}

	/**
	 * Refetches the current page with the stored filters and window, then gives the staged item
	 * for ids[i] the ordem of the i-th fetched row. For example, page orders 3, 4, 5 with ids [c,
	 * a, b] make c 3, a 4 and b 5. The items are restaged, saved, and the reordered list is
	 * published.
	 */
	public void ordenarClassificacaoParceiro(Long[] ids) throws Exception {
		//lógica atual: alterar a ordem
		List<ClassificacaoParceiroTO> toList = getTOList(termo, descricao, idnAtivo, currentFirst, currentRowsPg);
		
		List<ClassificacaoParceiroTO> auxList = new ArrayList<ClassificacaoParceiroTO>();
		// The bound is the refetched page size, so ids must hold at least that many staged ids in
		// display order.
		for (int i = 0, n = toList.size(); i<n ; i++) {
			ClassificacaoParceiroTO to = slickGrid.getItem(ids[i]);
			to.setOrdem(toList.get(i).getOrdem());
			auxList.add(to);
			slickGrid.addItem(to);
		}
		save(null);
		listener.atualizaItems(auxList);
		
		
	}
}
