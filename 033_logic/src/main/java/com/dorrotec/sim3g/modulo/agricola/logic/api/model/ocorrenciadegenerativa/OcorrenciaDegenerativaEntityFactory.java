/*
 * Creates OcorrenciaDegenerativaEntity objects, either empty or copied from a persisted
 * OcorrenciaDegenerativa. The repository passes an instance of it to its base class.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.ocorrenciadegenerativa;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaDegenerativa;

public class OcorrenciaDegenerativaEntityFactory
	implements IFactory<OcorrenciaDegenerativa>{

	public OcorrenciaDegenerativaEntity createNew() {
		return new OcorrenciaDegenerativaEntity();
	}

	@Override
	public OcorrenciaDegenerativaEntity createFrom(OcorrenciaDegenerativa ocorrencia) {
		OcorrenciaDegenerativaEntity entity = new OcorrenciaDegenerativaEntity();
		// Only a stored value of exactly 1 counts as active; 0 or any other byte gives false.
		entity.ativo = (ocorrencia.getIdnAtivo() == 1);
		entity.descricao = ocorrencia.getDescricao();
		entity.observacao = ocorrencia.getObservacao();
		entity.pk = ocorrencia.getPK();
		entity.tipoOcorrencia = Identity.createFrom(ocorrencia.getTipoOcorrencia());
		return entity;
	}
}
