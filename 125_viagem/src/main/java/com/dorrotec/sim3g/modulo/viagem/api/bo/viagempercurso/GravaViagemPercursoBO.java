/*
 * Saves the segment stored in the context under VIAGEMPERCURSO, then the trip stored under VIAGEM;
 * both are expected to have been put there by earlier steps of the chain.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.viagempercurso;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.entity.api.model.Veiculo;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.entity.api.model.ViagemPercurso;

public class GravaViagemPercursoBO implements ICommand{

	public void execute(Context contexto) throws Exception 
	{
		Viagem viagem = (Viagem)contexto.get("VIAGEM");
		ViagemPercurso tabela = (ViagemPercurso) contexto.get("VIAGEMPERCURSO");
		// A primary key of zero marks an unsaved segment; it is read before persist so the choice
		// reflects the state on entry.
		boolean isNew = (tabela.getPK() == 0);
		IDAOFactoryService fcty = DAOFactory.getFactory();

		fcty.getDaoByEntity(ViagemPercurso.class).persist(tabela);
		
		// Only a new segment is linked into the trip's and the vehicle's collections, and the
		// vehicle saved; an update skips both.
		if (isNew){
			viagem.addViagemPercurso(tabela);
			Veiculo veiculo = tabela.getVeiculo();
			veiculo.addViagemPercurso(tabela);
			fcty.getDaoByEntity(Veiculo.class).persist(veiculo);
		}		
			
		fcty.getDaoByEntity(Viagem.class).persist(viagem);
	}
}
