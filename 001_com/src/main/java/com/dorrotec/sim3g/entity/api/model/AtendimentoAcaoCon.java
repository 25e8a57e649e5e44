/*
 * Links one Atendimento to one AcaoConcorrencia as its own audited record, with an id, a codigoERP
 * string and a wsVersao number starting at 0. getPK/setPK read and write idAtendimentoAcaoCon
 * directly, so they share one value with getIdAtendimentoAcaoCon/setIdAtendimentoAcaoCon. Both
 * references are null until set, and nothing here checks that they are present or belong together.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class AtendimentoAcaoCon implements IPrimaryKey {
	private static final long serialVersionUID = 1L;
	private long idAtendimentoAcaoCon;
	private Atendimento atendimento;
	private AcaoConcorrencia acaoConcorrencia;
	private String codigoERP;
	private long wsVersao;

	@Override
	public long getPK() {
		return idAtendimentoAcaoCon;
	}

	@Override
	public void setPK(long pkValue) {
		this.idAtendimentoAcaoCon = pkValue;
	}

	public long getIdAtendimentoAcaoCon() {
		return idAtendimentoAcaoCon;
	}

	public void setIdAtendimentoAcaoCon(long idAtendimentoAcaoCon) {
		this.idAtendimentoAcaoCon = idAtendimentoAcaoCon;
	}

	public Atendimento getAtendimento() {
		return atendimento;
	}

	public void setAtendimento(Atendimento atendimento) {
		this.atendimento = atendimento;
	}

	public AcaoConcorrencia getAcaoConcorrencia() {
		return acaoConcorrencia;
	}

	public void setAcaoConcorrencia(AcaoConcorrencia acaoConcorrencia) {
		this.acaoConcorrencia = acaoConcorrencia;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

}
