/*
 * Registers the field checks for an area/subarea record after the parent validation's own setup.
 * The parent configure runs first; then tipoArea must not be null, and descricao must be neither
 * null nor an empty string.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.local.validacao;

import com.dorrotec.sim3g.entity.api.model.agricola.LocalAreaSubArea;
import com.dorrotec.sim3g.validation.api.entity.LocalAreaSubAreaValidacao;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Classe que interpreta a validacao de Area e Subarea de local.
 * 
 */
public class LocalAreaSubAreaValidacaoLogica extends LocalAreaSubAreaValidacao
{
	@Override
	protected void configure(Object obj)
	{
		super.configure(obj);

		// The cast assumes obj is a LocalAreaSubArea; any other type fails here with a
		// ClassCastException before any rule is added.
		LocalAreaSubArea subarea = (LocalAreaSubArea) obj;
		
		// ------------------------------------------------------------------------------------------------
		// Validacoes.
		// ------------------------------------------------------------------------------------------------
		get("tipoArea")
			.add(new NotNullValidator())
			.value(subarea.getTipoArea());

		get("descricao")
			.add(new NotNullValidator())
			.add(new NotEmptyStringValidator())
			.value(subarea.getDescricao());
	}
}
