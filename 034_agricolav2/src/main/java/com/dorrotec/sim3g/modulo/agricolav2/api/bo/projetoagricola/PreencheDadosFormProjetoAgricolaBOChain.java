/*
 * Chain that fills the agricultural project form. It initialises the project and its total planted
 * area, marks the season as not closed and loads the current season, copying it onto the project
 * when needed. It then loads the possible cultures and a default one, assigns the culture, and
 * finally loads the active technology levels and the project's areas. SAFRA and CULTURA are
 * optional inputs, which the two inline steps read with getUnsafe while sharing PROJETOAGRICOLA
 * through the context.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.bo.api.util.entidade.BuscaEntidadePadraoBO;
import com.dorrotec.bo.api.util.entidade.CSetBO;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.safra.BuscaSafraAtualListBO;
import com.dorrotec.sim3g.modulo.areafixa.api.bo.cultura.BuscaNiveisTecnologicosAtivosBO;

/**
 *
 * @input SAFRA opcional
 * @input CULTURA opcional
 */
public class PreencheDadosFormProjetoAgricolaBOChain extends ACommandChain {

  public PreencheDadosFormProjetoAgricolaBOChain() {
    super();
  }
  protected void prepare() {
    add(new InicializaProjetoAgricolaBO());
    //Calcula a area total plantada ao projeto agricola   
    add(new CalculaProjetoAgricolaAreaTotalBO());
    // IDNSAFRAENCERRADA is set to byte 0 before the season lookup runs.
    add(new CSetBO("IDNSAFRAENCERRADA", new Byte((byte) 0)));
    add(new BuscaSafraAtualListBO());
    // The loaded SAFRA is copied onto the project only when the project has no season or its
    // season's key is -1000000000L. A project already holding any other season keeps it.
    add(new ICommand() {
      public void execute(Context contexto) throws Exception {
        Safra safra = (Safra) contexto.getUnsafe("SAFRA");
        if (safra != null) {
          ProjetoAgricola projetoAgricola = (ProjetoAgricola) contexto.getUnsafe("PROJETOAGRICOLA");
          if ((projetoAgricola != null) && 
              ((projetoAgricola.getSafra() == null) || (projetoAgricola.getSafra().getPK() == -1000000000L))) {
            projetoAgricola.setSafra(safra);
          }
        }
      }
    });
    add(new BuscaCulturasPossiveisProjetoAgricolaBO());
    add(new BuscaEntidadePadraoBO("CULTURALIST", "CULTURAPADRAO"));
    // CULTURA, when present, takes precedence over the CULTURAPADRAO picked from CULTURALIST. If
    // both are absent, the project's culture is left unchanged. This step must follow
    // BuscaEntidadePadraoBO, which is given CULTURAPADRAO as its target key.
    add(new ICommand() {
      public void execute(Context contexto) throws Exception {
        Cultura cultura = (Cultura) contexto.getUnsafe("CULTURAPADRAO");
        if (contexto.getUnsafe("CULTURA") != null) {
          cultura = (Cultura) contexto.get("CULTURA");
        }
        ProjetoAgricola projetoAgricola = (ProjetoAgricola) contexto.getUnsafe("PROJETOAGRICOLA");
        if (cultura != null) {
          projetoAgricola.setCultura(cultura);
        }
      }
    });
    add(new BuscaNiveisTecnologicosAtivosBO());
    add(new BuscaAreasPorProjetoAgricolaBO());
  }
}
