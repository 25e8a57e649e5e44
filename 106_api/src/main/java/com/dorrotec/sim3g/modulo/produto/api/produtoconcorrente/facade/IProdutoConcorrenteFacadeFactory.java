/*
 * Service that creates a new competitor-product facade with no arguments.
 */
package com.dorrotec.sim3g.modulo.produto.api.produtoconcorrente.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IProdutoConcorrenteFacadeFactory extends IService {

	IProdutoConcorrenteFacade create();

}
