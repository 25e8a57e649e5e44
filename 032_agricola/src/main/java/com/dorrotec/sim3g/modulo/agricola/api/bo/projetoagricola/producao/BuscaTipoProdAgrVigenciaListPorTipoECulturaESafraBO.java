/*
 * Chooses the TipoProdAgrVigencia that applies to a culture and safra from a production type's
 * vigência list. All the logic is in the static busca; execute does nothing.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.producao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoProdAgrVigencia;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoProducaoAgricola;

import java.util.Iterator;
import java.util.List;

public class BuscaTipoProdAgrVigenciaListPorTipoECulturaESafraBO implements ICommand {

  @Override
  public void execute(Context ctx) throws Exception {
    // não tem
    
  }

  /*
   * Retorna a vigência da safra e da cultura informadas; não havendo, a vigência sem safra
   * da cultura informada ou, por último, a primeira vigência sem safra e sem cultura.
   */
  public static TipoProdAgrVigencia busca(TipoProducaoAgricola tpa, Cultura cultura, Safra safra) throws DAOException {
    // Example with list [A: no safra, no culture; B: no safra, culture C; V: safra S, culture C].
    // Asking for (C, S) returns V. Asking for (C, another safra) returns B. Asking for another
    // culture returns A.
    TipoProdAgrVigencia retorno = null;
    
    List tipoProdAgrVigenciaList = tpa.getTipoProdAgrVigenciaList();
    for (Iterator iterator = tipoProdAgrVigenciaList.iterator(); iterator.hasNext();) {
      TipoProdAgrVigencia vigencia = (TipoProdAgrVigencia) iterator.next();
      
      // Among safra-less entries the first culture-less one is kept as a fallback. A later entry
      // for the requested culture replaces it, and once that happens further safra-less entries
      // are ignored.
      if (vigencia.getSafra() == null) {
        if (retorno == null || retorno.getCultura() == null) {
          if (vigencia.getCultura() != null) {
          	// A safra-less entry for a different culture, or any culture-bound entry when no
          	// culture is requested, is skipped.
          	if (cultura == null || vigencia.getCultura().getPK() != cultura.getPK()) {
          		continue;
          	}
          	retorno = vigencia;
          }
        }
        
        if (retorno == null) {
          retorno = vigencia;
        }
      } else {
        // Only an exact safra and culture match is accepted here, and it ends the search
        // immediately.
        if (safra != null && vigencia.getSafra().getPK() == safra.getPK()) {
          if (vigencia.getCultura() != null && cultura != null && vigencia.getCultura().getPK() == cultura.getPK()) {
            retorno = vigencia;
            break;
          }
        }
      }
    }
    // Null when nothing matched and the list holds no culture-less entry without safra.
    return retorno;
  }
}
