/*
 * Registers rules for a PesquisaImagem. The wrapped id and the parent pesquisaPergResultado must
 * be non-null. descricao is capped at a short 30 and imagem at 5242880, with no presence check on
 * the image itself.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.PesquisaImagem;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class PesquisaImagemValidacao extends EntityValidatorTemplate{
	@Override
	protected void configure(Object value) {
		PesquisaImagem pesquisaImagem = (PesquisaImagem) value;
		
		get("idPesquisaImagem").add(new NotNullValidator()).value(new Long(pesquisaImagem.getIdPesquisaImagem()));
		get("descricao").add(new LengthValidator().max(30)).value(pesquisaImagem.getDescricao());
		get("imagem").add(new LengthValidator().max(5242880)).value(pesquisaImagem.getImagem());
		get("pesquisaPergResultado").add(new NotNullValidator()).value(pesquisaImagem.getPesquisaPergResultado());
	}
}
