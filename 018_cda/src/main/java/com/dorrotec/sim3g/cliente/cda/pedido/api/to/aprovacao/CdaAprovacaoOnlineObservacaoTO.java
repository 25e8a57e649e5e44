/*
 * Holds one approval observation for display: id, user name, registration date and hour, the note
 * text, and the approval situation's code and description. The public constructor sets only the
 * note and leaves the rest to the setters. getAssinaturaWeb renders these fields as a one-line
 * signature, and compareTo orders this object against an ObservacaoAprovacaoTO, newest first. The
 * two static createFrom methods build ObservacaoAprovacaoTO objects, not instances of this class,
 * from an entity or from a grid row.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.api.to.aprovacao;

import com.google.gson.GsonBuilder;
import com.dorrotec.sim3g.entity.api.model.ObservacaoAprovacao;
import com.dorrotec.sim3g.modulo.pedido.api.to.ObservacaoAprovacaoTO;
import com.dorrotec.sim3g.modulo.pedido.api.to.PedidoAprovacaoSlickGridKeyTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;

import java.util.Date;

public class CdaAprovacaoOnlineObservacaoTO{

	private long idObservacaoAprovacao;
	private String usuarioNome;
	private Date dataCadastro;
	private String horaCadastro;
	private String observacao;
	private String sglTipoSituacaoAprovacao;
	private String descricaoTipoSituacaoAprovacao;

	/**
	 * Only observacao is set here; idObservacaoAprovacao stays 0 and every other field stays null
	 * until its setter runs.
	 */
	public CdaAprovacaoOnlineObservacaoTO(String observacao) {
		this.observacao = observacao;
	}

	public long getIdObservacaoAprovacao() {
		return idObservacaoAprovacao;
	}

	public String getUsuarioNome() {
		return usuarioNome;
	}

	public Date getDataCadastro() {
		return dataCadastro;
	}

	public String getHoraCadastro() {
		return horaCadastro;
	}

	public String getObservacao() {
		return observacao;
	}

	public String getSglTipoSituacaoAprovacao() {
		return sglTipoSituacaoAprovacao;
	}

	public String getDescricaoTipoSituacaoAprovacao() {
		return descricaoTipoSituacaoAprovacao;
	}

	/**
	 * Produces the user name, the AppMessages text for "dia", the formatted date, optionally the
	 * "às" text plus the hour, then a dash and the situation description. When horaCadastro is
	 * null the hour part is dropped, while a null usuarioNome or description appears as the text
	 * null.
	 */
	public String getAssinaturaWeb(){
		StringBuilder sb = new StringBuilder();
		sb.append(usuarioNome);
		sb.append(" ").append(AppMessages.get("dia"));
		sb.append(" ").append(DateUtil.dateToString(dataCadastro));
		if (horaCadastro != null) {
			sb.append(" ").append(AppMessages.get("às")).append(" ").append(horaCadastro);	
		}
		sb.append(" - ").append(descricaoTipoSituacaoAprovacao);
		return sb.toString();
	}

	/**
	 * Calls through getUsuario() and getTipoSituacaoAprovacao() on the entity, so the entity and
	 * both of those values must be non-null.
	 */
	public static ObservacaoAprovacaoTO createFrom(ObservacaoAprovacao observacaoAprovacao) {
		return new ObservacaoAprovacaoTO(observacaoAprovacao.getIdObservacaoAprovacao(), 
							observacaoAprovacao.getUsuario().getNome(),
							observacaoAprovacao.getDataCadastro(),
							observacaoAprovacao.getHoraCadastro(),
							observacaoAprovacao.getObservacao(),
							observacaoAprovacao.getTipoSituacaoAprovacao().getSglTipoSituacaoAprovacao(),
							observacaoAprovacao.getTipoSituacaoAprovacao().getDescricao()
							);
	}
	
	/**
	 * Maps the grid row's getId to the observation id and its getUltimaObservacao to the note
	 * text; the other values pass through under matching names.
	 */
	public static ObservacaoAprovacaoTO createFrom(PedidoAprovacaoSlickGridKeyTO to) {
		return new ObservacaoAprovacaoTO(to.getId(), 
							to.getUsuarioNome(),
							to.getDataCadastro(),
							to.getHoraCadastro(),
							to.getUltimaObservacao(),
							to.getSglTipoSituacaoAprovacao(),
							to.getDescricaoTipoSituacao()
							);
	}

	/**
	 * Sorts by dataCadastro descending, then by horaCadastro descending as text with null read as
	 * empty, then by id ascending. For example, on the same date "14:00" sorts before "09:30", and
	 * a null hour sorts after both. Both dataCadastro values must be non-null, or the after call
	 * throws NullPointerException.
	 */
	public int compareTo(ObservacaoAprovacaoTO o) {
		if (this.dataCadastro.after(o.getDataCadastro())) {
			return -1;
		}else if (this.dataCadastro.before(o.getDataCadastro())) {
			return 1;
		}
		if (this.getString(this.horaCadastro).compareTo(this.getString(o.getHoraCadastro())) == 0) {
			return Long.valueOf(this.idObservacaoAprovacao).compareTo(Long.valueOf(o.getIdObservacaoAprovacao()));	
		}
		return (this.getString(this.horaCadastro).compareTo(this.getString(o.getHoraCadastro()))) * -1;
	}
	
	private String getString(String string) {
		return string == null ? "" : string;
	}

	public void setIdObservacaoAprovacao(long idObservacaoAprovacao) {
		this.idObservacaoAprovacao = idObservacaoAprovacao;
	}

	public void setUsuarioNome(String usuarioNome) {
		this.usuarioNome = usuarioNome;
	}

	public void setDataCadastro(Date dataCadastro) {
		this.dataCadastro = dataCadastro;
	}

	public void setHoraCadastro(String horaCadastro) {
		this.horaCadastro = horaCadastro;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public void setSglTipoSituacaoAprovacao(String sglTipoSituacaoAprovacao) {
		this.sglTipoSituacaoAprovacao = sglTipoSituacaoAprovacao;
	}

	public void setDescricaoTipoSituacaoAprovacao(String descricaoTipoSituacaoAprovacao) {
		this.descricaoTipoSituacaoAprovacao = descricaoTipoSituacaoAprovacao;
	}

	@Override
	public String toString() {
		if (System.getProperty("sim3g.debug") == null) {
			return super.toString();
		}
		return new GsonBuilder().enableComplexMapKeySerialization().setPrettyPrinting().serializeNulls().serializeSpecialFloatingPointValues()
				.create().toJson(this);
	}

}
