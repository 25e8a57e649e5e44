/*
 * Requires an OcorrenciaIdentImagemEntity to have both its image bytes and its description set.
 * The object passed to configure is cast directly, so any other type fails with
 * ClassCastException.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.ocorrenciaidentiimagem.validacao;

import com.dorrotec.sim3g.modulo.agricola.logic.api.model.ocorrenciaidentiimagem.OcorrenciaIdentImagemEntity;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ValidarOcorrenciaIdentImagem extends EntityValidatorTemplate {

	protected void configure(Object obj) {
		OcorrenciaIdentImagemEntity entity = (OcorrenciaIdentImagemEntity) obj;
		get("imagem").add(new NotNullValidator()).value(entity.getImagem());
		get("descricao").add(new NotNullValidator()).value(entity.getDescricao());
	}
}
