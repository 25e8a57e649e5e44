package com.dorrotec.sim3g.modulo.tutorial.api.facade.funcionalidade;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.util.api.exception.WSException;

/**
 * Interface constituinte dos métodos responsáveis pela criação de uma instância da classe
 *  implementada da interface IFuncionalidadeFacade.
 * 
 */
public interface IFuncionalidadeFacadeFactory extends IService {
	
	/**
     * @param serviceKey Usada pelo PojoRegistry
     * @return instância do FuncionalidadeFacade.
     * @throws WSException Caso ocorra alguma falha.
     */
	IFuncionalidadeFacade create(final String serviceKey) throws WSException;

}
