/*
 * Registers rules for a PesquisaPerguntaImg. The wrapped id and the pesquisaPergunta reference are
 * NotNull, and descricao is capped at 80. imagem is both capped at 5242880 and required through
 * NotNullValidator, unlike in PesquisaImagemValidacao, where the image has only the cap.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.PesquisaPerguntaImg;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class PesquisaPerguntaImgValidacao extends EntityValidatorTemplate{
	@Override
	protected void configure(Object value) {
		PesquisaPerguntaImg pesquisaPerguntaImg = (PesquisaPerguntaImg) value;
		
		get("idPesquisaPerguntaImg").add(new NotNullValidator()).value(new Long(pesquisaPerguntaImg.getIdPesquisaPerguntaImg()));
		get("descricao").add(new LengthValidator().max(80)).value(pesquisaPerguntaImg.getDescricao());
		get("imagem").add(new LengthValidator().max(5242880)).add(new NotNullValidator()).value(pesquisaPerguntaImg.getImagem());
		get("pesquisaPergunta").add(new NotNullValidator()).value(pesquisaPerguntaImg.getPesquisaPergunta());
	}
}
