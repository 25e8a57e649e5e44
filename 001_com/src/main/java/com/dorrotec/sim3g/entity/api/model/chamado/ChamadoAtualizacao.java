package com.dorrotec.sim3g.entity.api.model.chamado;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Departamento;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class ChamadoAtualizacao implements IPrimaryKey {
    
    
    
    private static final long serialVersionUID = 1L;
    private long idChamadoAtualizacao;
    private Date dataRegistro;
    private String horaRegistro;
    private Chamado chamado;
    private Departamento departamento;
    private byte[] descricao;
    /**
     * Has no initializer, so it starts at 0.
     */
    private byte    idnLog;
    /**
     * Starts at 1, unlike Chamado's idnInterno, which starts at 0. A new update therefore counts
     * as private (see isPrivada) until this is set otherwise.
     */
    private byte idnInterno = 1;
     
    private TipoSituacaoChamado tipoSituacaoChamado;
    private String codigoERP;
    private List chamadoAtualizacaoAnexoList;
    
    private Usuario usuario;
    private long ordem;
    private Atendimento atendimento;
	private long wsVersao;
	

    public ChamadoAtualizacao() {
        super();
    }
    
    /**
     * @return Returns the idnInterno.
     */
    public byte getIdnInterno() {
        return idnInterno;
    }
    /**
     * @param idnInterno The idnInterno to set.
     */
    public void setIdnInterno(byte idnInterno) {
        this.idnInterno = idnInterno;
    }
    /**
	 * @return Returns the idnLog.
	 */
	public byte getIdnLog() {
		return idnLog;
	}
	/**
	 * @param idnLog The idnLog to set.
	 */
	public void setIdnLog(byte idnLog) {
		this.idnLog = idnLog;
	}
	/**
	 * @return Returns the idChamadoAtualizacao.
	 */
	public long getIdChamadoAtualizacao() {
		return idChamadoAtualizacao;
	}
	/**
	 * @param idChamadoAtualizacao The idChamadoAtualizacao to set.
	 */
	public void setIdChamadoAtualizacao(long idChamadoAtualizacao) {
		this.idChamadoAtualizacao = idChamadoAtualizacao;
	}
	/**
	 * @return Returns the dataRegistro.
	 */
	public Date getDataRegistro() {
		return dataRegistro;
	}
	/**
	 * @param dataRegistro The dataRegistro to set.
	 */
	public void setDataRegistro(Date dataRegistro) {
		this.dataRegistro = dataRegistro;
	}
	/**
	 * @param horaRegistro The horaRegistro to set.
	 */
	public void setHoraRegistro(String horaRegistro) {
		this.horaRegistro = horaRegistro;
	}
	
	/**
	 * @return Returns the horaRegistro.
	 */
	public String getHoraRegistro() {
		return horaRegistro;
	}
	/**
	 * @return Returns the descricao.
	 */
	public byte[] getDescricao() {
		// Returns the stored array itself, so changes made by the caller alter this update's
		// description.
		return descricao;
	}
	/**
	 * @param descricao The descricao to set.
	 */
	public void setDescricao(byte[] descricao) {
		this.descricao = descricao;
	}
	/**
	 * @return Returns the chamado.
	 */
	public Chamado getChamado() {
		return chamado;
	}
	/**
	 * @param chamado The chamado to set.
	 */
	public void setChamado(Chamado chamado) {
		// Setting this reference does not add the update to the Chamado's chamadoAtualizacaoList.
		this.chamado = chamado;
	}
	/**
	 * @return Returns the chamadoAtualizacaoAnexoList.
	 */
	@NotAudited
	public List getChamadoAtualizacaoAnexoList() {
		return chamadoAtualizacaoAnexoList;
	}
	/**
	 * @param chamadoAtualizacaoAnexoList The chamadoAtualizacaoAnexoList to set.
	 */
	public void setChamadoAtualizacaoAnexoList(List chamadoAtualizacaoAnexoList) {
		this.chamadoAtualizacaoAnexoList = chamadoAtualizacaoAnexoList;
	}
	
	public void setAtendimento(Atendimento atendimento) {
		this.atendimento = atendimento;
	}
	
	public Atendimento getAtendimento() {
		return atendimento;
	}
	
    public String getCodigoERP() {
        return codigoERP;
    }
    /**
     * @return Returns the usuario.
     */
    public Usuario getUsuario() {
        return usuario;
    }
    /**
     * @param usuario The usuario to set.
     */
    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }
    public void setCodigoERP(String codigoERP) {
        this.codigoERP = codigoERP;
    }
    
    public long getPK() {
        return getIdChamadoAtualizacao();
    }
    
    public void setPK(long pkValue) {
        setIdChamadoAtualizacao(pkValue);
    }
    /**
     * @return Returns the tipoSituacaoChamado.
     */
    public TipoSituacaoChamado getTipoSituacaoChamado() {
        return tipoSituacaoChamado;
    }
    /**
     * @param tipoSituacaoChamado The tipoSituacaoChamado to set.
     */
    public void setTipoSituacaoChamado(TipoSituacaoChamado tipoSituacaoChamado) {
        this.tipoSituacaoChamado = tipoSituacaoChamado;
    }
    /**
	 * @return Returns the wsVersao.
	 */
	public long getWsVersao() {
		return wsVersao;
	}
	/**
	 * @param wsVersao The wsVersao to set.
	 */
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	/**
	 * Combines the id and idnInterno, matching equals. For id 5 and idnInterno 1: 31 * 1 + 5 = 36,
	 * then 31 * 36 + 1 = 1117.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + (int) (idChamadoAtualizacao ^ (idChamadoAtualizacao >>> 32));
		result = prime * result + idnInterno;
		return result;
	}

	/**
	 * Equal only when class, idChamadoAtualizacao and idnInterno all match, so the same id with
	 * different idnInterno values gives two unequal objects. Because idnInterno has a setter,
	 * changing it on an instance held in a HashSet changes its hash.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ChamadoAtualizacao other = (ChamadoAtualizacao) obj;
		if (idChamadoAtualizacao != other.idChamadoAtualizacao)
			return false;
		else if (idnInterno != other.idnInterno)
			return false;
		return true;
	}

	public boolean isPrivada() {
		// Only the value 1 counts as private. 0 or any other byte returns false.
		return getIdnInterno() == 1;
	}

	public Departamento getDepartamento() {
		return departamento;
	}

	public void setDepartamento(Departamento departamento) {
		this.departamento = departamento;
	}

	public long getOrdem() {
		return ordem;
	}

	public void setOrdem(long ordem) {
		// Any long is accepted. Nothing here keeps ordem unique or in sequence among a Chamado's
		// updates.
		this.ordem = ordem;
	}
	
}
