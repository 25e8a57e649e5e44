/*
 * Drives a product-group grid: pages of GrupoProdutoTO are read through the group DAO, rows are
 * kept in a SlickGridComponent, and every result is pushed out through a single listener
 * delegator. Each load calls getTOList and getCount with the same filters, so the listener
 * receives a total that matches the page's filters. Saving hands the grid to a new SlickGridDAO
 * and then reports errors, removals and saved rows. The combo lookups for order types and parent
 * groups reply through the same listener with atualizaComboTO.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryOrder;
import com.dorrotec.sim3g.dao.api.IGrupoProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.produto.api.grupoproduto.facade.IGrupoProdutoFacade;
import com.dorrotec.sim3g.modulo.produto.api.grupoproduto.listener.IGrupoProdutoListener;
import com.dorrotec.sim3g.modulo.produto.api.grupoproduto.to.GrupoProdutoTO;
import com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.query.GrupoProdutoQueryBuilder;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class GrupoProdutoFacade implements IGrupoProdutoFacade {

    /**
     * This is the target class passed to the DAO, so the rows come back as GrupoProdutoTO.
     */
    private Class               clazz      = GrupoProdutoTO.class;
    /**
     * Page size used only by the unfiltered getList(); the filtered overload takes its own first
     * and rowsPg.
     */
    private int         defaultRowsPg = 25;
    
    private IGrupoProdutoListener listener;

    private SlickGridComponent<GrupoProdutoTO> slickGrid;

    /**
     * The constructor is protected, and GrupoProdutoFacadeFactory creates the instances. Each
     * instance gets its own delegator and its own grid component.
     */
    protected GrupoProdutoFacade(){
        this.listener = EventDelegatorFactory.createEventDelegator(IGrupoProdutoListener.class);
        this.slickGrid = new SlickGridComponent<GrupoProdutoTO>(GrupoProduto.class, GrupoProdutoTO.class);
    }
    
    @Override
    @SuppressWarnings("unchecked")
    public EventDelegatorFactory.IEventDelegator<IGrupoProdutoListener> getEventDelegator() {
        // The listener field holds the object made by createEventDelegator in the constructor, so
        // it is cast back to the delegator type; the cast is unchecked.
        return (EventDelegatorFactory.IEventDelegator<IGrupoProdutoListener>) listener;
    }

    @Override
    public void getList() throws Exception {
        // With every filter null and first set to 0, this loads the first page of up to 25 rows.
        // Unlike the filtered overload, this method also stores the rows in the grid.
        List<GrupoProdutoTO> toList = getTOList(null, null, null, null, null, null, null, null, 0, defaultRowsPg);
        this.slickGrid.addItens(toList);
        // The count uses the same all-null filters, so the total describes the same unfiltered set
        // as the page.
        this.listener.atualizaCount(getDAO().getCount(null, null, null, null, null, null, null, null));
        this.listener.atualizaItems(toList);
    }
    
    private List<GrupoProdutoTO> getTOList(String termo, String codigo, String descricao, Long nivel, String sglGrupoProduto, Byte[] idnAtivo, Long[] tipoPedido, Long[] grupoProdutoSuperior, int first, int rowsPg) throws Exception {
    	return getDAO().getList(termo, codigo, descricao, nivel, sglGrupoProduto, idnAtivo, tipoPedido, grupoProdutoSuperior, first, rowsPg, this.clazz);
    }

    @Override
    public void getList(String termo, String codigo, String descricao, Long nivel, String sglGrupoProduto, Byte[] idnAtivo, Long[] tipoPedido, Long[] grupoProdutoSuperior, int first, int rowsPg) throws Exception {
        List<GrupoProdutoTO> list = getTOList(termo, codigo, descricao, nivel, sglGrupoProduto, idnAtivo, tipoPedido, grupoProdutoSuperior, first, rowsPg);
        // The count takes the filters but not first or rowsPg, so the listener gets the total
        // across all pages along with the current page.
        int count = getDAO().getCount(termo, codigo, descricao, nivel, sglGrupoProduto, idnAtivo, tipoPedido, grupoProdutoSuperior);
        this.listener.atualizaCount(count);
        this.listener.atualizaItems(list);
    }

    @Override
    public IGrupoProdutoDAO getDAO() throws Exception {
        return (IGrupoProdutoDAO) DAOFactory.getDao(GrupoProduto.class);
    }
    @Override
    public void save(Long[] ids) throws Exception {
        // A new SlickGridDAO is built for each save and shares this facade's grid component.
        SlickGridDAO<GrupoProduto, GrupoProdutoTO> dao = new SlickGridDAO<GrupoProduto, GrupoProdutoTO>(GrupoProduto.class, slickGrid);
        dao.save(ids);

        List<GrupoProdutoTO> listTO = dao.getSavedSuccessList();
        List<GrupoProdutoTO> removidos = dao.getDeletedSuccessList();

        // Errors are read from the grid component after the save. The listener is told about
        // errors first, then removed rows, then saved rows.
        this.listener.atualizaItemsError(slickGrid.getItensComErro());
        this.listener.atualizaItemsRemovidos(removidos);

        this.listener.atualizaItems(listTO);
    }

    @Override
    public void addProduto(GrupoProdutoTO to) throws Exception {
        // The item is added to the grid before the listener is told about it.
        slickGrid.addItem(to);
        this.listener.atualizaItem(to);
    }

    @Override
    public void cancelar(Long[] ids) throws Exception {
        // The cancel command receives this facade's listener.
        slickGrid.cancelar(ids, new SlickGridCancelCommand(this.listener));
    }
    

    @Override
    public void buscarTipoPedido() throws Exception{
        // Lists every TipoPedido as combo entries; no filter or order is applied here.
        QueryBuilder<IQueryBuilder> query = new QueryBuilder<IQueryBuilder>(TipoPedido.class);
        this.listener.atualizaComboTO(query.getComboList());
    }

    @Override
    public void buscarGrupoProdutoSuperior(Long idGrupoProduto) throws Exception {

    	// fieldNE leaves out the group whose idGrupoProduto equals the argument. The remaining
    	// groups are ordered by descricao before being converted to ComboTO.
    	GrupoProdutoQueryBuilder qb = new GrupoProdutoQueryBuilder()
			.fieldNE("idGrupoProduto", idGrupoProduto);
                                                                                          
        qb.order(new QueryOrder("descricao"));
        
        List<ComboTO> listTO = qb.getComboList();
        
        this.listener.atualizaComboTO(listTO);
    }
}
