/*
 * Loads the user whose id is under IDUSUARIO into USUARIO and sets USAR_HIERARQUIA to false
 * alongside it.
 */
package com.dorrotec.sim3g.modulo.usuario.api.bo.usuario;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.Usuario;

/**
 * The Classe BuscaUsuarioIgnorandoHieraraquiaBO.
 */
public class BuscaUsuarioIgnorandoHieraraquiaBO implements ICommand {

    /* (non-Javadoc)
     * @see com.dorrotec.bo.api.ICommand#execute(com.dorrotec.bo.api.Context)
     */
    public void execute(Context contexto) throws Exception {
        
        Long idusuario = (Long)contexto.getUnsafe("IDUSUARIO");
        // A null, zero or negative id leaves the context untouched, so neither USUARIO nor
        // USAR_HIERARQUIA is written; for example, an id of 0 skips the lookup.
        if(idusuario != null && idusuario > 0){
            long id = idusuario.longValue();
            contexto.set("USUARIO", DAOFactory.getDao(Usuario.class).findByPk(id));
            contexto.set("USAR_HIERARQUIA", new Boolean(false));
        }

    }

}
