/*
 * Copies the LOCALAREASUBAREA context value onto the PROJETOAGRICOLAAREA entity as its origin
 * sub-area.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalAreaSubArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;

public class VinculaLocalAreaSubAreaAProjetoAgricolaAreaBO implements ICommand {

    public void execute( Context contexto ) throws Exception {
        LocalAreaSubArea subArea = ( LocalAreaSubArea ) contexto.getUnsafe( "LOCALAREASUBAREA" );
        ProjetoAgricolaArea projetoAgricolaArea = ( ProjetoAgricolaArea ) contexto.get( "PROJETOAGRICOLAAREA" );
        // When no sub-area is present, the area's current origin is left unchanged rather than
        // cleared.
        if ( subArea != null ) {
            projetoAgricolaArea.setLocalAreaSubAreaOrigem( subArea );
        }
    }
}
