/*
 * Declares the rules for a PesqTemplate, most of whose fields hold styling text. configure casts
 * the object and registers each field with its validators and value. descricao and the five style
 * fields styleTitulo, styleDescricao, stylePergunta, styleAlternativa and styleTextoAjuda all need
 * a non-empty string, capped at 80 for descricao and 4000 for the styles. styleImgPosition,
 * organizacaoImagem and corDeFundo have caps only (80, 45, 45), and imgMiniaturaTemplate is capped
 * at 5242880.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.PesqTemplate;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class PesqTemplateValidacao extends EntityValidatorTemplate{
	@Override
	protected void configure(Object value) {
		// Unlike the id, quantColunas is passed straight from its getter with no new wrapper, so
		// its NotNull check sees exactly what the getter returns.
		PesqTemplate pesqTemplate = (PesqTemplate) value;
		
		get("idPesqTemplate").add(new NotNullValidator()).value(new Long(pesqTemplate.getIdPesqTemplate()));
		get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(pesqTemplate.getDescricao());
		get("styleTitulo").add(new LengthValidator().max(4000)).add(new NotEmptyStringValidator()).value(pesqTemplate.getStyleTitulo());
		get("styleDescricao").add(new LengthValidator().max(4000)).add(new NotEmptyStringValidator()).value(pesqTemplate.getStyleDescricao());
		get("stylePergunta").add(new LengthValidator().max(4000)).add(new NotEmptyStringValidator()).value(pesqTemplate.getStylePergunta());
		get("styleAlternativa").add(new LengthValidator().max(4000)).add(new NotEmptyStringValidator()).value(pesqTemplate.getStyleAlternativa());
		get("styleTextoAjuda").add(new LengthValidator().max(4000)).add(new NotEmptyStringValidator()).value(pesqTemplate.getStyleTextoAjuda());
		get("styleImgPosition").add(new LengthValidator().max(80)).value(pesqTemplate.getStyleImgPosition());
		get("organizacaoImagem").add(new LengthValidator().max(45)).value(pesqTemplate.getOrganizacaoImagem());
		get("corDeFundo").add(new LengthValidator().max(45)).value(pesqTemplate.getCorDeFundo());
		get("quantColunas").add(new NotNullValidator()).value(pesqTemplate.getQuantColunas());
		get("imgMiniaturaTemplate").add(new LengthValidator().max(5242880)).value(pesqTemplate.getImgMiniaturaTemplate());
	}
}
