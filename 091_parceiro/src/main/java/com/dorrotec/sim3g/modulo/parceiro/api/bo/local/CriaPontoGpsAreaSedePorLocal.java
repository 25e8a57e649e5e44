/*
 * Creates the sede PontoGpsArea for a Local and attaches the given PontoGps as its only point,
 * then persists the three entities. It reuses the LocalArea that
 * ObtemLocalAreaPorLocalBO.getLocalArea selects, or builds a new one linked to the Local when that
 * returns null.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.local;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ILocalAreaDAO;
import com.dorrotec.sim3g.dao.api.IPontoGpsAreaDao;
import com.dorrotec.sim3g.dao.api.IPontoGpsDao;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalArea;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.List;

public class CriaPontoGpsAreaSedePorLocal {

  public static void criaPontoGpsSede(Local local, PontoGps pontoGps) throws DAOException, ValidationException {
    LocalArea localArea = ObtemLocalAreaPorLocalBO.getLocalArea(local);
    if (localArea == null) {
      localArea = new LocalArea();
      localArea.setLocal(local);
    }

    // An existing sede area is never replaced: the method stops with IllegalStateException before
    // creating or saving anything.
    PontoGpsArea pontoGpsAreaSede = localArea.getPontoGpsAreaSede();
    if (pontoGpsAreaSede != null) {
      throw new IllegalStateException("Esta classe s\u00f3 deve ser usada para criar o ponto sede, n\u00e3o para substituir");
    }

    PontoGpsArea pontoGpsAreaSede1 = new PontoGpsArea();
    pontoGpsAreaSede1.setCorAreaMapeada("80ff00");
    pontoGpsAreaSede1.setDataColeta(DateUtil.newDate());
    pontoGpsAreaSede1.setDescricao(local.getDescricao());
    pontoGpsAreaSede1.setLocalArea(localArea);

    // Links are set in both directions (area to sede area, point to sede area, sede area to a
    // one-element point list) so the in-memory graph matches what gets stored.
    localArea.setPontoGpsAreaSede(pontoGpsAreaSede1);

    pontoGps.setPontoGpsArea(pontoGpsAreaSede1);

    List pontoGpsList = new ArrayList(1);
    pontoGpsList.add(pontoGps);
    pontoGpsAreaSede1.setPontoGpsList(pontoGpsList);

    IPontoGpsAreaDao pgaDao = (IPontoGpsAreaDao) DAOFactory.getDao(PontoGpsArea.class);
    ILocalAreaDAO localAreaDao = (ILocalAreaDAO) DAOFactory.getDao(LocalArea.class);
    IPontoGpsDao pontoGpsDao = (IPontoGpsDao) DAOFactory.getDao(PontoGps.class);

    // Persist order is the new PontoGpsArea, then the LocalArea that points to it, then the
    // PontoGps.
    pgaDao.persist(pontoGpsAreaSede1);
    localAreaDao.persist(localArea);
    pontoGpsDao.persist(pontoGps);
  }
}
