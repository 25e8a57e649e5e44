/*
 * Service whose create builds an IProdutoCadastroFacade and may throw.
 */
package com.dorrotec.sim3g.modulo.produto.api.produto.geral;

import com.dorrotec.osgi.api.services.IService;

public interface IProdutoCadastroFacadeFactory extends IService{
	IProdutoCadastroFacade create() throws Exception;
}
