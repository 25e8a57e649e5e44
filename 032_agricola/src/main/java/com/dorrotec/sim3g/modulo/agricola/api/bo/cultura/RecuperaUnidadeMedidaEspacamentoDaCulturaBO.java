/*
 * Copies the spacing unit of measure from the CULTURA in the context into
 * UNIDADEMEDIDAESPACAMENTO, so later commands can read it without loading the Cultura.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.cultura;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;

/**
 * Recupera a UnidadeMedidaEspaÃ§amento da Cultura.<br/>
 */
public class RecuperaUnidadeMedidaEspacamentoDaCulturaBO implements ICommand {

    /**
     * Executa o command.
     * 
     * @param contexto
     *            o context.
     */
    public void execute(Context contexto) throws Exception {
        
        Cultura cultura = (Cultura) contexto.get("CULTURA");
        
        // The unit is stored exactly as the getter returns it, with no default applied.
        UnidadeMedida unidadeMedidaEspacamento = cultura.getUnidadeMedidaEspacamento();
        contexto.set("UNIDADEMEDIDAESPACAMENTO", unidadeMedidaEspacamento);
    }
}
