package com.dorrotec.sim3g.modulo.camposdinamicos.api.facade;

import com.dorrotec.entity.api.ICampoDinamico;
import com.dorrotec.osgi.api.services.IService;

/**
 * Published as an IService. Each call builds a facade for one entity class that implements
 * ICampoDinamico, and creating it may throw.
 */
public interface ICamposDinamicosFacadeFactory extends IService {

	/**
	 * Cria instancia do ICamposDinamicosFacade.
	 * @param classEntity Classe de uma instancia entity que implementa ICampoDinamico
	 * @return ICamposDinamicosFacade
	 */
	ICamposDinamicosFacade create(Class<? extends ICampoDinamico> classEntity) throws Exception;
}
