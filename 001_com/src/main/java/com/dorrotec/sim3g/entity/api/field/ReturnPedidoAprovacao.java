/*
 * Reduces a Pedido's approval list to one code: an empty string when the list is null or empty,
 * otherwise the result of scanning the entries in list order.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoAprovacao;

import java.util.Iterator;
import java.util.List;

public class ReturnPedidoAprovacao implements IRetornaString {
	
	public String getString(Object objeto) {
		String tipoAprovacao = "";
		Pedido pedido = (Pedido)objeto;
		List aprovacoes = pedido.getPedidoAprovacaoList();
		if (aprovacoes != null && aprovacoes.size() > 0) {
			tipoAprovacao = "AP";
			Iterator it = aprovacoes.iterator();
			// The first RP or CA met returns at once, ahead of anything later; a PD keeps PD, and
			// otherwise AP stays. Example: [PD, CA] gives CA, [PD, XX] gives PD, [XX] gives AP.
			while (it.hasNext()) {
				PedidoAprovacao aprovacao = (PedidoAprovacao)it.next();
				if ("RP".equals(aprovacao.getTipoSituacaoAprovacao().getSglTipoSituacaoAprovacao())) {
					return "RP";
				} else if ("CA".equals(aprovacao.getTipoSituacaoAprovacao().getSglTipoSituacaoAprovacao())) {
					return "CA";
				} else if ("PD".equals(aprovacao.getTipoSituacaoAprovacao().getSglTipoSituacaoAprovacao())) {
					tipoAprovacao = "PD";
				}
			}
		}	
		return tipoAprovacao;
	}
}
