/*
 * Defines a product entry within a sale suggestion: the product as a ComboTO, the id of the owning
 * suggestion and the suggested quantity. Its setters are marked @AlteraInformacoes and may throw
 * Exception.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.model;

import com.dorrotec.model.api.IEntityNovo;
import com.dorrotec.sim3g.entity.api.model.SugestaoProduto;
import com.dorrotec.util.api.helper.AlteraInformacoes;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;

public interface ISugestaoProdutoEntity extends IEntityNovo<SugestaoProduto>{

	public ComboTO getIdProduto();
	public long getIdSugestaoVenda();
	public BigDecimal getQuantidadeSugerida();
	
	@AlteraInformacoes
	public void setIdProduto(ComboTO idProduto) throws Exception;
	
	@AlteraInformacoes
	public void setIdSugestaoVenda(long idSugestaoVenda) throws Exception;
	
	@AlteraInformacoes
	public void setQuantidadeSugerida(BigDecimal quantidade) throws Exception;

	
}
