/*
 * Loads the percursos of the user under USUARIO from the date under DATAINICIAL on, and stores the
 * DAO's list under VIAGEMPERCURSOLIST.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.viagempercurso;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IViagemPercursoDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.ViagemPercurso;

import java.util.Date;
import java.util.List;

public class BuscaViagemPercursoListPorUsuarioEDataBO implements ICommand {

	/* (non-Javadoc)
	 * @see com.dorrotec.bo.api.ICommand#execute(com.dorrotec.bo.api.Context)
	 */
	public void execute(Context ctx) throws Exception {
		Usuario usuario = (Usuario)ctx.get("USUARIO");
		Date dataSaidaIni = (Date)ctx.get("DATAINICIAL");
		Byte idnEnviaClient = (Byte) ctx.getUnsafe("IDNENVIACLIENT");
		IDAOFactoryService factory = DAOFactory.getFactory();
		// The end date is passed as null, and IDNENVIACLIENT goes to the DAO unchanged, null
		// included, unlike the user-vehicle lookup that maps it to 1 or -1.
		List lst = ((IViagemPercursoDAO)factory.getDaoByEntity(ViagemPercurso.class)).busca(usuario, dataSaidaIni, null, idnEnviaClient);
		ctx.set("VIAGEMPERCURSOLIST", lst);
	}
}
