/*
 * Registers four rules for a PesquisaPrecoProduto: the identifier, produto and pesquisaPreco need
 * a value. observacao is capped at 80, a much tighter limit than the 4000 used for the same
 * property name on PesquisaPrecoConcorrente.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.PesquisaPrecoProduto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class PesquisaPrecoProdutoValidacao extends EntityValidatorTemplate{
	@Override
	protected void configure(Object target) {
		PesquisaPrecoProduto pesquisaPrecoProduto = (PesquisaPrecoProduto) target;
		get("idPesquisaPrecoProduto").add(new NotNullValidator()).value(new Long(pesquisaPrecoProduto.getIdPesquisaPrecoProduto()));
		get("produto").add(new NotNullValidator()).value(pesquisaPrecoProduto.getProduto());
		get("pesquisaPreco").add(new NotNullValidator()).value(pesquisaPrecoProduto.getPesquisaPreco());
		get("observacao").add(new LengthValidator().max(80l)).value(pesquisaPrecoProduto.getObservacao());
	}
}
