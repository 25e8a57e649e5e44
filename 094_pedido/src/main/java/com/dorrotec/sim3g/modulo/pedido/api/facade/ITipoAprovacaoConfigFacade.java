/*
 * Declares operations on approval-type configuration records: adding from a TO, removing by id,
 * saving or cancelling batches of ids, listing, and a combo of approval types. Listing returns
 * void, so the event delegator for this listener type is its outward channel.
 */
package com.dorrotec.sim3g.modulo.pedido.api.facade;

import com.dorrotec.sim3g.modulo.pedido.api.listener.ITipoAprovacaoConfigListener;
import com.dorrotec.sim3g.modulo.pedido.api.to.TipoAprovacaoConfigTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;

/**
 * Interface que representa as operações de negócio sobre as instâncias de TipoAprovacaoConfig.
 */
public interface ITipoAprovacaoConfigFacade
{

  public EventDelegatorFactory.IEventDelegator<ITipoAprovacaoConfigListener> getEventDelegator();

  public void addTipoAprovacaoConfig( TipoAprovacaoConfigTO tipoAprovacaoConfig )
    throws WSException;

  public void remover( long id )
    throws WSException;

  public void save( Long[] ids )
    throws Exception;

  public void cancelar( Long[] ids )
    throws WSException;

  public void getList()
    throws Exception;

  public ComboTO getTipoAprovacao();
}
