/*
 * Runs CalculaProjetoAgricolaAreaTotalBO and then GravaProdutoRecomendadoBO, in the order they are
 * added.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.ACommandChain;

public class GravaProdutoRecomendadoBOChain extends ACommandChain {

  protected void prepare() {
    add(new CalculaProjetoAgricolaAreaTotalBO());
    add(new GravaProdutoRecomendadoBO());
  }

}
