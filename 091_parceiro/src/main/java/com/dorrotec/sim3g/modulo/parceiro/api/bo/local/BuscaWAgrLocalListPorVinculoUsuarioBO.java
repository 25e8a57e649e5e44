/*
 * Looks up the WAgrLocal records linked to the user stored under "USUARIO" through the WAgrLocal
 * DAO and puts the list under "WAGRLOCALLIST". The optional "IDNENVIACLIENT" flag is normalized
 * first.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.local;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IWAgrLocalDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.WAgrLocal;

import java.util.List;

public class BuscaWAgrLocalListPorVinculoUsuarioBO implements ICommand {
  public void execute(Context contexto) throws Exception {
    Usuario usuario = (Usuario) contexto.get("USUARIO");
    Byte idnEnviaClient = (Byte) contexto.getUnsafe("IDNENVIACLIENT");
    // A null or any value other than 1 is replaced by -1, so the query only ever sees 1 or -1.
    if (idnEnviaClient == null || !idnEnviaClient.equals(new Byte((byte) 1))) {
      idnEnviaClient = new Byte((byte) -1);
    }
    IDAOFactoryService df = DAOFactory.getFactory();
    IWAgrLocalDAO dao = (IWAgrLocalDAO) df.getDaoByEntity(WAgrLocal.class);
    List lst = dao.busca(usuario, idnEnviaClient);
    contexto.set("WAGRLOCALLIST", lst);
  }
}
