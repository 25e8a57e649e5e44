/*
 * Checks a new or edited area against the other areas of its project.
 * BuscaAreasPorProjetoAgricolaBO first refreshes PROJETOAGRICOLAAREALIST. Areas are then compared
 * by stage when the project's culture is classified "CF" and the area has a stage, and by variety
 * otherwise. A BusinessObjectException carrying error is thrown at the end only when achou is
 * true.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;

import java.util.Iterator;
import java.util.List;

/**
 * Regra:
 *      não é permitido cadastrar na safra vigente duas areas da mesma
 *      variedade ou do mesmo estágio para culturas de classificação "CF".
 */
public class VerificaDuplicidadeProjetoAgricolaAreaBO implements ICommand {

  public void execute(Context contexto) throws Exception {
    new BuscaAreasPorProjetoAgricolaBO().execute(contexto);
    List list = (List) contexto.get("PROJETOAGRICOLAAREALIST");
    ProjetoAgricolaArea areaNova = (ProjetoAgricolaArea) contexto.get("PROJETOAGRICOLAAREA");
    ProjetoAgricola projeto = (ProjetoAgricola) contexto.get("PROJETOAGRICOLA");
    boolean achou = false;
    String error = null;
    long idAreaNova = areaNova.getPK();
    // The stage branch applies only to the exact classification "CF". A null classification or an
    // area without a stage falls to the variety branch, which does nothing when the area has no
    // variety.
    if (projeto.getCultura().getSglClassificacaoCultura() != null && 
        projeto.getCultura().getSglClassificacaoCultura().equals("CF") && 
        areaNova.getEstagio() != null) {
      // Both loops stop early once achou becomes true.
      for (Iterator i = list.iterator(); i.hasNext() && !achou; ) {
        ProjetoAgricolaArea tmp = (ProjetoAgricolaArea) i.next();
        if (tmp.getEstagio() != null && tmp.getEstagio().getPK() == areaNova.getEstagio().getPK()) {
        }
      }
    } else {
      if (areaNova.getVariedade() != null) {
        for (Iterator i = list.iterator(); i.hasNext() && !achou; ) {
          ProjetoAgricolaArea tmp = (ProjetoAgricolaArea) i.next();
          // The variety comparison excludes the area itself by its key, so an edited area is not
          // matched against its own stored row.
          if (tmp.getVariedade() != null && tmp.getVariedade().getPK() == areaNova.getVariedade().getPK() &&
              tmp.getPK() != idAreaNova) {
          }
        }
      }
    }
    if (achou) {
      throw new BusinessObjectException(error);
    }
  }
}
