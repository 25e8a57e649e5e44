/*
 * Builds one row of an approval screen from either a Pedido or a Cota plus its list of approval
 * items, copying the header values and turning related entities into ComboTO entries through
 * ModelUtil.iDescricaoToComboTO. Both constructors, and addItem, work out the aggregate situation
 * code from the items with verificaAprovacao and then set the approve/reject flag from that code.
 * sglTipo records which source built the row. compareTo orders rows by date and then time, and
 * getItem finds one item by id.
 */
package com.dorrotec.sim3g.modulo.pedido.api.aprovacaoonline.to;

import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.ControleCota;
import com.dorrotec.sim3g.entity.api.model.Cota;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.modulo.pedido.api.aprovacaoonline.EAprovacaoTipo;
import com.dorrotec.sim3g.modulo.pedido.api.to.PedidoAprovacaoSlickGridKeyTO;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.to.ComboTO;

import java.util.Date;
import java.util.List;

public class AprovacaoOnlineTO implements Comparable<AprovacaoOnlineTO> {
	
	private Long id;
	private final String numero;
	private final Date data;
	private final String hora;
	private ComboTO filialTO;
	private ComboTO segmentoTO;
	private ComboTO profissionalTO;
	private ComboTO clienteTO;
	private ComboTO localTO;
	/**
	 * Aggregate code of the items: the last of AP, RP, CT, CA, PD, in that fixed order, that
	 * occurs in the list. It is empty when the list is null, empty or has no known code.
	 */
	private String sglTipoSituacaoAprovacao;	
	/**
	 * True only when the aggregate code is CT or PD; it is recomputed together with
	 * sglTipoSituacaoAprovacao.
	 */
	private boolean isPermiteAprovarReprovar; 
	
	private final String sglTipo;
	/**
	 * The list is held by reference, so addItem changes the caller's list. Adding through
	 * getItens() skips the recomputation that addItem does.
	 */
	private final List<PedidoAprovacaoSlickGridKeyTO> itens;
	
	public AprovacaoOnlineTO(Pedido pedido, List<PedidoAprovacaoSlickGridKeyTO> itens) {
		id = pedido.getIdPedido();
		numero = pedido.getNumeroPedido();
		data = pedido.getDataPedido();
		hora = pedido.getHoraPedido();
		filialTO = ModelUtil.iDescricaoToComboTO(pedido.getLocalFilialVenda());
		segmentoTO = ModelUtil.iDescricaoToComboTO(pedido.getSegmento());
		profissionalTO = ModelUtil.iDescricaoToComboTO(pedido.getUsuarioProfissional());
		clienteTO = ModelUtil.iDescricaoToComboTO(pedido.getParceiro());
		localTO = ModelUtil.iDescricaoToComboTO(pedido.getLocal());
		sglTipoSituacaoAprovacao = verificaAprovacao(itens);
		isPermiteAprovarReprovar = sglTipoSituacaoAprovacao.equals("CT") || sglTipoSituacaoAprovacao.equals("PD");
		sglTipo = EAprovacaoTipo.PEDIDO.getSgl();
		this.itens = itens;	
	}
	
	public AprovacaoOnlineTO(Cota cota, List<PedidoAprovacaoSlickGridKeyTO> itens) {
		boolean permite = false;
		numero = cota.getNumeroCota();
		data = cota.getDataCadastro();
		hora = cota.getHoraCadastro();
		List<ControleCota> controleCotaList = cota.getControleCotaList();
		// When this check fails, id and the five ComboTO fields stay null for a Cota row. Only the
		// first ControleCota is read.
		if (ModelUtil.listNotEmpty(controleCotaList, 1, true)) {
			ControleCota controleCota = controleCotaList.get(0);
			id = controleCota.getIdControleCota();
			filialTO = ModelUtil.iDescricaoToComboTO(controleCota.getLocalFilial());
			segmentoTO = ModelUtil.iDescricaoToComboTO(controleCota.getSegmento());
			profissionalTO = ModelUtil.iDescricaoToComboTO(controleCota.getUsuario());
			clienteTO = ModelUtil.iDescricaoToComboTO(controleCota.getParceiro());
			localTO = ModelUtil.iDescricaoToComboTO(controleCota.getLocal());
		}
		sglTipoSituacaoAprovacao = verificaAprovacao(itens);
		// permite never changes from false, so this gives the same CT-or-PD result as the Pedido
		// constructor.
		isPermiteAprovarReprovar = sglTipoSituacaoAprovacao.equals("CT") || sglTipoSituacaoAprovacao.equals("PD") ? true : permite;
		sglTipo = EAprovacaoTipo.COTA.getSgl();
		this.itens = itens;	
	}
	
