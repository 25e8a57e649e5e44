/*
 * Turns the Long ids under IDTIPOUSUARIOLIST into TipoUsuario entities, with one findByPk call per
 * id, and stores them under TIPOUSUARIOLIST. It does nothing when TIPOUSUARIOLIST already holds a
 * value or no ids are given, so an existing list is never overwritten.
 */
package com.dorrotec.sim3g.modulo.usuario.api.bo.usuario;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.ITipoUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.TipoUsuario;

import java.util.ArrayList;
import java.util.List;

/**
 * The Classe BuscaTipoUsuarioListPorIdsBO.
 */
public class BuscaTipoUsuarioListPorIdsBO implements ICommand {

    /* (non-Javadoc)
     * @see com.dorrotec.bo.api.ICommand#execute(com.dorrotec.bo.api.Context)
     */
    public void execute(Context contexto) throws Exception {
    	if ((contexto.getUnsafe("TIPOUSUARIOLIST") == null) && (contexto.getUnsafe("IDTIPOUSUARIOLIST") != null)) {

    	    Long[] ids = (Long[])contexto.get("IDTIPOUSUARIOLIST");
    	    IDAOFactoryService fcty = DAOFactory.getFactory();
    	    ITipoUsuarioDAO dao = (ITipoUsuarioDAO)fcty.getDaoByEntity(TipoUsuario.class);
    	    
    	    List tpUsuarios = new ArrayList(0);
    	    for(int i=0;i<ids.length;i++){
    	        Long id = ids[i];
    	        // Null ids are skipped, so {3, null, 7} gives two lookups and a list with two
    	        // entries.
    	        if(id != null){
    	            tpUsuarios.add(dao.findByPk(id.longValue()));    	            
    	        }
    	    }
    	    
    	    contexto.set("TIPOUSUARIOLIST", tpUsuarios);
    	}

    }

}
