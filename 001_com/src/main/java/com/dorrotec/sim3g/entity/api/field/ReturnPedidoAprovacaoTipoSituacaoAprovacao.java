/*
 * Supplies the tipoSituacaoAprovacao of a PedidoAprovacao through the IDescricao interface,
 * returning the getter result right after the cast.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IRetornaIDescricao;
import com.dorrotec.sim3g.entity.api.model.PedidoAprovacao;

public class ReturnPedidoAprovacaoTipoSituacaoAprovacao implements IRetornaIDescricao {
	public IDescricao getIDescricao(Object obj) {
		return ((PedidoAprovacao)obj).getTipoSituacaoAprovacao();
	}
}
