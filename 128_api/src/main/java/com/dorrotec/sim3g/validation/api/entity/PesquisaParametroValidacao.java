/*
 * Registers rules for a PesquisaParametro: configure casts the object and wraps the id in a Long
 * and the idnAtendimento flag in a Byte. It marks both, along with the pesquisa reference, as
 * required through NotNullValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.PesquisaParametro;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class PesquisaParametroValidacao extends EntityValidatorTemplate{
	@Override
	protected void configure(Object value) {
		PesquisaParametro pesquisaParametro = (PesquisaParametro) value;
		
		get("idPesquisaParametro").add(new NotNullValidator()).value(new Long(pesquisaParametro.getIdPesquisaParametro()));
		get("pesquisa").add(new NotNullValidator()).value(pesquisaParametro.getPesquisa());
		get("idnAtendimento").add(new NotNullValidator()).value(new Byte(pesquisaParametro.getIdnAtendimento()));
	}
}
