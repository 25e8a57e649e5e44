/*
 * Decides whether the project may be changed by asking the project DAO for an existing project
 * with the same culture, season and location. PERMITIRALTERAR is true when none is found.
 * Otherwise it is false and MENSAGEM receives a message key rather than text. MENSAGEM is set only
 * in the false case, so callers should read it only then.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IProjetoAgricolaDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;

/**
 *
 * RN: Para cada cultura ha um ano agrícola exclusivo
 *
 * @input PROJETOAGRICOLA
 * @output PERMITIRALTERAR
 * @output MENSAGEM mensagem de erro.
 */
public class VerificaAlteracaoAnoAgricolaBO implements ICommand {

  public VerificaAlteracaoAnoAgricolaBO() {
    super();
  }

  public void execute(Context contexto) throws Exception {
    IProjetoAgricolaDAO dao = (IProjetoAgricolaDAO) DAOFactory.getDao(ProjetoAgricola.class);
    ProjetoAgricola projetoAgricola = (ProjetoAgricola) contexto.get("PROJETOAGRICOLA");
    Cultura cultura = projetoAgricola.getCultura();
    Safra safra = projetoAgricola.getSafra();
    Local local = projetoAgricola.getLocal();
    ProjetoAgricola existente = dao.findByCulturaSafraLocal(cultura, safra, local);
    if (existente == null) {
      contexto.set("PERMITIRALTERAR", new Boolean(true));
    } else {
      contexto.set("PERMITIRALTERAR", new Boolean(false));
      String mensagem = "projetoagricola.validacao.naoalteraranoagricola";
      contexto.set("MENSAGEM", mensagem);
    }
  }
}
