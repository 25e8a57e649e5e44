/*
 * Links the "USUARIO" to the "LOCAL" through a UsuarioLocal unless the local's list already holds
 * a link for that user id. A new link is persisted, appended to both sides' lists, and then the
 * Local and the Usuario are persisted again.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.local;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioLocal;

import java.util.ArrayList;
import java.util.Iterator;

public class GravaUsuarioLocalBO implements ICommand {
  public void execute(Context contexto) throws Exception {
    Usuario usuario = (Usuario) contexto.get("USUARIO");
    Local local = (Local) contexto.get("LOCAL");
    // A null list is replaced so the search loop and the later add can run.
    if (local.getUsuarioLocalList() == null) {
      local.setUsuarioLocalList(new ArrayList(1));
    }

    boolean contem = false;
    for (Iterator i = local.getUsuarioLocalList().iterator(); i.hasNext();) {
      UsuarioLocal ul = (UsuarioLocal) i.next();
      if (ul.getUsuario().getIdUsuario() == usuario.getIdUsuario()) {
        contem = true;
        break;
      }
    }

    // The UsuarioLocal is saved first, then added to both lists before the Local and the Usuario
    // are saved.
    if (!contem) {
      UsuarioLocal ul = new UsuarioLocal();
      ul.setUsuario(usuario);
      ul.setLocal(local);
      DAOFactory.getDao(UsuarioLocal.class).persist(ul);
      usuario.getUsuarioLocalList().add(ul);
      local.getUsuarioLocalList().add(ul);
      DAOFactory.getDao(Local.class).persist(local);
      DAOFactory.getDao(Usuario.class).persist(usuario);
    }

  }
}
