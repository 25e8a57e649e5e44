/*
 * Walks the registration fields and requires a non-null value, keyed by the field's chave, for
 * each field of entity comissao that is visible, editable and mandatory; all other fields are
 * ignored.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.validacao;

import com.dorrotec.sim3g.modulo.parceiro.api.to.DadosCadastroTO;
import com.dorrotec.util.api.to.CamposTO;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

import java.util.Collection;

public class ValidaDadosObrigatoriosComissao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object obj) {
		DadosCadastroTO dados = (DadosCadastroTO) obj;			
		Collection<CamposTO> lista = dados.getDados();
		for (CamposTO to : lista) {
			if("comissao".equals(to.getNomeEntidade())) {
				if(to.isVisivel() && to.isEditavel() && to.isObrigatorio()) {
					get(to.getChave())
						.add(new NotNullValidator())
						.value(to.getValue());
				}
			}
		}
	}

}
