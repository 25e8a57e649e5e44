package com.dorrotec.sim3g.modulo.financeiro.api.bo.financeirotitulo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.FinanceiroTitulo;

import java.math.BigDecimal;

/**
 * Descrição: Classe que calcula o Valor Final do Título.<br>
 * 			  O valor final será igual ao: Valor Original - Valor do Desconto - Valor Pago Parcial + Valor dos Juros
 */
public class CalculaFinanceiroTituloValorFinalBO implements ICommand {
	
	/**
	 * Interface para execução do comando.
	 *
	 * @param contexto
	 *            -Contexto que contém os atributos de entrada para execução do
	 *            comando e deve ser utilizado para disponibilizar os atributos
	 *            processados para os comandos subsequentes.
	 */
	public void execute(Context contexto) throws Exception {
		
		// Reads "FINANCEIROTITULO", as set by BuscaFinanceiroTituloBO, and stores the result under
		// "FINANCEIROTITULOVALORFINAL".
		contexto.set("FINANCEIROTITULOVALORFINAL",
				calcula((FinanceiroTitulo) contexto.get("FINANCEIROTITULO")));
	}
	
	
	/**
	 * Calcula o Valor Final do Título
	 * @param titulo -Título cujo Valor Final será calculado.
	 * @return novo Valor Final
	 */
	public static final BigDecimal calcula(FinanceiroTitulo titulo){
		// Static, so it can be used without a context; titulo must not be null.
		BigDecimal valorFinal;
		BigDecimal zero = BigDecimal.valueOf(0l);
		
		// Each null part counts as zero. A title with only an original value of 200 yields 200;
		// adding a discount of 20, a partial payment of 50 and interest of 3 yields 133.
		BigDecimal valorDesconto = titulo.getValorDesconto() == null ? zero : titulo.getValorDesconto();
		BigDecimal valorOriginal = titulo.getValorOriginal() == null ? zero : titulo.getValorOriginal();
		BigDecimal valorParcial = titulo.getValorPagoParcial() == null ? zero : titulo.getValorPagoParcial();
		BigDecimal valorJuros = titulo.getValorJuros() == null ? zero : titulo.getValorJuros();
		
		// Calcula o valor final
		valorFinal = valorOriginal.subtract(valorDesconto).subtract(valorParcial).add(valorJuros);
		
		return valorFinal;
	}
}
