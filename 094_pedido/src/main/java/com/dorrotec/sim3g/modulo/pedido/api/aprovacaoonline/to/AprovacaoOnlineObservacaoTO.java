/*
 * Holds one approval observation: author name, registration date and time, text, and situation
 * code and description. getAssinaturaWeb formats these into a one-line signature, and compareTo
 * orders observations newest first. The static createFrom methods build ObservacaoAprovacaoTO
 * objects from an entity or a grid row, not instances of this class.
 */
package com.dorrotec.sim3g.modulo.pedido.api.aprovacaoonline.to;

import com.dorrotec.sim3g.entity.api.model.ObservacaoAprovacao;
import com.dorrotec.sim3g.modulo.pedido.api.to.ObservacaoAprovacaoTO;
import com.dorrotec.sim3g.modulo.pedido.api.to.PedidoAprovacaoSlickGridKeyTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;

import java.util.Date;

public class AprovacaoOnlineObservacaoTO {

	private long idObservacaoAprovacao;
	private String usuarioNome;
	private Date dataCadastro;
	private String horaCadastro;
	private String observacao;
	private String sglTipoSituacaoAprovacao;
	private String descricaoTipoSituacaoAprovacao;

	/**
	 * Sets only the text; the id stays 0 and the other fields stay null until their setters run.
	 */
	public AprovacaoOnlineObservacaoTO(String observacao) {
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
	 * Builds the name, the localized word for day, and the date, then optionally the localized
	 * at-word with the time, and finally a dash and the situation description. A null time drops
	 * that middle part, while a null name or description is appended as the text null.
	 */
	public String getAssinaturaWeb() {
		StringBuilder sb = new StringBuilder();
		sb.append(usuarioNome);
		sb.append(" " + AppMessages.get("dia"));
		sb.append(" " + DateUtil.dateToString(dataCadastro));
		if (horaCadastro != null) {
			sb.append(" " + AppMessages.get("às") + " " + horaCadastro);
		}
		sb.append(" - " + descricaoTipoSituacaoAprovacao);
		return sb.toString();
	}

	/**
	 * Reads through getUsuario and getTipoSituacaoAprovacao, so the entity must have both set or a
	 * NullPointerException is thrown.
	 */
	public static ObservacaoAprovacaoTO createFrom(ObservacaoAprovacao observacaoAprovacao) {
		return new ObservacaoAprovacaoTO(observacaoAprovacao.getIdObservacaoAprovacao(), observacaoAprovacao.getUsuario().getNome(), observacaoAprovacao.getDataCadastro(), observacaoAprovacao.getHoraCadastro(), observacaoAprovacao.getObservacao(), observacaoAprovacao.getTipoSituacaoAprovacao().getSglTipoSituacaoAprovacao(),
				observacaoAprovacao.getTipoSituacaoAprovacao().getDescricao());
	}

	public static ObservacaoAprovacaoTO createFrom(PedidoAprovacaoSlickGridKeyTO to) {
		return new ObservacaoAprovacaoTO(to.getId(), to.getUsuarioNome(), to.getDataCadastro(), to.getHoraCadastro(), to.getUltimaObservacao(), to.getSglTipoSituacaoAprovacao(), to.getDescricaoTipoSituacao());
	}

	/**
	 * Sorts by date descending, then by time descending compared as text with null treated as
	 * empty, then by id ascending. For example, on the same date, 14:00 against 09:30 gives a
	 * negative result, so 14:00 comes first. A null time sorts after any non-empty one, and a null
	 * dataCadastro throws.
	 */
	public int compareTo(ObservacaoAprovacaoTO o) {
		if (this.dataCadastro.after(o.getDataCadastro())) {
			return -1;
		} else if (this.dataCadastro.before(o.getDataCadastro())) {
			return 1;
		} else {
			if (getString(horaCadastro).compareTo(getString(o.getHoraCadastro())) == 0) {
				return Long.valueOf(idObservacaoAprovacao).compareTo(Long.valueOf(o.getIdObservacaoAprovacao()));
			} else {
				return getString(horaCadastro).compareTo(getString(o.getHoraCadastro())) * -1;
			}
		}
	}

	private String getString(String s) {
		return s == null ? "" : s;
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
	

}
