package com.dorrotec.sim3g.modulo.pesquisa.api.bo.pesquisa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IPesquisaDAO;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;

/**
 * Searches surveys for USUARIO and DATAFIMVIGENCIA.
 */
public class BuscaPesquisaPorUsuarioEVigenciaBO implements ICommand {

	/**
	 * There is no IDNENVIACLIENT flag here; the DAO takes only user and end date, and the list is
	 * not sorted.
	 */
	public void execute(Context ctx) throws Exception
	{
		// Recupera usuario informado
		Usuario usuario = (Usuario)ctx.get("USUARIO"); 
		
		// Recupera data de fim de vigencia
		Date fimVigencia = (Date)ctx.get("DATAFIMVIGENCIA");
		
        // Cria DAO
		IDAOFactoryService factory = DAOFactory.getFactory();
		IPesquisaDAO dao = (IPesquisaDAO)factory.getDaoByEntity(Pesquisa.class);
		
		// Executa busca
		List pesquisaList = dao.busca(usuario, fimVigencia);
		
		// Coloca resposta da lista no context
		ctx.put("PESQUISALIST", pesquisaList);
	}
}
