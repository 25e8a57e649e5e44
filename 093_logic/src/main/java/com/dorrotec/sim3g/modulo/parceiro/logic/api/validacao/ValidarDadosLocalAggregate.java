/*
 * Registers length ranges for a location aggregate, its identification documents and its address
 * data, passing a minimum and maximum per key to one helper.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.validacao;

import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.LocalizacaoVO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.documento.DocumentoIdentificacaoVO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;

public class ValidarDadosLocalAggregate extends EntityValidatorTemplate {
	@Override
	protected void configure(final Object obj) {
		final LocalAggregate local = (LocalAggregate) obj;

		lenght("local_descricao", 0L, 80, local.getDescricao());
		lenght("local_documentoidentificacao", 0L, 80, local.getDocumentoIdentificacao());

		for (DocumentoIdentificacaoVO documento : local.getDocumentos()) {
			lenght("tipoidentificacao#local_" + documento.getSglDocumento(), 0L, 80, documento.getDocumento());
		}

		final LocalizacaoVO vo = local.getLocalizacao();

		lenght("local_logradouro", 0L, 80, vo.getEndereco());
		lenght("local_numero", 0L, 20, vo.getNumero());
		lenght("local_bairro", 0L, 80, vo.getBairro());
		lenght("local_complemento", 0L, 80, vo.getComplemento());
		// CEP needs 6 to 10 characters and email at least 5; these are the only keys with a lower
		// bound.
		lenght("local_cep", 6, 10, vo.getCep());
		lenght("local_caixapostal", 0L, 15, vo.getCaixaPostal());
		lenght("local_email", 5L, 80, local.getEmail());
		lenght("local_observacao", 0L, 4000, local.getObservacao());
		lenght("local_limitesugerido", 0L, 20, local.getLimitesugerido());
	}

	/**
	 * A bound of 0 means no rule on that side; each non-zero bound adds its own LengthValidator
	 * under the key, so local_cep (6, 10) gets two rules and local_descricao (0, 80) gets one.
	 */
	private void lenght(final String chave, final long min, final long max, final Object value) {
		if (max != 0L) {
			get(chave).add(new LengthValidator().max(max)).value(value);
		}

		if (min != 0L) {
			get(chave).add(new LengthValidator().min(min)).value(value);
		}
	}
}