	/**
	 * Returns the situation of the list; when several are present, the later checks take precedence.
	 */
	private String verificaAprovacao(List<PedidoAprovacaoSlickGridKeyTO> aprovacaoList) {
		boolean isAprovada = false;
		boolean isReprovada = false;
		boolean isContestada = false;
		boolean isPendente = false;
		boolean isCancelada = false;
		String situacao = "";
		if (!ModelUtil.listIsEmpty(aprovacaoList)) {
			for (PedidoAprovacaoSlickGridKeyTO to : aprovacaoList) {
				String sglTipoSituacaoAprovacao = to.getSglTipoSituacaoAprovacao();
				if(sglTipoSituacaoAprovacao != null) {
    				if (sglTipoSituacaoAprovacao.equals("AP")) {
    					isAprovada = true;
    				}
    				if (sglTipoSituacaoAprovacao.equals("RP")) {
    					isReprovada = true;
    					continue;
    				}
    				if (sglTipoSituacaoAprovacao.equals("CT")) {
    					isContestada = true;
    					continue;
    				}
    				if (sglTipoSituacaoAprovacao.equals("CA")) {
    					isCancelada = true;
    					continue;
    				}
    				if (sglTipoSituacaoAprovacao.equals("PD")) {
    					isPendente = true;
    					continue;
    				}				    				
				}
			}
			// For example, items AP, CT and PD set three flags, and because the assignments run in
			// this order situacao ends as PD. Items AP and RP give RP. Items with a null or
			// unknown code set nothing.
			if (isAprovada) { situacao = "AP"; }
			if (isReprovada) { situacao = "RP"; }
			if (isContestada) { situacao = "CT"; }
			if (isCancelada) { situacao = "CA"; }						
			if (isPendente) { situacao = "PD"; }
		}		
		return situacao;
	}
	
	public Long getId() {
		return id;
	}
	
	public String getNumero() {
		return numero;
	}

	public Date getData() {
		return data;
	}

	public String getHora() {
		return hora;
	}

	public ComboTO getFilialTO() {
		return filialTO;
	}

	public ComboTO getSegmentoTO() {
		return segmentoTO;
	}

	public ComboTO getProfissionalTO() {
		return profissionalTO;
	}

	public ComboTO getClienteTO() {
		return clienteTO;
	}

	public ComboTO getLocalTO() {
		return localTO;
	}
	
	public boolean isPermiteAprovarReprovar() {
		return isPermiteAprovarReprovar;
	}
	
	public String getSglTipo() {
		return sglTipo;
	}	

	public String getSglTipoSituacaoAprovacao() {
		return sglTipoSituacaoAprovacao;
	}
	
	public List<PedidoAprovacaoSlickGridKeyTO> getItens() {
		return itens;
	}
	
	public void addItem(PedidoAprovacaoSlickGridKeyTO to) {
		itens.add(to);
		// The code is recomputed over the whole list, so adding a PD item to a row whose code was
		// AP changes the code to PD and turns the approve/reject flag on.
		sglTipoSituacaoAprovacao = verificaAprovacao(itens);
		isPermiteAprovarReprovar = sglTipoSituacaoAprovacao.equals("CT") || sglTipoSituacaoAprovacao.equals("PD");
	}

	@Override
	public int compareTo(AprovacaoOnlineTO o) {
		int compareTo;
		// In each comparison the other row's values come first, which is the reverse of the usual
		// this-then-other order.
		Date dt1 = o.getData(); 
		Date dt2 = getData();
		if (dt1 != null && dt2 != null) {
			compareTo = DateUtil.compareTo(dt1, dt2);
			if (compareTo == 0) {
				String hr1 = o.getHora();
				String hr2 = getHora();
				// The time breaks a date tie only when at least one side has a time; when both
				// times are null, equal dates give 0.
				if (hr1 != null || hr2 != null) {
					compareTo = TimeUtils.compareToComSegundos(hr1, hr2);
				}
			}
		} else {
			// An entry with a null date sorts first; two null dates compare as equal.
			compareTo = dt1 == dt2 ? 0 : (dt2 == null ? -1 : 1);
		}
		return compareTo;
	}	
	
	/**
	 * Linear scan that returns the first item whose id matches, or null when none does.
	 */
	public PedidoAprovacaoSlickGridKeyTO getItem(long idPedidoAprovacao) {
		for (PedidoAprovacaoSlickGridKeyTO to : itens) {
			if (to.getId() == idPedidoAprovacao) {
				return to;
			}
		}
		return null;
	} 
		
}
