/*
 * Backs the screen that links order types to one price table. The table id is fixed at
 * construction, and a grid component built over TipoPedidoTabelaPreco holds the rows. getList
 * loads linked order types and getListN loads active unlinked ones; both convert entities to TOs,
 * put them in the grid and push them to the listener delegate. add and remove edit grid rows by
 * id, and gravar lets a grid DAO persist the grid for the given ids and then reports failed,
 * removed and saved rows.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.TipoPedidoTabelaPreco;
import com.dorrotec.sim3g.modulo.logic.slickgrid.Searcher;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade.ITabelaPrecoTipoPedidoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade.ITabelaPrecoTipoPedidoFacadeListener;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoTO;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoTipoPedidoTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.griddao.TabelaPrecoTipoPedidoGridDAO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipopedido.TipoPedidoQueryBuilder;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Facade da tela de Tipos de Pedido da Tabela de Preço.
 */

public class TabelaPrecoTipoPedidoFacade implements
        ITabelaPrecoTipoPedidoFacade {
    /**
     * Every notification in this class goes through this delegate, and getEventDelegator exposes
     * the same object to callers.
     */
    private ITabelaPrecoTipoPedidoFacadeListener listener = EventDelegatorFactory
            .createEventDelegator(ITabelaPrecoTipoPedidoFacadeListener.class);

    private Identity<TabelaPrecoEntity> idTabelaPreco;

    /**
     * Grid state shared by the loading methods, by add and remove, and by the grid DAO in gravar.
     */
    private SlickGridComponent<TabelaPrecoTipoPedidoTO> slickGrid;

    public TabelaPrecoTipoPedidoFacade(Identity<TabelaPrecoEntity> idTabelaPreco) {
        this.idTabelaPreco = idTabelaPreco;
        this.slickGrid = new SlickGridComponent(TipoPedidoTabelaPreco.class);
    }

    @Override
    public EventDelegatorFactory.IEventDelegator<ITabelaPrecoTipoPedidoFacadeListener> getEventDelegator() {
        // Returns the listener field itself; the cast relies on the delegator also implementing
        // IEventDelegator.
        return (EventDelegatorFactory.IEventDelegator<ITabelaPrecoTipoPedidoFacadeListener>) listener;
    }

    public Identity<TabelaPrecoEntity> getIdTabelaPreco() {
        return idTabelaPreco;
    }


    @Override
    public TabelaPrecoTO exibeDescricaoTabelaPreco() throws Exception {
        // Loads the table by primary key and copies only its description into a fresh TO.
        TabelaPreco tabelaPreco = (TabelaPreco) DAOFactory.getDao(TabelaPreco.class).findByPk(getIdTabelaPreco().longValue());

        TabelaPrecoTO to = new TabelaPrecoTO();
        to.setDescricao(tabelaPreco.getDescricao());

        return to;
    }


    /**
     * Ordena a lista de Tipos de Pedidos em ordem alfabética
     */
    private List<TabelaPrecoTipoPedidoTO> ordenarPorDescricao(List<TabelaPrecoTipoPedidoTO> tipoPedidoList) {

        // A null or empty list is returned as given; otherwise the list passed in is sorted in
        // place and that same list is returned.
        if (tipoPedidoList != null && tipoPedidoList.size() > 0) {
            Comparator<TabelaPrecoTipoPedidoTO> comparator = new Comparator<TabelaPrecoTipoPedidoTO>() {
                @Override
                public int compare(TabelaPrecoTipoPedidoTO o1, TabelaPrecoTipoPedidoTO o2) {
                    // Case sensitive String order, so 'Venda' sorts before 'bonificacao'. A pair
                    // where either item or either description is null compares as equal.
                    return (o1 != null && o1.getDescricao() != null && o2 != null && o2.getDescricao() != null) ? o1.getDescricao().compareTo(o2.getDescricao()) : 0;
                }
            };
            Collections.sort(tipoPedidoList, comparator);
        }

        return tipoPedidoList;
    }


    /**
     * Método que adiciona o registro na grade.
     */
    @Override
    public void add(Long[] ids) throws WSException {
        List<TabelaPrecoTipoPedidoTO> list = new ArrayList<TabelaPrecoTipoPedidoTO>(0);
        for (Long id : ids) {
            // Each TO is read from the grid and handed back to addItem, and the listener receives
            // the rows in the order of the ids.
            TabelaPrecoTipoPedidoTO to = slickGrid.getItem(id);
            list.add(to);

            slickGrid.addItem(to);
        }

        listener.atualizaItems(list);
    }

    /**
     * Método que remove o registro na grade.
     */
    @Override
    public void remove(Long[] ids) throws WSException {
        List<TabelaPrecoTipoPedidoTO> list = new ArrayList<TabelaPrecoTipoPedidoTO>(0);
        for (Long id : ids) {
            // Each row is read before slickGrid.remove(id), so the listener gets the rows as they
            // were before removal.
            list.add(slickGrid.getItem(id));
            slickGrid.remove(id);
        }
        listener.atualizaItems(list);
    }

    /**
     * Método que grava os registros na grade.
     */
    @Override
    public void gravar(Long[] ids) throws Exception {

        // The DAO works on this table id and on the grid itself, saving from its current rows for
        // the given ids.
        TabelaPrecoTipoPedidoGridDAO dao = new TabelaPrecoTipoPedidoGridDAO(idTabelaPreco, slickGrid);

        dao.save(ids);

        List<TabelaPrecoTipoPedidoTO> listTO = dao.getSavedSuccessList();
        List<TabelaPrecoTipoPedidoTO> removidos = dao.getDeletedSuccessList();

        // Rows the DAO deleted are passed back to addItens. The listener is then told, in order,
        // about rows with errors, removed rows and saved rows.
        slickGrid.addItens(removidos);
        listener.atualizaItemsError(slickGrid.getItensComErro());
        listener.atualizaItemsRemovidos(removidos);
        listener.atualizaItems(listTO);
    }

    /**
     * Método que gerencia o evento para alteração por demanda.
     */

    @Override
    public void getList(String codigo, String descricao, String termo) throws Exception {
        TipoPedidoQueryBuilder query = new TipoPedidoQueryBuilder();

        // The Searcher wraps this same query object, so the filters it sets reach the getLista
        // call below.
        Searcher<TipoPedidoQueryBuilder> searcher = new Searcher(TipoPedido.class, query);

        searcher.set("codigo", codigo);
        searcher.set("descricao", descricao);
        searcher.termo(termo);
        searcher.execute();

        /* Tipos de pedidos já adicionados */

        query.vinculadosTabelaPreco(idTabelaPreco.longValue());
        // With the link condition set above, only order types already linked to this table are
        // returned.
        List<TipoPedido> list = query.getLista();
        List<TabelaPrecoTipoPedidoTO> lista = toTO(list);

        slickGrid.addItens(lista);

        listener.atualizaItems(lista);
    }

    /**
     * Método que gerencia o evento para alteração por demanda.
     */

    @Override
    public void getListN(String codigo, String descricao, String termo) throws Exception {
        TipoPedidoQueryBuilder query = new TipoPedidoQueryBuilder();

        Searcher<TipoPedidoQueryBuilder> searcher = new Searcher(TipoPedido.class, query);

        searcher.set("codigo", codigo);
        searcher.set("descricao", descricao);
        searcher.termo(termo);
        searcher.execute();

        /* Condição ATIVA */
        query.idnAtivo((byte) 1);

        List<TabelaPrecoTipoPedidoTO> mod = slickGrid.getModificados();

        List<Long> l = new ArrayList<Long>(0);
        for (TabelaPrecoTipoPedidoTO to : mod) {
            l.add(to.getId());
        }

        List<TabelaPrecoTipoPedidoTO> del = slickGrid.getItensRemovidos();

        List<Long> l2 = new ArrayList<Long>(0);
        for (TabelaPrecoTipoPedidoTO to : del) {
            l2.add(to.getId());
        }

        // Together with idnAtivo 1, keeps only active order types not yet linked to this table.
        query.naoVinculadosTabelaPreco(idTabelaPreco.longValue());
        List<TipoPedido> list = query.getLista();
        List<TabelaPrecoTipoPedidoTO> lista = toTO(list);

        // The rows enter the grid before the listener is notified.
        slickGrid.addItens(lista);

        listener.atualizaItems(lista);
    }

    /**
     * Método para converter uma lista de Entidades TipoPedido em TO.
     *
     * @param list
     * @return List<TabelaPrecoTipoPedidoTO>
     */
    public List<TabelaPrecoTipoPedidoTO> toTO(List<TipoPedido> list) {
        List<TabelaPrecoTipoPedidoTO> lista = new ArrayList<TabelaPrecoTipoPedidoTO>(0);

        // Copies the PK, description and code of each TipoPedido and sets this table's id. Order
        // follows the input, and an empty input gives an empty list.
        for (TipoPedido entity : list) {
            TabelaPrecoTipoPedidoTO to = new TabelaPrecoTipoPedidoTO();

            to.setId(entity.getPK());
            to.setDescricao(entity.getDescricao());
            to.setCodigo(entity.getCodigo());

            // TO a ser apresentado.
            lista.add(to);

            // Popular o TO com os dados para persistencia.
            to.setIdTabelaPreco(idTabelaPreco.longValue());
        }
        return lista;
    }
}
