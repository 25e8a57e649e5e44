/*
 * Prepares editing of a cereal area in a project: it resolves the project's culture, loads that
 * culture's active varieties, and appends the variety already set on the area to that list before
 * the planting end date is calculated. The steps hand data to each other through context keys, so
 * their order matters.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.bo.api.util.entidade.AdicionaNaListaBO;
import com.dorrotec.bo.api.util.entidade.CRemoveUnsafeBO;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.Variedade;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.cultura.RecuperaCulturaDoProjetoAgricolaBO;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.variedade.BuscaVariedadesAtivasPorCulturaBO;

/**
 * Chain de edição de Variedade de Cereal da área do projeto agrícola
 *  
 */
public class EditarProjetoAgricolaAreaCerealBOChain extends ACommandChain {
    /**
     * @see com.dorrotec.bo.api.ACommandChain#prepare()
     */
    protected void prepare() {     
    	
        add(new RecuperaCulturaDoProjetoAgricolaBO());
        add(new BuscaVariedadesAtivasPorCulturaBO());
        // Copies the area's current variety to the temporary key VARIE so the generic list command
        // can append it to VARIEDADELIST; CRemoveUnsafeBO then drops VARIE so it does not stay in
        // the context.
        add(new ICommand() {
          public void execute(Context contexto) throws Exception {
          	
          	ProjetoAgricolaArea area = (ProjetoAgricolaArea) contexto.get("PROJETOAGRICOLAAREA");
          	  Variedade variedade = area.getVariedade();
              contexto.set("VARIE", variedade);
          }
        });       
        add(new AdicionaNaListaBO("VARIE", "VARIEDADELIST"));
        add(new CRemoveUnsafeBO("VARIE"));        
        add(new CalculaDataFimPlantioBO());
    }
}
