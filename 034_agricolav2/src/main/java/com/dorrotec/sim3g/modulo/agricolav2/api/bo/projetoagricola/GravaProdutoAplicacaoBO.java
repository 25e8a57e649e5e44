/*
 * Persists a ProdutoAplicacao with its GPS area and points, its links to occurrences and
 * recommended products, and its images. execute only takes PRODUTOAPLICACAO from the context and
 * delegates to the static gravar, which other code can also call directly.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIPrAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacaoImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecProAplicacao;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.Iterator;
import java.util.List;

public class GravaProdutoAplicacaoBO implements ICommand {

  @Override
  public void execute(Context contexto) throws Exception {
    ProdutoAplicacao prd = (ProdutoAplicacao) contexto.get("PRODUTOAPLICACAO");
    gravar(prd);
  }

  /**
   * The GPS area and its points are persisted before the application itself, and the link and
   * image lists after it. Null link lists are skipped.
   */
  public static void gravar(ProdutoAplicacao prd) throws DAOException, ValidationException {
    PontoGpsArea pontoGpsArea = prd.getPontoGpsArea();

    if (pontoGpsArea != null) {
      DAOFactory.getDao(PontoGpsArea.class).persist(pontoGpsArea);

      Iterator it = pontoGpsArea.getPontoGpsList().iterator();
      while (it.hasNext()) {
        DAOFactory.getDao(PontoGps.class).persist((PontoGps) it.next());
      }

    }
    DAOFactory.getDao(ProdutoAplicacao.class).persist(prd);
    final List<OcorrenciaIPrAplicacao> oipas = prd.getOcorrenciaIPrAplicacaoList();
    IDAO dao = DAOFactory.getDao(OcorrenciaIPrAplicacao.class);

    if (oipas != null) {
      for (OcorrenciaIPrAplicacao oipa : oipas) {
        // Occurrence links without an OcorrenciaIdentificada are skipped rather than persisted.
        if (oipa.getOcorrenciaIdentificada() != null) {
          dao.persist(oipa);
        }
      }
    }
    final List<ProdutoRecProAplicacao> prpas = prd.getProdutoRecProAplicacaoList();
    dao = DAOFactory.getDao(ProdutoRecProAplicacao.class);
    if (prpas != null) {
      for (ProdutoRecProAplicacao prpa : prpas) {
        dao.persist(prpa);
      }
    }

    List<ProdutoAplicacaoImagem> pai = prd.getProdutoAplicacaoImagemList();
    if (pai != null && pai.size() > 0) {
      for (ProdutoAplicacaoImagem item : pai) {
        // Each image gets its back-reference to the application set before it is persisted through
        // gravarImagem.
        item.setProdutoAplicacao(prd);
        gravarImagem(item);
      }
    }
  }

  public static void gravarImagem(ProdutoAplicacaoImagem prdImagem) throws DAOException, ValidationException {
    DAOFactory.getDao(ProdutoAplicacaoImagem.class).persist(prdImagem);
  }
}
