/*
 * Returns a new AnoAgricolaFacade on every call with no caching, so each caller gets its own grid
 * and listener state.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.facade;

import com.dorrotec.sim3g.modulo.agricolav2.api.facade.anoagricola.IAnoAgricolaFacade;
import com.dorrotec.sim3g.modulo.agricolav2.api.facade.anoagricola.IAnoAgricolaFacadeFactory;

public class AnoAgricolaFacadeFactory implements IAnoAgricolaFacadeFactory{
    
    @Override
    public IAnoAgricolaFacade create() throws Exception{
		return new AnoAgricolaFacade();
    }
}
