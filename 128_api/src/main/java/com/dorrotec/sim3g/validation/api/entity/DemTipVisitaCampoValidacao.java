/*
 * Registers not-null checks for a DemTipVisitaCampo: the Long id, the demTipVisita and campo
 * references, and the idnObrigatorio flag boxed as Byte.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.DemTipVisitaCampo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class DemTipVisitaCampoValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object entity) {

		DemTipVisitaCampo entityValue = (DemTipVisitaCampo) entity;

		this.get("idDemTipVisitaCampo").add(new NotNullValidator()).value(new Long(entityValue.getIdDemTipVisitaCampo()));
		this.get("demTipVisita").add(new NotNullValidator()).value(entityValue.getDemTipVisita());
		this.get("campo").add(new NotNullValidator()).value(entityValue.getCampo());
		// idnObrigatorio gets NotNullValidator, the same rule DemTipVisita applies to its own
		// idnObrigatorio.
		this.get("idnObrigatorio").add(new NotNullValidator()).value(new Byte(entityValue.getIdnObrigatorio()));
	}
}
