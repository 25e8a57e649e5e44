/*
 * Saves a ProdutoRecomendado with its GPS area, images and links to identified occurrences.
 * execute rebuilds the occurrence links from OCORRENCIAIDENTIFICADALIST when that list is present,
 * attaches the area and AREATOTAL from the context, and then calls the static gravar. gravar
 * persists the GPS area and its points first, then the product, then the images and occurrence
 * links.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoReOIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendaImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GravaProdutoRecomendadoBO implements ICommand {

  @Override
  public void execute(Context contexto) throws Exception {
    ProdutoRecomendado prd = (ProdutoRecomendado) contexto.get("PRODUTORECOMENDADO");

    List<OcorrenciaIdentificada> ocorrencias = (List<OcorrenciaIdentificada>) contexto.getUnsafe("OCORRENCIAIDENTIFICADALIST");

    // A null list keeps whatever link list the product already had. A non-null list, even an empty
    // one, replaces it with fresh links, one per occurrence.
    if (ocorrencias != null) {

      prd.setProdutoReOIdentificadaList(new ArrayList<ProdutoReOIdentificada>());

      for (OcorrenciaIdentificada ocorrencia : ocorrencias) {
        ProdutoReOIdentificada pro = new ProdutoReOIdentificada();

        pro.setProdutoRecomendado(prd);
        pro.setOcorrenciaIdentificada(ocorrencia);

        prd.getProdutoReOIdentificadaList().add(pro);
      }
    }

    prd.setProjetoAgricolaArea((ProjetoAgricolaArea) contexto.get("PROJETOAGRICOLAAREA"));
    // In GravaProdutoRecomendadoBOChain this command runs after CalculaProjetoAgricolaAreaTotalBO,
    // so AREATOTAL is read after that step.
    prd.setTamanhoArea((BigDecimal) contexto.get("AREATOTAL"));

    gravar(prd);
  }

  public static void gravar(ProdutoRecomendado pr) throws Exception {

    PontoGpsArea pontoGpsArea = pr.getPontoGpsArea();

    if (pontoGpsArea != null) {
      DAOFactory.getDao(PontoGpsArea.class).persist(pontoGpsArea);

      Iterator it = pontoGpsArea.getPontoGpsList().iterator();
      while (it.hasNext()) {
        DAOFactory.getDao(PontoGps.class).persist((PontoGps) it.next());
      }

    }
    DAOFactory.getDao(ProdutoRecomendado.class).persist(pr);

    List<ProdutoRecomendaImagem> pri = pr.getProdutoRecomendaImagemList();

    if (pri != null && pri.size() > 0) {
      for (ProdutoRecomendaImagem item : pri) {
        // The back-reference is set before persisting, so each image points at the product just
        // saved.
        item.setProdutoRecomendado(pr);
        DAOFactory.getDao(ProdutoRecomendaImagem.class).persist(item);
      }
    }

    List<ProdutoReOIdentificada> pros = pr.getProdutoReOIdentificadaList();

    // A null link list is treated as empty, so nothing is persisted for it.
    if (pros == null) {
      pros = new ArrayList<ProdutoReOIdentificada>();
    }

    IDAO dao = DAOFactory.getDao(ProdutoReOIdentificada.class);

    for (ProdutoReOIdentificada pro : pros) {
      dao.persist(pro);
    }
  }
}
