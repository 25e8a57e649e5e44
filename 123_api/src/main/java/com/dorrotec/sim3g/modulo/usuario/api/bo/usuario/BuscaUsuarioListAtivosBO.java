/*
 * Fetches the active users through the Usuario DAO's buscaAtivos and stores the list under
 * USUARIOATIVOLIST. The DAO is obtained from the factory service by entity class and cast to
 * IUsuarioDAO for that query.
 */
package com.dorrotec.sim3g.modulo.usuario.api.bo.usuario;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

/**
 * The Class BuscaUsuarioListAtivosBO.
 */
public class BuscaUsuarioListAtivosBO implements ICommand {
    
    /* (non-Javadoc)
     * @see com.dorrotec.bo.api.ICommand#execute(com.dorrotec.bo.api.Context)
     */
    public void execute(Context contexto) throws Exception {
        
        IDAOFactoryService fcty = DAOFactory.getFactory();
        IUsuarioDAO usuarioDao = (IUsuarioDAO)fcty.getDaoByEntity(Usuario.class);     
        List usuarios = usuarioDao.buscaAtivos();
        contexto.set("USUARIOATIVOLIST", usuarios);
        
    }

}
