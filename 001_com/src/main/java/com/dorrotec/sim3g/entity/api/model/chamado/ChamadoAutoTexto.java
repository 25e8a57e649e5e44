/*
 * Stores a description text owned by a Usuario, with byte flags for the active, public and
 * signature state, plus an ERP code and a wsVersao counter. getPK and setPK delegate to
 * idChamadoAutoTexto. getIdnAtivo fulfils IIdnAtivo, so shared code can read the active flag
 * without knowing this class. @Audited has Hibernate Envers record each change as a revision.
 */
package com.dorrotec.sim3g.entity.api.model.chamado;

import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import org.hibernate.envers.Audited;

@Audited
public class ChamadoAutoTexto implements IPrimaryKey, IIdnAtivo {

	private static final long serialVersionUID = 1L;

	private long idChamadoAutoTexto;
		
	private String descricao;
	
	private String codigoERP;
	
	private Usuario usuario;
	
	/**
	 * A new instance starts with idnAtivo at 1, while idnPublico and idnAssinatura start at 0. The
	 * setters store any byte from -128 to 127, because none of them checks the range.
	 */
	private byte idnAtivo = 1;
	
	private byte idnPublico = 0;
	
	private byte idnAssinatura = 0;
	
	private long wsVersao;
	
	
	public ChamadoAutoTexto() {
		super();
	}
	
	public long getIdChamadoAutoTexto() {
		return this.idChamadoAutoTexto;
	}
	public void setIdChamadoAutoTexto(long idChamadoAutoTexto) {
		this.idChamadoAutoTexto = idChamadoAutoTexto;
	}
	@Override
	public byte getIdnAtivo() {
		return this.idnAtivo;
	}
	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}	
	
	public byte getIdnPublico() {
		return this.idnPublico;
	}
	public void setIdnPublico(byte idnPublico) {
		this.idnPublico = idnPublico;
	}	
	
	public byte getIdnAssinatura() {
		return this.idnAssinatura;
	}
	public void setIdnAssinatura(byte idnAssinatura) {
		this.idnAssinatura = idnAssinatura;
	}	
	
	public String getDescricao() {
		return this.descricao;
	}
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}		
	
	public String getCodigoERP() {
		return this.codigoERP;
	}
	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}
	
	public Usuario getUsuario() {
		return this.usuario;
	}
	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	@Override
	public long getPK() {
		return this.getIdChamadoAutoTexto();
	}

	@Override
	public void setPK(long pkValue) {
		this.setIdChamadoAutoTexto(pkValue);
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}	
	
	

}
