/*
 * Chains the steps that prepare the context for editing one project area. It runs
 * RecuperaCulturaDoProjetoAgricolaBO and BuscaVariedadesAtivasPorCulturaBO, copies the area's own
 * variety under the VARIE key, appends it to VARIEDADELIST, passes VARIE to CRemoveUnsafeBO and
 * ends with CalculaDataFimPlantioBO.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.bo.api.util.entidade.AdicionaNaListaBO;
import com.dorrotec.bo.api.util.entidade.CRemoveUnsafeBO;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.Variedade;
import com.dorrotec.sim3g.modulo.agricola.api.bo.cultura.RecuperaCulturaDoProjetoAgricolaBO;
import com.dorrotec.sim3g.modulo.agricola.api.bo.variedade.BuscaVariedadesAtivasPorCulturaBO;

public class EditarProjetoAgricolaAreaCerealBOChain extends ACommandChain {

    /**
     * The steps run in the order added: AdicionaNaListaBO reads VARIE, so the anonymous step that
     * sets it must come before it.
     */
    @Override
    protected void prepare() {
        add(new RecuperaCulturaDoProjetoAgricolaBO() );
        add(new BuscaVariedadesAtivasPorCulturaBO()	 );

        add( new ICommand() {

            public void execute(Context contexto) throws Exception {
                // PROJETOAGRICOLAAREA must already be in the context. The area's variety is stored
                // as is, even when it is null.
                ProjetoAgricolaArea area = (ProjetoAgricolaArea) contexto.get("PROJETOAGRICOLAAREA");

                Variedade variedade = area.getVariedade();

                contexto.set("VARIE", variedade);
            }

        } );

        add(new AdicionaNaListaBO("VARIE", "VARIEDADELIST"));
        add(new CRemoveUnsafeBO("VARIE"));

        add(new CalculaDataFimPlantioBO() );
    }

}
