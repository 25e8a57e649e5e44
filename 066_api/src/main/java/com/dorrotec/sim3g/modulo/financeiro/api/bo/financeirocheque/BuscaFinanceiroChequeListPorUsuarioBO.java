/*
 * Fetches the cheques for the Context's Usuario, filtered by an IDNENVIACLIENT flag that is
 * normalised before the DAO query. The result goes under FINANCEIROCHEQUELIST.
 */
package com.dorrotec.sim3g.modulo.financeiro.api.bo.financeirocheque;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IFinanceiroChequeDAO;
import com.dorrotec.sim3g.entity.api.model.FinanceiroCheque;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class BuscaFinanceiroChequeListPorUsuarioBO implements ICommand
{
	public void execute(Context contexto) throws Exception
	{
		Usuario usuario = (Usuario) contexto.get("USUARIO");
		// getUnsafe is used because the flag is optional. Its absence is handled by the check
		// below.
		Byte idnEnviaClient = (Byte) contexto.getUnsafe("IDNENVIACLIENT");

		// The flag is reduced to two values. Only -1 passes through, and null or any other byte
		// becomes 1. For example, 0 or 5 becomes 1, while -1 stays -1.
		if( idnEnviaClient == null || idnEnviaClient.byteValue() != (byte) -1 ){
			idnEnviaClient = new Byte( (byte) 1 );
		}

		IFinanceiroChequeDAO dao = (IFinanceiroChequeDAO)DAOFactory.getDao(FinanceiroCheque.class);
	
		contexto.set("FINANCEIROCHEQUELIST", dao.busca( usuario, idnEnviaClient ) );
	}
}
