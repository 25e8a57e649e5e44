/*
 * Backs an editable grid of nota fiscal query settings, with results pushed through the listener
 * event delegator. getList pages through the stored settings, drops rows whose key has no
 * EPedidoConfigConsultaNotaFiscal value, sorts the rest, puts them in the grid component and sends
 * the count and rows. add, remove and cancelar change pending grid state, and save persists it
 * through a SlickGridDAO and then reports failed, removed and saved rows. The grid component is
 * shared state, so save only sees rows that getList or add put there.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.cadastro.consulta.notafiscal.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IWsConfigConsultaNotaFiscalDAO;
import com.dorrotec.sim3g.entity.api.model.WsConfigConsNotaFiscal;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.consulta.notafiscal.facade.IWsConfigConsultaNotaFiscalFacade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.consulta.notafiscal.listener.IWsConfigConsultaNotaFiscalListener;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.consulta.notafiscal.to.PedidoConfigConsultaNotaFiscalTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.configcliente.IPedidoConfigCliente;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigConsultaNotaFiscal;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class WsConfigConsultaNotaFiscalFacade implements IWsConfigConsultaNotaFiscalFacade 
{

    /**
     * Event delegator for all results; getEventDelegator exposes it for registering receivers.
     */
    private IWsConfigConsultaNotaFiscalListener listener = EventDelegatorFactory.createEventDelegator(IWsConfigConsultaNotaFiscalListener.class);
    /**
     * Holds the grid rows between calls for save, cancelar and remove.
     */
    private SlickGridComponent<PedidoConfigConsultaNotaFiscalTO> slickGridConfigConsultaNotaFiscal = new SlickGridComponent<PedidoConfigConsultaNotaFiscalTO>(WsConfigConsNotaFiscal.class, PedidoConfigConsultaNotaFiscalTO.class);

    @SuppressWarnings("unchecked")
    @Override
    public EventDelegatorFactory.IEventDelegator<IWsConfigConsultaNotaFiscalListener> getEventDelegator() 
    {
        return (EventDelegatorFactory.IEventDelegator<IWsConfigConsultaNotaFiscalListener>) listener;
    }

    @Override
    public void getList() throws Exception
    {
        // Defaults: no term or flag filters, the first page of 25 rows, and no campo or contexto.
        getList(null, null, null, null, 0, 25, null, null);
    }
    
    @Override
    @SuppressWarnings("unchecked")
    public void getList(String termo, Byte[] idnExibirColuna, Byte[] idnExibirFiltro, Byte[] idnVisivel, int first, int rowsPg, String campo, String contexto) throws Exception {
        IPedidoConfigCliente cliente = ServiceManager.get(IPedidoConfigCliente.class, false);
        Set<String> naoHabilitados = null;
        // The DAO is looked up on each call and cast to the interface offering the filtered, paged
        // getList.
        IWsConfigConsultaNotaFiscalDAO dao = (IWsConfigConsultaNotaFiscalDAO) DAOFactory.getDao(WsConfigConsNotaFiscal.class);
        SearchReturn sr = dao.getList(termo, naoHabilitados, idnExibirColuna, idnExibirFiltro, idnVisivel, first, rowsPg, PedidoConfigConsultaNotaFiscalTO.class, campo, contexto);
        List<PedidoConfigConsultaNotaFiscalTO> list = sr.getList();
        // The total comes from the DAO, before any rows are dropped.
        int count = sr.getCount().intValue();
        List<PedidoConfigConsultaNotaFiscalTO> retorno = new ArrayList<PedidoConfigConsultaNotaFiscalTO>();
        for (PedidoConfigConsultaNotaFiscalTO to : list) {
            // Each row's key is looked up in the enum; rows with no match are not shown.
            EPedidoConfigConsultaNotaFiscal config = EPedidoConfigConsultaNotaFiscal.get(to.getChave());
            if (config == null) {
                // The count falls by one for each dropped row on this page only: a total of 30
                // with 2 unknown keys in the page sends 28.
                count--;
                continue;
            }
            retorno.add(to);
        }
        // Sorted by the TO's natural ordering before it reaches the grid and the receivers.
        Collections.sort(retorno);
        // Only the kept rows are registered, so save and cancelar never see dropped ones.
        slickGridConfigConsultaNotaFiscal.addItens(retorno);
        listener.atualizaCount(count);
        listener.atualizaItems(retorno);
    }

    @Override
    public void save(Long[] ids) throws Exception
    {
        // A fresh DAO wraps the shared grid on each save, and save(ids) acts on the grid rows with
        // those ids.
        SlickGridDAO<WsConfigConsNotaFiscal,PedidoConfigConsultaNotaFiscalTO> dao = new SlickGridDAO<WsConfigConsNotaFiscal, PedidoConfigConsultaNotaFiscalTO>(WsConfigConsNotaFiscal.class,slickGridConfigConsultaNotaFiscal);
        dao.save(ids);
        List<PedidoConfigConsultaNotaFiscalTO> listTO = dao.getSavedSuccessList();
        List<PedidoConfigConsultaNotaFiscalTO> removidos = dao.getDeletedSuccessList();
        // Receivers are told about failed rows first, then removed rows, then saved rows.
        listener.atualizaItemsError(slickGridConfigConsultaNotaFiscal.getItensComErro());
        listener.atualizaItemsRemovidos(removidos);
        listener.atualizaItems(listTO);
    }

    @Override
    public void cancelar(Long[] ids) throws WSException  {
        // The cancel command gets the listener so that cancellation is reported through the same
        // event channel.
        slickGridConfigConsultaNotaFiscal.cancelar(ids, new SlickGridCancelCommand(listener));
    }

    @Override
    public void add(PedidoConfigConsultaNotaFiscalTO to) throws WSException 
    {
        // The row is stored as given, with no parent link added, and then echoed to receivers.
        slickGridConfigConsultaNotaFiscal.addItem(to);
        listener.atualizaItem(to);
    }

    @Override
    public void remove(long id) throws WSException 
    {
        // Changes only the grid component's state; no listener event is fired here.
        slickGridConfigConsultaNotaFiscal.remove(id);
    }

}
