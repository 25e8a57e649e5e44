/*
 * Holds one line of hours for a ChamadoFinanceiro budget: an hour volume, an hour discount, an
 * observation, a GrupoUsuario and a Usuario. The chamadoFincanceiro field points back to the
 * parent. getPK and setPK forward to idChamadoFinanceiroHoras for generic IPrimaryKey code, and
 * @Audited keeps a Hibernate Envers history.
 */
package com.dorrotec.sim3g.entity.api.model.chamado;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

@Audited
public class ChamadoFinanceiroHoras implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	private long idChamadoFinanceiroHoras;		
	
	private BigDecimal volumeHoras;
	
	/**
	 * volumeHoras and descontoHoras are independent BigDecimal values. Nothing here subtracts the
	 * discount or checks that it stays below the volume: with 10 hours and a discount of 2, both
	 * are simply stored as 10 and 2.
	 */
	private BigDecimal descontoHoras;
	
	private String observacao;
	
	/**
	 * The parent budget is reached only through getChamadoFincanceiro and setChamadoFincanceiro.
	 * Setting it here only assigns the field and does not add this row to the parent's
	 * chamadoFinanceiroHorasList.
	 */
	private ChamadoFinanceiro chamadoFincanceiro;
	
	private GrupoUsuario grupoUsuario;
	
	private Usuario usuarioOrcamento;
	
	
	public ChamadoFinanceiroHoras() {
		super();		
	}	
	

	@Override
	public long getPK() {
		return this.getIdChamadoFinanceiroHoras();
	}


	@Override
	public void setPK(long pkValue) {
		this.setIdChamadoFinanceiroHoras(pkValue);		
	}	


	public long getIdChamadoFinanceiroHoras() {
		return idChamadoFinanceiroHoras;
	}


	public void setIdChamadoFinanceiroHoras(long idChamadoFinanceiroHoras) {
		this.idChamadoFinanceiroHoras = idChamadoFinanceiroHoras;
	}


	public BigDecimal getVolumeHoras() {
		return volumeHoras;
	}


	public void setVolumeHoras(BigDecimal volumeHoras) {
		this.volumeHoras = volumeHoras;
	}


	public BigDecimal getDescontoHoras() {
		return descontoHoras;
	}


	public void setDescontoHoras(BigDecimal descontoHoras) {
		this.descontoHoras = descontoHoras;
	}


	public String getObservacao() {
		return observacao;
	}


	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}


	public ChamadoFinanceiro getChamadoFincanceiro() {
		return chamadoFincanceiro;
	}


	public void setChamadoFincanceiro(ChamadoFinanceiro chamadoFincanceiro) {
		this.chamadoFincanceiro = chamadoFincanceiro;
	}


	public Usuario getUsuarioOrcamento() {
		return usuarioOrcamento;
	}


	public void setUsuarioOrcamento(Usuario usuarioOrcamento) {
		this.usuarioOrcamento = usuarioOrcamento;
	}


	public GrupoUsuario getGrupoUsuario() {
		return grupoUsuario;
	}


	public void setGrupoUsuario(GrupoUsuario grupoUsuario) {
		this.grupoUsuario = grupoUsuario;
	}
	
	
	

}
