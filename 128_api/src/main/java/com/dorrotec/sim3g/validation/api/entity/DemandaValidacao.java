/*
 * Builds the rules for a Demanda: a non-null id and three non-null dates, three length-capped text
 * fields, seven non-null references to related objects, and an idnAtivo flag checked by
 * IdnValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Demanda;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class DemandaValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object entity) {

		Demanda entityValue = (Demanda) entity;

		this.get("idDemanda").add(new NotNullValidator()).value(new Long(entityValue.getIdDemanda()));
		// dataInicio, dataCadastro and dataAlteracao are passed straight from their getters,
		// without boxing, and each must be non-null.
		this.get("dataInicio").add(new NotNullValidator()).value(entityValue.getDataInicio());
		this.get("dataCadastro").add(new NotNullValidator()).value(entityValue.getDataCadastro());
		this.get("dataAlteracao").add(new NotNullValidator()).value(entityValue.getDataAlteracao());
		// observacao may be up to 4000 long with no emptiness check. nomeParceiro and
		// localParceiro below are capped at 500 and must also be non-empty.
		this.get("observacao").add(new LengthValidator().max(4000)).value(entityValue.getObservacao());
		this.get("nomeParceiro").add(new LengthValidator().max(500)).add(new NotEmptyStringValidator()).value(entityValue.getNomeParceiro());
		this.get("localParceiro").add(new LengthValidator().max(500)).add(new NotEmptyStringValidator()).value(entityValue.getLocalParceiro());
		// Each related object from safra through local must be non-null; none of them is wrapped.
		this.get("safra").add(new NotNullValidator()).value(entityValue.getSafra());
		this.get("parceiro").add(new NotNullValidator()).value(entityValue.getParceiro());
		this.get("cultura").add(new NotNullValidator()).value(entityValue.getCultura());
		this.get("demandaTipo").add(new NotNullValidator()).value(entityValue.getDemandaTipo());
		this.get("usuarioCriador").add(new NotNullValidator()).value(entityValue.getUsuarioCriador());
		this.get("profissional").add(new NotNullValidator()).value(entityValue.getProfissional());
		this.get("local").add(new NotNullValidator()).value(entityValue.getLocal());
		// idnAtivo is boxed as Byte and checked by IdnValidator rather than NotNullValidator.
		this.get("idnAtivo").add(new IdnValidator()).value(new Byte(entityValue.getIdnAtivo()));
	}
}
