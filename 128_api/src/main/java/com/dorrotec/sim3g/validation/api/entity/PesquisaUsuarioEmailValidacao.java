/*
 * Registers two presence rules for a PesquisaUsuarioEmail, on its identifier and on pesquisaEmail.
 * No length or format check is applied in this class.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.PesquisaUsuarioEmail;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class PesquisaUsuarioEmailValidacao extends EntityValidatorTemplate{
	@Override
	protected void configure(Object target) {
		// A target that is not a PesquisaUsuarioEmail fails at this cast.
		PesquisaUsuarioEmail pesquisaUsuarioEmail = (PesquisaUsuarioEmail) target;
		get("idPesquisaUsuarioEmail").add(new NotNullValidator()).value(new Long(pesquisaUsuarioEmail.getIdPesquisaUsuarioEmail()));
		get("pesquisaEmail").add(new NotNullValidator()).value(pesquisaUsuarioEmail.getPesquisaEmail());
	}
}
