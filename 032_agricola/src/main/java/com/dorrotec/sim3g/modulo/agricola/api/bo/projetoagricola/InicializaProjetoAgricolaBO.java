/*
 * Takes the project from the context or creates one, and fills only the missing Safra, user,
 * Parceiro, Local and Atendimento from context entries, keeping any already set. It then asks the
 * DAO whether the project was transmitted, stores the answer under TRANSMITIDO, and puts the
 * project back under PROJETOAGRICOLA.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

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
import com.dorrotec.sim3g.modulo.agricola.api.bo.safra.BuscaSafraAtualBO;

public class InicializaProjetoAgricolaBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		ProjetoAgricola prj  = (ProjetoAgricola) contexto.getUnsafe("PROJETOAGRICOLA");

		if (prj == null) { 
			prj = new ProjetoAgricola();
		}

		if (prj.getSafra() ==null) {
			// When no SAFRA is in the context, BuscaSafraAtualBO runs first to place one there
			// before it is read.
			if (!contexto.containsKey("SAFRA"))
				new BuscaSafraAtualBO().execute(contexto);
			prj.setSafra((Safra)contexto.get("SAFRA"));            
		}

		if (prj.getUsuario() == null) {
			prj.setUsuario((Usuario) contexto.get("USUARIO"));
		}
		
		if (prj.getParceiro() == null) {
			prj.setParceiro((Parceiro)contexto.get("PARCEIRO"));
		}

		if(prj.getLocal() == null) {
			prj.setLocal((Local)contexto.get("LOCAL"));
		}

		if (prj.getAtendimento() == null) {
			prj.setAtendimento((Atendimento)contexto.get("ATENDIMENTO"));
		}
		
		IProjetoAgricolaDAO dao = (IProjetoAgricolaDAO) DAOFactory.getDao(ProjetoAgricola.class);
        boolean transmitido = dao.isTransmitida(prj);
        contexto.set("TRANSMITIDO", new Boolean(transmitido)); 
		
		//dados
		contexto.set("PROJETOAGRICOLA",prj);
	}

}
