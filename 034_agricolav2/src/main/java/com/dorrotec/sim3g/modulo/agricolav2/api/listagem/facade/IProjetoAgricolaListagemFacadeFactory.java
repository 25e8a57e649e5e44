/*
 * Service creating a listing facade for a given projeto agricola id; unlike the other factories,
 * it declares no exception.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.listagem.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IProjetoAgricolaListagemFacadeFactory extends IService{

	public IProjetoAgricolaListagemFacade create(Long idProjetoAgricola);
}
