/*
 * Asks ILocalDAO for the default branch Local of the user under "USUARIO" and stores the result
 * under "FILIAL". The user must be present, because it is read with get rather than getUnsafe.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.local;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ILocalDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class BuscaLocalFilialPadraoPorUsuarioBO implements ICommand {

    public BuscaLocalFilialPadraoPorUsuarioBO() {}

    public void execute(Context contexto) throws Exception {
        Usuario usuario = (Usuario) contexto.get("USUARIO");

        Local filial = ( (ILocalDAO) DAOFactory.getDao(Local.class)).buscaLocalFilialPadrao(usuario);

        contexto.set("FILIAL", filial);
    }
}
