package com.dorrotec.sim3g.modulo.pedido.api.cota.to;

import com.dorrotec.validation.api.annotation.NotNull;
import java.util.Date;

/**
 * Quota (cota) of the quota register. An id of 0 marks a quota not saved yet; tipo is the name of
 * the TipoCota in lower case. The natural order is by descricao.
 */
public class CotaTO implements Comparable<CotaTO> {

	private long id;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	@NotNull
	private String descricao;

	@NotNull
	private Date inicio;

	@NotNull
	private Date fim;

	@NotNull
	private String tipo;

	private byte situacao;

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public Date getInicio() {
		return inicio;
	}

	public void setInicio(Date inicio) {
		this.inicio = inicio;
	}

	public Date getFim() {
		return fim;
	}

	public void setFim(Date fim) {
		this.fim = fim;
	}

	public String getTipo() {
		return tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	public byte getSituacao() {
		return situacao;
	}

	public void setSituacao(byte situacao) {
		this.situacao = situacao;
	}

	@Override
	public int compareTo(CotaTO outra) {
		if (descricao == null) {
			return outra.descricao == null ? 0 : -1;
		}
		return outra.descricao == null ? 1 : descricao.compareToIgnoreCase(outra.descricao);
	}
}
