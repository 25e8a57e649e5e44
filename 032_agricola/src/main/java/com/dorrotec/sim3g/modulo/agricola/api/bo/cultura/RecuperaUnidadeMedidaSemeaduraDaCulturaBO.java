package com.dorrotec.sim3g.modulo.agricola.api.bo.cultura;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;

/**
 * Recupera a UnidadeMedidaSemeadura da Cultura.<br/>
 */
public class RecuperaUnidadeMedidaSemeaduraDaCulturaBO implements ICommand {

    /**
     * Executa o command.
     * 
     * @param contexto
     *            o contexto.
     * @throws Exception
     *             emc aso de erro.
     */
    public void execute(Context contexto) throws Exception {
        
        // CULTURA must be present, since its sowing unit is read directly.
        Cultura cultura = (Cultura) contexto.get("CULTURA");
        
        // A null unit on the cultura is stored as null.
        UnidadeMedida unidadeMedidaSemeadura = cultura.getUnidadeMedidaSemeadura();
        contexto.set("UNIDADEMEDIDASEMEADURA", unidadeMedidaSemeadura);
    }
}
