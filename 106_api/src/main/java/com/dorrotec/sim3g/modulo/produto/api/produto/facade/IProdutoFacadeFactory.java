/*
 * Service that hands out IProdutoFacade instances through create.
 */
package com.dorrotec.sim3g.modulo.produto.api.produto.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IProdutoFacadeFactory extends IService{
	IProdutoFacade create();
}
