/*
 * Queries the PesquisaResultado DAO by USUARIO, DATAFIMVIGENCIA and a normalised send flag, and
 * stores the list under PESQUISARESULTADOLIST.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.bo.pesquisa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IPesquisaResultadoDAO;
import com.dorrotec.sim3g.entity.api.model.PesquisaResultado;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;

public class BuscaPesquisaResultadoPorUsuarioFimVigenciaBO implements ICommand{

	public void execute(Context contexto) throws Exception 
	{
		Usuario usuario = (Usuario)contexto.get("USUARIO");
		Date dataFimVigenca = (Date)contexto.get("DATAFIMVIGENCIA");
		// Read with getUnsafe. A null flag is tolerated because the next check turns anything but
		// 1 into -1.
		Byte idnEnviaClient = (Byte)contexto.getUnsafe("IDNENVIACLIENT");
		
		if(!new Byte((byte)1).equals(idnEnviaClient)){
			idnEnviaClient = new Byte((byte)-1);
		}
		
		IPesquisaResultadoDAO dao =  (IPesquisaResultadoDAO)DAOFactory.getFactory().getDaoByEntity(PesquisaResultado.class);
		List lst = dao.busca(usuario, idnEnviaClient, dataFimVigenca);
		
		contexto.set("PESQUISARESULTADOLIST", lst);
	}
}
