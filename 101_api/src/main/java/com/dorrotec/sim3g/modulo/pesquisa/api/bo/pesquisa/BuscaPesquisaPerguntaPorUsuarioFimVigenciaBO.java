/*
 * Queries the PesquisaPergunta DAO for the USUARIO and DATAFIMVIGENCIA in the context and stores
 * the list under PESQUISAPERGUNTALIST. Before the query, the send flag is reduced to 1 or -1.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.bo.pesquisa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IPesquisaPerguntaDAO;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;

public class BuscaPesquisaPerguntaPorUsuarioFimVigenciaBO implements ICommand{

	public void execute(Context contexto) throws Exception 
	{
		Usuario usuario = (Usuario)contexto.get("USUARIO");
		Date dataFimVigenca = (Date)contexto.get("DATAFIMVIGENCIA");
		// The flag is read with getUnsafe, and the check below copes with it being null.
		Byte idnEnviaClient = (Byte)contexto.getUnsafe("IDNENVIACLIENT");
		
		// For example, null becomes -1, 1 stays 1 and 2 becomes -1.
		if(!new Byte((byte)1).equals(idnEnviaClient)){
			idnEnviaClient = new Byte((byte)-1);
		}
		
		IPesquisaPerguntaDAO dao =  (IPesquisaPerguntaDAO)DAOFactory.getFactory().getDaoByEntity(PesquisaPergunta.class);
		
		List lst = dao.busca(usuario, idnEnviaClient, dataFimVigenca);
		
		contexto.set("PESQUISAPERGUNTALIST", lst);
	}
}
