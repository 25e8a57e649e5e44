/*
 * Holds the link between a service and a competitor action as three ids. It turns them into an
 * AtendimentoAcaoCon entity whose two relations are new objects carrying only those ids.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor;

import com.dorrotec.sim3g.entity.api.model.AcaoConcorrencia;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.AtendimentoAcaoCon;

public class AtendimentoConcorrenciaTO {
	private long id;
	private long idAtendimento;
	private long idAcaoConcorrencia;

	public AtendimentoConcorrenciaTO() {
	}
	
	public AtendimentoConcorrenciaTO(long id, long idAtendimento,
			long idAcaoConcorrencia) {
		this.id = id;
		this.idAtendimento = idAtendimento;
		this.idAcaoConcorrencia = idAcaoConcorrencia;
	}
	
	/**
	 * Takes the action id first and the service id second, the reverse of the three-argument
	 * constructor. The link id stays 0, and a null argument throws NullPointerException on
	 * unboxing.
	 */
	public AtendimentoConcorrenciaTO(Long idAcaoConcorrencia, Long idAtendimento) {
		this.idAtendimento = idAtendimento;
		this.idAcaoConcorrencia = idAcaoConcorrencia; 
	}	

	public AtendimentoAcaoCon toEntity(){
		AtendimentoAcaoCon aac = new AtendimentoAcaoCon();
		// The link key is copied as is, including 0 for a link built without one.
		aac.setPK(getId());
		Atendimento a = new Atendimento();
		a.setPK(getIdAtendimento());
		aac.setAtendimento(a);	
		AcaoConcorrencia ac = new AcaoConcorrencia();
		ac.setPK(getIdAcaoConcorrencia());
		aac.setAcaoConcorrencia(ac);
		return aac;
	}	
	
	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getIdAtendimento() {
		return idAtendimento;
	}



	public void setIdAtendimento(long idAtendimento) {
		this.idAtendimento = idAtendimento;
	}



	public long getIdAcaoConcorrencia() {
		return idAcaoConcorrencia;
	}



	public void setIdAcaoConcorrencia(long idAcaoConcorrencia) {
		this.idAcaoConcorrencia = idAcaoConcorrencia;
	}
	
}
