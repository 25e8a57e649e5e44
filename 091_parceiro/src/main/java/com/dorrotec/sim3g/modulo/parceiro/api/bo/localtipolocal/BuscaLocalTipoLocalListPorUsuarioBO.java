/*
 * Loads LocalTipoLocal records for the user under USUARIO, narrowed by the optional IDNENVIACLIENT
 * flag, and stores them under LOCALTIPOLOCALIST.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.localtipolocal;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ILocalTipoLocalDAO;
import com.dorrotec.sim3g.entity.api.model.LocalTipoLocal;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

/**
 * Lista os locais pelo usuario.
 */
public class BuscaLocalTipoLocalListPorUsuarioBO implements ICommand {

    public void execute(Context ctx) throws Exception {
        Usuario usuario = (Usuario) ctx.get("USUARIO");
        // The flag goes to the DAO unchanged and may be null. Unlike the spouse lookup, no value
        // is normalized here.
        Byte idnEnviaClient = (Byte) ctx.getUnsafe("IDNENVIACLIENT");
        ILocalTipoLocalDAO dao = (ILocalTipoLocalDAO) DAOFactory.getDao(LocalTipoLocal.class);
        List list = dao.busca(usuario, idnEnviaClient);
        ctx.set("LOCALTIPOLOCALIST", list);
    }
}
