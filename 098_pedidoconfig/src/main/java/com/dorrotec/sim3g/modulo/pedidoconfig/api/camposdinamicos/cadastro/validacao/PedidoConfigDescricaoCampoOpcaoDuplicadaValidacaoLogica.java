/*
 * Rejects a fixed option whose description equals the text given at construction. The constructor
 * stores that text, and configure registers the check on the entity itself under
 * "descricaoOpcaoFixo".
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.cadastro.validacao;

import com.dorrotec.sim3g.entity.api.model.WsConfigCampoOpcaoFixo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;

public class PedidoConfigDescricaoCampoOpcaoDuplicadaValidacaoLogica extends EntityValidatorTemplate {

	private String descricao;
	
	public PedidoConfigDescricaoCampoOpcaoDuplicadaValidacaoLogica(String descricao) {
		this.descricao = descricao;
	}
	
	protected void configure(Object ent) {
		
		get("descricaoOpcaoFixo").add(new FieldValidator() {
			
			@Override
			public void isValid(Object value) throws FieldValidationException {

				WsConfigCampoOpcaoFixo campoOpFixo = (WsConfigCampoOpcaoFixo) value;
				
				// The comparison is exact and case-sensitive, so "Azul" against a stored "azul"
				// passes. getDescricao() is dereferenced here, while a null stored text simply
				// never matches.
				if (campoOpFixo.getDescricao().equals(descricao))
					throw new FieldValidationException("standard.pedidoconfig.validacao.adicionar.opcao.fixa.descricao", value);						
			}
		});
		
		get("descricaoOpcaoFixo").value(ent);
	}
	
	
}
