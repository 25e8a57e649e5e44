/*
 * Registers not-null checks on all six fields it reads from a DemTipVisita: the Long id, the
 * demTipConfig, visitaTipo and entidade references, the Byte idnObrigatorio flag, and dias.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.DemTipVisita;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class DemTipVisitaValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object entity) {

		DemTipVisita entityValue = (DemTipVisita) entity;

		this.get("idDemTipVisita").add(new NotNullValidator()).value(new Long(entityValue.getIdDemTipVisita()));
		this.get("demTipConfig").add(new NotNullValidator()).value(entityValue.getDemTipConfig());
		this.get("visitaTipo").add(new NotNullValidator()).value(entityValue.getVisitaTipo());
		this.get("entidade").add(new NotNullValidator()).value(entityValue.getEntidade());
		this.get("idnObrigatorio").add(new NotNullValidator()).value(new Byte(entityValue.getIdnObrigatorio()));
		// dias is passed as its getter returns it, with no Long or Byte wrapper, unlike the id and
		// idnObrigatorio.
		this.get("dias").add(new NotNullValidator()).value(entityValue.getDias());
	}
}
