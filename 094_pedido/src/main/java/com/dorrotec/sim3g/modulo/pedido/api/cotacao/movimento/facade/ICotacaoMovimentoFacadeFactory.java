/*
 * A service that builds an ICotacaoMovimentoFacade for a given Usuario and idControleCota.
 */
package com.dorrotec.sim3g.modulo.pedido.api.cotacao.movimento.facade;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public interface ICotacaoMovimentoFacadeFactory extends IService{
    public ICotacaoMovimentoFacade create(Usuario usuario,Long idControleCota);
}
