/*
 * Service that builds a movement facade bound to the given flex control id.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.controleflexmovimento.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IConfigControleFlexMovimentoFacadeFactory extends IService {
    IConfigControleFlexMovimentoFacade create(Long idControleFlex);
}
