/*
 * Declares the rules for a RelatorioBI. The id, qtdVisualizacao, dataPublicacao and arquivo must
 * not be null, nome is a non-empty string of at most 80, and descricao has only the 80 limit.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.RelatorioBI;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class RelatorioBIValidacao extends EntityValidatorTemplate
{
	protected void configure(Object entityObject) 
	{
		RelatorioBI entity = (RelatorioBI)entityObject;
		
		this.get("idRelatorioBI").add(new NotNullValidator()).value(new Long(entity.getIdRelatorioBI()));
		this.get("nome").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(entity.getNome());
		this.get("descricao").add(new LengthValidator().max(80)).value(entity.getDescricao());
		// qtdVisualizacao is passed as the getter returns it, without the new Long wrapping used
		// for the id.
		this.get("qtdVisualizacao").add(new NotNullValidator()).value(entity.getQtdVisualizacao());
		this.get("dataPublicacao").add(new NotNullValidator()).value(entity.getDataPublicacao());
		// arquivo has the same 5242880 maximum and NotNull check as icone in
		// RelatorioBIIconeValidacao.
		this.get("arquivo").add(new LengthValidator().max(5242880)).add(new NotNullValidator()).value(entity.getArquivo());
	}
}
