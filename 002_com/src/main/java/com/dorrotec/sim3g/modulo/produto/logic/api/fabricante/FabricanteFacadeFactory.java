/*
 * Supplies IFabricanteFacade instances; each create call builds a new FabricanteFacade with its
 * own grid component and listener delegator.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.fabricante;

import com.dorrotec.sim3g.modulo.produto.api.fabricante.IFabricanteFacade;
import com.dorrotec.sim3g.modulo.produto.api.fabricante.IFabricanteFacadeFactory;

public class FabricanteFacadeFactory implements IFabricanteFacadeFactory {

    public IFabricanteFacade create() throws Exception {
        return new FabricanteFacade();
    }

}
