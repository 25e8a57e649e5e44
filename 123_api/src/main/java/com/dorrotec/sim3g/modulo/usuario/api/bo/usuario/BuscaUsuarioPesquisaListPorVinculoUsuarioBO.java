/*
 * Reads a user, an end-of-validity date and an optional IDNENVIACLIENT flag, queries the
 * UsuarioPesquisa DAO with them and stores the result as USUARIOPESQUISALIST.
 */
package com.dorrotec.sim3g.modulo.usuario.api.bo.usuario;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IUsuarioPesquisaDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioPesquisa;

import java.util.Date;
import java.util.List;

public class BuscaUsuarioPesquisaListPorVinculoUsuarioBO implements ICommand
{

	public void execute(Context ctx) throws Exception
	{
		Usuario usuario = (Usuario)ctx.get("USUARIO");
		Date fimVigencia  = (Date)ctx.get("DATAFIMVIGENCIA");
		Byte idnEnviaClient = (Byte) ctx.getUnsafe("IDNENVIACLIENT");

		// Any flag other than 1, including a missing one, becomes -1, so the DAO only sees 1 or
		// -1; both 0 and 2 are sent as -1.
		if (idnEnviaClient == null || idnEnviaClient.byteValue() != (byte)1){
			idnEnviaClient = new Byte((byte)-1);}

		IDAOFactoryService df = DAOFactory.getFactory();

		IUsuarioPesquisaDAO dao = (IUsuarioPesquisaDAO)df.getDaoByEntity(UsuarioPesquisa.class);
		
		List lst = dao.busca(usuario, idnEnviaClient, fimVigencia);

		ctx.set("USUARIOPESQUISALIST", lst);
	}
}
