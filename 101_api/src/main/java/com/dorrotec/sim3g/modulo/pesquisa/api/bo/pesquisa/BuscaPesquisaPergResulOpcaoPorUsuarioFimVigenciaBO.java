/*
 * Fetches the PesquisaPergResulOpcao records for the USUARIO and DATAFIMVIGENCIA in the context
 * from that entity's DAO, and stores the list under RESULTADOOPCAOLIST. The send flag is
 * normalised before the query runs.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.bo.pesquisa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IPesquisaPergResulOpcaoDAO;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResulOpcao;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;

public class BuscaPesquisaPergResulOpcaoPorUsuarioFimVigenciaBO implements ICommand{

	public void execute(Context ctx) throws Exception
	{
		Usuario usuario = (Usuario)ctx.get("USUARIO"); 
		Date dataFimVigencia = (Date)ctx.get("DATAFIMVIGENCIA");
		Byte idnEnviaClient = (Byte)ctx.get("IDNENVIACLIENT");
		
		// Only exactly 1 passes through. Any other value, including null or 0, becomes -1, so the
		// DAO always receives one of these two values.
		if(!new Byte((byte)1).equals(idnEnviaClient)){
			idnEnviaClient = new Byte((byte)-1);
		}
			
		IPesquisaPergResulOpcaoDAO dao =  (IPesquisaPergResulOpcaoDAO)DAOFactory.getFactory().getDaoByEntity(PesquisaPergResulOpcao.class);
		
		List lst = dao.busca(usuario, idnEnviaClient, dataFimVigencia);
		
		ctx.set("RESULTADOOPCAOLIST", lst);
	}
}
