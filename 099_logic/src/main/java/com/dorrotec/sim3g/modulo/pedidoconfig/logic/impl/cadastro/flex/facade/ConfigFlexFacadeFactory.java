/*
 * Each call to create builds a new ConfigFlexFacade, so every caller gets its own grid state and
 * listener.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.cadastro.flex.facade;

import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.flex.facade.IConfigFlexFacade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.flex.facade.IConfigFlexFacadeFactory;

public class ConfigFlexFacadeFactory implements IConfigFlexFacadeFactory {

    public IConfigFlexFacade create() {
        return new ConfigFlexFacade();
    }    
}
