/*
 * Builds a permission facade for an indicador given as a raw Long id, by wrapping the id in an
 * Identity and passing it to the facade constructor.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.facade.permissaoacesso;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.permissaoacesso.facade.IIndicadorPermissaoAcessoFacade;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.permissaoacesso.facade.IIndicadorPermissaoAcessoFacadeFactory;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.model.IndicadorAggregate;
import com.dorrotec.util.api.exception.WSException;

public class IndicadorPermissaoAcessoFacadeFactory implements IIndicadorPermissaoAcessoFacadeFactory {
	
    public IIndicadorPermissaoAcessoFacade createNew(Long indicador) throws WSException {
    	// Each call creates a new facade with its own grids and listeners, so no state is shared
    	// between calls.
    	Identity<IndicadorAggregate> identity = Identity.createFrom(indicador);
    	return new IndicadorPermissaoAcessoFacade(identity);
    }
}
