/*
 * Fetches the filial locals of the user under "USUARIO", filtered by two optional Byte flags, and
 * stores them under "LOCALFILIALLIST".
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

public class BuscaLocalListTipoFilialPorUsuarioBO implements ICommand {
    public void execute(Context contexto) throws Exception {
        Usuario usuario = (Usuario)contexto.get("USUARIO");
        Byte idnAtivo = (Byte)contexto.getUnsafe("IDNATIVO");
        // A missing "IDNATIVO" defaults to 1. A value stored as any type other than Byte fails the
        // cast above before this check is reached.
        if(idnAtivo == null){
            idnAtivo = new Byte("1");
        }
        Byte idnEnviaClient = (Byte)contexto.getUnsafe("IDNENVIACLIENT");
        // A missing "IDNENVIACLIENT" defaults to -1, while BuscaUsuarioFilialListPorUsuarioBO
        // defaults the same key to 0.
        if(idnEnviaClient == null){
            idnEnviaClient = new Byte((byte)-1);
        }             
        IDAOFactoryService fcty = DAOFactory.getFactory();
        ILocalDAO dao = (ILocalDAO)fcty.getDaoByEntity(Local.class);
        // The DAO takes the client flag before the active flag, the reverse of the order in which
        // they are read above.
        List filiais = dao.buscaLocalFilial(usuario,idnEnviaClient,idnAtivo);
        contexto.set("LOCALFILIALLIST",filiais);
    }
}
