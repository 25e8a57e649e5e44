/*
 * Returns the filial locals linked to the user under "USUARIO" through the two-argument
 * buscaLocalFilial, so no active flag is passed. The result is stored under "LOCALFILIALLIST".
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.local;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.ILocalDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

public class BuscaLocalListVinculoUsuarioFilialPorUsuarioBO implements ICommand {
    public void execute(Context contexto) throws Exception {
        Usuario usuario = (Usuario)contexto.get("USUARIO");                
        Byte idnEnviaClient = (Byte)contexto.getUnsafe("IDNENVIACLIENT");
        // A missing "IDNENVIACLIENT" becomes -1, the same default
        // BuscaLocalListTipoFilialPorUsuarioBO uses, so both lookups query the same way when the
        // key is absent.
        if(idnEnviaClient == null)idnEnviaClient = new Byte((byte)-1);
        IDAOFactoryService fcty = DAOFactory.getFactory();
        ILocalDAO dao = (ILocalDAO)fcty.getDaoByEntity(Local.class);
        List filiais = dao.buscaLocalFilial(usuario,idnEnviaClient);
        contexto.set("LOCALFILIALLIST",filiais);
    }

}
