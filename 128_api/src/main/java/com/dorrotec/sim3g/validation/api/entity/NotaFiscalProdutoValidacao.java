/*
 * Configures checks for a NotaFiscalProduto. The id goes through NotNullValidator, while
 * observacao, lote and horaAtualizacao each get only a LengthValidator, with caps of 4000, 20 and
 * 8.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.NotaFiscalProduto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class NotaFiscalProdutoValidacao extends EntityValidatorTemplate {
	protected void configure(Object entity) {
		// Each getter below is called once, as its rule is registered, so the values passed are
		// those read at configure time.
		NotaFiscalProduto notaFiscalProduto = (NotaFiscalProduto) entity;
		get("idNotaFiscalProduto").add(new NotNullValidator()).value(new Long(notaFiscalProduto.getIdNotaFiscalProduto()));
		get("observacao").add(new LengthValidator().max(4000L)).value(notaFiscalProduto.getObservacao());
		get("lote").add(new LengthValidator().max(20L)).value(notaFiscalProduto.getLote());
		get("horaAtualizacao").add(new LengthValidator().max(8L)).value(notaFiscalProduto.getHoraAtualizacao());
	}
}
