/*
 * Holds the tipoLocacao and tipoPagamento combo lists. Each setter stores the list it is given as
 * is, and each getter returns it unchanged.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.to;

import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class DadosIniciaisLocacaoTO {
	private List<ComboTO> tipoLocacao;
	private List<ComboTO> tipoPagamento;

	public List<ComboTO> getTipoLocacao() {
		return tipoLocacao;
	}

	public void setTipoLocacao(List<ComboTO> sptipoProducao) {
		this.tipoLocacao = sptipoProducao;
	}

	public List<ComboTO> getTipoPagamento() {
		return tipoPagamento;
	}

	public void setTipoPagamento(List<ComboTO> sptipoPagamento) {
		this.tipoPagamento = sptipoPagamento;
	}

}
