/*
 * Contract for listing, saving and cancelling user entries by key arrays. Its list methods return
 * void, and a delegator is exposed for IVendaUsuarioListener listeners.
 */
package com.dorrotec.sim3g.modulo.usuario.api.usuario.facade;

import com.dorrotec.sim3g.modulo.usuario.api.usuario.listener.IVendaUsuarioListener;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.Date;

public interface IVendaUsuarioFacade
{
    public  EventDelegatorFactory.IEventDelegator<IVendaUsuarioListener> getEventDelegator();
    
    public void getList() throws Exception;
    
    /**
     * start and limit page the result; the date pair and arrays act as filters.
     */
    public void getList(String nome, String login, String email, Date DataIni, Date DataFim, Long[] cidades, Byte[] ativo, int start, int limit) throws Exception;
    
    public void cancelar(Long[] pkEmpresas) throws Exception;
    
    public void save(Long[] pkEmpresas) throws Exception;

}
