/*
 * Serves one page of price surveys for an atendimento to an event listener instead of returning
 * it. The constructor creates the listener as an event delegator, and getEventDelegator exposes it
 * so callers can attach handlers before calling getList. getList loads the full list from the DAO,
 * sends the total count, then cuts the requested page out in memory.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IPesquisaPrecoDAO;
import com.dorrotec.sim3g.entity.api.model.PesquisaPreco;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoPesquisaPrecoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoPesquisaPrecoListener;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.pesquisapreco.PesquisaPrecoTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.List;

public class AtendimentoPesquisaPrecoFacade implements IAtendimentoPesquisaPrecoFacade
{
    private int defaultRowsPg = 100;
    private IAtendimentoPesquisaPrecoListener listener;
    
    public AtendimentoPesquisaPrecoFacade()
    {
        listener = EventDelegatorFactory.createEventDelegator(IAtendimentoPesquisaPrecoListener.class);
    }


    @Override
    public EventDelegatorFactory.IEventDelegator<IAtendimentoPesquisaPrecoListener> getEventDelegator()
    {
        return (EventDelegatorFactory.IEventDelegator<IAtendimentoPesquisaPrecoListener>)listener;
    }


    @Override
    public void getList(long idAtendimento, int first, int rowsPg) throws Exception
    {
        final IPesquisaPrecoDAO dao = (IPesquisaPrecoDAO) DAOFactory.getDao(PesquisaPreco.class);
        
        // The whole result list is fetched, and paging is done afterwards on the Java side.
        SearchReturn searchReturn = dao.getListPesquisaPreco(idAtendimento, PesquisaPrecoTO.class);
        List<PesquisaPrecoTO> lista = (List<PesquisaPrecoTO>)searchReturn.getList();        
        
        // With 250 rows, first = 200 and rowsPg = 100, the start is 200 and the end 300 is clamped
        // to 250, giving rows 200 to 249. With first = 300 the start is clamped to 250 and the
        // page is empty.
        int limite = rowsPg + (first > lista.size() ? lista.size() : first);

        // The count sent is the DAO's reported total, not the size of the page.
        listener.atualizaCount(searchReturn.getCount().intValue());
        listener.atualizaItems(lista.subList((first > lista.size() ? lista.size() : first), (limite > lista.size() ? lista.size() : limite)));
    }


    
}
