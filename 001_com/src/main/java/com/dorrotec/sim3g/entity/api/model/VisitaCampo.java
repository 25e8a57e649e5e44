/*
 * Stores the value a Visita has for one Campo, with an order number and a mandatory flag byte, and
 * is audited by Hibernate Envers. Besides the plain accessors and the getPK/setPK pair over
 * idVisitaCampo, it exposes the linked Visita and Campo by id. Those id accessors first create an
 * empty Visita or Campo when the reference is null, then read or write that object's primary key.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.ICampoDinamico;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class VisitaCampo implements IPrimaryKey, ICampoDinamico {

	private static final long serialVersionUID = 1L;
	
	private long idVisitaCampo;
	private Visita visita;
	private Campo campo;
	private String codigoERP;
	private long wsVersao;
	private String valor;
	private long ordem;
	private byte idnObrigatorio;
	
	public long getPK() {
		return getIdVisitaCampo();
	}

	public void setPK(long pkValue) {
		setIdVisitaCampo(pkValue);
	}
	
	public long getIdVisitaCampo() {
		return this.idVisitaCampo;
	}

	public void setIdVisitaCampo(long idVisitaCampo) {
		this.idVisitaCampo = idVisitaCampo;
	}
	
	public Visita getVisita() {
		return this.visita;
	}

	public void setVisita(Visita visita) {
		this.visita = visita;
	}
	
	public Campo getCampo() {
		return this.campo;
	}

	public void setCampo(Campo campo) {
		this.campo = campo;
	}
	
    public String getValor() {
	    return this.valor;
    }
	
	public void setValor(String valor) {
	    this.valor = valor;
    }

	public byte getIdnObrigatorio() {
		return this.idnObrigatorio;
	}

	public void setIdnObrigatorio(byte idnObrigatorio) {
		this.idnObrigatorio = idnObrigatorio;
	}

    public long getOrdem() {
	    return ordem;
    }

	public void setOrdem(long ordem) {
	    this.ordem = ordem;
    }
	
	public String getCodigoERP() {
		return this.codigoERP;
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
	
	// Creates the referenced Visita on demand so its id can be read or set
	public long getIdEntidade() {
		// Reading has a side effect: if no Visita is set, a new one with id 0 is stored and 0 is
		// returned, so getVisita no longer returns null afterwards.
		if (this.visita == null) {
			this.visita = new Visita();
		}
		return this.visita.getPK();
	}
	
	public void setIdEntidade(long idEntidade) {
		if (this.visita == null) {
			this.visita = new Visita();
		}
		this.visita.setPK(idEntidade);
	}
	
	public long getIdCampo() {
		if (this.campo == null) {
			this.campo = new Campo();
		}
		return this.campo.getPK();
	}
	
	/**
	 * Writes the id into whatever Campo is already referenced. If that Campo object is shared with
	 * other records, its id changes for all of them.
	 */
	public void setIdCampo(long idCampo) {
		if (this.campo == null) {
			this.campo = new Campo();
		}
		this.campo.setPK(idCampo);
	}
	
}
