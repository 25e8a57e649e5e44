/*
 * Declares the rules for a PesqImgFinalizacao: configure casts the object, then registers the
 * wrapped id and the idnPadrao flag as NotNull. descricao and sglTipoImagem each take a length
 * cap, 80 and 10, plus NotEmptyStringValidator. imagem takes a cap of 5242880 together with
 * NotNullValidator, so it is the one field here checked for both size and presence.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.PesqImgFinalizacao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class PesqImgFinalizacaoValidacao extends EntityValidatorTemplate{
	@Override
	protected void configure(Object value) {
		// The cast throws ClassCastException for any other type.
		PesqImgFinalizacao pesqImgFinalizacao = (PesqImgFinalizacao) value;
		
		get("idPesqImgFinalizacao").add(new NotNullValidator()).value(new Long(pesqImgFinalizacao.getIdPesqImgFinalizacao()));
		get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(pesqImgFinalizacao.getDescricao());
		get("imagem").add(new LengthValidator().max(5242880)).add(new NotNullValidator()).value(pesqImgFinalizacao.getImagem());
		get("sglTipoImagem").add(new LengthValidator().max(10)).add(new NotEmptyStringValidator()).value(pesqImgFinalizacao.getSglTipoImagem());
		get("idnPadrao").add(new NotNullValidator()).value(new Byte(pesqImgFinalizacao.getIdnPadrao()));
	}
}
