/*
 * Looks up the CustoUsuario records for the user under USUARIO, filtered by a send flag, and
 * stores the resulting list under CUSTOUSUARIOLIST. The flag comes from IDNENVIACLIENT and is
 * narrowed to 1 or -1 before the DAO query.
 */
package com.dorrotec.sim3g.modulo.usuario.api.bo.usuario;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.ICustoUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.CustoUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

/**
 * The Class BuscaCustoUsuarioListPorVinculoUsuarioBO.
 */
public class BuscaCustoUsuarioListPorVinculoUsuarioBO implements ICommand {


	/* (non-Javadoc)
	 * @see com.dorrotec.bo.api.ICommand#execute(com.dorrotec.bo.api.Context)
	 */
	public void execute(Context ctx) throws Exception {
		Usuario usuario = (Usuario)ctx.get("USUARIO");
		// The flag may be null here; the equals test below treats null like any other value that
		// is not 1, so both null and 0 end up as -1.
		Byte idnEnviaClient = (Byte)ctx.getUnsafe("IDNENVIACLIENT");
		// Qualquer valor diferente de 1 (envia) passa a ser -1 (indiferente)
		if(!new Byte((byte) 1).equals(idnEnviaClient)){
			idnEnviaClient = new Byte((byte) -1);
		}
		IDAOFactoryService df =  DAOFactory.getFactory();
		ICustoUsuarioDAO dao = (ICustoUsuarioDAO)df.getDaoByEntity(CustoUsuario.class);
		List lst = dao.busca(usuario, idnEnviaClient);
		ctx.set("CUSTOUSUARIOLIST", lst);
	}

}
