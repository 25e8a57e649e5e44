/*
 * Edits the operation rules of one price table product, kept as TabelaPrecoProdutoOperacaoTO rows
 * in a SlickGridComponent. add validates a row, binds it to the product and fills in its combos.
 * remove and cancelar change the grid, and gravar saves it through
 * TabelaPrecoProdutoOperacaoGridDAO and reports error, removed and saved rows. getList loads rows
 * from the DAO, and the lookup methods page operation and segment combos for a price table. All
 * results reach the client through the listener.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.dao.api.IOperacaoTabPreProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.OperacaoTabPreProduto;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.query.SegmentoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade.ITabelaPrecoProdutoOperacaoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade.ITabelaPrecoProdutoOperacaoListener;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoProdutoOperacaoTO;
import com.dorrotec.sim3g.modulo.pedido.api.validacao.TabelaPrecoProdutoOperacaoValidacaoLogica;
import com.dorrotec.sim3g.modulo.pedido.logic.api.operacao.query.OperacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.griddao.TabelaPrecoProdutoOperacaoGridDAO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.model.TabelaPrecoProdutoEntity;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;

import java.util.Date;
import java.util.List;

public class TabelaPrecoProdutoOperacaoFacade implements ITabelaPrecoProdutoOperacaoFacade {
	private Identity<TabelaPrecoProdutoEntity> idTabPreProduto;
    private ITabelaPrecoProdutoOperacaoListener listener;
    private SlickGridComponent<TabelaPrecoProdutoOperacaoTO> slickGrid;
    
    public TabelaPrecoProdutoOperacaoFacade(Identity<TabelaPrecoProdutoEntity> idTabPreProduto) {
        this.idTabPreProduto = idTabPreProduto;
        this.listener = EventDelegatorFactory.createEventDelegator(ITabelaPrecoProdutoOperacaoListener.class);
        this.slickGrid = new SlickGridComponent(OperacaoTabPreProduto.class);

    }
    
    /**
     * Leaves idTabPreProduto, listener and slickGrid null. Only the constructor taking an id sets
     * them up.
     */
    public TabelaPrecoProdutoOperacaoFacade() {

    }

    public EventDelegatorFactory.IEventDelegator<ITabelaPrecoProdutoOperacaoListener> getEventDelegator() {
        return (EventDelegatorFactory.IEventDelegator)this.listener;
    }
    
    /**
     * Validation runs first. The row is then bound to this product, stored in the grid and has its
     * combos filled before the single atualizaItem event.
     */
    public void add(TabelaPrecoProdutoOperacaoTO to) throws Exception {
		new TabelaPrecoProdutoOperacaoValidacaoLogica().isValid(to);
    	
    	to.setIdTabelaPrecoProduto(this.idTabPreProduto.longValue());
		slickGrid.addItem(to);
		preencheCombos(to);
		listener.atualizaItem(to);
		
    }
    
    /**
     * Replaces each combo that is present with one loaded from the database by its id. For
     * example, an operacao with id 7 becomes OperacaoQueryBuilder.field("idOperacao",
     * 7).getComboTO(). Null combos are left as they are.
     */
    public void preencheCombos(TabelaPrecoProdutoOperacaoTO to) throws WSException  {
    	if(to.getOperacao() != null) {
    		OperacaoQueryBuilder query = new OperacaoQueryBuilder();
        	query.field("idOperacao", to.getOperacao().getIdLong());
        	to.setOperacao(query.getComboTO());
    	}
    	
    	if(to.getSegmento() != null) {
    		SegmentoQueryBuilder query = new SegmentoQueryBuilder();
        	query.field("idSegmento", to.getSegmento().getIdLong());
        	to.setSegmento(query.getComboTO());
    	}
    }
    
    /**
     * Only changes the grid; no listener event is sent here.
     */
    public void remove(Long id) throws WSException {
    	slickGrid.remove(id);
    }
    
	/**
	 * Follows the same steps as the operation facade: save the ids, put deleted rows back into the
	 * grid, then report error rows, removed rows and saved rows, in that order.
	 */
	public void gravar(Long[] ids) throws Exception {
		TabelaPrecoProdutoOperacaoGridDAO dao = new TabelaPrecoProdutoOperacaoGridDAO(slickGrid);
		dao.save(ids);
		
		List<TabelaPrecoProdutoOperacaoTO> listTO = dao.getSavedSuccessList();
		List<TabelaPrecoProdutoOperacaoTO> removidos = dao.getDeletedSuccessList();
		
		this.slickGrid.addItens(removidos);
		
		this.listener.atualizaItemsError(this.slickGrid.getItensComErro());
		this.listener.atualizaItemsRemovidos(removidos);
		this.listener.atualizaItems(listTO);
	}
	
	/**
	 * Loads this product's rows with every filter null.
	 */
	public void getList() throws Exception {
		getList(null,null,null,null);
	}
	
	public void getList(Long operacao,Date inicioVigencia,Date fimVigencia,String termo) throws Exception {
		IOperacaoTabPreProdutoDAO dao = (IOperacaoTabPreProdutoDAO)DAOFactory.getDao(OperacaoTabPreProduto.class);
		// The DAO filters by this product's id plus the optional operation, validity range and
		// termo, and maps the results directly to TabelaPrecoProdutoOperacaoTO.
		List<TabelaPrecoProdutoOperacaoTO> list = dao.getList(idTabPreProduto.longValue(),operacao, inicioVigencia, fimVigencia, termo, TabelaPrecoProdutoOperacaoTO.class);
		this.slickGrid.addItens(list);
		this.listener.atualizaItems(list);
	}
	
	/**
	 * Cancellation goes through a SlickGridCancelCommand holding the listener, so that command
	 * reports the restored rows.
	 */
	public void cancelar(Long[] ids) throws Exception {
		this.slickGrid.cancelar(ids,new SlickGridCancelCommand(listener));
	}
	
	@Override
	public void getOperacaoList(String term, Long idTabelaPreco, int first, int rowsPg) throws Exception {
		OperacaoQueryBuilder query = new OperacaoQueryBuilder();
		query.descricao(term, false);
		query.somenteAtivos();
		query.vinculadosTabelaPreco(idTabelaPreco);
		int count = query.count();
		
		List<ComboTO> list = query.paginacao(first,rowsPg).getComboList();
		listener.atualizaCount(count);
		this.listener.atualizaComboTO(list, "items");
    }
	
	@Override
	public void getSegmentoList(String term, Long idTabelaPreco, int first, int rowsPg) throws Exception {
		SegmentoQueryBuilder query = new SegmentoQueryBuilder();
		query.descricao(term, false);
		query.somenteAtivos();
		query.vinculadosTabelaPreco(idTabelaPreco);
		int count = query.count();
		
		List<ComboTO> list = query.paginacao(first,rowsPg).getComboList();
		listener.atualizaCount(count);
		this.listener.atualizaComboTO(list, "items");
    }
	
	/**
	 * Finds the price table that owns this product and returns it as a combo.
	 */
	public ComboTO getTabelaPrecoComboTO() throws Exception {
    	TabelaPrecoQueryBuilder query =  new TabelaPrecoQueryBuilder();
    	query.tabelaPrecoProduto(this.idTabPreProduto.longValue());
    	return query.getComboTO();
    }
}
