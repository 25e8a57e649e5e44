/*
 * Reads a user and a date range (DATAINICIAL, DATAFINAL) from the context, asks the Usuario DAO
 * for the matching senders with buscaRemetentes and stores them under USUARIOLISTREMETENTE.
 */
package com.dorrotec.sim3g.modulo.usuario.api.bo.usuario;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;

public class BuscaUsuarioListRemetenteBO implements ICommand {

	public void execute(Context ctx) throws Exception
	{
		Usuario usuario  = (Usuario)ctx.get("USUARIO");
		Date dataInicial = (Date)ctx.get("DATAINICIAL");
		Date dataFinal   = (Date)ctx.get("DATAFINAL");

		IDAOFactoryService daoFactory = DAOFactory.getFactory();
		IUsuarioDAO usuarioDao        = (IUsuarioDAO)daoFactory.getDaoByEntity(Usuario.class);

		// The three values go to the DAO as read; no null check or date ordering happens here.
		List lst = usuarioDao.buscaRemetentes(usuario, dataInicial, dataFinal);

		ctx.set("USUARIOLISTREMETENTE", lst);
	}
}
