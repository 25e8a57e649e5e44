/*
 * Plain holder that links a service to an action by their ids, plus the link's own id and two byte
 * flags for internal and external action. The two-argument constructor leaves the link id at 0 and
 * the three-argument one sets it. Both constructors leave the flags at 0 until their setters are
 * called.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor;

public class AtendimentoAcaoTO {
	byte idnAcaoExterna;
	byte idnAcaoInterna;
	long idAtendimento;
	long idAcao;
	long idAtendimentoAcao;
	
	public AtendimentoAcaoTO(long idAtendimento, long idAcao) {
		this.idAtendimento = idAtendimento;
		this.idAcao = idAcao; 
	}

	public AtendimentoAcaoTO(long idAtendimentoAcao, long idAtendimento, long idAcao) {
		this.idAtendimentoAcao = idAtendimentoAcao;
		this.idAtendimento = idAtendimento;
		this.idAcao = idAcao; 		
	}	
	
	public long getIdAtendimento() {
		return idAtendimento;
	}

	public void setIdAtendimento(long idAtendimento) {
		this.idAtendimento = idAtendimento;
	}

	public long getIdAcao() {
		return idAcao;
	}

	public void setIdAcao(long idAcao) {
		this.idAcao = idAcao;
	}

	public byte getIdnAcaoInterna() {
		return idnAcaoInterna;
	}

	public void setIdnAcaoInterna(byte idnAcaoInterna) {
		this.idnAcaoInterna = idnAcaoInterna;
	}

	public byte getIdnAcaoExterna() {
		return idnAcaoExterna;
	}

	public void setIdnAcaoExterna(byte idnAcaoExterna) {
		this.idnAcaoExterna = idnAcaoExterna;
	}

	public long getIdAtendimentoAcao() {
		return idAtendimentoAcao;
	}

	public void setIdAtendimentoAcao(long idAtendimentoAcao) {
		this.idAtendimentoAcao = idAtendimentoAcao;
	}

}
