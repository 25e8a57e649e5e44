/*
 * Synchronizes the LocalTipoLocal rows of the "LOCAL" with the old and current tipo lists left in
 * the context by the earlier chain steps. EntityListUtils.disjuncao is taken in both directions:
 * the first result drives removal, the second drives creation. For each tipo to remove, its row is
 * looked up and deleted; for each tipo to add, a new row is built. With idnGravar false no row is
 * removed or persisted.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.local;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ILocalDAO;
import com.dorrotec.sim3g.dao.api.ILocalTipoLocalDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalTipoLocal;
import com.dorrotec.sim3g.entity.api.model.TipoLocal;
import com.dorrotec.util.api.EntityListUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GravaLocalTipoLocalListBO implements ICommand {
  /**
   * False turns every DAO write off; the no-argument constructor sets true.
   */
  private boolean idnGravar;

  public GravaLocalTipoLocalListBO() {
    this(true);
  }

  public GravaLocalTipoLocalListBO(boolean idnGravar) {
    super();
    this.idnGravar = idnGravar;
  }

  @Override
  public void execute(Context contexto) throws Exception {
    Local local = (Local) contexto.get("LOCAL");
    List tipoLocalListAntigos = (List) contexto.get("TIPOLOCALLISTANTIGOS");
    List tipoLocalListAtuais = (List) contexto.get("TIPOLOCALLISTATUAIS");

    List objetosDevemSerRemovidos = EntityListUtils.disjuncao(tipoLocalListAntigos, tipoLocalListAtuais);
    List objetosDevemSerGravados = EntityListUtils.disjuncao(tipoLocalListAtuais, tipoLocalListAntigos);

    ILocalTipoLocalDAO dao = (ILocalTipoLocalDAO) DAOFactory.getDao(LocalTipoLocal.class);
    ILocalDAO dao1 = (ILocalDAO) DAOFactory.getDao(Local.class);
    for (Iterator i = objetosDevemSerRemovidos.iterator(); i.hasNext();) {
      TipoLocal tipoLocal = (TipoLocal) i.next();
      // remover LocalTipoLocal
      LocalTipoLocal ltl = dao.busca(local, tipoLocal);

      // A row whose PK is 0 is left alone, so only stored rows are deleted.
      if (idnGravar && ltl.getPK() != 0) {
        dao.remove(ltl);
      }
    }

    for (Iterator i = objetosDevemSerGravados.iterator(); i.hasNext();) {
      TipoLocal tipoLocal = (TipoLocal) i.next();
      // adiciona, cria em bd
      LocalTipoLocal ltp = new LocalTipoLocal();
      ltp.setLocal(local);
      ltp.setTipoLocal(tipoLocal);

      // The new row links the local and tipo in memory even when it is not persisted.
      if (idnGravar) {
        dao.persist(ltp);
      }

      // Only guarantees the local's LocalTipoLocalList is non-null; the new rows go to the DAO,
      // not into this list.
      if (local.getLocalTipoLocalList() == null) {
        local.setLocalTipoLocalList(new ArrayList(0));
      }
    }
  }
}
