/*
 * Reads all WsDvIdSequence rows and stores the row under WSDVIDSEQUENCE only when exactly one
 * exists.
 */
package com.dorrotec.sim3g.modulo.usuario.api.bo.usuario;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IWsDvIdSequenceDAO;
import com.dorrotec.sim3g.entity.api.model.WsDvIdSequence;

import java.util.List;

public class BuscaWsDvIdSequenceClientBO implements ICommand {

	public void execute(Context contexto) throws Exception {

		IWsDvIdSequenceDAO dao = (IWsDvIdSequenceDAO) DAOFactory.getDao(WsDvIdSequence.class);
		List lista = dao.getList();
		
		// Zero rows and two or more rows both store null, so callers can't tell an empty table
		// from one with several rows.
		if (lista.size() == 1){
			contexto.set("WSDVIDSEQUENCE", lista.get(0));
		}
		else {
			contexto.set("WSDVIDSEQUENCE", null);
		}
		
	}

}
