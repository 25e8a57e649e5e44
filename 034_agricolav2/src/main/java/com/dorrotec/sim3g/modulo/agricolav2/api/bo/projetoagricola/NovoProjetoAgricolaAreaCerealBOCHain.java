/*
 * Chain that prepares a new cereal project area. prepare lists the steps in this order: the
 * project's culture is resolved first, then the spacing unit, sowing unit and default variety that
 * depend on it. After that the area form is initialised, active varieties of the culture are
 * listed and the planting end date is computed.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.cultura.RecuperaCulturaDoProjetoAgricolaBO;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.cultura.RecuperaUnidadeMedidaEspacamentoDaCulturaBO;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.cultura.RecuperaUnidadeMedidaSemeaduraDaCulturaBO;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.variedade.BuscaVariedadesAtivasPorCulturaBO;

public class NovoProjetoAgricolaAreaCerealBOCHain extends ACommandChain {

  public NovoProjetoAgricolaAreaCerealBOCHain() {
    super();
  }
  protected void prepare() {
    add(new RecuperaCulturaDoProjetoAgricolaBO());
    add(new RecuperaUnidadeMedidaEspacamentoDaCulturaBO());
    add(new RecuperaUnidadeMedidaSemeaduraDaCulturaBO());
    add(new BuscaVariedadePadraoPorCulturaBO());
    add(new InicializaFormProjetoAgricolaAreaBO());
    add(new BuscaVariedadesAtivasPorCulturaBO());
    add(new CalculaDataFimPlantioBO());
  }
}
