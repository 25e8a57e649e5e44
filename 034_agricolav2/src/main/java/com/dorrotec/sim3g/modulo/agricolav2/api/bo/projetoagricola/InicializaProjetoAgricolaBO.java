/*
 * Fills the project found under PROJETOAGRICOLA, creating one when it is absent, with a context
 * value for each unset reference. Only null fields are filled, so values already on an existing
 * project are kept. It then asks the DAO whether the project is transmitted and writes TRANSMITIDO
 * and the project back to the context.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IProjetoAgricolaDAO;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.safra.BuscaSafraAtualBO;

public class InicializaProjetoAgricolaBO implements ICommand {
	public void execute(Context contexto) throws Exception {		
		ProjetoAgricola prj = (ProjetoAgricola)contexto.getUnsafe("PROJETOAGRICOLA");
		
		if (prj == null) {
			prj = new ProjetoAgricola();			
		}

		// Seta a Safra que está atribuida no Contexto ao Projeto
		if (prj.getSafra() == null) {
			// BuscaSafraAtualBO runs only when there is no SAFRA key, so a safra already in the
			// context takes precedence.
			if (!contexto.containsKey("SAFRA")) {
				new BuscaSafraAtualBO().execute(contexto);
			}
			prj.setSafra((Safra)contexto.get("SAFRA"));		
		}
		
		if (prj.getUsuario() == null) {
			prj.setUsuario((Usuario)contexto.get("USUARIO"));	
		}
		
		if (prj.getParceiro() == null) {
			prj.setParceiro((Parceiro)contexto.get("PARCEIRO"));	
		}
		
		if (prj.getLocal() == null) {
			prj.setLocal((Local)contexto.get("LOCAL"));
		}
		
		if (prj.getAtendimento() == null) {
			prj.setAtendimento((Atendimento)contexto.get("ATENDIMENTO"));	
		}
		
		// verifica se o projeto está ou não transmitido.
		IProjetoAgricolaDAO dao = (IProjetoAgricolaDAO)DAOFactory.getDao(ProjetoAgricola.class);		
		// This check runs after the defaults are filled, so a new project is checked with its
		// safra, user and local already set.
		boolean transmitido = dao.isTransmitida(prj);
		
		// seta os valores no contexto
		contexto.set("TRANSMITIDO", new Boolean(transmitido));		
		contexto.set("PROJETOAGRICOLA", prj);
	}
}
