/*
 * Service that builds a bundle facade from a company id and a branch id.
 */
package com.dorrotec.sim3g.modulo.produto.api.produto.pacote;

import com.dorrotec.osgi.api.services.IService;

public interface IProdutoPacoteFacadeFactory extends IService {
    IProdutoPacoteFacade create(Long idEmpresa, Long idFilial);
}
