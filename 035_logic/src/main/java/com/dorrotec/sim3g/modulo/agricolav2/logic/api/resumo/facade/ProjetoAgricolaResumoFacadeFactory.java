/*
 * Factory that builds a new summary facade on each call, so every caller gets its own instance
 * with its own event delegator.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.resumo.facade;

import com.dorrotec.sim3g.modulo.agricolav2.api.resumo.facade.IProjetoAgricolaResumoFacade;
import com.dorrotec.sim3g.modulo.agricolav2.api.resumo.facade.IProjetoAgricolaResumoFacadeFactory;

public class ProjetoAgricolaResumoFacadeFactory implements IProjetoAgricolaResumoFacadeFactory {

    @Override
    public IProjetoAgricolaResumoFacade create() {
        return new ProjetoAgricolaResumoFacade();
    }

}
