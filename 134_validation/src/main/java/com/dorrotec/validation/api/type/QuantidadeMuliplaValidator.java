package com.dorrotec.validation.api.type;

import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.validation.api.exception.FieldValidationException;
import com.dorrotec.validation.api.template.DecimalValidator;

import java.math.BigDecimal;

/**
 * <p>
 * Validador de quantidade a ser solicitada, com a condição de que esta seja um
 * valor múltiplo de um determinado número.
 * </p>
 * 
 */
public class QuantidadeMuliplaValidator extends DecimalValidator {

	private BigDecimal quantidadeMultipla;

	private String keyMessage;

	/**
	 * <p>
	 * Construtor que recebe uma chave para uma mensagem específica em caso de
	 * erro.
	 * </p>
	 * 
	 * @param keyMessage
	 *            Chave de busca da mensagem no bundle
	 */
	public QuantidadeMuliplaValidator(String keyMessage) {
		super();
		this.keyMessage = keyMessage;
	}

	public QuantidadeMuliplaValidator() {
		this("standard.pedido.msg.pedido.pedidoproduto.quantidade.multipla");
	}
	
	/**
	 * <p>
	 * Método para informar a quantidade que deve ser usada como referência para
	 * o cálculo.
	 * </p>
	 * 
	 * @param quantidadeMultipla
	 *            quantidade da qual o valor validado deve ser múltiplo.
	 * @return QuantidadeMuliplaValidator
	 */
	public QuantidadeMuliplaValidator quantidadeMultipla(
			BigDecimal quantidadeMultipla) {
		this.quantidadeMultipla = quantidadeMultipla;
		return this;
	}

	/**
	 * <p>
	 * Método de validação do valor em Decimal, quantidade a ser validada em
	 * relação ao valor informado.
	 * </p>
	 * 
	 * @throws FieldValidationException
	 *             Caso o valor não seja múltiplo da quantidade informada
	 */
	@Override
	public void validate(BigDecimal valor) throws FieldValidationException {
		// The check is skipped when the value is null or when DecimalUtils.maiorQueZero rejects
		// the reference quantity, so an unset multiple accepts any value.
		if (null != valor
				&& DecimalUtils.maiorQueZero(this.quantidadeMultipla)) {
			// BigDecimal.remainder also works on fractions: 7.5 against 2.5 leaves 0 and passes,
			// while 10.5 against 2.5 leaves 0.5 and is rejected.
			BigDecimal resto = valor.remainder(this.quantidadeMultipla);

			if (DecimalUtils.diferenteDeZero(resto)) {
				// The reference quantity goes into the message through DecimalUtils.formatar with
				// 2, while the raw value is attached unchanged.
				throw new FieldValidationException(this.keyMessage,
						new Object[] { DecimalUtils.formatar(
								this.quantidadeMultipla, 2) }, valor);
			}
		}
	}
}
