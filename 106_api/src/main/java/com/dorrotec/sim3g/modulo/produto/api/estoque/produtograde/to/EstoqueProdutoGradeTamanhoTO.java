/*
 * Size entry of the product grade tree with key, label, BigDecimal quantity, an
 * EstoqueProdutoGradeCorTO breakdown per cor and a sort position.
 */
package com.dorrotec.sim3g.modulo.produto.api.estoque.produtograde.to;

import java.math.BigDecimal;
import java.util.List;

public class EstoqueProdutoGradeTamanhoTO implements Comparable<EstoqueProdutoGradeTamanhoTO> {

	private String chave;

	private String tamanho;

	private BigDecimal quantidadeEstoque;

	private List<EstoqueProdutoGradeCorTO> cores;

	/**
	 * Defaults to 0, so sizes that never get setOrdem all compare equal to each other.
	 */
	private long ordem;

	public String getChave() {
		return chave;
	}

	public void setChave(String chave) {
		this.chave = chave;
	}

	public String getTamanho() {
		return tamanho;
	}

	public void setTamanho(String tamanho) {
		this.tamanho = tamanho;
	}

	public BigDecimal getQuantidadeEstoque() {
		return quantidadeEstoque;
	}

	public void setQuantidadeEstoque(BigDecimal quantidadeEstoque) {
		this.quantidadeEstoque = quantidadeEstoque;
	}

	public List<EstoqueProdutoGradeCorTO> getCores() {
		return cores;
	}

	public void setCores(List<EstoqueProdutoGradeCorTO> cores) {
		this.cores = cores;
	}

	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}

	public long getOrdem() {
		return ordem;
	}

	/**
	 * Sorts by ordem alone using comparison rather than subtraction, so ordem 3 against 1 gives 1
	 * and no long overflow can flip the sign.
	 */
	@Override
	public int compareTo(EstoqueProdutoGradeTamanhoTO o) {
	    long thisVal = this.ordem;
	    long anotherVal = o.getOrdem();
	    return (thisVal<anotherVal ? -1 : (thisVal==anotherVal ? 0 : 1));
	}

}
