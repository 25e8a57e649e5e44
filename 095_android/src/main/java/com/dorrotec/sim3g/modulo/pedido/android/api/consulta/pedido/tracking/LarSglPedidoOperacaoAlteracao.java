/*
 * Two-letter codes for order change types; each constant's toString returns its code, which
 * TrackingAlteracaoDialog uses as the key into its change map.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.pedido.tracking;

public enum LarSglPedidoOperacaoAlteracao {
	ALTERACAO_ITENS {
		@Override
		public String toString(){
			return "AI";
		}
	},
	ALTERACAO_DATA_EMBARQUE {
		@Override
		public String toString(){
			return "AB";
		}
	},
	ALTERACAO_DATA_ENTREGA {
		@Override
		public String toString(){
			return "AE";
		}
	}
}
