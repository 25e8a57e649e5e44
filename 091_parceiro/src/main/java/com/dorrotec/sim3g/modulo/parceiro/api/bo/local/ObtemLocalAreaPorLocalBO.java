/*
 * Picks one LocalArea for a Local and, when run as a command, puts it under "LOCALAREA". The
 * static getLocalArea is also called directly by the sede GPS helpers. A null Local or an empty
 * area list gives null.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.local;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalArea;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ObtemLocalAreaPorLocalBO implements ICommand {
  public void execute(Context contexto) throws Exception {
    Local local = (Local) contexto.get("LOCAL");
    LocalArea localArea = getLocalArea(local);

    contexto.set("LOCALAREA", localArea);
  }

  public static LocalArea getLocalArea(Local local) {
    LocalArea localArea;

    if (local == null || ModelUtil.listIsEmpty(local.getLocalAreaList())) {
      localArea = null;
    } else {
      // ordena deixando por último as áreas com wsVersao 0 (entre elas, a de menor id);
      // sem essas, fica por último a de maior wsVersao
      List<LocalArea> localAreaList = local.getLocalAreaList();
      // The sort changes the order of the Local's own list. Example: wsVersao 3, 0 (id 7), 5, 0
      // (id 2) sorts to 3, 5, 0 (id 7), 0 (id 2), so the area with id 2 is returned.
      Collections.sort(localAreaList, new Comparator<LocalArea>() {
        @Override
        public int compare(LocalArea o1, LocalArea o2) {
          return o1.getWsVersao() == o2.getWsVersao() && o1.getWsVersao() == 0L ?
                Long.valueOf(o2.getIdLocalArea()).compareTo(Long.valueOf(o1.getIdLocalArea())) :
                o1.getWsVersao() == 0L ? 1 :
                        o2.getWsVersao() == 0L ? -1 :
                                Long.valueOf(o1.getWsVersao()).compareTo(Long.valueOf(o2.getWsVersao()));
        }
      });
      // The last element after sorting is the one returned.
      localArea = localAreaList.get(localAreaList.size() - 1);
    }
    return localArea;
  }
}
