/*
 * Registers rules for a PesqTemplateImg. The id is wrapped and marked NotNull, while idnAtivo is
 * wrapped and checked with IdnValidator rather than NotNullValidator. descricao is capped at 80
 * and imagem at 5242880, and neither text field must be non-empty.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.PesqTemplateImg;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class PesqTemplateImgValidacao extends EntityValidatorTemplate{
	@Override
	protected void configure(Object value) {
		PesqTemplateImg pesqTemplateImg = (PesqTemplateImg) value;
		
		get("idPesqTemplateImg").add(new NotNullValidator()).value(new Long(pesqTemplateImg.getIdPesqTemplateImg()));
		get("descricao").add(new LengthValidator().max(80)).value(pesqTemplateImg.getDescricao());
		get("imagem").add(new LengthValidator().max(5242880)).value(pesqTemplateImg.getImagem());
		get("idnAtivo").add(new IdnValidator()).value(new Byte(pesqTemplateImg.getIdnAtivo()));
	}
}
