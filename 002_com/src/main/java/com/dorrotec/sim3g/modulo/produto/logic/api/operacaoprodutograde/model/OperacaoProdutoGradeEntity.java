/*
 * Holds one operation value tied to a product grade: the operation code, the value bounds in
 * OperacaoValorVO, the validity dates in VigenciaVO and the grade identity. The constructor and
 * fields are package-private, so instances come from this package's factory, and outside code can
 * only read them through getters.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.operacaoprodutograde.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.vo.OperacaoValorVO;
import com.dorrotec.model.api.vo.VigenciaVO;
import com.dorrotec.sim3g.modulo.produto.logic.api.operacaoproduto.operacaoproduto.model.OperacaoProdutoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtograde.model.ProdutoGradeAggregate;

public class OperacaoProdutoGradeEntity implements IEntity<OperacaoProdutoEntity> {
	long pk;
	String sglOperacao;
	OperacaoValorVO valor;
	VigenciaVO vigencia;
	
	Identity<ProdutoGradeAggregate> produtoGrade;
	
	/*package*/ OperacaoProdutoGradeEntity(long pk, 
			String sglOperacao,
			OperacaoValorVO valor,
			VigenciaVO vigencia,
			Identity<ProdutoGradeAggregate> produtoGrade) {
		super();
		this.pk = pk;
		this.sglOperacao = sglOperacao;
		this.valor = valor;
		this.vigencia = vigencia;
		this.produtoGrade = produtoGrade;
	}
	
	@Override
	public Identity<OperacaoProdutoEntity> getId() {
		// A new Identity wrapping pk is created on every call; it is not cached.
		return new Identity<OperacaoProdutoEntity>(pk);
	}

	public long getPk() {
		return pk;
	}

	public String getSglOperacao() {
		return sglOperacao;
	}

	public OperacaoValorVO getValor() {
		return valor;
	}

	public VigenciaVO getVigencia() {
		return vigencia;
	}

	public Identity<ProdutoGradeAggregate> getProdutoGrade() {
		return produtoGrade;
	}

	
}
