/*
 * Requires a romaneio's gross and net totals to be non-zero, in addition to the inherited rules.
 */
package com.dorrotec.sim3g.modulo.agricola.api.validacao;

import com.dorrotec.sim3g.entity.api.model.Romaneio;
import com.dorrotec.sim3g.validation.api.entity.RomaneioValidacao;
import com.dorrotec.validation.api.type.NotZeroValidator;

public class RomaneioValidacaoLogica extends RomaneioValidacao{
    protected void configure(Object obj){
        super.configure(obj);
        // The totals are reported under "quantidadeBruta" and "quantidadeLiquida". No null check
        // is added here.
        final Romaneio rom = (Romaneio)obj;
        get("quantidadeBruta")
        .add(new NotZeroValidator())
        .value(rom.getQuantidadeBrutaTotal());
        
        get("quantidadeLiquida")
        .add(new NotZeroValidator())
        .value(rom.getQuantidadeLiquidaTotal());
    
    }


}
