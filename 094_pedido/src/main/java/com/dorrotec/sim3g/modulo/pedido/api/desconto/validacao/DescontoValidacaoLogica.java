/*
 * Validates a DescontoTO by attaching rules to its fields inside configure, which casts the object
 * under validation to DescontoTO, so any other type throws ClassCastException. Each get(field)
 * chain adds validators and then the value they check. The checks cover sigla length and
 * emptiness, the vigency date range, and the quantity range. Four custom checks ignore their
 * values and fail only on flags set in the TO's validacoes map.
 */
package com.dorrotec.sim3g.modulo.pedido.api.desconto.validacao;

import com.dorrotec.sim3g.modulo.pedido.api.desconto.to.DescontoTO;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;
import com.dorrotec.validation.api.type.FormatDateValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.RangeDateValidator;
import com.dorrotec.validation.api.type.RangeDecimalValidator;

import java.util.Map;

public class DescontoValidacaoLogica extends EntityValidatorTemplate {

	@Override
	protected void configure(Object target) {
		// Declared final so the anonymous validators below can read the TO's validacoes map when
		// they run.
		final DescontoTO to = (DescontoTO) target;
		// siglaDesconto gets two rules: at most 10 characters here, and not empty on the next
		// line.
		this.get("siglaDesconto").add(new LengthValidator().max(10L)).value(to.getSiglaDesconto());
		this.get("siglaDesconto").add(new NotEmptyStringValidator()).value(to.getSiglaDesconto());
		// The date-range rule is added only when both dates are set, with inicioVigencia as the
		// lower bound for fimVigencia.
		if (to.getInicioVigencia() != null && to.getFimVigencia() != null) {
			this.get("fimVigencia").add(new NotNullValidator()).add(new FormatDateValidator()).add(new RangeDateValidator().min(to.getInicioVigencia())).value(to.getFimVigencia());
		}
		// quantidadeMinima is read at configure time and becomes the lower bound for
		// quantidadeMaxima.
		this.get("quantidadeMaxima").add(new RangeDecimalValidator().min(to.getQuantidadeMinima())).value(to.getQuantidadeMaxima());
		// Fails with message key desconto.validacao.faixa whenever validacoes maps validarFaixa to
		// TRUE. A null map, a missing key, or a null or FALSE value passes, because
		// Boolean.TRUE.equals rejects null.
		this.get("quantidadeMinima").add(new FieldValidator() {
			@Override
			public void isValid(Object value) throws FieldValidationException {
				Map<String, Boolean> validacoes = to.getValidacoes();
				boolean validarFaixa = false;
				if (validacoes != null) {
					validarFaixa = Boolean.TRUE.equals(validacoes.get("validarFaixa"));
				}
				if (validarFaixa) {
					throw new FieldValidationException("desconto.validacao.faixa", value);
				}
			}
		});
		// Same validarFaixa check on quantidadeMaxima, so both ends of the quantity range report
		// the error.
		this.get("quantidadeMaxima").add(new FieldValidator() {
			@Override
			public void isValid(Object value) throws FieldValidationException {
				Map<String, Boolean> validacoes = to.getValidacoes();
				boolean validarFaixa = false;
				if (validacoes != null) {
					validarFaixa = Boolean.TRUE.equals(validacoes.get("validarFaixa"));
				}
				if (validarFaixa) {
					throw new FieldValidationException("desconto.validacao.faixa", value);
				}
			}
		});
		
		// Same pattern with the validarFaixaData flag and key desconto.validacao.faixa.data,
		// applied to both vigency dates.
		this.get("inicioVigencia").add(new FieldValidator() {
			@Override
			public void isValid(Object value) throws FieldValidationException {
				Map<String, Boolean> validacoes = to.getValidacoes();
				boolean validarFaixa = false;
				if (validacoes != null) {
					validarFaixa = Boolean.TRUE.equals(validacoes.get("validarFaixaData"));
				}
				if (validarFaixa) {
					throw new FieldValidationException("desconto.validacao.faixa.data", value);
				}
			}
		});
		this.get("fimVigencia").add(new FieldValidator() {
			@Override
			public void isValid(Object value) throws FieldValidationException {
				Map<String, Boolean> validacoes = to.getValidacoes();
				boolean validarFaixa = false;
				if (validacoes != null) {
					validarFaixa = Boolean.TRUE.equals(validacoes.get("validarFaixaData"));
				}
				if (validarFaixa) {
					throw new FieldValidationException("desconto.validacao.faixa.data", value);
				}
			}
		});
	}
}
