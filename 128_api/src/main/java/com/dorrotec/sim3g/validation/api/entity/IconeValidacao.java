/*
 * Registers field rules for an icon: a not-null id and an activity flag checked by IdnValidator. A
 * description at most 80 and a code at most 40 must both be non-empty. Image and query content are
 * capped at MAX_TAM_FILE and must be non-null, and a context code is capped at 10.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Icone;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class IconeValidacao extends EntityValidatorTemplate {
	@SuppressWarnings("unused")
	protected void configure(Object value) {
		// MAX_TAM_FILE is 5 * 1024 * 1024 = 5,242,880, well within int range, so the int product
		// does not overflow.
		Icone model = (Icone) value;
		get("idIcone").add(new NotNullValidator()).value(
				new Long(model.getIdIcone()));

		get("idnAtivo").add(new IdnValidator())
				.value(new Byte(model.getIdnAtivo()));

		get("descricao").add(new LengthValidator().max(80))
				.add(new NotEmptyStringValidator()).value(model.getDescricao());

		get("codigo").add(new LengthValidator().max(40))
				.add(new NotEmptyStringValidator()).value(model.getCodigo());

		// BLOB de 5MB
		final int MAX_TAM_FILE = 5 * 1024 * 1024;

		get("imagem").add(new LengthValidator().max(MAX_TAM_FILE)).add(new NotNullValidator()).value(
				model.getImagem());

		get("consulta").add(new LengthValidator().max(MAX_TAM_FILE)).add(new NotNullValidator()).value(
				model.getConsulta());

		get("sglContexto").add(new LengthValidator().max(10)).value(
				model.getSglContexto());
	}
}
