/*
 * Looks up the UsuarioLocal records of the user stored under "USUARIO" through the UsuarioLocal
 * DAO and puts the list under "USUARIOLOCALLIST". The optional "IDNENVIACLIENT" flag is normalized
 * before the query is run.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.local;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IUsuarioLocalDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioLocal;

import java.util.List;

public class BuscaUsuarioLocalPorUsuarioBO implements ICommand {
  public void execute(Context ctx) throws Exception {
    Usuario usuario = (Usuario) ctx.get("USUARIO");
    Byte idnEnviaClient = (Byte) ctx.getUnsafe("IDNENVIACLIENT");
    // Any value other than 1, including a null from an absent key, becomes -1, so the DAO only
    // ever receives 1 or -1.
    if (idnEnviaClient == null || !idnEnviaClient.equals(new Byte((byte) 1))) {
      idnEnviaClient = new Byte((byte) -1);
    }
    IDAOFactoryService fcty = DAOFactory.getFactory();
    IUsuarioLocalDAO dao = (IUsuarioLocalDAO) fcty.getDaoByEntity(UsuarioLocal.class);
    List lst = dao.busca(usuario, idnEnviaClient);
    ctx.set("USUARIOLOCALLIST", lst);

  }
}
