/*
 * Registers the checks for a ParametroProdutivCusto. descricao gets a LengthValidator of 80 plus a
 * NotEmptyStringValidator. NotNullValidator covers the id, both faixaProdutividade bounds,
 * valorCustoMedioArea, both vigencia dates, and the cultura and nivelTecnologico references.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.ParametroProdutivCusto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validacao de padrao de dados
 * 
 */
public class ParametroProdutivCustoValidacao
	
	extends
		
		EntityValidatorTemplate {
	
	/**
	 * Every rule registered here reads a single property. The faixaProdutividadeInicial and
	 * faixaProdutividadeFinal values, and the dataInicioVigencia and dataFimVigencia values, are
	 * each checked on their own.
	 */
	@Override
	protected void configure(Object object) {
		// Any argument that is not a ParametroProdutivCusto throws ClassCastException at this
		// cast.
		final ParametroProdutivCusto root = (ParametroProdutivCusto) object;
		
		get("idParametroProdutivCusto").add(new NotNullValidator()).value(
			new Long(root.getIdParametroProdutivCusto()));
		
		get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(
			 root.getDescricao());
		
		get("faixaProdutividadeInicial").add(new NotNullValidator()).value(
			 root.getFaixaProdutividadeInicial());
		
		get("faixaProdutividadeFinal").add(new NotNullValidator()).value(
			 root.getFaixaProdutividadeFinal());
		
		get("valorCustoMedioArea").add(new NotNullValidator()).value(
			 root.getValorCustoMedioArea());
		
		get("dataInicioVigencia").add(new NotNullValidator()).value(
			 root.getDataInicioVigencia());
		
		get("dataFimVigencia").add(new NotNullValidator()).value(
			 root.getDataFimVigencia());
		
		get("cultura").add(new NotNullValidator()).value(
			 root.getCultura());
		
		get("nivelTecnologico").add(new NotNullValidator()).value(
			 root.getNivelTecnologico());
		
	}
}
