/*
 * Loads the full Usuario list with the DAO's getList and stores it under USUARIOLIST, the key that
 * BuscaUsuarioListDisjuncao reads as its input list.
 */
package com.dorrotec.sim3g.modulo.usuario.api.bo.usuario;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

/**
 * The Class BuscaUsuarioListBO.
 */
public class BuscaUsuarioListBO implements ICommand {
    
    /* (non-Javadoc)
     * @see com.dorrotec.bo.api.ICommand#execute(com.dorrotec.bo.api.Context)
     */
    public void execute(Context contexto) throws Exception {
        List usuarios = DAOFactory.getDao(Usuario.class).getList();
        contexto.set("USUARIOLIST", usuarios);
        
    }

}
