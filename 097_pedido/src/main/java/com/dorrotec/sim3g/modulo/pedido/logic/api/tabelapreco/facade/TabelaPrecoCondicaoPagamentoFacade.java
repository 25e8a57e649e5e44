/*
 * Edits which payment conditions belong to one price table through a SlickGridComponent, which
 * keeps the loaded rows and the ids changed or removed during the session. getList and getListN
 * query the condition DAO, load the results into that grid and send them to the listener. add and
 * remove work only on rows already in the grid. gravar gives the grid to
 * TabelaPrecoCondicaoPagamentoGridDAO to persist. addAll and removeAll act on every row matching a
 * search, and addAll saves at once.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.ICondicaoPagamentoDAO;
import com.dorrotec.sim3g.dao.api.searchparams.ICondicaoPagamentoSearchParams;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoCondicaoPagto;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridSaveCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade.ITabelaPrecoCondicaoPagamentoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade.ITabelaPrecoCondicaoPagamentoListener;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoCondPagamentoTO;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.griddao.TabelaPrecoCondicaoPagamentoGridDAO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.ArrayList;
import java.util.List;

public class TabelaPrecoCondicaoPagamentoFacade implements ITabelaPrecoCondicaoPagamentoFacade {

    private ITabelaPrecoCondicaoPagamentoListener listener;

    private Identity<TabelaPrecoEntity> idTabelaPreco;

    /**
     * Session state shared by every method: loaded rows keyed by row id plus the modified and
     * removed ids, built for the TabelaPrecoCondicaoPagto entity.
     */
    private SlickGridComponent<TabelaPrecoCondPagamentoTO> slickGrid;

    @SuppressWarnings("unchecked")
    public TabelaPrecoCondicaoPagamentoFacade(Identity<TabelaPrecoEntity> idTabelaPreco) throws Exception {
        this.listener = EventDelegatorFactory.createEventDelegator(ITabelaPrecoCondicaoPagamentoListener.class);
        this.idTabelaPreco = idTabelaPreco;
        this.slickGrid = new SlickGridComponent<TabelaPrecoCondPagamentoTO>(TabelaPrecoCondicaoPagto.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EventDelegatorFactory.IEventDelegator<ITabelaPrecoCondicaoPagamentoListener> getEventDelegator() {
        return (EventDelegatorFactory.IEventDelegator<ITabelaPrecoCondicaoPagamentoListener>) this.listener;
    }

    /**
     * Método que retorna o ID da Tabela de Preço.
     * @return {@link Identity <TabelaPrecoEntity>}
     */
    public Identity<TabelaPrecoEntity> getIdTabelaPreco() {
        return idTabelaPreco;
    }

    /**
     * Unlike the other reads, this returns its result instead of calling the listener, and fills
     * only the description.
     */
    public TabelaPrecoTO exibeDescricaoTabelaPreco() throws Exception {
        TabelaPreco tabelaPreco = (TabelaPreco) DAOFactory.getDao(TabelaPreco.class)
                .findByPk(getIdTabelaPreco().longValue());
        TabelaPrecoTO to = new TabelaPrecoTO();
        to.setDescricao(tabelaPreco.getDescricao());

        return to;
    }


    @Override
    public void add(Long[] ids) throws WSException {
        List<TabelaPrecoCondPagamentoTO> list = new ArrayList<TabelaPrecoCondPagamentoTO>(0);
        for (Long id : ids) {
            // The id must belong to a row already loaded by getList or getListN, since the item is
            // read back from the grid.
            TabelaPrecoCondPagamentoTO to = slickGrid.getItem(id);
            // Stamps the owning table id, as a string, before the row goes back into the grid
            // through addItem.
            to.setIdTabelaPreco(this.idTabelaPreco.toString());
            list.add(to);
            slickGrid.addItem(to);
        }

        // The listener receives only the rows touched by this call, not the whole grid.
        this.listener.atualizaItems(list);
    }

    @Override
    public void remove(Long[] ids) throws WSException {
        List<TabelaPrecoCondPagamentoTO> list = new ArrayList<TabelaPrecoCondPagamentoTO>(0);
        for (Long id : ids) {
            // The row is read before remove so it can still be sent to the listener.
            list.add(slickGrid.getItem(id));
            slickGrid.remove(id);
        }

        this.listener.atualizaItems(list);
    }

    @Override
    public void gravar(Long[] ids) throws Exception {
        // A new grid DAO is built for each save, bound to this table and sharing the session grid.
        // It therefore persists whatever add, remove and addAll left there.
        TabelaPrecoCondicaoPagamentoGridDAO dao = new TabelaPrecoCondicaoPagamentoGridDAO(idTabelaPreco, slickGrid);
        dao.save(ids, new SlickGridSaveCommand(this.listener));
    }

    @Override
    public void getList(ICondicaoPagamentoSearchParams params) throws Exception {
        Long[] removidos = slickGrid.getIdRemovidos();

        ICondicaoPagamentoDAO dao = (ICondicaoPagamentoDAO) DAOFactory.getDao(CondicaoPagamento.class);
        // Passes true plus the ids removed in the grid. getListN passes false plus the modified
        // ids to the same DAO method.
        SearchReturn search = dao.getList(Long.valueOf(idTabelaPreco.longValue()), params, true, removidos, null, TabelaPrecoCondPagamentoTO.class);
        @SuppressWarnings("unchecked")
        List<TabelaPrecoCondPagamentoTO> lista = search.getList();
        Long count = search.getCount();

        // Caching the page in the grid is what lets add and remove find these rows by id later.
        slickGrid.addItens(lista);

        this.listener.atualizaItems(lista);
        // The Long count is narrowed to int for the listener.
        this.listener.atualizaCount(count.intValue());

    }


    @Override
    public void getListN(ICondicaoPagamentoSearchParams params) throws Exception {
        Long[] adicionados = slickGrid.getIdModificados();

        ICondicaoPagamentoDAO dao = (ICondicaoPagamentoDAO) DAOFactory.getDao(CondicaoPagamento.class);
        SearchReturn search = dao.getList(Long.valueOf(idTabelaPreco.longValue()), params, false, null, adicionados, TabelaPrecoCondPagamentoTO.class);
        @SuppressWarnings("unchecked")
        List<TabelaPrecoCondPagamentoTO> lista = search.getList();
        Long count = search.getCount();

        slickGrid.addItens(lista);

        this.listener.atualizaItems(lista);
        this.listener.atualizaCount(count.intValue());
    }



    @Override
    public void addAll(ICondicaoPagamentoSearchParams params) throws Exception {

        ICondicaoPagamentoDAO dao = (ICondicaoPagamentoDAO) DAOFactory.getDao(CondicaoPagamento.class);
        // The page size is read before setPageInfoNull clears paging, so the query returns every
        // matching row. For rowsPg 20 and 150 matches, all 150 go into the grid. The listener then
        // gets getPartModificados(20) and a count of 150.
        int PG = params.getRowsPg();
        params.setPageInfoNull();
        Long[] adicionados = slickGrid.getIdModificados();
        SearchReturn search = dao.getList(Long.valueOf(idTabelaPreco.longValue()), params, false, null, adicionados,
                TabelaPrecoCondPagamentoTO.class);
        @SuppressWarnings("unchecked")
        List<TabelaPrecoCondPagamentoTO> lista = search.getList();
        Long count = search.getCount();

        for (TabelaPrecoCondPagamentoTO tabelaPrecoCondPagamentoTO : lista) {
            tabelaPrecoCondPagamentoTO.setIdTabelaPreco(this.idTabelaPreco.toString());
            slickGrid.addItem(tabelaPrecoCondPagamentoTO);
        }

        List<TabelaPrecoCondPagamentoTO> listaRetono = slickGrid.getPartModificados(PG);

        this.listener.atualizaItems(listaRetono);
        this.listener.atualizaCount(count.intValue());
        // Persists at once with null ids, so addAll needs no separate gravar call.
        this.gravar(null);
    }

    @Override
    public void removeAll(ICondicaoPagamentoSearchParams params) throws Exception {
        ICondicaoPagamentoDAO dao = (ICondicaoPagamentoDAO) DAOFactory.getDao(CondicaoPagamento.class);
        TabelaPrecoCondicaoPagamentoGridDAO gridDAO = new TabelaPrecoCondicaoPagamentoGridDAO(idTabelaPreco, slickGrid);
        // The batch removal runs before the reload, so the list read afterwards reflects it.
        gridDAO.removeBatch(params);

        // Resets paging to the first page, since the earlier page may be gone after the removal.
        params.setFirst(0);
        SearchReturn search = dao.getList(Long.valueOf(idTabelaPreco.longValue()), params, false, null, null,
                TabelaPrecoCondPagamentoTO.class);
        this.listener.atualizaItems(search.getList());
        this.listener.atualizaCount(search.getCount().intValue());
    }

}
