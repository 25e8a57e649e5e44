/*
 * Fetches Atendimento records for the current USUARIO by passing the user, DATAINICIAL and a send
 * flag to the DAO's buscaPorLocal, and puts the list under ATENDIMENTOLIST.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IAtendimentoDAO;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;

public class BuscaAtendimentoListPorVinculoUsuarioEDataBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		Usuario usuario = (Usuario) contexto.get("USUARIO");
		Date dataInicial = (Date) contexto.get("DATAINICIAL");
		Byte idnEnviaClient = (Byte) contexto.getUnsafe("IDNENVIACLIENT");
		// IDNENVIACLIENT is optional; any value other than 1, including null or 0, becomes -1, so
		// the DAO only ever receives 1 or -1.
		if (!new Byte((byte)1).equals(idnEnviaClient)) {
			idnEnviaClient = new Byte((byte)-1);
		}

		IDAOFactoryService fcty = DAOFactory.getFactory(); 
		IAtendimentoDAO dao = (IAtendimentoDAO) fcty.getDaoByEntity(Atendimento.class);
		List atendimentoList = dao.buscaPorLocal(usuario, dataInicial, idnEnviaClient);
		contexto.put("ATENDIMENTOLIST", atendimentoList);
	}

}
