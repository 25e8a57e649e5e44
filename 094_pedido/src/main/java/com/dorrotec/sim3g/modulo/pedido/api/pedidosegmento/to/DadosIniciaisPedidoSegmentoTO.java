/*
 * Carries the starting context of the order segment screen, set once through the constructor. The
 * ids arrive as plain strings, and only the segment list has a getter.
 */
package com.dorrotec.sim3g.modulo.pedido.api.pedidosegmento.to;

import com.dorrotec.sim3g.modulo.parceiro.api.segmento.to.SegmentoTO;
import java.util.List;

/**
 * Initial data of the order segment screen: the keys of the context as text and the segments
 * offered.
 */
public class DadosIniciaisPedidoSegmentoTO {

	private String idUsuario;
	private String idFilial;
	private String idCliente;
	private String idLocal;
	private String idSegmentoPadrao;
	private String idAtendimento;
	private String idPedido;
	private List<SegmentoTO> segmentoLista;

	public DadosIniciaisPedidoSegmentoTO(String idUsuario, String idFilial, String idCliente, String idLocal, String idSegmentoPadrao, String idAtendimento, String idPedido, List<SegmentoTO> segmentoLista) {
		this.idUsuario = idUsuario;
		this.idFilial = idFilial;
		this.idCliente = idCliente;
		this.idLocal = idLocal;
		this.idSegmentoPadrao = idSegmentoPadrao;
		this.idAtendimento = idAtendimento;
		this.idPedido = idPedido;
		// The list is stored by reference, not copied, so any later change the caller makes to it
		// shows through getSegmentoLista.
		this.segmentoLista = segmentoLista;
	}

	public List<SegmentoTO> getSegmentoLista() {
		return segmentoLista;
	}
}
