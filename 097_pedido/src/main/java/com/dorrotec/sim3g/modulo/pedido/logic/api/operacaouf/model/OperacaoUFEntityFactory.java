/*
 * Converts OperacaoUF persistence objects into OperacaoUFEntity instances. It copies the scalar
 * fields one to one and reduces the related UnidadeFederativa to an Identity that holds only its
 * key. createNew gives an empty entity for callers building a new record.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.operacaouf.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.OperacaoUF;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.UnidadeFederativaEntity;

public class OperacaoUFEntityFactory implements IFactory<OperacaoUF> {
	public OperacaoUFEntity createNew() {
		return new OperacaoUFEntity();
	}
	@Override
	public IEntity<?> createFrom(OperacaoUF operacaoUF) {
		// A null source yields null rather than an empty entity, so callers must check the result.
		OperacaoUFEntity entity = null;
		if (operacaoUF != null) {
			entity = new OperacaoUFEntity();
			entity.pk = operacaoUF.getPK();
			entity.descricao = operacaoUF.getDescricao();
			entity.dataFimVigencia = operacaoUF.getDataFimVigencia();
			entity.dataInicioVigencia = operacaoUF.getDataInicioVigencia();
			entity.percentualBaseCalculo = operacaoUF.getPercentualBaseCalculo();
			entity.valor = operacaoUF.getValor();
			entity.valorMaximo = operacaoUF.getValorMaximo();
			entity.valorMinimo = operacaoUF.getValorMinimo();
			entity.quantidadeMaxima = operacaoUF.getQuantidadeMaxima();
			entity.quantidadeMinima = operacaoUF.getQuantidadeMinima();
			// Stays null when the record has no UnidadeFederativa, so the entity's link is null
			// instead of an Identity.
			Identity<UnidadeFederativaEntity> unidadeFederativa = null;
			if (operacaoUF.getUnidadeFederativa() != null) {
				unidadeFederativa = Identity.createFrom(operacaoUF.getUnidadeFederativa().getPK());
			}
			entity.unidadeFederativa = unidadeFederativa;
		}
		return entity;
	}
}
