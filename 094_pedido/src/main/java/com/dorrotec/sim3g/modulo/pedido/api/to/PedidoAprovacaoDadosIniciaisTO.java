/*
 * Sorts approval grid rows into five lists by their two-letter status code, so the approved,
 * pending, rejected, contested and cancelled approvals can be delivered together as one initial
 * payload. Callers fill it through addPedidoAprovacaoSlickGridKeyTO and read each list through its
 * getter.
 */
package com.dorrotec.sim3g.modulo.pedido.api.to;

import java.util.ArrayList;
import java.util.List;

public class PedidoAprovacaoDadosIniciaisTO {
	
	/**
	 * Each list starts empty rather than null, so a status with no rows still yields an empty
	 * list.
	 */
	private List<PedidoAprovacaoSlickGridKeyTO>   aprovadas     = new ArrayList<PedidoAprovacaoSlickGridKeyTO>(0);
	private List<PedidoAprovacaoSlickGridKeyTO>   pendentes     = new ArrayList<PedidoAprovacaoSlickGridKeyTO>(0);
	private List<PedidoAprovacaoSlickGridKeyTO>   reprovadas    = new ArrayList<PedidoAprovacaoSlickGridKeyTO>(0);
	private List<PedidoAprovacaoSlickGridKeyTO>   contestadas   = new ArrayList<PedidoAprovacaoSlickGridKeyTO>(0);
	private List<PedidoAprovacaoSlickGridKeyTO>   canceladas    = new ArrayList<PedidoAprovacaoSlickGridKeyTO>(0);

	/**
	 * The getters hand out the live lists, so changes a caller makes to a returned list show up in
	 * this object.
	 */
	public List<PedidoAprovacaoSlickGridKeyTO> getAprovadas() {
		return aprovadas;
	}

	public List<PedidoAprovacaoSlickGridKeyTO> getPendentes() {
		return pendentes;
	}

	public List<PedidoAprovacaoSlickGridKeyTO> getReprovadas() {
		return reprovadas;
	}

	public List<PedidoAprovacaoSlickGridKeyTO> getContestadas() {
		return contestadas;
	}

	public List<PedidoAprovacaoSlickGridKeyTO> getCanceladas() {
		return canceladas;
	}

	/**
	 * The code is compared case-sensitively with "AP", "PD", "RP", "CT" and "CA". A row with a
	 * null code or any other code, such as "ap", is added to no list and is silently dropped. The
	 * argument itself must not be null, since its code is read before any check.
	 */
	public void addPedidoAprovacaoSlickGridKeyTO(PedidoAprovacaoSlickGridKeyTO to){
		if("AP".equals(to.getSglTipoSituacaoAprovacao())){
			aprovadas.add(to);
		}
		else if("PD".equals(to.getSglTipoSituacaoAprovacao())){
			pendentes.add(to);
		}
		else if("RP".equals(to.getSglTipoSituacaoAprovacao())){
			reprovadas.add(to);
		}
		else if("CT".equals(to.getSglTipoSituacaoAprovacao())){
			contestadas.add(to);
		}
		else if("CA".equals(to.getSglTipoSituacaoAprovacao())){
			canceladas.add(to);
		}
	}
	
}
