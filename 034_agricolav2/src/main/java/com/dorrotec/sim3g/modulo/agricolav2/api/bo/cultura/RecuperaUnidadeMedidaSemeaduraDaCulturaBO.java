package com.dorrotec.sim3g.modulo.agricolav2.api.bo.cultura;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;

/**
 ** [BO] Esta BO recupero a unidade de medida (Semeadura) de uma cultura base para um Projeto Agrícola.
 **
 **
 ** @entrada
 * 	CULTURA
 * 
 * @saida 
 * 	UNIDADEMEDIDASEMEADURA
 ***/	

public class RecuperaUnidadeMedidaSemeaduraDaCulturaBO implements ICommand {

    /**
     * CULTURA is required; its sowing unit is written to UNIDADEMEDIDASEMEADURA as returned, with
     * no null check, so callers must handle a culture without one.
     */
    public void execute(Context contexto) throws Exception {
        Cultura cultura = (Cultura)contexto.get("CULTURA");
        UnidadeMedida unidadeMedidaSemeadura = cultura.getUnidadeMedidaSemeadura();
        contexto.set("UNIDADEMEDIDASEMEADURA", unidadeMedidaSemeadura);
    }
    
    
}
