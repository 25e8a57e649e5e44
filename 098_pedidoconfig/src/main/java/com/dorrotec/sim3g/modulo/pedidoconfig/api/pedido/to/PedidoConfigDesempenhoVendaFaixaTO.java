package com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to;

import com.google.gson.GsonBuilder;

import java.math.BigDecimal;

/**
 * One performance band, an inclusive percentage range with its approval and display rules. Natural
 * order is by ordem only. equals is not overridden, so two bands with the same ordem compare as 0
 * but are not equal.
 */
public class PedidoConfigDesempenhoVendaFaixaTO implements Comparable<PedidoConfigDesempenhoVendaFaixaTO>{

	private String cor;
	private String descricao;
	private BigDecimal percentualInicial;
	private BigDecimal percentualFinal;
	private boolean isRequerAprovacao;
	private boolean isPermiteFinalizarPedido;
	private long ordem;
	private boolean permiteVisualizarValor;
	private boolean permiteVisualizarPercentual;
	private boolean isFaixaAtual;
	private BigDecimal valorDesempenho;
	private BigDecimal percentualDesempenho;
	private boolean isProdutoRequerAprovacao;
	
	public String getCor() {
		return cor;
	}

	public String getDescricao() {
		return descricao;
	}

	public BigDecimal getPercentualInicial() {
		return percentualInicial;
	}

	public BigDecimal getPercentualFinal() {
		return percentualFinal;
	}
	
	/**
	 * Tests the given percentual against this band's own bounds, inclusive at both ends. A shared
	 * boundary therefore matches two bands: with 0–50 and 50–80, the value 50 is inside both.
	 * compareTo ignores scale, so 50.00 matches a bound of 50. A null argument gives false, while
	 * null bounds throw NullPointerException.
	 */
	public boolean isFaixaAtual(BigDecimal percentual) {
		return percentual != null 
				   &&percentual.compareTo(this.percentualInicial) >= 0 
				   && percentual.compareTo(this.percentualFinal) <= 0;
	}

	public boolean isRequerAprovacao() {
		return isRequerAprovacao;
	}

	public boolean isPermiteFinalizarPedido() {
		return isPermiteFinalizarPedido;
	}

	public long getOrdem() {
		return ordem;
	}

	public boolean isPermiteVisualizarValor() {
		return permiteVisualizarValor;
	}

	public boolean isPermiteVisualizarPercentual() {
		return permiteVisualizarPercentual;
	}

	/**
	 * Returns the flag given to the Builder, not the result of the range test above, so the two
	 * can differ.
	 */
	public boolean isFaixaAtual() {
		return isFaixaAtual;
	}

	public BigDecimal getValorDesempenho() {
		return valorDesempenho;
	}

	public BigDecimal getPercentualDesempenho() {
		return percentualDesempenho;
	}

	@Override
	public int compareTo(PedidoConfigDesempenhoVendaFaixaTO pedidoConfigDesempenhoVendaFaixaTO) {
		// Ascending by ordem. Sorting puts ordem 1 before ordem 2 whatever the percentage bounds
		// are.
		return Long.valueOf(this.ordem).compareTo(pedidoConfigDesempenhoVendaFaixaTO.getOrdem());
	}
	
	/**
	 * Construtor privado que será chamado apenas pelo Builder
	 * @param pedidoConfigDesempenhoVendaFaixaTOBuilder
	 */
	private PedidoConfigDesempenhoVendaFaixaTO(Builder pedidoConfigDesempenhoVendaFaixaTOBuilder){
		this.cor = pedidoConfigDesempenhoVendaFaixaTOBuilder.cor;
		this.descricao = pedidoConfigDesempenhoVendaFaixaTOBuilder.descricao;
		this.percentualInicial = pedidoConfigDesempenhoVendaFaixaTOBuilder.percentualInicial;
		this.percentualFinal = pedidoConfigDesempenhoVendaFaixaTOBuilder.percentualFinal;
		this.isRequerAprovacao = pedidoConfigDesempenhoVendaFaixaTOBuilder.isRequerAprovacao;
		this.isPermiteFinalizarPedido = pedidoConfigDesempenhoVendaFaixaTOBuilder.isPermiteFinalizarPedido;
		this.ordem = pedidoConfigDesempenhoVendaFaixaTOBuilder.ordem;
		this.permiteVisualizarValor = pedidoConfigDesempenhoVendaFaixaTOBuilder.permiteVisualizarValor;
		this.permiteVisualizarPercentual = pedidoConfigDesempenhoVendaFaixaTOBuilder.permiteVisualizarPercentual;
		this.isFaixaAtual = pedidoConfigDesempenhoVendaFaixaTOBuilder.isFaixaAtual;
		this.valorDesempenho = pedidoConfigDesempenhoVendaFaixaTOBuilder.valorDesempenho;
		this.percentualDesempenho = pedidoConfigDesempenhoVendaFaixaTOBuilder.percentualDesempenho;
		this.isProdutoRequerAprovacao = pedidoConfigDesempenhoVendaFaixaTOBuilder.isProdutoRequerAprovacao;
	}
	
	@Override
	public String toString() {
		// Without sim3g.debug the default Object string is returned. With it, all fields, nulls
		// included, are printed as JSON.
		if (System.getProperty("sim3g.debug") == null) { //NAO_TEM_DEBUG
			return super.toString();
		} else {
			return new GsonBuilder().enableComplexMapKeySerialization().setPrettyPrinting().serializeNulls().serializeSpecialFloatingPointValues().create().toJson(this);
		}
	}
	
	public boolean isProdutoRequerAprovacao() {
		return isProdutoRequerAprovacao;
	}

