/*
 * Builds one online-approval row from either an order (Pedido) or a quota (Cota), together with
 * that row's approval items. Each constructor copies the number, date, time, id and five combo
 * descriptions from the source entity. It then derives one summary situation code from the items
 * through verificaAprovacao and sets the approve/reject flag from that code. addItem repeats this
 * derivation so both fields follow the list, which is the caller's own list kept by reference.
 * Rows sort by date and then by time.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.api.to.aprovacao;

import com.google.gson.GsonBuilder;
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
import java.util.Iterator;
import java.util.List;

public class CdaAprovacaoOnlineTO implements Comparable<CdaAprovacaoOnlineTO>{

	private final String numero;
	private final Date data;
	private final String hora;
	/**
	 * Not final because the Cota constructor sets it only when the control-list check passes;
	 * otherwise it stays null.
	 */
	private Long id;
	
	private ComboTO filialTO;
	private ComboTO segmentoTO;
	private ComboTO profissionalTO;
	private ComboTO clienteTO;
	private ComboTO localTO ;
	
	/**
	 * Summary code derived from the items: AP, RP, CT, CA or PD, or an empty string when no item
	 * carries one of these codes; it is never null.
	 */
	private String sglTipoSituacaoAprovacao;
	
	/**
	 * True only while the summary code is CT or PD; it is recomputed every time the summary is.
	 */
	private boolean isPermiteAprovarReprovar;
	
	private final String sglTipo;
	
	/**
	 * Set only through setUsuarioAprovador, so it is null until then.
	 */
	private String usuarioAprovador;
	
	/**
	 * The same list object the constructor received; addItem adds to it, so the list must accept
	 * additions.
	 */
	private final List<PedidoAprovacaoSlickGridKeyTO> itens;

	@SuppressWarnings("boxing")
	public CdaAprovacaoOnlineTO(Pedido pedido , List<PedidoAprovacaoSlickGridKeyTO> itens) {
		this.id = pedido.getIdPedido();
		this.numero = pedido.getNumeroPedido();
		this.data = pedido.getDataPedido();
		this.hora = pedido.getHoraPedido();
		
		this.filialTO = ModelUtil.iDescricaoToComboTO(pedido.getLocalFilialVenda());
		this.segmentoTO = ModelUtil.iDescricaoToComboTO(pedido.getSegmento());
		this.profissionalTO = ModelUtil.iDescricaoToComboTO(pedido.getUsuarioProfissional());
		this.clienteTO = ModelUtil.iDescricaoToComboTO(pedido.getParceiro());
		this.localTO = ModelUtil.iDescricaoToComboTO(pedido.getLocal());
		
		this.sglTipoSituacaoAprovacao = verificaAprovacao(itens);
		// verificaAprovacao never returns null, so equals cannot fail here; for example, items AP
		// and PD give PD, which sets the flag to true.
		this.isPermiteAprovarReprovar = this.sglTipoSituacaoAprovacao.equals("CT") || this.sglTipoSituacaoAprovacao.equals("PD") ;
		
		this.sglTipo = EAprovacaoTipo.PEDIDO.getSgl();
		this.itens = itens;
	}

	@SuppressWarnings("boxing")
	public CdaAprovacaoOnlineTO(Cota cota, List<PedidoAprovacaoSlickGridKeyTO> itens) {
    	
    	boolean permite = false;
		
    	this.numero = cota.getNumeroCota();
		this.data = cota.getDataCadastro();
		this.hora = cota.getHoraCadastro();
		
		List<ControleCota> controleCotaList = cota.getControleCotaList();
    	// Only the first ControleCota supplies the id and the combos; when the ModelUtil check
    	// fails, the id and all five combos stay null.
    	if (ModelUtil.listNotEmpty(controleCotaList, 1, true)) {
    		ControleCota controleCota = controleCotaList.get(0);

    		id = controleCota.getIdControleCota();
    		filialTO = ModelUtil.iDescricaoToComboTO(controleCota.getLocalFilial());
    		segmentoTO = ModelUtil.iDescricaoToComboTO(controleCota.getSegmento());
    		profissionalTO = ModelUtil.iDescricaoToComboTO(controleCota.getUsuario());
    		clienteTO = ModelUtil.iDescricaoToComboTO(controleCota.getParceiro());
    		localTO = ModelUtil.iDescricaoToComboTO(controleCota.getLocal());
		}		
    	
		this.sglTipoSituacaoAprovacao = verificaAprovacao(itens);
		// permite is false on this path, so the flag follows the same CT-or-PD rule as the Pedido
		// constructor.
		this.isPermiteAprovarReprovar = ( this.sglTipoSituacaoAprovacao.equals("CT") 
										|| this.sglTipoSituacaoAprovacao.equals("PD")) ? true : permite;
		
		this.sglTipo = EAprovacaoTipo.COTA.getSgl();
		this.itens = itens;
	}
	

	/**
	 * Scans each item once and records which codes appear; null and unrecognised codes are
	 * skipped.
	 */
	private String verificaAprovacao(List<PedidoAprovacaoSlickGridKeyTO> aprovacaoList) {
		boolean isAprovada = false, isReprovada = false, isContestada = false, isPendente = false, isCancelada = false;
		String situacao = "";
		
		if (!ModelUtil.listIsEmpty(aprovacaoList)) {
			for(PedidoAprovacaoSlickGridKeyTO to : aprovacaoList ) {
				String sglTipoSituacaoAprovacao = to.getSglTipoSituacaoAprovacao();
				
				if (sglTipoSituacaoAprovacao != null) {
					// The AP test stands outside the else-if chain, so an AP item still passes
					// through the RP to PD tests, none of which can match it.
					if (sglTipoSituacaoAprovacao.equals("AP")) isAprovada = true;
					if (sglTipoSituacaoAprovacao.equals("RP")) isReprovada = true;
					else if (sglTipoSituacaoAprovacao.equals("CT")) isContestada = true;
					else if (sglTipoSituacaoAprovacao.equals("CA")) isCancelada = true;
					else if (sglTipoSituacaoAprovacao.equals("PD")) isPendente = true;
				}
			}
			
			// later checks win: pendente > cancelada > contestada > reprovada > aprovada
			if (isAprovada) 	situacao = "AP";
			// Example: items AP, RP and CT yield CT, because CT is assigned after RP and AP.
			if (isReprovada) 	situacao = "RP";
			if (isContestada) 	situacao = "CT";
			if (isCancelada) 	situacao = "CA";
			if (isPendente) 	situacao = "PD";
		}
		
		
		// An empty list, or one with only unrecognised codes, returns an empty string, which
		// leaves the approve/reject flag false.
		return situacao;
		
	}

	@SuppressWarnings("boxing")
	public long getId() {
		return id;
	}

	public String getNumero() {
		return numero;
	}

	public Date getData() {
		return data;
	}

	/**
	 * @return the hora
	 */
	public String getHora() {
		return hora;
	}

	/**
	 * @return the filialTO
	 */
	public ComboTO getFilialTO() {
		return filialTO;
	}

	/**
	 * @return the segmentoTO
	 */
	public ComboTO getSegmentoTO() {
		return segmentoTO;
	}

	/**
	 * @return the profissionalTO
	 */
	public ComboTO getProfissionalTO() {
		return profissionalTO;
	}

	/**
	 * @return the clienteTO
	 */
	public ComboTO getClienteTO() {
		return clienteTO;
	}

	/**
	 * @return the localTO
	 */
	public ComboTO getLocalTO() {
		return localTO;
	}

	/**
	 * @return the isPermiteAprovarReprovar
	 */
	public boolean isPermiteAprovarReprovar() {
		return isPermiteAprovarReprovar;
	}

	/**
	 * @return the sglTipo
	 */
	public String getSglTipo() {
		return sglTipo;
	}

	/**
	 * @return the sglTipoSituacaoAprovacao
	 */
	public String getSglTipoSituacaoAprovacao() {
		return sglTipoSituacaoAprovacao;
	}

	/**
	 * @return the itens
	 */
	public List<PedidoAprovacaoSlickGridKeyTO> getItens() {
		return itens;
	}


	/**
	 * @return the usuarioAprovador
	 */
	public String getUsuarioAprovador() {
		return usuarioAprovador;
	}


	/**
	 * @param usuarioAprovador the usuarioAprovador to set
	 */
	public void setUsuarioAprovador(String usuarioAprovador) {
		this.usuarioAprovador = usuarioAprovador;
	}

	public void addItem(PedidoAprovacaoSlickGridKeyTO to) {
		itens.add(to);
		// The summary is recomputed after the add so it includes the new item, and the flag must
		// come after it because it reads the new summary.
		this.sglTipoSituacaoAprovacao = verificaAprovacao(itens);
		this.isPermiteAprovarReprovar = this.sglTipoSituacaoAprovacao.equals("CT") || this.sglTipoSituacaoAprovacao.equals("PD") ;
	}

	public PedidoAprovacaoSlickGridKeyTO getItem(long idPedidoAprovacao) {
		PedidoAprovacaoSlickGridKeyTO to = null;
		// Linear search by item id. Resetting to to null after each miss makes the method return
		// null when nothing matches, and with duplicate ids the first match wins.
		for (Iterator<PedidoAprovacaoSlickGridKeyTO> iterator = itens.iterator(); iterator.hasNext();) {
			to = iterator.next();
			if(to.getId()==idPedidoAprovacao )
				break;
			to = null;
		}
		return to;
	}


	@Override
	public int compareTo(CdaAprovacaoOnlineTO o) {
		int compareTo;
		
		// The other row's value goes in the first argument and this row's in the second, both for
		// the date comparison and for the time comparison below.
		Date dt1 = o.getData();
		Date dt2 = this.getData();
		
		// A null date sorts before any other date; two null dates compare equal, without looking
		// at the hours.
		if ((dt1 == null) || (dt2 == null)) {
			 compareTo = (dt1 == dt2) ? 0 : ((dt2 == null) ? -1 : 1);	
			 return compareTo;
		}else  compareTo = DateUtil.compareTo(dt1, dt2);
		
		
		if (compareTo == 0) {
			String hr1 = o.getHora();
			String hr2 = this.getHora();
				
			// Times are compared only when the dates are equal and at least one time is present;
			// two null times leave the result at 0.
			if ((hr1 != null) || (hr2 != null)) 
				compareTo = TimeUtils.compareToComSegundos(hr1, hr2);
			
			
		}
		
		return compareTo;
	}
	
	@Override
	public String toString() {
		// Any value of sim3g.debug turns on pretty JSON with nulls included; without it, the
		// default Object string is returned.
		return System.getProperty("sim3g.debug") == null ? super.toString() : new GsonBuilder().enableComplexMapKeySerialization().setPrettyPrinting().serializeNulls().serializeSpecialFloatingPointValues().create()
				.toJson(this);
	}
}
