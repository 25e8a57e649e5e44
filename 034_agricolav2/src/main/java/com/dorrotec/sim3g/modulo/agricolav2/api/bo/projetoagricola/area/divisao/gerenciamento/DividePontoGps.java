/*
 * Copies the GPS outline (PontoGpsArea) of an area to another area. An area holds at most one
 * outline, so getAll returns a list of zero or one item. Cloning is delegated to
 * ClonaPontoGpsAreaBO, and customizeData links the copy and the target area in both directions.
 * gravar persists the outline, then each of its points, then the area again.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.area.divisao.gerenciamento;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.modulo.gps.api.bo.ClonaPontoGpsAreaBO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DividePontoGps extends GerenciaDivisaoArea
{
  public DividePontoGps(ProjetoAgricolaArea areaOriginal)
    throws Exception
  {
    super(PontoGpsArea.class, areaOriginal);
  }

  @Override
  protected Object clonar(Object objetoOrigem) {
    return ClonaPontoGpsAreaBO.clonar((PontoGpsArea)objetoOrigem);
  }

  @Override
  protected Object customizeData(ProjetoAgricolaArea area, Object obj) {
    PontoGpsArea clone = (PontoGpsArea)obj;
    clone.setProjetoAgricolaArea(area);
    // Both sides are set because the area refers to its outline as well as the outline referring
    // to its area.
    area.setPontoGpsArea(clone);
    return clone;
  }

  @Override
  public void gravar(IPrimaryKey entidade)
    throws Exception
  {
    PontoGpsArea ponto = (PontoGpsArea)entidade;
    // Uses the inherited dao directly instead of calling super.gravar.
    this.dao.persist(ponto);
    List pontos = ponto.getPontoGpsList();
    if (pontos != null) {
      IDAO daoPonto = DAOFactory.getDao(PontoGps.class);
      for (Iterator it = pontos.iterator(); it.hasNext(); ) {
        PontoGps pg = (PontoGps)it.next();
        daoPonto.persist(pg);
      }
    }
    // The area keeps a reference to its GPS area, so it is saved again
    ProjetoAgricolaArea paa = ponto.getProjetoAgricolaArea();
    paa.setPontoGpsArea(ponto);
    DAOFactory.getDao(ProjetoAgricolaArea.class).persist(paa);
  }

  @Override
  protected List getAll(ProjetoAgricolaArea areaOriginal)
    throws Exception
  {
    List itens = new ArrayList(0);
    PontoGpsArea pga = areaOriginal.getPontoGpsArea();
    if (pga != null) {
      itens.add(pga);
    }
    return itens;
  }
}
