/*
 * Holds one appointment row for the detailed agenda report: its dates, times, descriptive labels
 * and users, plus optional lists of expenses, images, participants and invitations. Each optional
 * list has a boolean that callers set separately from the list itself. The count accessors turn
 * the lists into numbers for display and treat a null list as zero. compareTo orders rows by the
 * responsible user's description, then by start date.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.to;

import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.to.ComboTO;

import java.util.Date;
import java.util.List;

public class RelatorioDetalhadoAgendamentoTO implements Comparable<RelatorioDetalhadoAgendamentoTO>{
	
	private long idAgenda;
	private Date dataInicio;
	private Date dataFim;
	private String descricao;
	private String horaInicio;
	private String horaFim;
	private boolean isCancelado;
	private String localRealizacao;
	private String observacao;
	private String sglOrigem;
	/**
	 * compareTo reads only getDescricao from these two user combos, and only from
	 * usuarioResponsavel.
	 */
	private ComboTO usuarioGerador;
	private ComboTO usuarioResponsavel;
	private String agendaSituacao; 
	private String agendaPrioridade; 
	private String unidadePromotora; 
	private String agendaClassificacao; 
	/**
	 * The id and name identify the appointment type of this row;
	 * RelatorioDetalhadoTipoAgendamentoTO carries the same pair together with a count.
	 */
	private long idTipoAgendamento;
	private String tipoAgendamento;
	
	/**
	 * Defaults to false and is never derived from despesasTOList; the same holds for imagens,
	 * participantes and convidados.
	 */
	private boolean despesas = false;
	private List<AgendaDespesaTO> despesasTOList;
	
	private boolean imagens = false;
	private List<AgendaImagemTO> imagensTOList;

	private boolean participantes = false;
	private List<AgendaParticipanteTO> participantesTOList;

	private boolean convidados = false;
	private List<AgendaConviteTO> convidadosTOList;

	public long getIdAgenda() {
		return idAgenda;
	}

	public void setIdAgenda(long idAgenda) {
		this.idAgenda = idAgenda;
	}

	public Date getDataInicio() {
		return dataInicio;
	}

	public void setDataInicio(Date dataInicio) {
		this.dataInicio = dataInicio;
	}

	public Date getDataFim() {
		return dataFim;
	}

	public void setDataFim(Date dataFim) {
		this.dataFim = dataFim;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getHoraInicio() {
		return horaInicio;
	}

	public void setHoraInicio(String horaInicio) {
		this.horaInicio = horaInicio;
	}

	public String getHoraFim() {
		return horaFim;
	}

	public void setHoraFim(String horaFim) {
		this.horaFim = horaFim;
	}

	public boolean isCancelado() {
		return isCancelado;
	}

	public void setCancelado(boolean isCancelado) {
		this.isCancelado = isCancelado;
	}

	public String getLocalRealizacao() {
		return localRealizacao;
	}

	public void setLocalRealizacao(String localRealizacao) {
		this.localRealizacao = localRealizacao;
	}

	public String getObservacao() {
		return observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public String getSglOrigem() {
		return sglOrigem;
	}

	public void setSglOrigem(String sglOrigem) {
		this.sglOrigem = sglOrigem;
	}

	public ComboTO getUsuarioGerador() {
		return usuarioGerador;
	}

	public void setUsuarioGerador(ComboTO usuarioGerador) {
		this.usuarioGerador = usuarioGerador;
	}

	public ComboTO getUsuarioResponsavel() {
		return usuarioResponsavel;
	}

	public void setUsuarioResponsavel(ComboTO usuarioResponsavel) {
		this.usuarioResponsavel = usuarioResponsavel;
	}

	public String getAgendaSituacao() {
		return agendaSituacao;
	}

	public void setAgendaSituacao(String agendaSituacao) {
		this.agendaSituacao = agendaSituacao;
	}

	public String getAgendaPrioridade() {
		return agendaPrioridade;
	}

	public void setAgendaPrioridade(String agendaPrioridade) {
		this.agendaPrioridade = agendaPrioridade;
	}

	public String getUnidadePromotora() {
		return unidadePromotora;
	}

	public void setUnidadePromotora(String unidadePromotora) {
		this.unidadePromotora = unidadePromotora;
	}

	public String getAgendaClassificacao() {
		return agendaClassificacao;
	}

	public void setAgendaClassificacao(String agendaClassificacao) {
		this.agendaClassificacao = agendaClassificacao;
	}

	public long getIdTipoAgendamento() {
		return idTipoAgendamento;
	}

	public void setIdTipoAgendamento(long idTipoAgendamento) {
		this.idTipoAgendamento = idTipoAgendamento;
	}

	public String getTipoAgendamento() {
		return tipoAgendamento;
	}

	public void setTipoAgendamento(String tipoAgendamento) {
		this.tipoAgendamento = tipoAgendamento;
	}

	public boolean isDespesas() {
		return despesas;
	}

	public void setDespesas(boolean despesas) {
		this.despesas = despesas;
	}

	public List<AgendaDespesaTO> getDespesasTOList() {
		return despesasTOList;
	}

	public void setDespesasTOList(List<AgendaDespesaTO> despesasTOList) {
		this.despesasTOList = despesasTOList;
	}

	public List<AgendaImagemTO> getImagensTOList() {
		return imagensTOList;
	}

	/**
	 * A null list counts as 0, and the expense and invitation counts below follow the same rule.
	 */
	public Integer getImagensTOCount() {
		return imagensTOList == null ? 0 : imagensTOList.size();
	}
	
	public Integer getDespesasTOCount() {
		return despesasTOList == null ? 0 : despesasTOList.size();
	}
	
	public Integer getConvidadosTOCount() {
		return convidadosTOList == null ? 0 : convidadosTOList.size();
	}
	
	/**
	 * Adds the client count, contact count and totalOutros of the first participant entry only;
	 * later entries are never read. A non-null list must hold at least one entry, because get(0)
	 * is called without a size check. For 3 clients, 2 contacts and a totalOutros of 4, the result
	 * is 9.
	 */
	public Integer getParticipantesTOCount() {
		Integer participantesCount = 0;
		if (participantesTOList != null) {
			if (participantesTOList.get(0).getClientes() != null) {
				participantesCount += participantesTOList.get(0).getClientes().size();	
			}
			
			if (participantesTOList.get(0).getContatos() != null) {
				participantesCount += participantesTOList.get(0).getContatos().size();	
			}

			Long totalOutros = participantesTOList.get(0).getTotalOutros();
			// A null totalOutros counts as 0.
			if (totalOutros == null) {
				totalOutros = 0L;
			}
			// The long is turned into an Integer through its decimal string, so a value beyond the
			// int range throws NumberFormatException.
			participantesCount += new Integer(String.valueOf(totalOutros));	
		}
		return participantesCount;
	}
	
	/**
	 * Uses the same first-entry rule as getParticipantesTOCount, limited to clients.
	 */
	public Integer getClientesCount() {
		Integer clientesCount = 0;
		if (participantesTOList != null) {
			if (participantesTOList.get(0).getClientes() != null) {
				clientesCount += participantesTOList.get(0).getClientes().size();	
			}
		}
		return clientesCount;
	}
	
	/**
	 * Uses the same first-entry rule, limited to contacts.
	 */
	public Integer getContatosCount() {
		Integer contatosCount = 0;
		if (participantesTOList != null) {
			if (participantesTOList.get(0).getContatos() != null) {
				contatosCount += participantesTOList.get(0).getContatos().size();	
			}
		}
		return contatosCount;
	}

	public void setImagensTOList(List<AgendaImagemTO> imagensTOList) {
		this.imagensTOList = imagensTOList;
	}

	public List<AgendaParticipanteTO> getParticipantesTOList() {
		return participantesTOList;
	}

	public void setParticipantesTOList(
			List<AgendaParticipanteTO> participantesTOList) {
		this.participantesTOList = participantesTOList;
	}

	public List<AgendaConviteTO> getConvidadosTOList() {
		return convidadosTOList;
	}

	public void setConvidadosTOList(List<AgendaConviteTO> convidadosTOList) {
		this.convidadosTOList = convidadosTOList;
	}

	public boolean isImagens() {
		return imagens;
	}

	public void setImagens(boolean imagens) {
		this.imagens = imagens;
	}

	public boolean isParticipantes() {
		return participantes;
	}

	public void setParticipantes(boolean participantes) {
		this.participantes = participantes;
	}

	public boolean isConvidados() {
		return convidados;
	}

	public void setConvidados(boolean convidados) {
		this.convidados = convidados;
	}

	@Override
	public int compareTo(RelatorioDetalhadoAgendamentoTO o) {
		// Starts at 0 so that two rows with no responsible description fall through to the date
		// comparison.
		int compareRetorno = 0;
		
		// A row whose responsible user has a description sorts after one without (1 versus -1).
		// When both have one, StringUtil.comparar decides.
		if(this.getUsuarioResponsavel() != null || o.getUsuarioResponsavel() != null){
			if(this.getUsuarioResponsavel() != null && this.getUsuarioResponsavel().getDescricao() != null){
				if(o.getUsuarioResponsavel() != null && o.getUsuarioResponsavel().getDescricao() != null){
					String s1 = this.getUsuarioResponsavel().getDescricao();
					String s2 = o.getUsuarioResponsavel().getDescricao();
					compareRetorno = StringUtil.comparar(s1, s2);
				} else {
					compareRetorno = 1;
				}
			} else if(o.getUsuarioResponsavel() != null && o.getUsuarioResponsavel().getDescricao() != null){
				compareRetorno = -1;
			}
		}
		
		// Dates only break ties left by the user step. A null start date sorts before a non-null
		// one, and two null dates stay equal.
		if(compareRetorno == 0){
			if(this.getDataInicio() != null || o.getDataInicio() != null){
				if(this.getDataInicio() == null) {
					compareRetorno = -1;
				} else if(o.getDataInicio() == null) {
					compareRetorno = 1;
				} else {
					Date d1 = this.getDataInicio();
					Date d2 = o.getDataInicio();
					compareRetorno = DateUtil.compareTo(d1, d2);
				}
			}
		}
		
		// Returns 0 when both users and dates tie, even for rows with different idAgenda.
		return compareRetorno;
	}
	
}
