package com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to;

import com.google.gson.GsonBuilder;

import java.util.List;

/**
 * Read-only result built only through Builder, with no setters. faixaAtual is held apart from
 * faixas, and nothing here checks that it is one of them.
 */
public class PedidoConfigDesempenhoTO {
	
	private boolean permiteVisualizarValor;
	private boolean permiteVisualizarPercentual;
	private boolean permiteVisualizarIndicador;
	
	private PedidoConfigDesempenhoVendaFaixaTO faixaAtual;
	private List<PedidoConfigDesempenhoVendaFaixaTO> faixas;
	
	public boolean isPermiteVisualizarValor() {
		return permiteVisualizarValor;
	}

	public boolean isPermiteVisualizarPercentual() {
		return permiteVisualizarPercentual;
	}

	public boolean isPermiteVisualizarIndicador() {
		return permiteVisualizarIndicador;
	}

	public PedidoConfigDesempenhoVendaFaixaTO getFaixaAtual() {
		return faixaAtual;
	}

	public List<PedidoConfigDesempenhoVendaFaixaTO> getFaixas() {
		return faixas;
	}

	/**
	 * Construtor privado que será chamado apenas pelo Builder
	 * @param pedidoConfigDesempenhoTOBuilder
	 */
	private PedidoConfigDesempenhoTO(Builder pedidoConfigDesempenhoTOBuilder){
		this.permiteVisualizarValor = pedidoConfigDesempenhoTOBuilder.permiteVisualizarValor;
		this.permiteVisualizarPercentual = pedidoConfigDesempenhoTOBuilder.permiteVisualizarPercentual;
		this.permiteVisualizarIndicador = pedidoConfigDesempenhoTOBuilder.permiteVisualizarIndicador;
		this.faixaAtual = pedidoConfigDesempenhoTOBuilder.faixaAtual;
		// The list is kept by reference, so changes the caller makes to it after build() show
		// through here.
		this.faixas = pedidoConfigDesempenhoTOBuilder.faixas;
	}
	
	@Override
	public String toString() {
		// With sim3g.debug set, Gson prints null fields and every nested band. Without it, the
		// default Object string is returned.
		if (System.getProperty("sim3g.debug") == null) { //NAO_TEM_DEBUG
			return super.toString();
		} else {
			return new GsonBuilder().enableComplexMapKeySerialization().setPrettyPrinting().serializeNulls().serializeSpecialFloatingPointValues().create().toJson(this);
		}
	}
	
	public static class Builder {
		
		private boolean permiteVisualizarValor;
		private boolean permiteVisualizarPercentual;
		private boolean permiteVisualizarIndicador;
		
		private PedidoConfigDesempenhoVendaFaixaTO faixaAtual;
		private List<PedidoConfigDesempenhoVendaFaixaTO> faixas;
		
		public Builder() {}
		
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
		 * Método para atribuir o valor do atributo "permiteVisualizarIndicador"
		 * @param permiteVisualizarIndicador: valor boolean
		 * @return a própria instância do Builder
		 */
		public Builder permiteVisualizarIndicador(boolean permiteVisualizarIndicador) {
			this.permiteVisualizarIndicador = permiteVisualizarIndicador;
			return this;
		}
		
		/**
		 * Método para atribuir o valor do atributo "faixaAtual"
		 * @param faixaAtual: uma faixa de venda do tipo PedidoConfigDesempenhoVendaFaixaTO
		 * @return a própria instância do Builder
		 */
		public Builder faixaAtual(PedidoConfigDesempenhoVendaFaixaTO faixaAtual) {
			this.faixaAtual = faixaAtual;
			return this;
		}
		
		/**
		 * Método para atribuir o valor do atributo "faixas"
		 * @param faixas: uma lista de faixas do tipo PedidoConfigDesempenhoVendaFaixaTO
		 * @return a própria instância do Builder
		 */
		public Builder faixas(List<PedidoConfigDesempenhoVendaFaixaTO> faixas) {
			this.faixas = faixas;
			return this;
		}
		
		/**
		 * Método para inicializar a instancia da classe PedidoConfigDesempenhoTO
		 * @return instancia inicializada da classe PedidoConfigDesempenhoTO
		 */
		public PedidoConfigDesempenhoTO build() {
			// Each call makes a new instance. Calling build() twice yields two objects that share
			// the same faixas list.
			return new PedidoConfigDesempenhoTO(this);
		}
	}
}
