/*
 * Contract for marker-category operations: listing all categories or a filtered, sorted list
 * bounded by start and stop indexes, adding one category, and saving or cancelling by key arrays.
 * Every operation returns void, so getEventDelegator and its category listeners are the only typed
 * way back to the caller.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.marcadorcategoria.facade;

import com.dorrotec.sim3g.modulo.dashboard.api.marcadorcategoria.listener.IMarcadorCategoriaListener;
import com.dorrotec.sim3g.modulo.dashboard.api.marcadorcategoria.to.MarcadorCategoriaTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface IMarcadorCategoriaFacade {

    public void getList() throws Exception;

    /**
     * Declares only WSException, narrower than the plain Exception of the other operations.
     */
    public void cancelar(Long[] aValue) throws WSException;

    public void addMarcadorCategoria(MarcadorCategoriaTO marcadorCategoriaTO) throws Exception;

    public void getList(String aDescricao, String aSortField, Byte[] aSortOper, int aStartIndex, int aStopIndex) throws Exception;

    public void save(Long[] aKeys) throws Exception;

    public EventDelegatorFactory.IEventDelegator<IMarcadorCategoriaListener> getEventDelegator();

}
