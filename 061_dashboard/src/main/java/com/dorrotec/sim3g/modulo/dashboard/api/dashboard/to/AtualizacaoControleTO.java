/*
 * Holds a batch of AtualizacaoTO entries together with a date-time, a version number and an update
 * id, filled either field by field or through the four-argument constructor.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.dashboard.to;

import java.util.ArrayList;
import java.util.Date;

public class AtualizacaoControleTO {
	
	/**
	 * These fields have no access modifier, so code in the same package can set them without the
	 * setters.
	 */
	Date dataHora;
	long wsVersao;
	long idAtualizacao;
	ArrayList<AtualizacaoTO> lista;

	
	/**
	 * Contrutor default
	 */
	public AtualizacaoControleTO(){
		
	}
	
	
	public AtualizacaoControleTO(Date dataHora, long wsVersao, long idAtualizacao, ArrayList<AtualizacaoTO> lista) {
		this.dataHora = dataHora;
		this.wsVersao = wsVersao;
		this.idAtualizacao = idAtualizacao;
		// The list reference is stored as given, not copied, so later changes to the caller's list
		// show here.
		this.lista = lista;
	}
	
	public Date getDataHora() {
		return dataHora;
	}

	public void setDataHora(final Date dataHora) {
		this.dataHora = dataHora;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(final long wsVersao) {
		this.wsVersao = wsVersao;
	}

	public long getIdAtualizacao() {
		return idAtualizacao;
	}

	public void setIdAtualizacao(final long idAtualizacao) {
		this.idAtualizacao = idAtualizacao;
	}

	public ArrayList<AtualizacaoTO> getLista() {
		return lista;
	}

	public void setLista(final ArrayList<AtualizacaoTO> lista) {
		this.lista = lista;
	}
	
}
