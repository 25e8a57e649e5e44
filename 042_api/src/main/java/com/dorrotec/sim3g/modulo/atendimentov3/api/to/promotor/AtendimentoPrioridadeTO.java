/*
 * Holds the link between a service and a priority action as ids. It turns them into an
 * AtendimentoPriAcao entity with bare reference objects for both sides.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor;

import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.AtendimentoPriAcao;
import com.dorrotec.sim3g.entity.api.model.PrioridadeAcao;

public class AtendimentoPrioridadeTO {
	private long id;
	private long idAtendimento;
	private long idPrioridadeAcao;

	public AtendimentoPrioridadeTO() {
	}
	
	public AtendimentoPrioridadeTO(long id, long idAtendimento,
			long idPrioridadeAcao) {
		this.id = id;
		this.idAtendimento = idAtendimento;
		this.idPrioridadeAcao = idPrioridadeAcao;
	}
	
	/**
	 * The first argument becomes the priority-action id and the second the service id. The link id
	 * stays 0, and a null argument throws NullPointerException on unboxing.
	 */
	public AtendimentoPrioridadeTO(Long id, Long idAtendimento) {
		this.idAtendimento = idAtendimento;
		this.idPrioridadeAcao = id; 
	}

	public long getId() {
		return id;
	}

	public void setId(long idAtendimentoPriAcao) {
		this.id = idAtendimentoPriAcao;
	}

	public long getIdAtendimento() {
		return idAtendimento;
	}

	public void setIdAtendimento(long idAtendimento) {
		this.idAtendimento = idAtendimento;
	}

	public long getIdPrioridadeAcao() {
		return idPrioridadeAcao;
	}

	public void setIdPrioridadeAcao(long idPrioridadeAcao) {
		this.idPrioridadeAcao = idPrioridadeAcao;
	}

	public AtendimentoPriAcao toEntity(){
		AtendimentoPriAcao apa = new AtendimentoPriAcao();
		// The link key is copied as is, so a row built without an id passes 0.
		apa.setPK(this.getId());
		
		Atendimento a = new Atendimento();
		a.setPK(this.getIdAtendimento());		
		apa.setAtendimento(a);	
		
		PrioridadeAcao pa = new PrioridadeAcao();
		pa.setPK(this.getIdPrioridadeAcao());
		apa.setPrioridadeAcao(pa);
		
		return apa;
	}	
}
