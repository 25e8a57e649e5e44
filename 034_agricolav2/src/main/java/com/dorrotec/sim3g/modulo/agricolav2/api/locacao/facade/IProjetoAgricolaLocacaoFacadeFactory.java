/*
 * Service that builds a rental facade from a rental id and an agricultural project id. Building it
 * may throw any Exception.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.locacao.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IProjetoAgricolaLocacaoFacadeFactory extends IService{

    IProjetoAgricolaLocacaoFacade create(Long idprojetoAgricolaLocacao, Long idProjetoAgricola) throws Exception;

}
