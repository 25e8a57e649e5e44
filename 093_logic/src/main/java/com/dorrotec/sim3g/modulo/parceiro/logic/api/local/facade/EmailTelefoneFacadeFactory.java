/*
 * Creates a new EmailTelefoneFacade on every create() call, so callers of the factory interface
 * never share an instance.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.local.facade;

import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.modulo.parceiro.api.local.facade.IEmailTelefoneFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.local.facade.IEmailTelefoneFacadeFactory;

public class EmailTelefoneFacadeFactory implements IEmailTelefoneFacadeFactory {
    @Override
    public IEmailTelefoneFacade create() throws LogicException {
        return new EmailTelefoneFacade();
    }
}
