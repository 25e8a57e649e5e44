/*
 * Fetches, through the ControleFlex DAO, the active ControleFlex of the context's USUARIO whose
 * flex is in force. The result goes under CONTROLEFLEX, which the following saldo steps read.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.flex;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IControleFlexDAO;
import com.dorrotec.sim3g.entity.api.model.ControleFlex;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class BuscaControleFlexAtivoPorUsuarioEFlexVigenteBO implements ICommand
{
	public void execute(Context contexto) throws Exception
	{
		Usuario usuario = (Usuario) contexto.get("USUARIO");

		IControleFlexDAO controleFlexDAO = (IControleFlexDAO) DAOFactory.getDao(ControleFlex.class);
		ControleFlex controleFlex = controleFlexDAO.buscaAtivoEPorFlexVigente(usuario);

		// Stored even when null; the saldo steps that follow substitute zero in that case.
		contexto.set("CONTROLEFLEX", controleFlex);
	}
}
