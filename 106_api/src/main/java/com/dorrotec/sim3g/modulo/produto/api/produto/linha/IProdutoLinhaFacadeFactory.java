/*
 * Service that builds a product line facade from two Long identifiers.
 */
package com.dorrotec.sim3g.modulo.produto.api.produto.linha;

import com.dorrotec.osgi.api.services.IService;

public interface IProdutoLinhaFacadeFactory extends IService {
    IProdutoLinhaFacade create(Long emp, Long fil);
}
