/*
 * Builds a new FuncionalidadeFacade bound to the given locale on each call to create; no instance
 * is cached or shared between calls.
 */
package com.dorrotec.sim3g.modulo.tutorial.logic.api.facade.funcionalidade;

import com.dorrotec.sim3g.modulo.tutorial.api.facade.funcionalidade.IFuncionalidadeFacade;
import com.dorrotec.sim3g.modulo.tutorial.api.facade.funcionalidade.IFuncionalidadeFacadeFactory;
import com.dorrotec.util.api.exception.WSException;

public class FuncionalidadeFacadeFactory
    implements IFuncionalidadeFacadeFactory
{

    public FuncionalidadeFacadeFactory()
    {
    }

    @Override
    public IFuncionalidadeFacade create(String locale)
        throws WSException
    {
        return new FuncionalidadeFacade(locale);
    }
}
