/*
 * Declares the rules for a SugestaoContagem: every field except horaAtualizacao gets only a
 * NotNullValidator, and horaAtualizacao gets only a length cap of 8. The idn flags are each boxed
 * as a Byte, while the id and quantidadeFrequenciaVisita are boxed as a Long, before being handed
 * to the chain.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.SugestaoContagem;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class SugestaoContagemValidacao
		extends
		EntityValidatorTemplate
{

	@Override
	protected void configure(
			Object entity)
	{
		SugestaoContagem target = (SugestaoContagem) entity;
		this.get("idSugestaoContagem")
				.add(new NotNullValidator())
				.value(new Long(target.getIdSugestaoContagem()));
		// These flags use NotNullValidator rather than the IdnValidator that idnAtivo gets in
		// other classes of this package.
		this.get("idnCalcularMinimo")
				.add(new NotNullValidator())
				.value(new Byte(target.getIdnCalcularMinimo()));
		this.get("idnCalcularMedia")
				.add(new NotNullValidator())
				.value(new Byte(target.getIdnCalcularMedia()));
		this.get("idnCalcularReposicao")
				.add(new NotNullValidator())
				.value(new Byte(target.getIdnCalcularReposicao()));
		this.get("idnCalcularReposicaoFreqVisita")
				.add(new NotNullValidator())
				.value(new Byte(target.getIdnCalcularReposicaoFreqVisita()));
		// quantidadeFrequenciaVisita is boxed as a Long like the id, and only a null check is
		// registered for it, no range rule.
		this.get("quantidadeFrequenciaVisita")
				.add(new NotNullValidator())
				.value(new Long(target.getQuantidadeFrequenciaVisita()));
		this.get("idnOpcaoSim").add(new NotNullValidator()).value(new Byte(target.getIdnOpcaoSim()));
		this.get("idnOpcaoNao").add(new NotNullValidator()).value(new Byte(target.getIdnOpcaoNao()));
		this.get("idnMaisVendidos")
				.add(new NotNullValidator())
				.value(new Byte(target.getIdnMaisVendidos()));
		this.get("idnMaisVezesPedidos")
				.add(new NotNullValidator())
				.value(new Byte(target.getIdnMaisVezesPedidos()));
		this.get("idnAtualizarHistorico")
				.add(new NotNullValidator())
				.value(new Byte(target.getIdnAtualizarHistorico()));
		this.get("idnOpcaoMinimo")
				.add(new NotNullValidator())
				.value(new Byte(target.getIdnOpcaoMinimo()));
		this.get("idnOpcaoNaoMontar")
				.add(new NotNullValidator())
				.value(new Byte(target.getIdnOpcaoNaoMontar()));
		this.get("idnOpcaoReposicao")
				.add(new NotNullValidator())
				.value(new Byte(target.getIdnOpcaoReposicao()));
		// The only length rule in this class, so a 9-character horaAtualizacao exceeds max(8).
		this.get("horaAtualizacao")
				.add(new LengthValidator().max(8))
				.value(target.getHoraAtualizacao());
	}
}
