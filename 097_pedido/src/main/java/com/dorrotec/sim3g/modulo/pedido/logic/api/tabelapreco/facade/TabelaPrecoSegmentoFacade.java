/*
 * Backs the screen that links segments to one price table. The table id is fixed at construction
 * and scopes the queries and saves, while a grid component holds the rows the screen works on. The
 * loading methods listaSegmentos, getList and getListN fill the grid and push the rows to the
 * listener delegate. add and remove change grid rows by id, and gravar hands the grid to a grid
 * DAO to persist changes and then reports failed, removed and saved rows. gravarSegmento and
 * removerItemSegmento go straight to the repository without touching the grid.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.LocalTabelaPreco;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.modulo.logic.slickgrid.Searcher;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.parceiro.api.segmento.to.SegmentoTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.query.SegmentoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade.ITabelaPrecoSegmentoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade.ITabelaPrecoSegmentoListener;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoSegmentoTO;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.LocalTabelaPrecoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntityRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.griddao.TabelaPrecoSegmentoGridDAO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Facade da tela de Segmentos da Tabela de Preço.
 */

public class TabelaPrecoSegmentoFacade implements ITabelaPrecoSegmentoFacade {

    /**
     * Values of the consulta argument in pesquisarSegmentos: SIGLA selects the sigla filter and
     * DESCRICAO the description filter.
     */
    public static String SIGLA = "SIGLA";
    public static String DESCRICAO = "DESCRICAO";

    /**
     * Every notification in this class goes through this delegate, and getEventDelegator exposes
     * the same object to callers.
     */
    private ITabelaPrecoSegmentoListener listener = EventDelegatorFactory.createEventDelegator(ITabelaPrecoSegmentoListener.class);

    private Identity<TabelaPrecoEntity> idTabelaPreco;

    /**
     * Grid state for the screen, built over LocalTabelaPreco. The loading methods fill it, add and
     * remove edit it, and the grid DAO in gravar reads it.
     */
    private SlickGridComponent<TabelaPrecoSegmentoTO> slickGrid;

    public TabelaPrecoSegmentoFacade(Identity<TabelaPrecoEntity> idTabelaPreco) {
        this.idTabelaPreco = idTabelaPreco;
        this.slickGrid = new SlickGridComponent(LocalTabelaPreco.class);
    }

    @Override
    public EventDelegatorFactory.IEventDelegator<ITabelaPrecoSegmentoListener> getEventDelegator() {
        // Returns the listener field itself; the cast relies on the object from
        // createEventDelegator also implementing IEventDelegator.
        return (EventDelegatorFactory.IEventDelegator<ITabelaPrecoSegmentoListener>) listener;
    }

    public Identity<TabelaPrecoEntity> getIdTabelaPreco() {
        return idTabelaPreco;
    }

    /**
     * Lista os Segmentos vinculados a uma tabela de preco
     */


    public void listaSegmentos() throws Exception {

        TabelaPrecoEntityRepository entityRepository = new TabelaPrecoEntityRepository();

        // Segments already linked to this table, fetched by the table's numeric id.
        List<TabelaPrecoSegmentoTO> segmentos = entityRepository.buscarSegmentosVinculados(getIdTabelaPreco().longValue());

        // When the repository returns null or an empty list, neither the grid nor the listener is
        // touched.
        if (segmentos != null && segmentos.size() > 0) {

            Comparator<TabelaPrecoSegmentoTO> comparator = new Comparator<TabelaPrecoSegmentoTO>() {
                @Override
                public int compare(TabelaPrecoSegmentoTO o1, TabelaPrecoSegmentoTO o2) {
                    // Orders by description with String.compareTo, which is case sensitive, so
                    // 'Zeta' sorts before 'alfa'. A pair where either item or either description
                    // is null compares as equal.
                    return (o1 != null && o1.getDescricao() != null && o2 != null && o2.getDescricao() != null) ? o1
                            .getDescricao().compareTo(o2.getDescricao()) : 0;
                }
            };
            Collections.sort(segmentos, comparator);

            // Rows go into the grid before the same sorted list is sent to the listener, so the
            // grid already holds what the screen shows.
            slickGrid.addItens(segmentos);
            listener.atualizaItems(segmentos);
        }
    }


