package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IProjetoAgricolaDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;

import java.util.List;

/**
 * Pesquisa por ProjetoAgricola por usuario. Busca todos os Local do 
 * usuario e para cada Local, busca todos os projetos agricolas.<br>
 * 
 * Aceita um parâmetro que indica se devem apenas elementos enviados para Job 
 * de Client ou todos os clients.<br>  
 * Se o parâmetro passado for 1 elementos de Client enviado para Job
 * serão pesquisados; caso contrario e usado -1.   
 * 
 */
public class BuscaProjetoAgricolaPorUsuarioBO implements ICommand 
{

	public void execute(Context ctx) throws Exception 
	{
		Usuario usuario = (Usuario)ctx.get("USUARIO");
		
		//Indicador de projetos agricolas enviados para Client
		Byte idnEnviaClient = 
			(Byte)ctx.getUnsafe("IDNENVIACLIENT");

		// Any value other than 1, including a missing one, becomes -1, so the DAO only ever sees 1
		// or -1. For example, 0 is turned into -1.
		if (idnEnviaClient == null || idnEnviaClient.byteValue() != (byte)1)
		{
			idnEnviaClient = new Byte((byte)-1);
		}
		
		IDAOFactoryService fcty = DAOFactory.getFactory();
		IProjetoAgricolaDAO dao = (IProjetoAgricolaDAO)fcty.getDaoByEntity(ProjetoAgricola.class);
		List<?> lst = dao.busca(usuario,idnEnviaClient);
		// The result goes under PROJETOAGRICOLA, not PROJETOAGRICOLALIST like the other project
		// searches.
		ctx.set("PROJETOAGRICOLA",lst);
	}
}
