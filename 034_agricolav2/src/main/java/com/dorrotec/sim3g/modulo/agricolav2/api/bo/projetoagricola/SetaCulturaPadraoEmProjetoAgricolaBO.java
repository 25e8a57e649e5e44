/*
 * Sets the project's culture to the first entry of CULTURALIST whose idnPadrao is 1, scanning in
 * list order and stopping at that match. If no entry is flagged or the list is empty, the project
 * keeps the culture it already had.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;

import java.util.Iterator;
import java.util.List;

/**
 * require: CULTURALIST, PROJETOAGRICOLA
 */
public class SetaCulturaPadraoEmProjetoAgricolaBO implements ICommand {

  public SetaCulturaPadraoEmProjetoAgricolaBO() {
    super();
  }

  public void execute(Context contexto) throws Exception {
    //Atribuir Cultura
    List culturas = (List) contexto.get("CULTURALIST");
    ProjetoAgricola projetoAgricola = (ProjetoAgricola) contexto.get("PROJETOAGRICOLA");
    for (Iterator i = culturas.iterator(); i.hasNext(); ) {
      Cultura cultura = (Cultura) i.next();
      if (cultura.getIdnPadrao() == 1) {
        projetoAgricola.setCultura(cultura);
        break;
      }
    }
  }
}