	/**
	 * The only field that can change after build(). All others are fixed at construction.
	 */
	public void setProdutoRequerAprovacao(boolean isProdutoRequerAprovacao) {
		this.isProdutoRequerAprovacao = isProdutoRequerAprovacao;
	}

	public static class Builder {
		
		private String cor;
		private String descricao;
		private BigDecimal percentualInicial;
		private BigDecimal percentualFinal;
		private boolean isRequerAprovacao;
		private boolean isPermiteFinalizarPedido;
		private long ordem;
		private boolean permiteVisualizarValor;
		private boolean permiteVisualizarPercentual;
		private boolean isFaixaAtual;
		private BigDecimal valorDesempenho;
		private BigDecimal percentualDesempenho;
		private boolean isProdutoRequerAprovacao;
		
		public Builder() {}
		
		/**
		 * Método para atribuir o valor do atributo "cor"
		 * @param cor: String correspondente a cor da faixa
		 * @return a própria instância do Builder
		 */
		public Builder cor(String cor) {
			this.cor = cor;
			return this;
		}
		
		/**
		 * Método para atribuir o valor do atributo "descricao"
		 * @param descricao: String correspondente a descrição da faixa
		 * @return a própria instância do Builder
		 */
		public Builder descricao(String descricao) {
			this.descricao = descricao;
			return this;
		}
		
		/**
		 * Método para atribuir o valor do atributo "percentualInicial"
		 * @param percentualInicial: BigDecimal do valor percentual inicial da faixa
		 * @return a própria instância do Builder
		 */
		public Builder percentualInicial(BigDecimal percentualInicial) {
			this.percentualInicial = percentualInicial;
			return this;
		}
		
		/**
		 * Método para atribuir o valor do atributo "percentualFinal"
		 * @param percentualFinal: BigDecimal do valor percentual final da faixa 
		 * @return a própria instância do Builder
		 */
		public Builder percentualFinal(BigDecimal percentualFinal) {
			this.percentualFinal = percentualFinal;
			return this;
		}
		
		/**
		 * Método para atribuir o valor do atributo "isRequerAprovacao"
		 * @param isRequerAprovacao: valor boolean
		 * @return a própria instância do Builder
		 */
		public Builder isRequerAprovacao(boolean isRequerAprovacao) {
			this.isRequerAprovacao = isRequerAprovacao;
			return this;
		}
		
		/**
		 * Método para atribuir o valor do atributo "isPermiteFinalizarPedido"
		 * @param isPermiteFinalizarPedido: valor boolean
		 * @return a própria instância do Builder
		 */
		public Builder isPermiteFinalizarPedido(boolean isPermiteFinalizarPedido) {
			this.isPermiteFinalizarPedido = isPermiteFinalizarPedido;
			return this;
		}
		
		/**
		 * Método para atribuir o valor do atributo "ordem"
		 * @param ordem: valor long(inteiro) que define a ordem da faixa na cadeia de faixas
		 * @return a própria instância do Builder
		 */
		public Builder ordem(long ordem) {
			this.ordem = ordem;
			return this;
		}
		
		/**
		 * Método para atribuir o valor do atributo "permiteVisualizarValor"
		 * @param permiteVisualizarValor: valor boolean
		 * @return a própria instância do Builder
		 */
		public Builder permiteVisualizarValor(boolean permiteVisualizarValor) {
			this.permiteVisualizarValor = permiteVisualizarValor;
			return this;
		}
		
		/**
		 * Método para atribuir o valor do atributo "permiteVisualizarPercentual"
		 * @param permiteVisualizarPercentual: valor boolean
		 * @return a própria instância do Builder
		 */
		public Builder permiteVisualizarPercentual(boolean permiteVisualizarPercentual) {
			this.permiteVisualizarPercentual = permiteVisualizarPercentual;
			return this;
		}
		
		/**
		 * Método para atribuir o valor do atributo "isFaixaAtual"
		 * @param isFaixaAtual: valor boolean
		 * @return a própria instância do Builder
		 */
		public Builder isFaixaAtual(boolean isFaixaAtual) {
			this.isFaixaAtual = isFaixaAtual;
			return this;
		}
		
		/**
		 * Método para atribuir o valor do atributo "valorDesempenho"
		 * @param valorDesempenho: BigDecimal do valor do desempenho
		 * @return a própria instância do Builder
		 */
		public Builder valorDesempenho(BigDecimal valorDesempenho) {
			this.valorDesempenho = valorDesempenho;
			return this;
		}
		
		/**
		 * Método para atribuir o valor do atributo "percentualDesempenho"
		 * @param percentualDesempenho: BigDecimal do valor do percentual do desempenho
		 * @return a própria instância do Builder
		 */
		public Builder percentualDesempenho(BigDecimal percentualDesempenho) {
			this.percentualDesempenho = percentualDesempenho;
			return this;
		}
		
		/**
		 * Método para atribuir o valor do atributo "isProdutoRequerAprovacao"
		 * @param isProdutoRequerAprovacao: valor booleano("true" será requer aprovacao/"false" não requer aprovação)
		 * @return a própria instância do Builder
		 */
		public Builder isProdutoRequerAprovacao(boolean isProdutoRequerAprovacao) {
			this.isProdutoRequerAprovacao = isProdutoRequerAprovacao;
			return this;
		}
		
		/**
		 * Método para inicializar a instancia da classe PedidoConfigDesempenhoVendaFaixaTO
		 * @return instancia inicializada da classe PedidoConfigDesempenhoVendaFaixaTO
		 */
		public PedidoConfigDesempenhoVendaFaixaTO build() {
			// A new instance per call. The builder can be reused, and later setter calls do not
			// affect instances already built.
			return new PedidoConfigDesempenhoVendaFaixaTO(this);
		}
		
	}

}
