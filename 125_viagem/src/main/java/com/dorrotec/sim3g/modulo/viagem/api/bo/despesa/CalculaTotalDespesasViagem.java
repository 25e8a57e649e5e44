package com.dorrotec.sim3g.modulo.viagem.api.bo.despesa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.ViagemDespesa;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.List;

/*
 * Classe responsavel por calcular os totais das despesas da viagem:
 * soma dos valores, soma dos valores reembolsaveis (limitados pelo valor limite
 * do tipo de despesa), quantidade de despesas e soma das quantidades.
 */
public class CalculaTotalDespesasViagem implements ICommand {

	public CalculaTotalDespesasViagem() {}

	@SuppressWarnings("unchecked")
	public void execute(Context contexto) throws Exception {
		// A null list leaves every total at zero and QUANTIDADEDESPESAS at 0. Each entry needs a
		// non-null TipoDespesa, valor and quantidade.
		List<ViagemDespesa> despesas = (List<ViagemDespesa>)contexto.get("VIAGEMDESPESALIST");
		BigDecimal soma = BigDecimal.valueOf(0);
		BigDecimal somaValoresReembolsaveis = BigDecimal.valueOf(0);
		Float somaQuantidade = new Float(0);

		if (despesas != null) {
			for(ViagemDespesa d : despesas){
				BigDecimal valorLimite = d.getTipoDespesa().getValorLimite();
				
				if (valorLimite == null) {
					// A missing limit counts as zero, which caps the reimbursable amount of that
					// despesa at zero.
					valorLimite = DecimalUtils.zero();
				}
				
				// 1 indica que a despesa solicita reembolso
				if (d.getIdnReembolsavel() == 1) {
					// The reimbursable amount is the lesser of valor and limit times quantidade.
					// Example: limit 50, quantidade 2, valor 130 adds 100; valor 80 adds 80.
					if (d.getValor().compareTo(DecimalUtils.mul(valorLimite, d.getQuantidade()))
					            == 1) {
						somaValoresReembolsaveis = somaValoresReembolsaveis.add(DecimalUtils.mul(valorLimite, d.getQuantidade()));
					} else {
						somaValoresReembolsaveis = somaValoresReembolsaveis.add(d.getValor());
					}
				}
				
				// The overall sum uses valorTotal, not valor, and treats a null valorTotal as
				// zero.
				soma = soma.add(d.getValorTotal() != null ? d.getValorTotal() : BigDecimal.ZERO);
				
				somaQuantidade += d.getQuantidade().floatValue();
			}
		}
		
		contexto.set("SOMAVALORESREEMBOLSAVEIS", somaValoresReembolsaveis);
		contexto.set("SOMADESPESAS", soma);
		contexto.set("SOMADESPESASFORMATADO", DecimalUtils.formatar(soma));
		contexto.set("QUANTIDADEDESPESAS", new Integer(despesas == null ? 0 : despesas.size()));
		contexto.set("SOMAQUANTIDADEDESPESAS", somaQuantidade);
	}
}
