/*
 * Each call builds a new FlexFacade, so every caller gets its own grid and listener.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.flex.facade.cadastro;

import com.dorrotec.sim3g.modulo.pedido.api.flex.facade.cadastro.IFlexFacade;
import com.dorrotec.sim3g.modulo.pedido.api.flex.facade.cadastro.IFlexFacadeFactory;

/**
 * Factory da Facade de Flex.
 * @see IFlexFacadeFactory
 */
public class FlexFacadeFactory implements IFlexFacadeFactory {
    
    public IFlexFacade create() throws Exception {
        return new FlexFacade();
    }

}
