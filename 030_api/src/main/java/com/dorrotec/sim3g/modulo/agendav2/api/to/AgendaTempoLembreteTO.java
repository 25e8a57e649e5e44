/*
 * Reminder time held as plain fields rather than as a grid row. Its own idTempoLembrete takes the
 * place of an inherited id, and it has no conversion to an entity. The string chave identifies the
 * entry. The optional tempoLembreteList map, also keyed by string, holds other instances of this
 * same type.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.to;

import java.util.Map;

public class AgendaTempoLembreteTO {
	
	private String chave;
	private long   idTempoLembrete;
	private String descricao;
	private long   tempo;
	private byte   idnPadrao;
	private byte   idnAtivo;
	
	private Map<String, AgendaTempoLembreteTO> tempoLembreteList;

	public AgendaTempoLembreteTO(String chave, long idTempoLembrete, String descricao, long tempo, byte idnPadrao, byte idnAtivo) {
		// Passes a null map, so getTempoLembreteList returns null until setTempoLembreteList is
		// called.
		this(chave, idTempoLembrete, descricao, tempo, idnPadrao, idnAtivo, null);
	}
	
	public AgendaTempoLembreteTO(String chave, long idTempoLembrete, String descricao, long tempo, byte idnPadrao, byte idnAtivo, Map<String, AgendaTempoLembreteTO> tempoLembreteList) {
		this.chave = chave;
		this.idTempoLembrete = idTempoLembrete;
		this.descricao = descricao;
		this.tempo  = tempo;
		this.idnPadrao = idnPadrao;
		this.idnAtivo = idnAtivo;
		
		this.tempoLembreteList = tempoLembreteList;
	}
	
	/**
	 * Leaves every field at its default: zero for the longs and bytes, null for the strings and
	 * the map.
	 */
	public AgendaTempoLembreteTO() {
		
	}

	public String getChave() {
		return chave;
	}

	public void setChave(String chave) {
		this.chave = chave;
	}

	public long getIdTempoLembrete() {
		return idTempoLembrete;
	}

	public void setIdTempoLembrete(long idTempoLembrete) {
		this.idTempoLembrete = idTempoLembrete;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public long getTempo() {
		return tempo;
	}

	public void setTempo(long tempo) {
		this.tempo = tempo;
	}

	public byte getIdnPadrao() {
		return idnPadrao;
	}

	public void setIdnPadrao(byte idnPadrao) {
		this.idnPadrao = idnPadrao;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public Map<String, AgendaTempoLembreteTO> getTempoLembreteList() {
		return tempoLembreteList;
	}

	public void setTempoLembreteList(
			Map<String, AgendaTempoLembreteTO> tempoLembreteList) {
		this.tempoLembreteList = tempoLembreteList;
	}
}
