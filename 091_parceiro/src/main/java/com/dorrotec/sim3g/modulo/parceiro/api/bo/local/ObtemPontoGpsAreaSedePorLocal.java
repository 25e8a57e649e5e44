/*
 * Returns the sede point of a Local: the first PontoGps in the sede PontoGpsArea of the LocalArea
 * that getLocalArea selects. The result is null when the area, its sede area or its point list is
 * missing or empty.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.local;

import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalArea;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.util.api.logging.Log;

import java.util.List;

public class ObtemPontoGpsAreaSedePorLocal {

  public static PontoGps getPontoGpsSede(Local local) {
    PontoGps pontoGpsSede = null;
    LocalArea localArea = ObtemLocalAreaPorLocalBO.getLocalArea(local);
    if (localArea != null) {
      PontoGpsArea pontoGpsAreaSede = localArea.getPontoGpsAreaSede();
      if (pontoGpsAreaSede != null) {
        List pontoGpsList = pontoGpsAreaSede.getPontoGpsList();
        if (pontoGpsList != null && pontoGpsList.size() > 0) {
          pontoGpsSede = (PontoGps) pontoGpsList.get(0);
          // With more than one point the first is still returned, and the count is logged as an
          // error.
          if (pontoGpsList.size() > 1) {
            Log.getLogger(ObtemPontoGpsAreaSedePorLocal.class).error("Um local sede somente pode ter um pontoGps, neste caso existem " + pontoGpsList.size());
          }
        }
      }
    }

    return pontoGpsSede;
  }
}
