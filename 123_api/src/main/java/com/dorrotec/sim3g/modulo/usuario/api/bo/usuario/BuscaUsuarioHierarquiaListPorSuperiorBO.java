/*
 * Loads the UsuarioHierarquia entries for the user under SUPERIOR through the DAO's busca and
 * stores them under USUARIOHIERARQUIALIST. BuscaUsuarioHIerarquiaListSuperiorBO fills the same
 * key, so running both leaves only the later result.
 */
package com.dorrotec.sim3g.modulo.usuario.api.bo.usuario;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IUsuarioHierarquiaDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioHierarquia;

/**
 * The Class BuscaUsuarioHierarquiaListPorSuperiorBO.
 */
public class BuscaUsuarioHierarquiaListPorSuperiorBO implements ICommand {

    /* (non-Javadoc)
     * @see com.dorrotec.bo.api.ICommand#execute(com.dorrotec.bo.api.Context)
     */
    public void execute(Context contexto) throws Exception {
        
        Usuario superior = (Usuario)contexto.get("SUPERIOR");
        contexto.set("USUARIOHIERARQUIALIST", ((IUsuarioHierarquiaDAO) DAOFactory.getDao(UsuarioHierarquia.class)).busca(superior));
            

    }

}
