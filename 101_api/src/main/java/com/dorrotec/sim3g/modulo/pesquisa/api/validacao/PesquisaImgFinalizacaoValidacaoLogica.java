/*
 * Adds two rules for a finalization image after the rules its parent class configures. The image
 * must be non-null and its length at most 5L*1024*1024 = 5,242,880, and its image type code must
 * be non-null.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.validacao;

import com.dorrotec.sim3g.entity.api.model.PesqImgFinalizacao;
import com.dorrotec.sim3g.validation.api.entity.PesqImgFinalizacaoValidacao;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

@SuppressWarnings("unused")
public class PesquisaImgFinalizacaoValidacaoLogica extends PesqImgFinalizacaoValidacao {

	@Override
	protected void configure(Object pObj) {
		super.configure(pObj);
		PesqImgFinalizacao lPesqImgFinalizacao = (PesqImgFinalizacao) pObj;

		get("image")
		.add(new LengthValidator().max(5L*1024*1024)) //5MB
		.add(new NotNullValidator()).value(lPesqImgFinalizacao.getImagem());

		get("tipoImagem")
		.add(new NotNullValidator()).value(lPesqImgFinalizacao.getSglTipoImagem());

	}
}
