/*
 * Manages the quotas of one price table in the same way as the payment-condition facade. A
 * SlickGridComponent built for TabelaPrecoCota holds the table's rows and edits during the
 * session. getList and getListN fill it from the quota DAO, add and remove change rows already in
 * it, and gravar persists it through TabelaPrecoCotaGridDAO. addAll pulls every matching quota
 * into the grid and saves at once, while removeAll deletes in a batch and reloads the first page.
 * Every result goes back to the view through the listener.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.ICotaDAO;
import com.dorrotec.sim3g.dao.api.searchparams.ICotaSearchParams;
import com.dorrotec.sim3g.entity.api.model.Cota;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoCota;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridSaveCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade.ITabelaPrecoCotaFacade;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade.ITabelaPrecoCotaListener;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoCotaTO;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.griddao.TabelaPrecoCotaGridDAO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.ArrayList;
import java.util.List;

public class TabelaPrecoCotaFacade implements ITabelaPrecoCotaFacade {

    private Identity<TabelaPrecoEntity> idTabelaPreco;

    private ITabelaPrecoCotaListener listener;

    /**
     * Keyed by row id; add and remove only reach rows placed here by getList, getListN or addAll.
     */
    private SlickGridComponent<TabelaPrecoCotaTO> slickGrid;

    @SuppressWarnings("unchecked")
    public TabelaPrecoCotaFacade(Identity<TabelaPrecoEntity> idTabelaPreco) {
        this.idTabelaPreco = idTabelaPreco;
        this.listener = EventDelegatorFactory.createEventDelegator(ITabelaPrecoCotaListener.class);
        this.slickGrid = new SlickGridComponent<TabelaPrecoCotaTO>(TabelaPrecoCota.class);
    }

    /*
     * <b>Descrição</b> Get listener
     * @return
     */
    @Override
    @SuppressWarnings("unchecked")
    public EventDelegatorFactory.IEventDelegator<ITabelaPrecoCotaListener> getEventDelegator() {
        return (EventDelegatorFactory.IEventDelegator<ITabelaPrecoCotaListener>) this.listener;
    }

    /**
     * Método que retorna o ID da Tabela de Preço.
     *
     * @return {@link Identity <TabelaPrecoEntity>}
     */
    public Identity<TabelaPrecoEntity> getIdTabelaPreco() {
        return idTabelaPreco;
    }

    /**
     * Returns only the description instead of notifying the listener, matching the
     * payment-condition facade.
     */
    public TabelaPrecoTO exibeDescricaoTabelaPreco() throws Exception {
        TabelaPreco tabelaPreco = (TabelaPreco) DAOFactory.getDao(TabelaPreco.class)
                .findByPk(getIdTabelaPreco().longValue());
        TabelaPrecoTO to = new TabelaPrecoTO();
        to.setDescricao(tabelaPreco.getDescricao());

        return to;
    }

    /*
     * <b>Descrição</b> Inclusão na lista de Cotas da Tabela de Preço
     * @param ids
     */
    @Override
    public void add(Long[] ids) throws WSException {
        List<TabelaPrecoCotaTO> list = new ArrayList<TabelaPrecoCotaTO>(0);
        for (Long id : ids) {
            TabelaPrecoCotaTO to = slickGrid.getItem(id);
            // The row joins the outgoing list before it is stamped. It is the same object, so the
            // listener still sees the table id set on the next line.
            list.add(to);
            to.setIdTabelaPreco(this.idTabelaPreco.toString());
            slickGrid.addItem(to);
        }

        this.listener.atualizaItems(list);
    }

    /*
     * <b>Descrição</b> Remoção na lista de Cotas da Tabela de Preço
     * @param ids
     */
    @Override
    public void remove(Long[] ids) throws WSException {
        List<TabelaPrecoCotaTO> list = new ArrayList<TabelaPrecoCotaTO>(0);
        for (Long id : ids) {
            list.add(slickGrid.getItem(id));
            // Read before removal so the row can still be sent to the listener.
            slickGrid.remove(id);
        }

        this.listener.atualizaItems(list);
    }

    @Override
    public void addAll(ICotaSearchParams params) throws Exception {

        ICotaDAO dao = (ICotaDAO) DAOFactory.getDao(Cota.class);
        // Saved before setPageInfoNull drops paging. The unpaged query fetches every match, and
        // getPartModificados(PG) cuts the reply to one page, for example 20 of 150 rows with a
        // count of 150.
        int PG = params.getRowsPg();
        params.setPageInfoNull();
        Long[] adicionados = slickGrid.getIdModificados();
        // Passes false with the grid's modified ids, the same arguments as getListN but without
        // paging.
        SearchReturn search = dao.getList(idTabelaPreco.longValue(), params, false, null, adicionados,
                TabelaPrecoCotaTO.class);
        @SuppressWarnings("unchecked")
        List<TabelaPrecoCotaTO> lista = search.getList();
        Long count = search.getCount();
        for (TabelaPrecoCotaTO to : lista) {
            to.setIdTabelaPreco(this.idTabelaPreco.toString());
            slickGrid.addItem(to);
        }
        List<TabelaPrecoCotaTO> listaRetono = slickGrid.getPartModificados(PG);

        this.listener.atualizaItems(listaRetono);
        this.listener.atualizaCount(count.intValue());
        // Saves immediately with null ids, so this call persists the whole selection.
        this.gravar(null);

    }

    @Override
    public void removeAll(ICotaSearchParams params) throws Exception {
        ICotaDAO dao = (ICotaDAO) DAOFactory.getDao(Cota.class);
        TabelaPrecoCotaGridDAO gridDAO = new TabelaPrecoCotaGridDAO(idTabelaPreco, slickGrid);
        // Ties the search parameters to this table before the batch removal uses them.
        params.setIdTabelaPreco(idTabelaPreco.longValue());
        gridDAO.removeBatch(params);

        // Reloads from the first page, since the current one may be empty after the removal.
        params.setFirst(0);
        SearchReturn search = dao.getList(idTabelaPreco.longValue(), params, false, null, null,
                TabelaPrecoCotaTO.class);
        this.listener.atualizaItems(search.getList());
        this.listener.atualizaCount(search.getCount().intValue());
    }

    @Override
    public void gravar(Long[] ids) throws Exception {
        TabelaPrecoCotaGridDAO dao = new TabelaPrecoCotaGridDAO(idTabelaPreco, slickGrid);
        // The listener goes into SlickGridSaveCommand, which the grid DAO receives along with the
        // ids and the session grid.
        dao.save(ids, new SlickGridSaveCommand(this.listener));
    }

    @Override
    public void getList(ICotaSearchParams params) throws Exception {
        ICotaDAO dao = (ICotaDAO) DAOFactory.getDao(Cota.class);
        Long[] removidos = slickGrid.getIdRemovidos();
        // Passes true with the ids removed in the grid; getListN instead passes false with the
        // modified ids.
        SearchReturn search = dao.getList(idTabelaPreco.longValue(), params, true, removidos, null,
                TabelaPrecoCotaTO.class);
        @SuppressWarnings("unchecked")
        List<TabelaPrecoCotaTO> lista = search.getList();

        // Cached so later add and remove calls can look these rows up by id.
        slickGrid.addItens(lista);

        this.listener.atualizaItems(lista);
        this.listener.atualizaCount(search.getCount().intValue());

    }

    @Override
    public void getListN(ICotaSearchParams params) throws Exception {
        ICotaDAO dao = (ICotaDAO) DAOFactory.getDao(Cota.class);
        Long[] adicionados = slickGrid.getIdModificados();
        SearchReturn search = dao.getList(idTabelaPreco.longValue(), params, false, null,
                adicionados, TabelaPrecoCotaTO.class);
        @SuppressWarnings("unchecked")
        List<TabelaPrecoCotaTO> lista = search.getList();

        slickGrid.addItens(lista);

        this.listener.atualizaItems(lista);
        // The listener gets the page and the total count, narrowed from Long to int.
        this.listener.atualizaCount(search.getCount().intValue());
    }
}
