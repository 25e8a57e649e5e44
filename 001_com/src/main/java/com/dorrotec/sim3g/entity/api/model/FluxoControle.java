/*
 * Envers-audited entity that tracks a Fluxo against a ControleDocumento. It has a finished flag
 * and date, a description, and two lists of its registro and atualizacao entries that are not
 * audited. getPK and setPK forward to the id accessors, and the other members only store and
 * return fields. FluxoControAtualizacao and FluxoContrRegVinculado point back to this type, but no
 * setter on either side updates the other, so callers keep both sides in step.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class FluxoControle implements IPrimaryKey, IDescricao {
	private static final long serialVersionUID = 1L;
	private long idFluxoControle;
	private Fluxo fluxo;
	/**
	 * idnFluxoFinalizado starts at 0 and dataFluxoFinalizado at null; setting the flag does not
	 * fill the date, so the two are set separately.
	 */
	private byte idnFluxoFinalizado = 0;
	private Date dataFluxoFinalizado;
	private ControleDocumento controleDocumento;
	private String descricao;
	private List fluxoControleRegistroList;
	private List fluxoControAtualizacaoList;
	private String codigoERP;
	private long wsVersao;

	public long getPK() {
		return this.getIdFluxoControle();
	}

	public void setPK(long pkValue) {
		this.setIdFluxoControle(pkValue);
	}

	public long getIdFluxoControle() {
		return this.idFluxoControle;
	}

	public void setIdFluxoControle(long value) {
		this.idFluxoControle = value;
	}

	public Fluxo getFluxo() {	   
	   return this.fluxo;
	}

	public void setFluxo(Fluxo value) {
		this.fluxo = value;
	}
		
	public byte getIdnFluxoFinalizado() {
		return this.idnFluxoFinalizado;
	}

	public void setIdnFluxoFinalizado(byte value) {
		this.idnFluxoFinalizado = value;
	}
	
	public Date getDataFluxoFinalizado() {
		return this.dataFluxoFinalizado;
	}

	public void setDataFluxoFinalizado(Date value) {
		this.dataFluxoFinalizado = value;
	}
	
	@Override
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String value) {
		this.descricao = value;
	}
	
	public ControleDocumento getControleDocumento() {
		return this.controleDocumento;
	}

	public void setControleDocumento(ControleDocumento controleDocumento){
		this.controleDocumento = controleDocumento;
	}

	@NotAudited
	public List getFluxoControleRegistroList() {	   
	   return this.fluxoControleRegistroList;
	}

	public void setFluxoControleRegistroList(List value) {
		this.fluxoControleRegistroList = value;
	}
	
	@NotAudited
	public List getFluxoControAtualizacaoList() {	   
	   return this.fluxoControAtualizacaoList;
	}

	public void setFluxoControAtualizacaoList(List value) {
		this.fluxoControAtualizacaoList = value;
	}

	public String getCodigoERP() {
		return this.codigoERP;
	}

	public void setCodigoERP(String value){
		this.codigoERP = value;
	}
	
	public long getWsVersao() {
		return this.wsVersao;
	}

	public void setWsVersao(long value){
		this.wsVersao = value;
	}
}
