/*
 * Looks up the TipoUsuario for the sigla under SIGLA through the TipoUsuario DAO and stores the
 * result under TIPOUSUARIOPORSGL.
 */
package com.dorrotec.sim3g.modulo.usuario.api.bo.usuario;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITipoUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.TipoUsuario;

/**
 * The Class BuscaTipoUsuarioPorSglBO.
 */
public class BuscaTipoUsuarioPorSglBO implements ICommand {

    /* (non-Javadoc)
     * @see com.dorrotec.bo.api.ICommand#execute(com.dorrotec.bo.api.Context)
     */
    public void execute(Context contexto) throws Exception {
        String sigla = (String)contexto.get("SIGLA");
        // Whatever busca returns is stored as is, with no check.
        contexto.set("TIPOUSUARIOPORSGL", ((ITipoUsuarioDAO) DAOFactory.getDao(TipoUsuario.class)).busca(sigla));
    }

}
