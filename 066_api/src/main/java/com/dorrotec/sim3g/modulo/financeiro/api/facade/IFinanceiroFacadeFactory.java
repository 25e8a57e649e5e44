/*
 * Service contract whose novo method builds an IFinanceiroFacade and may throw any Exception.
 */
package com.dorrotec.sim3g.modulo.financeiro.api.facade;

import com.dorrotec.osgi.api.services.IService;

public abstract interface IFinanceiroFacadeFactory extends IService {
   public abstract IFinanceiroFacade novo() throws Exception;
}
