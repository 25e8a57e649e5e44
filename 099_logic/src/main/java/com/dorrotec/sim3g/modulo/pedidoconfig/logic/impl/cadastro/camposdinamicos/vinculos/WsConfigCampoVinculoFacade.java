/*
 * Backs an editable grid of link records (WsConfigCampoVinculo) that belong to one WsConfigCampo,
 * and serves the lookup lists its combo boxes need. No method returns data; every result is pushed
 * out through the listener event delegator. getList loads the parent's rows into the slickGrid
 * component, add, remove and cancelar change pending grid state, and save persists the pending
 * rows through a SlickGridDAO and then reports saved, deleted and failed rows. The lookup methods
 * filter active records by a search term, count before paging and send the combo list under the
 * "items" key. The wsConfigCampo passed to the constructor is shared by getList and add.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.cadastro.camposdinamicos.vinculos;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IWsConfigCampoVinculoDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.WsConfigCampo;
import com.dorrotec.sim3g.entity.api.model.WsConfigCampoVinculo;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.ClienteQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.LocalQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipopedido.TipoPedidoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.vinculos.facade.IWsConfigCampoVinculoFacade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.vinculos.listener.IWsConfigCampoVinculoListener;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.vinculos.to.WsConfigCampoVinculoTO;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WsConfigCampoVinculoFacade implements IWsConfigCampoVinculoFacade
{

    /**
     * Event delegator through which every method reports its results; getEventDelegator hands it
     * out so receivers can be registered.
     */
    private  IWsConfigCampoVinculoListener listener = EventDelegatorFactory.createEventDelegator(IWsConfigCampoVinculoListener.class);
    /**
     * Holds the grid rows between calls, so save, cancelar and remove can act on rows that getList
     * and add put here.
     */
    private  SlickGridComponent<WsConfigCampoVinculoTO> slickGrid = new SlickGridComponent<WsConfigCampoVinculoTO>(WsConfigCampoVinculo.class, WsConfigCampoVinculoTO.class);
    /**
     * Parent record for every link row; getList calls getPK on it, so it must be non-null before
     * getList runs.
     */
    private WsConfigCampo wsConfigCampo;
    
    public WsConfigCampoVinculoFacade(WsConfigCampo wsConfigCampo) 
    {
        this.wsConfigCampo = wsConfigCampo;
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public EventDelegatorFactory.IEventDelegator<IWsConfigCampoVinculoListener> getEventDelegator() 
    {
        return (EventDelegatorFactory.IEventDelegator<IWsConfigCampoVinculoListener>) listener;
    }
    
    @Override
    public void getList(IParams param) throws Exception {
        // Rows are filtered by the parent's primary key; the search return carries both the page
        // of rows and the total count.
        SearchReturn searchReturn = getDAO().getList(wsConfigCampo.getPK(), param, WsConfigCampoVinculoTO.class);
        // Rows are registered in the grid component so a later save or cancelar can find them by
        // id.
        slickGrid.addItens(searchReturn.getList());
        listener.atualizaCount(searchReturn.getCount().intValue());
        listener.atualizaItems(searchReturn.getList());
    }
    
    @Override
    public void add(WsConfigCampoVinculoTO to) throws WSException 
    {
        // The new row is linked to the parent, as a combo, before the grid stores it, so a saved
        // row points at this campo.
        to.setWsConfigCampo(new ComboTO(wsConfigCampo));
        slickGrid.addItem(to);
        listener.atualizaItem(to);
    }
    
    @Override
    public  void save(Long[] ids) throws Exception 
    {
        // A fresh DAO wraps the shared grid on each call, and save(ids) acts on the grid rows with
        // those ids.
        SlickGridDAO<WsConfigCampoVinculo,WsConfigCampoVinculoTO> dao = new SlickGridDAO<WsConfigCampoVinculo, WsConfigCampoVinculoTO>(WsConfigCampoVinculo.class,slickGrid);
        dao.save(ids);
        List<WsConfigCampoVinculoTO> listTO = dao.getSavedSuccessList();
        List<WsConfigCampoVinculoTO> removidos = dao.getDeletedSuccessList();
        // Receivers are told about failed rows first, then removed rows, then saved rows.
        listener.atualizaItemsError(slickGrid.getItensComErro());
        listener.atualizaItemsRemovidos(removidos);
        listener.atualizaItems(listTO);
    }
    
    @Override
    public void remove(long id) throws WSException 
    {
        // Changes only the grid component's state; unlike add, no listener event is fired here.
        slickGrid.remove(id);
    }
    
    @Override
    public void cancelar(Long[] ids) throws WSException 
    {
        // The cancel command gets the listener so that cancellation is reported through the same
        // event channel.
        slickGrid.cancelar(ids, new SlickGridCancelCommand(listener));
    }
    
    @Override
    public void getTipoPedidoList(String term) throws WSException {
        // Unpaged lookup of active order types whose description matches the term, sorted by
        // ComboTO's natural ordering; no count is sent.
        List<ComboTO> comboList = TipoPedidoQueryBuilder.and().descricao(term, false).somenteAtivos().getComboList();
        Collections.sort(comboList);
        listener.atualizaComboTO(comboList);
    }
    
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void getComboTOList(String term, String clazz, int first, int rowsPg) throws Exception 
    {
        // clazz is a simple entity name resolved under the model package, for example "Filial"
        // gives com.dorrotec.sim3g.entity.api.model.Filial. An unknown name throws
        // ClassNotFoundException.
        Class<?> c = Class.forName("com.dorrotec.sim3g.entity.api.model." + clazz);
        // The raw Class cast is needed because the name is resolved at runtime to a Class of
        // unknown type.
        QueryBuilder<IQueryBuilder> query = new QueryBuilder<IQueryBuilder>((Class) c);
        query.descricao(term, false);
        query.somenteAtivos();
        // Counted before paging so the total covers every match: 60 matches with rowsPg 25 gives
        // count 60 but at most 25 items.
        int count = query.count();
        // A rowsPg of 0 or less skips paging and fetches every match.
        if(rowsPg > 0) {
            query.paginacao(first,rowsPg);
        }
        List<ComboTO> list = query.getComboList();
        listener.atualizaCount(count);
        listener.atualizaComboTO(list, "items");
    }
    
    @Override
    public void getProfissionalList(String term, int first, int rowsPg) throws Exception 
    {
        UsuarioQueryBuilder query = new UsuarioQueryBuilder();
        query.nome(term);
        query.somenteAtivos();
        int count = query.count();
        if(rowsPg > 0) {
            query.paginacao(first,rowsPg);
        }
        // Users are mapped to combos by hand, using the primary key and the name.
        List<Usuario> usuarios = query.getLista();
        List<ComboTO> list = new ArrayList<ComboTO>();
        for (Usuario usuario : usuarios) {
            list.add(new ComboTO(usuario.getPK(), usuario.getNome()));
        }
        // Here the list is sent before the count, the reverse of the other lookup methods.
        listener.atualizaComboTO(list, "items");
        listener.atualizaCount(count);
    }
    
    @Override
    public void getParceiroList(String term, int first, int rowsPg) throws Exception 
    {
        List<ComboTO> list = new ArrayList<ComboTO>();
        ClienteQueryBuilder query = new ClienteQueryBuilder();
        query.nome(term,false);
        query.somenteAtivos();
        int count = query.count();
        // Paging is applied whatever rowsPg is, unlike getComboTOList and getProfissionalList.
        list = query.paginacao(first, rowsPg).getComboList();
        listener.atualizaCount(count);
        listener.atualizaComboTO(list, "items");
    }
    
    @Override
    public void getFilialList(String term, int first, int rowsPg) throws WSException 
    {
        List<ComboTO> list = new ArrayList<ComboTO>();
        FilialQueryBuilder query = new FilialQueryBuilder();
        query.descricao(term,false);
        query.somenteAtivos();
        int count = query.count();
        list = query.paginacao(first,rowsPg).getComboList();
        listener.atualizaCount(count);
        listener.atualizaComboTO(list, "items");
    }
    
    @Override
    public void getLocalList(String term, Long idParceiro, int first, int rowsPg) throws WSException 
    {
        List<ComboTO> list = new ArrayList<ComboTO>();
        LocalQueryBuilder query = new LocalQueryBuilder();
        query.descricao(term, false);
        // A null or 0 idParceiro means no client filter; any other id restricts locations to that
        // client.
        if(idParceiro != null && idParceiro != 0L){
            query.cliente(idParceiro);
        }
        query.somenteAtivos();
        if(idParceiro != null && idParceiro != 0L){
            query.cliente(idParceiro);
        }
        int count = query.getCount();
        list = query.paginacao(first,rowsPg).getComboList();
        listener.atualizaCount(count);
        listener.atualizaComboTO(list, "items");
    }
    
    private IWsConfigCampoVinculoDAO getDAO() throws Exception 
    {
        // The DAO is looked up on each call and cast to the link-specific interface that offers
        // getList by parent key.
        return (IWsConfigCampoVinculoDAO) DAOFactory.getDao(WsConfigCampoVinculo.class);
    }

    
}
