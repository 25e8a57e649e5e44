/*
 * Reads LOCALLIST from the context, passes it to the Atendimento DAO's busca, and stores the
 * returned list under ATENDIMENTOLIST for later commands.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IAtendimentoDAO;
import com.dorrotec.sim3g.entity.api.model.Atendimento;

import java.util.List;

public class BuscaAtendimentoListPorLocalListBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		List localList = (List)contexto.get("LOCALLIST");
		contexto.set("ATENDIMENTOLIST", ((IAtendimentoDAO) DAOFactory.getDao(Atendimento.class)).busca(localList));
	}
}
