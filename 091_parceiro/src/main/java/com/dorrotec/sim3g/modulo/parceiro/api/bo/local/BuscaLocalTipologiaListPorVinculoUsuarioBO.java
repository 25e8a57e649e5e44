/*
 * Lists LocalTipologia entries for the user under "USUARIO" and a client flag, writing them to
 * "LOCALTIPOLOGIALIST".
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.local;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ILocalTipologiaDAO;
import com.dorrotec.sim3g.entity.api.model.LocalTipologia;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class BuscaLocalTipologiaListPorVinculoUsuarioBO implements ICommand {
    public void execute(Context contexto) throws Exception {
        Usuario usuario = (Usuario)contexto.get("USUARIO");
        Byte idnEnviaClient = (Byte)contexto.getUnsafe("IDNENVIACLIENT");
        // The flag is normalised to -1 or 1. A value of -1 passes through, and anything else,
        // including null and 0, becomes 1, so the DAO never gets 0.
        if(idnEnviaClient == null || idnEnviaClient.byteValue() != (byte)-1)idnEnviaClient = new Byte((byte)1);
        contexto.set("LOCALTIPOLOGIALIST",((ILocalTipologiaDAO)DAOFactory.getDao(LocalTipologia.class)).busca(usuario,idnEnviaClient));
    }	
}
