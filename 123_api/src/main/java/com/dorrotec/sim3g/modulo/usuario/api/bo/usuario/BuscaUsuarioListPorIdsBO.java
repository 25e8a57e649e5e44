/*
 * Loads users by primary key for each id in the IDUSUARIOLIST array of the context and stores the
 * resulting list under USUARIOLIST.
 */
package com.dorrotec.sim3g.modulo.usuario.api.bo.usuario;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.ArrayList;
import java.util.List;

public class BuscaUsuarioListPorIdsBO implements ICommand{

	public void execute(Context contexto) throws Exception {

		// Skips the lookup when USUARIOLIST is already present or no IDUSUARIOLIST was given, so a
		// list set earlier in the chain is kept.
		if(contexto.getUnsafe("USUARIOLIST") == null && contexto.getUnsafe("IDUSUARIOLIST") != null){
			Long[] ids 						  = (Long[]) contexto.get("IDUSUARIOLIST");
			IDAOFactoryService fcty 		  = DAOFactory.getFactory();
			IUsuarioDAO dao 				  = (IUsuarioDAO) fcty.getDaoByEntity(Usuario.class);
			List usuarios 					  = new ArrayList(ids.length);

			for (int i = 0; i < ids.length; i++) {
				Long id = ids[i];

				// Null ids are skipped, so an array {5, null, 9} yields two lookups, added in
				// array order.
				if(id!=null){
					IPrimaryKey user = dao.findByPk(id);
					usuarios.add(user);
				}

			}

			contexto.set("USUARIOLIST", usuarios);
		}

	}

}
