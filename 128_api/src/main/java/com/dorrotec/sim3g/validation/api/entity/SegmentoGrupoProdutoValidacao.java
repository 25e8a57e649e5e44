/*
 * Configures not-null checks for a SegmentoGrupoProduto on the boxed id, the segmento and
 * grupoProduto references and idnExportadoERP boxed as Byte.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.SegmentoGrupoProduto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class SegmentoGrupoProdutoValidacao extends EntityValidatorTemplate {

	protected void configure(Object object) {
		// idnExportadoERP is wrapped with new Byte and the id with new Long, while the two
		// references go to value unchanged.
		final SegmentoGrupoProduto segmentoGrupoProduto = (SegmentoGrupoProduto) object;
		
		get("idSegmentoGrupoProduto")
			.add(new NotNullValidator())
			.value(new Long(segmentoGrupoProduto.getIdSegmentoGrupoProduto()));

		get("segmento")
			.add(new NotNullValidator())
			.value(segmentoGrupoProduto.getSegmento());

		get("grupoProduto")
			.add(new NotNullValidator())
			.value(segmentoGrupoProduto.getGrupoProduto());

		get("idnExportadoERP")
			.add(new NotNullValidator())
			.value(new Byte(segmentoGrupoProduto.getIdnExportadoERP()));
	}

}
