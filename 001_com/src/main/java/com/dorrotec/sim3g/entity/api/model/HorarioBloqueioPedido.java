/*
 * Holds one time window, given as start and end hour Strings and attached to a PerfilAcesso, with
 * an active flag, codigoERP and wsVersao. Envers audits it, and getPK/setPK read and write
 * idHorarioBloqueioPedido directly.
 */
package com.dorrotec.sim3g.entity.api.model;

import org.hibernate.envers.Audited;

/**
 * Entidade mapeada para objeto de persistencia
 * TABELA: HORARIO_BLOQUEIO_PEDIDO 
 */
 
@Audited
public class HorarioBloqueioPedido implements com.dorrotec.entity.api.IPrimaryKey, com.dorrotec.entity.api.IIdnAtivo {
	private static final long serialVersionUID = 1L;

	public long getPK() {
		return this.idHorarioBloqueioPedido;
	}

	public void setPK(long pkValue) {
		this.idHorarioBloqueioPedido = pkValue;
	}

    /*
     * COLUNAS
     */
    private long idHorarioBloqueioPedido;
    /**
     * horaInicio and horaFim are kept as text and are never parsed or compared here. A window such
     * as 22:00 to 02:00 is stored as given, and how to read one that wraps past midnight is left
     * to the code that uses it.
     */
    private String horaInicio;
    private String horaFim;
    private String codigoERP;
    /**
     * Defaults to 0x01 on new instances until setIdnAtivo changes it.
     */
    private byte idnAtivo = 0x01; //SIM,NAO
    private long wsVersao;
    
    private PerfilAcesso perfilAcesso;
    
    /*
     * PK
     */
    public long getIdHorarioBloqueioPedido() {
        return this.idHorarioBloqueioPedido;
    }
    public void setIdHorarioBloqueioPedido(long idHorarioBloqueioPedido) {
        this.idHorarioBloqueioPedido = idHorarioBloqueioPedido;
    }
    
    public String getHoraInicio() {
		return horaInicio;
	}
    
	public void setHoraInicio(String horaInicio) {
		this.horaInicio = horaInicio;
	}
	
	public String getHoraFim() {
		return horaFim;
	}
	
	public void setHoraFim(String horaFim) {
		this.horaFim = horaFim;
	}
	
	public PerfilAcesso getPerfilAcesso() {
		return perfilAcesso;
	}
	
	public void setPerfilAcesso(PerfilAcesso perfilAcesso) {
		this.perfilAcesso = perfilAcesso;
	}
	
    public byte getIdnAtivo() {
        return this.idnAtivo;
    }
    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    public String getCodigoERP() {
        return this.codigoERP;
    }
    public void setCodigoERP(String codigoERP) {
        this.codigoERP = codigoERP;
    }

    public long getWsVersao() {
        return this.wsVersao;
    }
    public void setWsVersao(long wsVersao) {
        this.wsVersao = wsVersao;
    }
}
