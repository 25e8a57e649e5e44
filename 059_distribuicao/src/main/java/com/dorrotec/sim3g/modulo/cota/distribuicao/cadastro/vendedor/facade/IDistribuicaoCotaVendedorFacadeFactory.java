/*
 * An OSGi service that builds a seller facade bound to one quota id and one product id.
 */
package com.dorrotec.sim3g.modulo.cota.distribuicao.cadastro.vendedor.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IDistribuicaoCotaVendedorFacadeFactory extends IService{

	IDistribuicaoCotaVendedorFacade create(long idCota, long idProduto) throws Exception;

}
