/*
 * Creates RotaRealizadaEntity objects, either empty or from a stored RotaRealizada, turning
 * references into Identity values and 0/1 flags into booleans.
 */
package com.dorrotec.sim3g.modulo.rota.logic.api.model;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.RotaRealizada;

public class RotaRealizadaEntityFactory {
	
	public RotaRealizadaEntity createNew(){
		RotaRealizadaEntity entity = new RotaRealizadaEntity();
		return entity;
	}
	
	@SuppressWarnings("unchecked")
	public RotaRealizadaEntity create(final RotaRealizada rr){
		
		RotaRealizadaEntity entity;
		
		// A null source gives null rather than an empty entity.
		if(rr == null)
			entity = null;
		else{
			
			entity = new RotaRealizadaEntity();
			
			entity.atendimento = Identity.createFrom(rr.getAtendimento());
			
			entity.data = rr.getData();
			entity.hora = rr.getHora();
			entity.local = Identity.createFrom(rr.getLocal());
			entity.observacao = rr.getObservacao();
			entity.ordemPrevista = rr.getOrdemPrevista();
			entity.ordemRealizada = rr.getOrdemRealizada();
			entity.pk = rr.getPK();
			entity.rota = Identity.createFrom(rr.getRota());
			entity.tipoJustificativa = Identity.createFrom(rr.getTipoJustificativa());
			// Only 1 maps to true, so 0 or any other value gives false. dia, semana, dataFixa and
			// parceiro are not copied and stay null.
			entity.idnEraPlanejado = (rr.getIdnEraPlanejado() == 1);
			entity.idnVendaRealizada = (rr.getIdnVendaRealizada() == 1);
			
		}
		
		return entity;
		
	}

}
