/*
 * Turns raw Long ids into identities and builds a new ParceiroPositivacaoFacade on each call. A
 * client id of null or 0 both mean no client, so the facade searches without a partner filter.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.positivacao.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.parceiro.api.positivacao.IParceiroPositivacaoFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.positivacao.IParceiroPositivacaoFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

public class ParceiroPositivacaoFacadeFactory implements IParceiroPositivacaoFacadeFactory {

  public IParceiroPositivacaoFacade create(Long cliente, Long usuario) {
    Identity<ClienteEntity> idCliente = null;
    // Zero is treated as no client, so no partner restriction is applied later.
    if (cliente != null && cliente != 0L) {
      idCliente = new Identity<ClienteEntity>(cliente);
    }

    Identity<UsuarioEntity> idUsuario = null;
    // The user id is only checked for null, so a value of 0 still becomes an identity.
    if (usuario != null) {
      idUsuario = new Identity<UsuarioEntity>(usuario);
    }

    return new ParceiroPositivacaoFacade(idCliente, idUsuario);
  }
}
