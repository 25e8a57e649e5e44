/*
 * Configures validation of a FinanceiroTitulo: required references and amounts, text limits from
 * 20 up to 4000, and a much larger limit for the attached arquivo. The four monetary values and
 * dataVencimento each carry a NotNullValidator, and sglTipoTitulo is the only field here that also
 * gets a NotEmptyStringValidator. All rules are registered inside configure through get, add and
 * value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.FinanceiroTitulo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class FinanceiroTituloValidacao extends EntityValidatorTemplate
{

	@Override
	protected void configure(Object entity)
	{
		FinanceiroTitulo financeiroTitulo = (FinanceiroTitulo) entity;

		this.get("idFinanceiroTitulo").add(new NotNullValidator()).value(new Long(financeiroTitulo.getIdFinanceiroTitulo()));
		this.get("parceiro").add(new NotNullValidator()).value(financeiroTitulo.getParceiro());
		this.get("descricao").add(new LengthValidator().max(80)).value(financeiroTitulo.getDescricao());
		// Both validators are attached to the same entry before its value is supplied, so
		// sglTipoTitulo is checked both by the limit of 80 and by NotEmptyStringValidator.
		this.get("sglTipoTitulo").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(financeiroTitulo.getSglTipoTitulo());
		this.get("numeroDocumento").add(new LengthValidator().max(40)).value(financeiroTitulo.getNumeroDocumento());
		this.get("numeroParcela").add(new LengthValidator().max(20)).value(financeiroTitulo.getNumeroParcela());
		this.get("dataVencimento").add(new NotNullValidator()).value(financeiroTitulo.getDataVencimento());
		this.get("portador").add(new LengthValidator().max(80)).value(financeiroTitulo.getPortador());
		this.get("valorOriginal").add(new NotNullValidator()).value(financeiroTitulo.getValorOriginal());
		this.get("valorPagoParcial").add(new NotNullValidator()).value(financeiroTitulo.getValorPagoParcial());
		this.get("valorDesconto").add(new NotNullValidator()).value(financeiroTitulo.getValorDesconto());
		this.get("valorJuros").add(new NotNullValidator()).value(financeiroTitulo.getValorJuros());
		this.get("observacao").add(new LengthValidator().max(4000)).value(financeiroTitulo.getObservacao());
		this.get("codigoBarras").add(new LengthValidator().max(80)).value(financeiroTitulo.getCodigoBarras());
		// The limit is computed as 5 * 1024 * 1024 = 5,242,880, far above the 4000 used for
		// observacao.
		this.get("arquivo").add(new LengthValidator().max(5 * 1024 * 1024)).value(financeiroTitulo.getArquivo());
	}
}
