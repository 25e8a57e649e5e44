/*
 * Creates OcorrenciaDegenerativaEntity objects, either empty through createNew or filled from a
 * persistence OcorrenciaDegenerativa through createFrom, which copies values straight into the
 * entity's protected fields.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.model.ocorrenciadegenerativa;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaDegenerativa;

public class OcorrenciaDegenerativaEntityFactory implements IFactory<OcorrenciaDegenerativa> {

	public OcorrenciaDegenerativaEntity createNew(){
		return new OcorrenciaDegenerativaEntity();
	}
		
	@Override
	public OcorrenciaDegenerativaEntity createFrom(OcorrenciaDegenerativa ocorrencia) {
		// There is no null check, so a null argument throws NullPointerException at the first
		// getter call.
		OcorrenciaDegenerativaEntity entity = new OcorrenciaDegenerativaEntity();
		entity.ativo = ocorrencia.getIdnAtivo() == 1;
		entity.descricao = ocorrencia.getDescricao();
		entity.observacao = ocorrencia.getObservacao();
		entity.pk = ocorrencia.getPK();
		// The type is reduced to an Identity, so the entity keeps only the reference and not the
		// loaded type.
		entity.tipoOcorrencia = Identity.createFrom(ocorrencia.getTipoOcorrencia());
		return entity;
	}
	
	
}
