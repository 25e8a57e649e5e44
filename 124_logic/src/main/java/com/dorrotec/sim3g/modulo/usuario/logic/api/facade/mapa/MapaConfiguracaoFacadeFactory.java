/*
 * Hands out a new MapaConfiguracaoFacade on each createNew call, so each caller has its own
 * transfer-object state.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.facade.mapa;

import com.dorrotec.sim3g.modulo.configuracao.api.mapa.IMapaConfiguracaoFacade;
import com.dorrotec.sim3g.modulo.configuracao.api.mapa.IMapaConfiguracaoFacadeFactory;

public class MapaConfiguracaoFacadeFactory implements IMapaConfiguracaoFacadeFactory {

	public IMapaConfiguracaoFacade createNew() {
        return new MapaConfiguracaoFacade();
    }
	
}
