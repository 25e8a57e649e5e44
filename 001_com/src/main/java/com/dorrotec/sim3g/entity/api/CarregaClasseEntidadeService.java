/*
 * Resolves a class name through Class.forName, using this class's loader; unknown names throw
 * ClassNotFoundException.
 */
package com.dorrotec.sim3g.entity.api;

import com.dorrotec.osgi.api.services.ICarregaClasseEntidadeService;

public class CarregaClasseEntidadeService implements ICarregaClasseEntidadeService {

	@Override
	public Class getClass(String nomeClasse) throws ClassNotFoundException {
		return Class.forName(nomeClasse);
	}

}
