/*
 * Carries one scheduled agenda entry with its ids, display descriptions, invitation flags,
 * location and GPS point, and orders entries by their start. Fields are filled either by the long
 * constructor or by setters. compareTo reads dataInicio and then horaInicio through their getters,
 * so sorting a list ranks entries by start date and then start time, as DateUtil.compareTo and
 * StringUtil.comparar rank them, with missing values first. getIdsUsuario is the one accessor with
 * logic: it replaces a null array with an empty one and keeps it.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.to;

import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.date.DateUtil;

import java.util.Date;

public class AgendamentoTO implements Comparable<AgendamentoTO>{

	/**
	 * Exposed as the bean property agendamentoUsuarioGerador through isAgendamentoUsuarioGerador
	 * and setAgendamentoUsuarioGerador; the explicit false on these three flags matches the Java
	 * default.
	 */
	private boolean isAgendamentoUsuarioGerador = false;
	private boolean conviteAceito = false;
	private boolean conviteRecusado = false;
	/**
	 * A primitive long, so an entry built with the no-argument constructor has pk 0 until setPk
	 * runs.
	 */
	private long pk;
	private String descricao;
  private Date dataInicio;
  private Date dataFim;
	private String horaInicio;
	private String horaFim;
	private Long idClassificacao;
	private String descricaoClassificacao;
	private Long idPrioridade;
	private String descricaoPrioridade;
	private Long idSituacao;
	private String descricaoSituacao;
	/**
	 * Null until set; getIdsUsuario turns null into an empty array on first read.
	 */
	private Long[] idsUsuario;
	private String descricaoUsuarios;
	private Long idUnidadePromotora;
	private String descricaoUnidadePromotora;
	private String observacao;
	private Long usuarioGerador;
	private Long usuarioResponsavel;
	private Long idTipoAgenda;
	private Long idOrigem;
	private String descricaoTipoAgenda;
	private String localRealizacao;
	private AgendaParticipanteTO participantes;
	private String corPrioridade;
	private boolean convidado;
	private boolean importante;
	private String sglOrigem;
	private Long idAgendaSuperior;
	/**
	 * Holds Long ids, while idsTipoAgendaOutros holds strings; neither getter turns null into an
	 * empty array.
	 */
	private Long[] idsTipoAgenda;
	/**
	 * pontoGps and tipoAgendaTO can only be set through their setters, never through the
	 * constructor.
	 */
	private AgendaPontoGpsTO pontoGps;
	private TipoAgendaTO tipoAgendaTO;
	private String[] idsTipoAgendaOutros;
	/**
	 * Exposed as the bean property feriado, through isFeriado and setFeriado.
	 */
	private boolean isFeriado;
	private String chave;

	/**
	 * Leaves every field at its default: all flags false, pk 0 and the rest null, although
	 * getIdsUsuario still returns an empty array.
	 */
	public AgendamentoTO() {}

	/**
	 * Sets 25 fields in parameter order. The invitation and gerador flags, convidado, importante,
	 * isFeriado, corPrioridade, sglOrigem, idsTipoAgenda, idsTipoAgendaOutros, pontoGps,
	 * tipoAgendaTO and chave are not parameters, so they stay false or null until their setters
	 * run.
	 */
	public AgendamentoTO(long pk, String descricao, Date dataInicio, Date dataFim,
			String horaInicio, String horaFim, Long idClassificacao, String descricaoClassificacao, Long idPrioridade,
			String descricaoPrioridade, Long idSituacao, String descricaoSituacao, Long[] idsUsuario,
			String descricaoUsuarios, Long idUnidadePromotora, String descricaoUnidadePromotora, String observacao,
			Long usuarioGerador, Long usuarioResponsavel, Long idTipoAgenda, Long idOrigem, String descricaoTipoAgenda,
			String localRealizacao, AgendaParticipanteTO participantes, Long idAgendaSuperior) {
		super();
		this.pk = pk;
		this.descricao = descricao;
		this.dataInicio = dataInicio;
		this.dataFim = dataFim;
		this.horaInicio = horaInicio;
		this.horaFim = horaFim;
		this.idClassificacao = idClassificacao;
		this.descricaoClassificacao = descricaoClassificacao;
		this.idPrioridade = idPrioridade;
		this.descricaoPrioridade = descricaoPrioridade;
		this.idSituacao = idSituacao;
		this.descricaoSituacao = descricaoSituacao;
		this.idsUsuario = idsUsuario;
		this.descricaoUsuarios = descricaoUsuarios;
		this.idUnidadePromotora = idUnidadePromotora;
		this.descricaoUnidadePromotora = descricaoUnidadePromotora;
		this.observacao = observacao;
		this.usuarioGerador = usuarioGerador;
		this.usuarioResponsavel = usuarioResponsavel;
		this.idTipoAgenda = idTipoAgenda;
		this.idOrigem = idOrigem;
		this.descricaoTipoAgenda = descricaoTipoAgenda;
		this.localRealizacao = localRealizacao;
		this.participantes = participantes;
		this.idAgendaSuperior = idAgendaSuperior;
	}

	public String getDescricaoClassificacao() {
		return descricaoClassificacao;
	}

	public void setDescricaoClassificacao(String descricaoClassificacao) {
		this.descricaoClassificacao = descricaoClassificacao;
	}

	public String getDescricaoPrioridade() {
		return descricaoPrioridade;
	}

	public void setDescricaoPrioridade(String descricaoPrioridade) {
		this.descricaoPrioridade = descricaoPrioridade;
	}

	public String getDescricaoSituacao() {
		return descricaoSituacao;
	}

	public void setDescricaoSituacao(String descricaoSituacao) {
		this.descricaoSituacao = descricaoSituacao;
	}

	public String getDescricaoUsuarios() {
		return descricaoUsuarios;
	}

	public void setDescricaoUsuarios(String descricaoUsuarios) {
		this.descricaoUsuarios = descricaoUsuarios;
	}

	public String getDescricaoUnidadePromotora() {
		return descricaoUnidadePromotora;
	}

	public void setDescricaoUnidadePromotora(String descricaoUnidadePromotora) {
		this.descricaoUnidadePromotora = descricaoUnidadePromotora;
	}

	public long getPk() {
		return pk;
	}
	
	public void setPk(long pk) {
		this.pk = pk;
	}
	
	public String getDescricao() {
		return descricao;
	}
	
	public void setDescricao(String descricao) {
		this.descricao = descricao;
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
	
	public Long getIdClassificacao() {
		return idClassificacao;
	}
	
	public void setIdClassificacao(Long idClassificacao) {
		this.idClassificacao = idClassificacao;
	}
	
	public Long getIdPrioridade() {
		return idPrioridade;
	}
	
	public void setIdPrioridade(Long idPrioridade) {
		this.idPrioridade = idPrioridade;
	}
	
	public Long getIdSituacao() {
		return idSituacao;
	}
	
	public void setIdSituacao(Long idSituacao) {
		this.idSituacao = idSituacao;
	}
	
	/**
	 * Stores the empty array back into the field, so after the first call the field is not null
	 * again until setIdsUsuario(null) runs, and callers can loop over the result without a null
	 * check.
	 */
	public Long[] getIdsUsuario() {
		if (this.idsUsuario == null)
			this.idsUsuario = new Long[0];
		
		return idsUsuario;
	}
	
	public void setIdsUsuario(Long[] idsUsuario) {
		this.idsUsuario = idsUsuario;
	}
	
	public Long getIdUnidadePromotora() {
		return idUnidadePromotora;
	}
	
	public void setIdUnidadePromotora(Long idUnidadePromotora) {
		this.idUnidadePromotora = idUnidadePromotora;
	}
	
	public String getObservacao() {
		return observacao;
	}
	
	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}
	
	public Long getUsuarioGerador() {
		return usuarioGerador;
	}
	
	public void setUsuarioGerador(Long usuarioGerador) {
		this.usuarioGerador = usuarioGerador;
	}
	
	public Long getUsuarioResponsavel() {
		return usuarioResponsavel;
	}
	
	public void setUsuarioResponsavel(Long usuarioResponsavel) {
		this.usuarioResponsavel = usuarioResponsavel;
	}
	
	public Long getIdTipoAgenda() {
		return idTipoAgenda;
	}
	
	public void setIdTipoAgenda(Long idTipoAgenda) {
		this.idTipoAgenda = idTipoAgenda;
	}
	
	public Long getIdOrigem() {
		return idOrigem;
	}
	
	public void setIdOrigem(Long origem) {
		this.idOrigem = origem;
	}
	
	public String getDescricaoTipoAgenda() {
		return descricaoTipoAgenda;
	}
	
	public void setDescricaoTipoAgenda(String descricaoTipoAgenda) {
		this.descricaoTipoAgenda = descricaoTipoAgenda;
	}
	
	public AgendaParticipanteTO getParticipantes() {
		return participantes;
	}
	
	public void setParticipantes(AgendaParticipanteTO participantes) {
		this.participantes = participantes;
	}

	public String getLocalRealizacao() {
		return localRealizacao;
	}

	public void setLocalRealizacao(String localRealizacao) {
		this.localRealizacao = localRealizacao;
	}

	public boolean isAgendamentoUsuarioGerador() {
		return isAgendamentoUsuarioGerador;
	}

	public void setAgendamentoUsuarioGerador(boolean isAgendamentoUsuarioGerador) {
		this.isAgendamentoUsuarioGerador = isAgendamentoUsuarioGerador;
	}

	public boolean isConviteAceito() {
		return conviteAceito;
	}

	public void setConviteAceito(boolean conviteAceito) {
		this.conviteAceito = conviteAceito;
	}

	public boolean isConviteRecusado() {
		return conviteRecusado;
	}

	public void setConviteRecusado(boolean conviteRecusado) {
		this.conviteRecusado = conviteRecusado;
	}

	public String getCorPrioridade() {
		return corPrioridade;
	}

	public void setCorPrioridade(String corPrioridade) {
		this.corPrioridade = corPrioridade;
	}

	public boolean isConvidado() {
		return convidado;
	}

	public void setConvidado(boolean convidado) {
		this.convidado = convidado;
	}

	public String getSglOrigem() {
		return sglOrigem;
	}

	public void setSglOrigem(String sglOrigem) {
		this.sglOrigem = sglOrigem;
	}

	public Long getIdAgendaSuperior() {
		return idAgendaSuperior;
	}

	public void setIdAgendaSuperior(Long idAgendaSuperior) {
		this.idAgendaSuperior = idAgendaSuperior;
	}

	public Long[] getIdsTipoAgenda() {
		return idsTipoAgenda;
	}

	public void setIdsTipoAgenda(Long[] idsTipoAgenda) {
		this.idsTipoAgenda = idsTipoAgenda;
	}

	public AgendaPontoGpsTO getPontoGps() {
		return pontoGps;
	}

	public void setPontoGps(AgendaPontoGpsTO pontoGps) {
		this.pontoGps = pontoGps;
	}

	public TipoAgendaTO getTipoAgendaTO() {
		return tipoAgendaTO;
	}

	public void setTipoAgendaTO(TipoAgendaTO tipoAgendaTO) {
		this.tipoAgendaTO = tipoAgendaTO;
	}

	public String[] getIdsTipoAgendaOutros() {
		return idsTipoAgendaOutros;
	}

	public void setIdsTipoAgendaOutros(String[] idsTipoAgendaOutros) {
		this.idsTipoAgendaOutros = idsTipoAgendaOutros;
	}

	public boolean isFeriado() {
		return isFeriado;
	}

	public void setFeriado(boolean isFeriado) {
		this.isFeriado = isFeriado;
	}

	public String getChave() {
		return chave;
	}

	public void setChave(String chave) {
		this.chave = chave;
	}

	/**
	 * Orders by dataInicio first and falls back to horaInicio only when the dates compare equal.
	 * No other field takes part, so two entries with the same start date and time compare as 0
	 * even when their pk differs, and a TreeSet or TreeMap of them keeps only one. A null argument
	 * throws NullPointerException at the first o.getDataInicio() call.
	 */
	@Override
	public int compareTo(AgendamentoTO o) {

		int compareRetorno = 0;

	  // When both dates are null this block is skipped and the result stays 0, so the time
	  // decides. A null date sorts before any non-null one; for example, if this has no date and o
	  // has one, the result is -1 and this comes first in an ascending sort.
	  if (getDataInicio() != null || o.getDataInicio() != null){
	  	if (getDataInicio() == null){
	  		compareRetorno = -1;
	  	}else if (o.getDataInicio() == null){
	  		compareRetorno = 1;
	  	}else{
	  		Date d1 = getDataInicio();
	  		Date d2 = o.getDataInicio();
		    // Both dates are non-null here, so DateUtil.compareTo never receives a null.
		    compareRetorno = DateUtil.compareTo(d1, d2);
	  	}
	  }

	  // Reached with 0 when the dates tie or both are null. horaInicio is compared as a String
	  // through StringUtil.comparar, with the same nulls-first rule: with equal dates, a null
	  // this.horaInicio and a set o.horaInicio give -1, and two null times leave 0.
	  if (compareRetorno == 0){
	  	if (getHoraInicio() != null || o.getHoraInicio() != null){
		  	if (getHoraInicio() == null){
		  		compareRetorno = -1;
		  	}else if (o.getHoraInicio() == null){
		  		compareRetorno = 1;
		  	}else{
		  		String s1 = getHoraInicio();
		  		String s2 = o.getHoraInicio();
			    compareRetorno = StringUtil.comparar(s1,s2);
		  	}
	  	}
	  }

	  return compareRetorno;
	}

	public boolean isImportante() {
		return importante;
	}

	public void setImportante(boolean importante) {
		this.importante = importante;
	}

}
