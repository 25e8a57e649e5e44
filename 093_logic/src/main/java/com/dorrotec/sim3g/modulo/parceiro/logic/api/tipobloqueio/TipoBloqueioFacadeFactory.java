package com.dorrotec.sim3g.modulo.parceiro.logic.api.tipobloqueio;

import com.dorrotec.sim3g.modulo.parceiro.api.tipobloqueio.ITipoBloqueioFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.tipobloqueio.ITipoBloqueioFacadeFactory;

/**
 * Factory de TipoBloqueioFacade. Instância a implementação privada do facade.
 * Ponto de acesso a facade do componente Tipo de Bloqueio.
 */
public class TipoBloqueioFacadeFactory implements
		ITipoBloqueioFacadeFactory {

	/**
	 * Instância a implementação privada do facade.
	 * 
	 * @return Instância {@link ITipoBloqueioFacade}.
	 */
	@Override
	public ITipoBloqueioFacade create() {
		// Each call builds a new facade, so every caller gets its own grid and listener.
		return new TipoBloqueioFacade();
	}

}
