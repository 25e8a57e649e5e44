/*
 * Holds a client identity and a local identity as a pair taken from an order (Pedido) or a block
 * record (Bloqueio), and never changes the pair after construction. The altera methods return a
 * new instance with one side replaced and refuse a replacement identity that is still new.
 * CloneFrom also checks through EntityRepository that both the partner and the local are active,
 * and fails with a WSException message key if either is not.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.entity.api.model.Bloqueio;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;

import org.apache.commons.lang.Validate;

public class ClienteVO
{
  private Identity<ClienteEntity> cliente;
  private Identity<LocalAggregate> local;

  public ClienteVO(Identity<ClienteEntity> cliente, Identity<LocalAggregate> local)
  {
    this.cliente = cliente;
    this.local = local;
  }

  public Identity<ClienteEntity> getCliente() {
    return this.cliente;
  }

  public Identity<LocalAggregate> getLocal() {
    return this.local;
  }

  /**
   * A null argument skips the check and yields a copy with no client. A non-null identity whose
   * isNew() is true makes commons-lang Validate.isTrue throw IllegalArgumentException.
   */
  public ClienteVO alteraCliente(Identity<ClienteEntity> cliente)
  {
    if (cliente != null) Validate.isTrue(!cliente.isNew());
    return new ClienteVO(cliente, this.local);
  }

  /**
   * Same rule as alteraCliente: the local kept unchanged is the client side.
   */
  public ClienteVO alteraLocal(Identity<LocalAggregate> local) {
    if (local != null) Validate.isTrue(!local.isNew());
    return new ClienteVO(this.cliente, local);
  }

  public static ClienteVO createFrom(Pedido pedido) {
    Identity cliente = Identity.createFrom(pedido.getParceiro());
    Identity local = Identity.createFrom(pedido.getLocal());
    return new ClienteVO(cliente, local);
  }

  public static ClienteVO createFrom(Bloqueio bloqueio) {
    Identity cliente = Identity.createFrom(bloqueio.getParceiro());
    Identity local = Identity.createFrom(bloqueio.getLocal());
    return new ClienteVO(cliente, local);
  }

  /**
   * The client is checked before the local, so an order with both inactive reports the client
   * error. Each failure is logged at info level before the exception is thrown.
   */
  public static ClienteVO CloneFrom(Pedido pedido) throws WSException {
    Identity cliente = Identity.createFrom(pedido.getParceiro());
    Identity local = Identity.createFrom(pedido.getLocal());

    EntityRepository entityRepCliente = new EntityRepository(Parceiro.class);

    if (!entityRepCliente.isAtivo(cliente)) {
      Log.getLogger("ClienteVO").info("Cliente inativo.");
      throw new WSException("standard.pedido.erro.clonar.pedido.cliente.inativo");
    }

    EntityRepository entityRepLocal = new EntityRepository(Local.class);

    if (!entityRepLocal.isAtivo(local)) {
      Log.getLogger("ClienteVO").info("Local inativo.");
      throw new WSException("standard.pedido.erro.clonar.pedido.local.inativo");
    }

    return new ClienteVO(cliente, local);
  }
}
