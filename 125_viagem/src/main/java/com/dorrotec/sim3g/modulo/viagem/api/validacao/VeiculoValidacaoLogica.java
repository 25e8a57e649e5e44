/*
 * Requires a vehicle's type code to be set, on top of the inherited vehicle rules.
 */
package com.dorrotec.sim3g.modulo.viagem.api.validacao;

import com.dorrotec.sim3g.entity.api.model.Veiculo;
import com.dorrotec.sim3g.validation.api.entity.VeiculoValidacao;
import com.dorrotec.validation.api.type.NotNullValidator;

public class VeiculoValidacaoLogica extends VeiculoValidacao
{
	@Override
	protected void configure(final Object obj)
	{
		super.configure(obj);

		// The cast assumes the object handed to configure is a Veiculo.
		final Veiculo veiculo = (Veiculo) obj;

		get("sglTipoVeiculo").add(new NotNullValidator()).value(veiculo.getSglTipoVeiculo());
	}
}
