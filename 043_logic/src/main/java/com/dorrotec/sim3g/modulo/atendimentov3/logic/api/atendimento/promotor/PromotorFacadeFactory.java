/*
 * Factory whose novo builds a fresh PromotorFacade on every call, so callers never share one
 * facade instance.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.promotor;

import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IPromotorFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IPromotorFacadeFactory;

public class PromotorFacadeFactory implements IPromotorFacadeFactory {

    @Override
    public IPromotorFacade novo() {
        return new PromotorFacade();
    }
}
