package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IProjetoAgricolaDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.sim3g.modulo.agricola.api.bo.safra.CriaSafraVigenteBO;
import com.dorrotec.util.api.date.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Busca uma lista de Projeto Agricola de acordo com o local, parceiro, e cultura 
 * informados, filtrando-a tambem por Safra ou Ano Agricola, dependendo da Safra
 * especificada.
 * 
 * <br><br><b>Service Interface:</b> <br>
 * 	chave: "LOCAL" valor: objeto Local cadastrado (pesquisa exata, aplica operador 
 * "equals") <br>
 * 	chave: "PARCEIRO" valor: objeto Parceiro cadastrado (pesquisa exata, aplica 
 *  operador "equals") <br>
 * 	chave: "SAFRA" valor: objeto Safra cadastrado (pesquisa exata, aplica 
 * operador "equals") <br>
 * 	chave: "CULTURA" valor: objeto Cultura cadastrado (pesquisa exata, aplica 
 * operador "equals") <br>
 * 	chave: "PROJETOAGRICOLALIST" valor: lista de Projeto Agricola e pesquisa efetuada,
 * por safra ou ano agricola, dependendo da safra utilizada <br><br>
 * 
 * @throws NullPointerException caso os Local ou Parceiro nao sejam fornecidos
 */
public class BuscaProjetoAgricolaPorLocalEParceiroEAnoAgricolaESafraBO implements ICommand {
	
	/**
	 * Chooses the query by the kind of Safra. A multivalued Safra searches by agricultural year,
	 * using the date from DateUtil.newDate(). Any other Safra searches by that Safra itself. Both
	 * branches filter by local, parceiro and cultura.
	 */
	public void execute(Context contexto) throws Exception 
	{
		Local local = (Local)contexto.get("LOCAL");
		Parceiro parceiro = (Parceiro)contexto.get("PARCEIRO");
		
		//Se Projeto Agricola Multivalorado, busca por ano agricola vigente
		Safra safra = (Safra)contexto.getUnsafe("SAFRA");
		// CULTURA is read with getUnsafe and is handed to both queries as it comes.
		Cultura cultura = (Cultura)contexto.getUnsafe("CULTURA");

		IDAOFactoryService fcty = DAOFactory.getFactory();
		IProjetoAgricolaDAO dao = (IProjetoAgricolaDAO) fcty.getDaoByEntity(ProjetoAgricola.class); 
		
		List<?> paList = new ArrayList<ProjetoAgricola>(0);
		
		//CASO SEJA SAFRA MULTIVALORADA, BUSCA PROJETOS AGRICOLAS POR ANOAGRICOLA VIGENTE
		if( CriaSafraVigenteBO.isSafraMultivalorada(safra)) 
		{
			// The Safra itself is not passed here. Only local, parceiro, cultura, the byte 0 and
			// the date reach the DAO.
			paList = dao.busca(local, parceiro, cultura, Byte.valueOf("0"), DateUtil.newDate());
		}
		else 
		{
			paList = dao.busca(local, parceiro, safra, cultura);
		}
		contexto.set("PROJETOAGRICOLALIST", paList);
	}
}