    /**
     * Faz a pesquisa do Segmento
     */

    public void pesquisarSegmentos(String termo, String consulta) throws Exception {
        SegmentoQueryBuilder query = SegmentoQueryBuilder.and();

        // retira da pesquisa segmentos já adicionados na lista
        LocalTabelaPrecoQueryBuilder ltpQuery = LocalTabelaPrecoQueryBuilder.and();
        // The subquery selects this table's LocalTabelaPreco rows that have a segment, and
        // notInLocalTabelaPreco keeps only segments absent from those rows.
        ltpQuery.tabelaPreco(getIdTabelaPreco());
        ltpQuery.segmentoIsNull(false);
        query.notInLocalTabelaPreco(ltpQuery);


        // termo must not be null. An empty termo skips both filters, and a consulta matching
        // neither SIGLA nor DESCRICAO adds no filter either, leaving every active segment not yet
        // linked.
        if (!termo.equals("")) {
            if (consulta.equals(TabelaPrecoSegmentoFacade.SIGLA)) {
                query.sigla(termo);
            } else if (consulta.equals(TabelaPrecoSegmentoFacade.DESCRICAO)) {
                query.descricao(termo, false);
            }
        }

        // Inactive segments are excluded whatever termo and consulta hold.
        query.somenteAtivos();

        SegmentoEntityRepository repository = new SegmentoEntityRepository();
        repository.getSegmentoTOLista(query);

    }


    /**
     * Ordena a lista de Segmentos em ordem alfabética
     */

    private List<SegmentoTO> ordenarPorDescricao(List<SegmentoTO> segmentos){

        // Uses the same ordering rule as listaSegmentos. A null or empty list is returned as
        // given; otherwise the list passed in is sorted in place and that same list is returned.
        if (segmentos != null && segmentos.size() > 0) {

            Comparator<SegmentoTO> comparator = new Comparator<SegmentoTO>() {
                @Override
                public int compare(SegmentoTO o1, SegmentoTO o2) {
                    return (o1 != null && o1.getDescricao() != null && o2 != null && o2.getDescricao() != null) ? o1
                            .getDescricao().compareTo(o2.getDescricao()) : 0;
                }
            };
            Collections.sort(segmentos, comparator);
        }
        return segmentos;
    }


    public void gravarSegmento(TabelaPrecoSegmentoTO to) throws Exception {
        // The table id is stamped on the TO before saving, replacing any value the caller set, so
        // the link always targets this facade's table.
        to.setIdTabelaPreco(getIdTabelaPreco().longValue());

        new TabelaPrecoEntityRepository().gravarLocalTabelaPrecoSegmento(to);
    }


