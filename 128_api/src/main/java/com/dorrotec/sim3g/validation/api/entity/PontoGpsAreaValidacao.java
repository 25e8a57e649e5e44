/*
 * Configures validation for a PontoGpsArea. The id, wrapped with new Long, gets a NotNullValidator
 * and idnAtivo gets an IdnValidator. The text fields each get a LengthValidator: max 80 for
 * descricao and 20 for corAreaMapeada and corBorda.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class PontoGpsAreaValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(final Object entity) {
		final PontoGpsArea pontoGpsArea = (PontoGpsArea) entity;
		this.get("idPontoGpsArea").add(new NotNullValidator()).value(new Long(pontoGpsArea.getIdPontoGpsArea()));
		// idnAtivo is boxed with new Byte and checked by IdnValidator, the same pairing used for
		// idnAtivo in PlanejamentoValidacao.
		this.get("idnAtivo").add(new IdnValidator()).value(new Byte(pontoGpsArea.getIdnAtivo()));
		this.get("descricao").add(new LengthValidator().max(80)).value(pontoGpsArea.getDescricao());
		this.get("corAreaMapeada").add(new LengthValidator().max(20)).value(pontoGpsArea.getCorAreaMapeada());
		this.get("corBorda").add(new LengthValidator().max(20)).value(pontoGpsArea.getCorBorda());

	}
}
