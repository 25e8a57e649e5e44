package com.dorrotec.sim3g.modulo.produto.api.bo.produto.to;

import com.dorrotec.sim3g.modulo.produto.api.unidademedida.to.UnidadeMedidaTO;
import com.dorrotec.util.api.to.ComboTO;

@SuppressWarnings("serial")
public class ProdutoCatalogoResumoTO extends ProdutoResumoTO{
	
	private static final long	serialVersionUID	= 1L;
	private boolean isLancamento;

	public ProdutoCatalogoResumoTO(){
	}
	
	/**
	 * @param id
	 * @param codigo
	 * @param descricao
	 * @param unidadeMedida
	 * @param grupoProduto
	 * @param isLancamento
	 */
	public ProdutoCatalogoResumoTO(long id,String codigo,String descricao,UnidadeMedidaTO unidadeMedida,ComboTO grupoProduto,boolean isLancamento){
		// The five-argument parent constructor starts unidadeMedidaList as an empty list. The
		// no-argument constructor above leaves it null.
		super(id,codigo,descricao,unidadeMedida,grupoProduto);
		this.isLancamento=isLancamento;
	}

	/**
	 * @return the isLancamento
	 */
	public boolean isLancamento(){
		return isLancamento;
	}

	/**
	 * @param isLancamento the isLancamento to set
	 */
	public void setLancamento(boolean isLancamento){
		this.isLancamento = isLancamento;
	}

}
