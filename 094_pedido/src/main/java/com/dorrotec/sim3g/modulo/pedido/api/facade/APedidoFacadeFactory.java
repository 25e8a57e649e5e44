package com.dorrotec.sim3g.modulo.pedido.api.facade;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.util.api.WeakValueHashMap;

/**
 * Classe base para a fábrica das fachadas de Pedido.
 */
public abstract class APedidoFacadeFactory implements IPedidoFacadeFactory
{
  /**
   * Keyed by the pedido aggregate id. Entries are added only on Android, so elsewhere get never
   * finds a cached facade.
   */
  private WeakValueHashMap instances = new WeakValueHashMap();

  /*
   * A fachada so e mantida em cache quando o ambiente e Android.
   */
  protected void add( long idPedidoAggregate, IPedidoFacade IPedidoFacade )
  {
    IAmbienteService ambiente = ServiceManager.get(IAmbienteService.class );

    if ( ambiente.isAndroid() )
      instances.put( idPedidoAggregate, IPedidoFacade );
  }

  /**
   * The cast relies on add being the only way values enter the map.
   */
  protected IPedidoFacade get( long idPedidoAggregate )
  {
    return (IPedidoFacade) instances.get( idPedidoAggregate );
  }

  protected void remove( long idPedidoAggregate )
  {
    instances.remove( idPedidoAggregate );
  }

  /**
   * @see com.dorrotec.sim3g.modulo.pedido.api.facade.IPedidoFacadeFactory#create(long)
   */
  abstract public IPedidoFacade create( long idPedidoAggregate )
    throws Exception;
}