    public void removerItemSegmento(Long idLocalTabelaPreco) throws Exception {
        // The id is handed unchanged to the repository; neither the grid nor the listener is
        // updated here.
        new TabelaPrecoEntityRepository().removerLocalTabelaPrecoSegmento(idLocalTabelaPreco);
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
     * Método que adiciona o registro na grade.
     */
    @Override
    public void add(Long[] ids) throws WSException {
        List<TabelaPrecoSegmentoTO> list = new ArrayList<TabelaPrecoSegmentoTO>(0);
        // Each TO is read from the grid and handed back to addItem, and the listener receives the
        // rows in the order of the ids.
        for (Long id : ids) {
            TabelaPrecoSegmentoTO to = slickGrid.getItem(id);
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
        List<TabelaPrecoSegmentoTO> list = new ArrayList<TabelaPrecoSegmentoTO>(0);
        for (Long id : ids) {
            // Each row is read before slickGrid.remove(id), so the list sent to the listener holds
            // the rows as they were before removal.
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

        // The DAO gets the table id and the grid itself, so it saves from the grid's current rows
        // for the given ids.
        TabelaPrecoSegmentoGridDAO dao = new TabelaPrecoSegmentoGridDAO(idTabelaPreco, slickGrid);

        dao.save(ids);

        List<TabelaPrecoSegmentoTO> listTO = dao.getSavedSuccessList();
        List<TabelaPrecoSegmentoTO> removidos = dao.getDeletedSuccessList();

        // Rows the DAO deleted are passed back to addItens. The listener is then told, in this
        // order, about rows with errors, removed rows and saved rows.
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
        SegmentoQueryBuilder query = new SegmentoQueryBuilder();

        // The Searcher wraps this same query object, so the codigo, descricao and term filters it
        // sets reach the getLista call below.
        Searcher<SegmentoQueryBuilder> searcher = new Searcher(Segmento.class, (QueryBuilder) query);

        searcher.set("codigo", codigo);
        searcher.set("descricao", descricao);
        searcher.termo(termo);

        searcher.execute();

        // Restricts the result to segments already linked to this table.
        query.vinculadosTabelaPreco(idTabelaPreco.longValue());
        List<Segmento> list = query.getLista();
        // Each TO carries this table's id, and the list is placed in the grid before the listener
        // sees it.
        List<TabelaPrecoSegmentoTO> lista = toTO(list);

        slickGrid.addItens(lista);

        listener.atualizaItems(lista);
    }

    /**
     * Método que gerencia o evento para alteração por demanda.
     */

    @Override
    public void getListN(String codigo, String descricao, String termo) throws Exception {
        SegmentoQueryBuilder query = new SegmentoQueryBuilder();

        Searcher<SegmentoQueryBuilder> searcher = new Searcher(Segmento.class, (QueryBuilder) query);

        searcher.set("codigo", codigo);
        searcher.set("descricao", descricao);
        searcher.termo(termo);

        searcher.execute();

        /* Condição ATIVA */

        query.idnAtivo((byte) 1);

        List<TabelaPrecoSegmentoTO> mod = slickGrid.getModificados();

        List<Long> l = new ArrayList<Long>(0);
        for (TabelaPrecoSegmentoTO to : mod)
            l.add(to.getId());

        List<TabelaPrecoSegmentoTO> del = slickGrid.getItensRemovidos();

        List<Long> l2 = new ArrayList<Long>(0);
        for (TabelaPrecoSegmentoTO to : del)
            l2.add(to.getId());

        // Same search as getList, but keeps only active segments (idnAtivo 1, set above) that are
        // not linked to this table.
        query.naoVinculadosTabelaPreco(idTabelaPreco.longValue());
        List<Segmento> list = query.getLista();
        List<TabelaPrecoSegmentoTO> lista = toTO(list);

        slickGrid.addItens(lista);

        listener.atualizaItems(lista);

    }


    /**
     * Método para converter uma lista de Entidades Segmento em TO.
     * @param list
     * @return List<TabelaPrecoSegmentoTO>
     */
    public List<TabelaPrecoSegmentoTO> toTO(List<Segmento> list) {
        // Copies the PK, description and code of each Segmento and sets this table's id. Order
        // follows the input, and an empty input gives an empty list.
        List<TabelaPrecoSegmentoTO> lista = new ArrayList<TabelaPrecoSegmentoTO>(0);
        for (Segmento cond : list) {
            TabelaPrecoSegmentoTO to = new TabelaPrecoSegmentoTO();
            to.setId(cond.getPK());
            to.setDescricao(cond.getDescricao());
            to.setCodigo(cond.getCodigo());
            lista.add(to);

            to.setIdTabelaPreco(idTabelaPreco.longValue());
        }
        return lista;
    }



}
