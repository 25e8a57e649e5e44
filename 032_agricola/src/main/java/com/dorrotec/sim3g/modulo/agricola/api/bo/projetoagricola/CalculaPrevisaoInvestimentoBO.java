package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;

import java.math.BigDecimal;

/**
 * 
 * Calcula o investimento previsto com base no valor informado para custo médio e área total.
 * <p>
 * Entrada:
 * 1) VALORCUSTOMEDIOAREA -> BigDecimal do valor do investimento previsto
 * 2) AREA -> BigDecimal valor da área para a qual se quer calcular o investimento
 * <p>
 * Saída:
 * 1) PREVISAOINVESTIMENTO ->  BigDecimal valor do investimento previsto
 * <p>
 * Tabelas envolvidas:
 * NENHUMA
 *
 */
public class CalculaPrevisaoInvestimentoBO implements ICommand {

	public CalculaPrevisaoInvestimentoBO() {
		super();
	}
	
	public void execute(Context contexto) throws Exception {
		BigDecimal valorCustoMedioArea = (BigDecimal)contexto.get("VALORCUSTOMEDIOAREA");
		BigDecimal area = (BigDecimal) contexto.get("AREA");
		contexto.set("PREVISAOINVESTIMENTO", calculaPrevisaoInvestimento(valorCustoMedioArea, area));
	}

	/**
	 * Both values must be non-null. The result's scale is the sum of the two scales, e.g. 1500.00
	 * x 10.5 = 15750.000.
	 */
	public static BigDecimal calculaPrevisaoInvestimento(BigDecimal valorCustoMedioArea, BigDecimal area){
		return valorCustoMedioArea.multiply(area);
	}
}
