/*
 * Reads USUARIO, DATAFIMVIGENCIA and IDNENVIACLIENT from the context and queries the
 * PesquisaPergResultado DAO with them. The returned list is written to RESULTADOLIST.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.bo.pesquisa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IPesquisaPergResultadoDAO;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResultado;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;

public class BuscaPesquisaPergResultadoPorUsuarioFimVigenciaBO implements ICommand{

	public void execute(Context ctx) throws Exception
	{
		Usuario usuario = (Usuario)ctx.get("USUARIO"); 
		Date dataFimVigencia = (Date)ctx.get("DATAFIMVIGENCIA");
		Byte idnEnviaClient = (Byte)ctx.get("IDNENVIACLIENT");

		// A flag of 1 is kept, while null, 0 or any other byte is replaced by -1 before the query.
		if(!new Byte((byte)1).equals(idnEnviaClient)){
			idnEnviaClient = new Byte((byte)-1);
		}
		
		IPesquisaPergResultadoDAO dao =  (IPesquisaPergResultadoDAO)DAOFactory.getFactory().getDaoByEntity(PesquisaPergResultado.class);
		
		List lst = dao.busca(usuario, idnEnviaClient, dataFimVigencia);
		
		ctx.set("RESULTADOLIST", lst);
	}
}
