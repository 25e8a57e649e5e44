/*
 * Registers maximum-length rules for a contact entity's text fields, one key per field, plus one
 * key per attached identification document.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.validacao;

import com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.model.ContatoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.documento.DocumentoIdentificacaoVO;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;

public class ValidarDadosContatoEntity extends EntityValidatorTemplate {
	@Override
	protected void configure(final Object obj) {
		final ContatoEntity entity = (ContatoEntity) obj;

		lenght("contatopessoa_nome", 80, entity.getNome());
		lenght("contatopessoa_documentoidentificacao", 80, entity.getDocumentoIdentificacao());

		for (DocumentoIdentificacaoVO documento : entity.getDocumentos()) {
			// The key joins the prefix with the document's sigla, e.g. sigla "ABC" gives
			// "tipoidentificacao#contatopessoa_ABC", each limited to 80 characters.
			lenght("tipoidentificacao#contatopessoa_" + documento.getSglDocumento(), 80, documento.getDocumento());
		}

		// Department, role and phone allow fewer characters (30, 30, 40) than the 80 used for name
		// and email.
		lenght("contatopessoa_departamento", 30, entity.getDepartamento());
		lenght("contatopessoa_cargo", 30, entity.getCargo());
		lenght("contatopessoa_telefone", 40, entity.getTelefone());
		lenght("contatopessoa_email", 80, entity.getEmail());
		lenght("contatopessoa_observacao", 4000, entity.getObservacao());
	}

	private void lenght(final String chave, final long max, final Object value) {
		get(chave).add(new LengthValidator().max(max)).value(value);
	}
}
