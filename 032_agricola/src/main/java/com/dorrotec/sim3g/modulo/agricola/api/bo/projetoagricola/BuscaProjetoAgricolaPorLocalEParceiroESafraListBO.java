package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IProjetoAgricolaDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;

import java.util.List;

/**
 * Busca uma lista de Projeto Agricola de acordo com Local, Parceiro e Safra
 * informados.
 * 
 * <br><br><b>Service Interface:</b> <br>
 * 	chave: "LOCAL" valor: objeto Local cadastrado <br>
 * 	chave: "PARCEIRO" valor: objeto Parceiro cadastrado <br>
 * 	chave: "SAFRA" valor: objeto Safra cadastrado <br>
 * 	chave: "PROJETOAGRICOLALIST" valor: lista de Projeto Agricola buscado <br><br>
 * 
 *
 * @throws NullPointerException caso os Local ou Parceiro nao sejam fornecidos
 */
public class BuscaProjetoAgricolaPorLocalEParceiroESafraListBO implements ICommand {

	/**
	 * Searches by the Safra directly, without the multivalued Safra check that the other project
	 * searches in this package make.
	 */
	public void execute(Context contexto) throws Exception {
		Local local = (Local)contexto.get("LOCAL");
		Parceiro parceiro = (Parceiro)contexto.get("PARCEIRO");
		// SAFRA is read with getUnsafe and reaches findPorSafraLocalParceiro unchecked.
		Safra safra = (Safra)contexto.getUnsafe("SAFRA");

		IProjetoAgricolaDAO dao = (IProjetoAgricolaDAO)DAOFactory.getDao(ProjetoAgricola.class);
		
		List<?> prjList = dao.findPorSafraLocalParceiro(local,parceiro,safra);
		
		contexto.set("PROJETOAGRICOLALIST", prjList);
	}
	
}
