/*
 * Backs an editor that links operations to one price table, whose id is fixed when the object is
 * built. Searches load operations that are already linked (getList) or not yet linked (getListN)
 * into the SlickGridComponent. The add, remove and alteraOperacao methods then change that grid in
 * memory, and gravar hands the grid to TabelaPrecoOperacaoGridDAO to save the chosen ids. Each
 * result goes to the client through the listener. The grid is the state shared between calls, and
 * add and remove look rows up in it by id, so they depend on rows loaded earlier.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.dao.api.IOperacaoDAO;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.OperacaoTabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.modulo.logic.slickgrid.Searcher;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade.ITabelaPrecoOperacaoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade.ITabelaPrecoOperacaoListener;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoOperacaoTO;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.operacao.query.OperacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.griddao.TabelaPrecoOperacaoGridDAO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public class TabelaPrecoOperacaoFacade implements ITabelaPrecoOperacaoFacade {
    /**
     * getEventDelegator returns this same object cast to IEventDelegator, so the caller's event
     * hookup and the atualiza* calls below use one instance.
     */
    private ITabelaPrecoOperacaoListener listener = EventDelegatorFactory.createEventDelegator(ITabelaPrecoOperacaoListener.class);
    private Identity<TabelaPrecoEntity> idTabelaPreco;
    /**
     * Holds the loaded, modified and removed rows between calls, and is passed whole to the grid
     * DAO in gravar.
     */
    private SlickGridComponent<TabelaPrecoOperacaoTO> slickGrid;

    public TabelaPrecoOperacaoFacade(Identity<TabelaPrecoEntity> idTabelaPreco) {
        this.idTabelaPreco = idTabelaPreco;
        this.slickGrid = new SlickGridComponent(OperacaoTabelaPreco.class);
        
    }

    public EventDelegatorFactory.IEventDelegator<ITabelaPrecoOperacaoListener> getEventDelegator() {
        return (EventDelegatorFactory.IEventDelegator)this.listener;
    }
    
    /**
     * Loads the price table by its key and copies only the description into a new TabelaPrecoTO.
     */
    public TabelaPrecoTO exibeDescricaoTabelaPreco() throws Exception {
    	TabelaPreco tabelaPreco = DAOFactory.getDao(TabelaPreco.class).findByPk(idTabelaPreco.longValue());
    	TabelaPrecoTO to = new TabelaPrecoTO();
    	to.setDescricao(tabelaPreco.getDescricao());
    	
    	return to;
    	
    }
        
    /**
     * Each id is read from the grid and written back with addItem. The rows are then sent together
     * in one atualizaItems call, so an empty array sends an empty list.
     */
    public void add(Long[] ids) throws WSException {
    	List<TabelaPrecoOperacaoTO> list = new ArrayList(0);
    	for (Long id : ids) {
    		TabelaPrecoOperacaoTO to = slickGrid.getItem(id);
    		list.add(to);
    		this.slickGrid.addItem(to);
    	}
    	listener.atualizaItems(list);
    }
    
    /**
     * Each row is read before slickGrid.remove, so the listener still gets its data after the grid
     * drops it.
     */
    public void remove(Long[] ids) throws WSException {
    	List<TabelaPrecoOperacaoTO> list = new ArrayList(0);
    	for (Long id : ids) {
    		list.add(slickGrid.getItem(id));
    		this.slickGrid.remove(id);
    	}
    	listener.atualizaItems(list);
    }
    
	/**
	 * Saves the given ids through a grid DAO built over this table and grid. Deleted rows are put
	 * back into the grid with addItens. The client is then told about the grid's error rows first,
	 * then the removed rows, then the saved ones.
	 */
	public void gravar(Long[] ids) throws Exception {
    	TabelaPrecoOperacaoGridDAO dao = new TabelaPrecoOperacaoGridDAO(idTabelaPreco,slickGrid);
		dao.save(ids);
		
		List<TabelaPrecoOperacaoTO> listTO = dao.getSavedSuccessList();
		List<TabelaPrecoOperacaoTO> removidos = dao.getDeletedSuccessList();
		
		this.slickGrid.addItens(removidos);

		this.listener.atualizaItemsError(this.slickGrid.getItensComErro());
		this.listener.atualizaItemsRemovidos(removidos);
		this.listener.atualizaItems(listTO);
	}
    
    @Override
    public void getList(String sigla,String descricao,String termo) throws Exception {
    	OperacaoQueryBuilder query = new OperacaoQueryBuilder();
    	Searcher<OperacaoQueryBuilder> searcher = new Searcher(Operacao.class, query);
    	searcher.set("sglOperacao", sigla);
    	searcher.set("descricao", descricao);
    	searcher.termo(termo);
    	searcher.execute();
    	// Applied after searcher.execute and before getLista, so it narrows the same query the
    	// searcher filled in.
    	query.vinculadosTabelaPreco(this.idTabelaPreco.longValue());
    	List<Operacao> list = query.getLista();
    	List<TabelaPrecoOperacaoTO> lista = toTO(list);
		this.slickGrid.addItens(lista);
		listener.atualizaItems(lista);
    }
    
    @Override
    public void getListN(String sigla,String descricao,String termo) throws Exception {
    	OperacaoQueryBuilder query = new OperacaoQueryBuilder();
    	Searcher<OperacaoQueryBuilder> searcher = new Searcher(Operacao.class, query);
    	searcher.set("sglOperacao", sigla);
    	searcher.set("descricao", descricao);
    	searcher.termo(termo);
    	searcher.execute();
    	query.idnAtivo((byte)1);
    	List<TabelaPrecoOperacaoTO> mod = this.slickGrid.getModificados();
    	List<Long> l = new ArrayList(0);
    	
    	for (TabelaPrecoOperacaoTO to : mod) {
			l.add(to.getId());
		}
    	
    	List<TabelaPrecoOperacaoTO> del = slickGrid.getItensRemovidos();
		
    	List<Long> l2 = new ArrayList(0);
    	
    	for (TabelaPrecoOperacaoTO to : del) {
			l2.add(to.getId());
		}
    	
    	// As in getList, this restriction is added after the searcher has run and before the list
    	// is fetched.
    	query.naoVinculadosTabelaPreco(this.idTabelaPreco.longValue());
    	List<Operacao> list = query.getLista();
    	List<TabelaPrecoOperacaoTO> lista = toTON(list);
		this.slickGrid.addItens(lista);
		listener.atualizaItems(lista);
    }
    
    /**
     * Builds rows holding only the operation combo, its sigla and this table's id. No link id is
     * set, unlike in toTO.
     */
    public List<TabelaPrecoOperacaoTO> toTON(List<Operacao> list) {
    	List<TabelaPrecoOperacaoTO> lista = new ArrayList(0);
    	for (Operacao entity : list) {
    		TabelaPrecoOperacaoTO to = new TabelaPrecoOperacaoTO();
			to.setOperacao(new ComboTO(entity.getPK(),entity.getDescricao()));
			to.setSglOperacao(entity.getSglOperacao());
			lista.add(to);
			to.setIdTabelaPreco(this.idTabelaPreco.longValue());
		}
    	return lista;
    }
    
    /**
     * Only the first OperacaoTabelaPreco in the operation's list is read. For example, with two
     * links the id and values come from index 0. With none, the row keeps no id or values but
     * still gets the table id.
     */
    public List<TabelaPrecoOperacaoTO> toTO(List<Operacao> list) {
    	List<TabelaPrecoOperacaoTO> lista = new ArrayList(0);
    	for (Operacao entity : list) {
    		TabelaPrecoOperacaoTO to = new TabelaPrecoOperacaoTO();
			to.setOperacao(new ComboTO(entity.getPK(),entity.getDescricao()));
			to.setSglOperacao(entity.getSglOperacao());
			if (!entity.getOperacaoTabelaPrecoList().isEmpty()) {
				OperacaoTabelaPreco op = entity.getOperacaoTabelaPrecoList().get(0);
				to.setId(op.getPK());
				to.setValorMaximo(op.getValorMaximo());
				to.setValorMinimo(op.getValorMinimo());
			}
			lista.add(to);
			to.setIdTabelaPreco(this.idTabelaPreco.longValue());
		}
    	return lista;
    }
    
    /**
     * Binds the row to this table and, if the operation exists, replaces its combo with the
     * database description. If it does not exist, the client's combo is kept. The row is then
     * stored in the grid and echoed back through atualizaItem.
     */
    public void alteraOperacao(TabelaPrecoOperacaoTO to) throws WSException {
    	to.setIdTabelaPreco(this.idTabelaPreco.longValue());
    	IOperacaoDAO dao = (IOperacaoDAO)DAOFactory.getDao(Operacao.class);
    	Operacao op = dao.findByPk(to.getOperacao().getIdLong());
    	if (op != null) {
    		to.setOperacao(new ComboTO(op.getPK(),op.getDescricao()));
    	}
    	slickGrid.addItem(to);
    	listener.atualizaItem(to);
    }
    
}
