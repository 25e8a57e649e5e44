/*
 * Fetches the Locals served by the user under "USUARIO" through ILocalDAO.buscaLocalAtendido and
 * stores them under "LOCAISATENDIDOSLIST".
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.local;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.ILocalDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

public class BuscaLocaisAtendidosPorUsuarioBO implements ICommand {

	public BuscaLocaisAtendidosPorUsuarioBO(){}

	public void execute(Context contexto) throws Exception {
		Usuario usuario = (Usuario)contexto.get("USUARIO");
		Byte idnEnviaClient = (Byte)contexto.getUnsafe("IDNENVIACLIENT");
		// A missing "IDNENVIACLIENT" is replaced by -1, so the DAO always receives a non-null
		// Byte.
		if (idnEnviaClient==null){
			idnEnviaClient = new Byte( (byte)-1 );
		}

		IDAOFactoryService fcty = DAOFactory.getFactory();
		ILocalDAO dao = (ILocalDAO) fcty.getDaoByEntity(Local.class);

		List locaisAtendidosList = dao.buscaLocalAtendido( usuario, idnEnviaClient );

		contexto.set("LOCAISATENDIDOSLIST", locaisAtendidosList );
	}

}
