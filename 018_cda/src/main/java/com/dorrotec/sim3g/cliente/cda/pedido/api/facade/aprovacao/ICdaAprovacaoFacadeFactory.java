/*
 * Service contract for building an approval facade bound to a user, an optional client and an
 * approval-usage flag, and for asking whether online approval is used.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.api.facade.aprovacao;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.util.api.exception.WSException;

public interface ICdaAprovacaoFacadeFactory extends IService {
    boolean buscarUtilizaAprovacaoOnline() throws WSException;
    ICdaAprovacaoFacade createNew(long idUsuario, Long idCliente, boolean usaAprovacaoPedido) throws WSException;
}
