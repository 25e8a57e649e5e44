package com.dorrotec.sim3g.entity.api.model.chamado;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Departamento;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;

import org.hibernate.envers.Audited;

/**
 * Registro de reabertura do chamado
 */
@Audited
public class ChamadoReabertura implements IPrimaryKey {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Primary Key
	 */
	private long idChamadoReabertura;
		
	/**
	 * Observação do Solicitante para motivo da reabertura
	 */
	private String obsChamadoReabertura;
	
	/**
	 * Chamado que está sendo reaberto.
	 */
	private Chamado chamado;		
	
	/**
	 * Usuário responsável pela reabertura.
	 */
	private Usuario usuarioReabertura;
	
	/**
	 * Guarda o departamento (Time) do usuário responsável pela reabertura (sem Time - Usuário direcionado)
	 */
	private Departamento deptUsuReabertura;
	
	/**
	 * Data da realização do reabertura.
	 */
	private Date dataReabertura;
	
	/**
	 * Guarda o Código que identifica o registro no Sistema ERP cliente.
	 */
	private String codigoERP;	
		
	/**
	 * Campo usado para guardar a versão da Interface FlexWS
	 */
	private long wsVersao;
	
	/**
	 * Data para verificar reabertura caso está fechada.
	 */
	private Date dataReaberturaFechada;

	/**
	 * The explicit no-argument constructor is needed because declaring the full constructor
	 * removes the default one, and Hibernate creates entities through a no-argument constructor.
	 */
	public ChamadoReabertura() {
		super();
	}
	
	/**
	 * Fills every field except dataReaberturaFechada, which stays null, and the id passed here is
	 * the key that getPK returns.
	 */
	public ChamadoReabertura(long idChamadoReabertura, String obsChamadoReabertura, Chamado chamado, Usuario usuarioReabertura, Departamento deptUsuReabertura, Date dataReabertura, String codigoERP, long wsVersao) {
		super();
		this.idChamadoReabertura = idChamadoReabertura;
		this.obsChamadoReabertura = obsChamadoReabertura;
		this.chamado = chamado;
		this.usuarioReabertura = usuarioReabertura;
		this.deptUsuReabertura = deptUsuReabertura;
		this.dataReabertura = dataReabertura;
		this.codigoERP = codigoERP;
		this.wsVersao  = wsVersao;
	}

	public long getIdChamadoReabertura() {
		return idChamadoReabertura;
	}

	public void setIdChamadoReabertura(long idChamadoReabertura) {
		this.idChamadoReabertura = idChamadoReabertura;
	}

	/**
	 * getPK and setPK go through the id accessors, so both name the same key.
	 */
	@Override
	public long getPK() {
		return getIdChamadoReabertura();
	}

	@Override
	public void setPK(long pkValue) {
		this.setIdChamadoReabertura(pkValue);
	}

	public String getObsChamadoReabertura() {
		return obsChamadoReabertura;
	}

	public void setObsChamadoReabertura(String obsChamadoReabertura) {
		this.obsChamadoReabertura = obsChamadoReabertura;
	}

	public Chamado getChamado() {
		return chamado;
	}

	public void setChamado(Chamado chamado) {
		this.chamado = chamado;
	}

	public Usuario getUsuarioReabertura() {
		return usuarioReabertura;
	}

	public void setUsuarioReabertura(Usuario usuarioReabertura) {
		this.usuarioReabertura = usuarioReabertura;
	}
	
	public Departamento getDeptUsuReabertura() {
		return deptUsuReabertura;
	}

	public void setDeptUsuReabertura(Departamento deptUsuReabertura) {
		this.deptUsuReabertura = deptUsuReabertura;
	}	

	public Date getDataReabertura() {
		return dataReabertura;
	}

	/**
	 * Stored as given, null included, and nothing here compares it with dataReaberturaFechada.
	 */
	public void setDataReabertura(Date dataReabertura) {
		this.dataReabertura = dataReabertura;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao()
	{
		return wsVersao;
	}

	public void setWsVersao(long wsVersao)
	{
		this.wsVersao = wsVersao;
	}

	/**
	 * @return the dataReaberturaFechada
	 */
	public Date getDataReaberturaFechada()
	{
		return dataReaberturaFechada;
	}

	/**
	 * @param dataReaberturaFechada the dataReaberturaFechada to set
	 */
	public void setDataReaberturaFechada(Date dataReaberturaFechada)
	{
		// The only place this date is assigned, since both constructors leave it null.
		this.dataReaberturaFechada = dataReaberturaFechada;
	}

}
