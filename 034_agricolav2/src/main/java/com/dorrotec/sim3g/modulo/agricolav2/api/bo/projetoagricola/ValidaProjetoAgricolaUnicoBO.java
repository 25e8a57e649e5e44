package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;

import java.util.List;

/**
 * A regra corresponde a não permitir que,
 * para o ano agrícola vigente, exista mais de um
 * projeto agrícola para o mesmo parceiro, safra,
 * cultura e local (propriedade).
 * input: PROJETOAGRICOLA
 */
public class ValidaProjetoAgricolaUnicoBO implements ICommand {

  public void execute(Context contexto) throws Exception {
    ProjetoAgricola projetoAgricola = (ProjetoAgricola) contexto.get("PROJETOAGRICOLA");
    // The project's local, partner, harvest and culture are put into the context as criteria for
    // the search below.
    contexto.set(projetoAgricola.getLocal());
    contexto.set(projetoAgricola.getParceiro());
    contexto.set(projetoAgricola.getSafra());
    contexto.set(projetoAgricola.getCultura());
    //Pesquisar por projetos iguais:
    new BuscaProjetoAgricolaPorLocalEParceiroEAnoAgricolaESafraBO().execute(contexto);
    List projetos = (List) contexto.get("PROJETOAGRICOLALIST");
    // Any match at all is rejected, so the search must leave PROJETOAGRICOLALIST set.
    if (projetos.size() > 0) {
      throw new BusinessObjectException("projetoagricola.form.validacao.projetoagricola");
    }
  }
}
