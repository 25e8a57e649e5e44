/*
 * Holds one audited entity record with its identifier, byte flags, text and date fields,
 * references to related entities and several raw child lists, all exposed through plain getters
 * and setters. The copy constructor copies every field by reference, so the copy and the original
 * share arrays, dates, related objects and lists. Identity rests on idChamado alone: getPK and
 * setPK read and write it, and equals and hashCode compare and hash only it. The class carries
 * Envers' @Audited, so its properties are versioned, but the child-list getters carry @NotAudited
 * and their contents are kept out of the revisions.
 */
package com.dorrotec.sim3g.entity.api.model.chamado;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Departamento;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TipoUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class Chamado implements IPrimaryKey {


    private static final long serialVersionUID = 1L;

	/**
	 * These byte flags start at 0; idnFinalizadoCliente below has no initializer but also starts
	 * at 0 by Java's field defaults, so every flag of a new instance reads 0. Setters accept any
	 * byte value without checking it.
	 */
	private byte   idnSLACumprida = 0;
	private byte    idnInterno = 0;
	private byte idnFinalizado = 0;

	/**
	 * This value is the only input to equals and hashCode and the target of getPK/setPK. It stays
	 * 0 until set, so two instances that were never assigned an id compare equal.
	 */
	private long idChamado;
	private String horaAbertura;
	private String titulo;
	private String sglOrigemChamado;
	private String numeroChamado;
	private String numeroChamadoCliente;
    /**
     * The array is stored and returned as is, never copied, so writing into a byte array passed to
     * or obtained from this class changes the entity's content for every holder.
     */
    private byte[] descricao;
	/**
	 * Both values are kept as plain Strings; nothing in this class parses, validates or recomputes
	 * them, so callers own their format.
	 */
	private String SLAInicial;
	private String SLARestante;
	/**
	 * Date is mutable and is returned without a defensive copy, so calling setTime on the returned
	 * object changes this entity.
	 */
	private Date  dataAbertura;

	private byte    idnFinalizadoCliente;

	private Parceiro parceiro;
	private TipoChamado tipoChamado;
	private TipoImpacto tipoImpacto;
	private TipoUrgencia tipoUrgencia;
    private Prioridade prioridade;
    private TipoSituacaoChamado tipoSituacaoChamado;
	private Usuario usuarioSolicitante;
	private Usuario usuarioGerador;
	private Usuario usuarioResponsavel;
	private TipoOrigem tipoOrigem;
	private TipoUsuario tipoUsuarioResponsavel;
	/**
	 * Raw List with no element type declared; the element types are decided wherever these lists
	 * are filled. Setters store the given list itself, so later changes to that list show up here.
	 */
	private List chamadoAnexoList;
	private List chamadoAtualizacaoList;
	private List chamadoNotificacaoList;
	private List baseConhecimentoChamadoList;
	private List usuarioExpectadorList;
	private List chamadoItConfiguracaoList;
    private List chamadoAcorNiServicoList;	
	private String codigoERP;


    /**
     * Set only through its setter; no method of this class updates it automatically when other
     * fields change.
     */
    private Date ultimaAtualizacao;
    private Atendimento atendimento;

	/**
	 * A plain long with no increment logic here; its value comes only from setWsVersao or the copy
	 * constructor.
	 */
	private long wsVersao;
	
	private Departamento deptUsuResponsavel;
	
	private Produto produto;
	
	/**
	 * No range is enforced, so any long, including negatives and 0, is stored as given; 0 is also
	 * the value before any set.
	 */
	private long valorAvaliacao;
	private String observacaoAvaliacao;
    
    private long valorAvaliacaoNPS;
    private String observacaoAvaliacaoNPS;
    
	
	private List chamadoCronogramaList;
	private List chamadoLogList;
	
	public Chamado(){
	}
	
	/**
	 * Cria uma instância deste objeto copiando os atributos do 
	 * Chamado passado como argumento (os objetos relacionados são copiados por referência)
	 * @param chamado
	 */
    public Chamado(Chamado chamado){
        // Copying idChamado first means the copy is equals() to the original and has the same
        // hashCode. A null argument fails here with a NullPointerException.
        this.idChamado = chamado.idChamado;
        this.horaAbertura = chamado.horaAbertura;
        this.titulo = chamado.titulo;
        this.sglOrigemChamado = chamado.sglOrigemChamado;
        this.numeroChamado = chamado.numeroChamado;
        this.numeroChamadoCliente = chamado.numeroChamadoCliente;
        // The same byte array is shared with the source, so changing bytes in either instance's
        // descricao affects both.
        this.descricao = chamado.descricao;
        this.SLAInicial = chamado.SLAInicial;
        this.SLARestante = chamado.SLARestante;
        // The Date object is shared, so mutating it through either instance affects both.
        this.dataAbertura = chamado.dataAbertura;
        this.idnSLACumprida = chamado.idnSLACumprida;
        this.idnInterno = chamado.idnInterno;
        this.idnFinalizado = chamado.idnFinalizado;
        this.idnFinalizadoCliente = chamado.idnFinalizadoCliente;
        this.parceiro = chamado.parceiro;
        this.tipoChamado = chamado.tipoChamado;
        this.tipoImpacto = chamado.tipoImpacto;
        this.tipoUrgencia = chamado.tipoUrgencia;
        this.prioridade = chamado.prioridade;
        this.tipoSituacaoChamado = chamado.tipoSituacaoChamado;
        this.usuarioSolicitante = chamado.usuarioSolicitante;
        this.usuarioGerador = chamado.usuarioGerador;
        this.usuarioResponsavel = chamado.usuarioResponsavel;
        this.tipoOrigem = chamado.tipoOrigem;
        this.tipoUsuarioResponsavel = chamado.tipoUsuarioResponsavel;
        // Each list reference is shared: adding to chamadoAnexoList on the copy also adds to the
        // source's list, and the same holds for every list copied below.
        this.chamadoAnexoList = chamado.chamadoAnexoList;
        this.chamadoAtualizacaoList = chamado.chamadoAtualizacaoList;
        this.chamadoNotificacaoList = chamado.chamadoNotificacaoList;
        this.baseConhecimentoChamadoList = chamado.baseConhecimentoChamadoList;
        this.usuarioExpectadorList = chamado.usuarioExpectadorList;
        this.chamadoItConfiguracaoList = chamado.chamadoItConfiguracaoList;
        this.chamadoAcorNiServicoList = chamado.chamadoAcorNiServicoList;
        this.codigoERP = chamado.codigoERP;
        this.ultimaAtualizacao = chamado.ultimaAtualizacao;
        this.atendimento = chamado.atendimento;
        this.wsVersao = chamado.wsVersao;
        this.produto = chamado.produto;
        this.valorAvaliacao = chamado.valorAvaliacao;
        this.observacaoAvaliacao = chamado.observacaoAvaliacao;
        this.valorAvaliacaoNPS = chamado.valorAvaliacaoNPS;
        this.observacaoAvaliacaoNPS = chamado.observacaoAvaliacaoNPS;
        this.chamadoCronogramaList = chamado.chamadoCronogramaList;
        this.chamadoLogList = chamado.chamadoLogList;
        // deptUsuResponsavel is copied last but is still part of the full copy; every instance
        // field is assigned in this constructor.
        this.deptUsuResponsavel = chamado.deptUsuResponsavel;            
    }
	

	
    
	 /**
     * @return Returns the chamadoAtualizacaoList.
     */
    @NotAudited
    public List getChamadoAtualizacaoList() {
        return chamadoAtualizacaoList;
    }
    /**
     * @param chamadoAtualizacaoList The chamadoAtualizacaoList to set.
     */
    public void setChamadoAtualizacaoList(List chamadoAtualizacaoList) {
        this.chamadoAtualizacaoList = chamadoAtualizacaoList;
    }
    
    /**
     * @return Returns the chamadoNotificacaoList.
     */
    @NotAudited
    public List getChamadoNotificacaoList() {
        return chamadoNotificacaoList;
    }
    /**
     * @param chamadoNotificacaoList The chamadoNotificacaoList to set.
     */
    public void setChamadoNotificacaoList(List chamadoNotificacaoList) {
        this.chamadoNotificacaoList = chamadoNotificacaoList;
    }
    /**
	 * @return Returns the idChamado.
	 */
	public long getIdChamado() {
		return idChamado;
	}
	
	/**
	 * @param idChamado The idChamado to set.
	 */
	public void setIdChamado(long idChamado) {
		this.idChamado = idChamado;
	}
	
	public String getHoraAbertura() {
		return horaAbertura;
	}
	
	@NotAudited
	public List getChamadoAnexoList() {
		return chamadoAnexoList;
	}

	public void setChamadoAnexoList(List chamadoAnexoList) {
		this.chamadoAnexoList = chamadoAnexoList;
	}
	
	public void setHoraAbertura(String horaAbertura) {
		this.horaAbertura = horaAbertura;
	}
	
	/**
	 * @return Returns the sglOrigemChamado.
	 */
	public String getSglOrigemChamado() {
		return sglOrigemChamado;
	}
	/**
	 * @param sglOrigemChamado The sglOrigemChamado to set.
	 */
	public void setSglOrigemChamado(String sglOrigemChamado) {
		this.sglOrigemChamado = sglOrigemChamado;
	}
	
	/**
	 * @return Returns the numeroChamado.
	 */
	public String getNumeroChamado() {
		return numeroChamado;
	}
	/**
	 * @param numeroChamado The numeroChamado to set.
	 */
	public void setNumeroChamado(String numeroChamado) {
		this.numeroChamado = numeroChamado;
	}
	
	 /**
     * @return Returns the numeroChamadoCliente.
     */
    public String getNumeroChamadoCliente() {
        return numeroChamadoCliente;
    }
    /**
     * @param numeroChamadoCliente The numeroChamadoCliente to set.
     */
    public void setNumeroChamadoCliente(String numeroChamadoCliente) {
        this.numeroChamadoCliente = numeroChamadoCliente;
    }
    
	/**
	 * @return Returns the titulo.
	 */
	public String getTitulo() {
		return titulo;
	}
	/**
	 * @param titulo The titulo to set.
	 */
	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}
	
	/**
	 * @return Returns the descricao.
	 */
	public byte[] getDescricao() {
		return descricao;
	}
	/**
	 * @param descricao The descricao to set.
	 */
	public void setDescricao(byte[] descricao) {
		this.descricao = descricao;
	}
	
	/**
	 * @return Returns the prioridade.
	 */
	public Prioridade getPrioridade() {
		return prioridade;
	}
	/**
	 * @param prioridade The prioridade to set.
	 */
	public void setPrioridade(Prioridade prioridade) {
		this.prioridade = prioridade;
	}
	
	/**
	 * @return Returns the sLAInicial.
	 */
	public String getSLAInicial() {
		return SLAInicial;
	}
	/**
	 * @param inicial The sLAInicial to set.
	 */
	public void setSLAInicial(String inicial) {
		SLAInicial = inicial;
	}
	
	/**
	 * @return Returns the sLARestante.
	 */
	public String getSLARestante() {
		return SLARestante;
	}
	/**
	 * @param restante The sLARestante to set.
	 */
	public void setSLARestante(String restante) {
		SLARestante = restante;
	}
	
	/**
	 * @return Returns the dataAbertura.
	 */
	public Date getDataAbertura() {
		return dataAbertura;
	}
	/**
	 * @param dataAbertura The dataAbertura to set.
	 */
	public void setDataAbertura(Date dataAbertura) {
		this.dataAbertura = dataAbertura;
	}
	
	/**
	 * @return Returns the idnSLACumprida.
	 */
	public byte getIdnSLACumprida() {
		return idnSLACumprida;
	}
	/**
	 * @param idnSLACumprida The idnSLACumprida to set.
	 */
	public void setIdnSLACumprida(byte idnSLACumprida) {
		this.idnSLACumprida = idnSLACumprida;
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
	 * @return Returns the parceiro.
	 */
	public Parceiro getParceiro() {
		return parceiro;
	}
	/**
	 * @param parceiro The parceiro to set.
	 */
	public void setParceiro(Parceiro parceiro) {
		this.parceiro = parceiro;
	}
	
	/**
	 * @return Returns the tipoChamado.
	 */
	public TipoChamado getTipoChamado() {
		return tipoChamado;
	}
	/**
	 * @param tipoChamado The tipoChamado to set.
	 */
	public void setTipoChamado(TipoChamado tipoChamado) {
		this.tipoChamado = tipoChamado;
	}
	
	/**
	 * @return Returns the tipoImpacto.
	 */
	public TipoImpacto getTipoImpacto() {
		return tipoImpacto;
	}
	/**
	 * @param tipoImpacto The tipoImpacto to set.
	 */
	public void setTipoImpacto(TipoImpacto tipoImpacto) {
		this.tipoImpacto = tipoImpacto;
	}
	
	/**
	 * @return Returns the tipoUrgencia.
	 */
	public TipoUrgencia getTipoUrgencia() {
		return tipoUrgencia;
	}
	/**
	 * @param tipoUrgencia The tipoUrgencia to set.
	 */
	public void setTipoUrgencia(TipoUrgencia tipoUrgencia) {
		this.tipoUrgencia = tipoUrgencia;
	}
	
	/**
	 * @return Returns the situacaoChamado.
	 */
	public TipoSituacaoChamado getTipoSituacaoChamado() {
		return tipoSituacaoChamado;
	}
	/**
	 * @param situacaoChamado The situacaoChamado to set.
	 */
	public void setTipoSituacaoChamado(TipoSituacaoChamado situacaoChamado) {
		// The parameter name differs from the field, so the assignment uses this. only for
		// clarity; the stored value is whatever situacaoChamado holds, including null.
		this.tipoSituacaoChamado = situacaoChamado;
	}
	
	/**
	 * @return Returns the usuarioSolicitante.
	 */
	public Usuario getUsuarioSolicitante() {
		return usuarioSolicitante;
	}
	/**
	 * @param usuarioSolicitante The usuarioSolicitante to set.
	 */
	public void setUsuarioSolicitante(Usuario usuarioSolicitante) {
		this.usuarioSolicitante = usuarioSolicitante;
	}
	
	/**
	 * @return Returns the usuarioGerador.
	 */
	public Usuario getUsuarioGerador() {
		return usuarioGerador;
	}
	/**
	 * @param usuarioGerador The usuarioGerador to set.
	 */
	public void setUsuarioGerador(Usuario usuarioGerador) {
		this.usuarioGerador = usuarioGerador;
	}

    /**
     * @return Returns the usuarioResponsavel.
     */
    public Usuario getUsuarioResponsavel() {
        return usuarioResponsavel;
    }
    /**
     * @param usuarioResponsavel The usuarioResponsavel to set.
     */
    public void setUsuarioResponsavel(Usuario usuarioResponsavel) {
        this.usuarioResponsavel = usuarioResponsavel;
    }
	
	/**
	 * @return Returns the origemChamado.
	 */
	public TipoOrigem getTipoOrigem() {
		return tipoOrigem;
	}
	/**
	 * @param origemChamado The origemChamado to set.
	 */
	public void setTipoOrigem(TipoOrigem origemChamado) {
		// The parameter is named origemChamado while the field is tipoOrigem; they refer to the
		// same property, read back by getTipoOrigem.
		this.tipoOrigem = origemChamado;
	}
	
	/**
	 * @return Returns the tipoUsuarioResponsavel.
	 */
	public TipoUsuario getTipoUsuarioResponsavel() {
		return tipoUsuarioResponsavel;
	}
	/**
	 * @param usuarioResponsavel The tipoUsuarioResponsavel to set.
	 */
	public void setTipoUsuarioResponsavel(TipoUsuario usuarioResponsavel) {
		// The parameter name usuarioResponsavel here feeds tipoUsuarioResponsavel, not the
		// usuarioResponsavel field; setting one does not touch the other.
		this.tipoUsuarioResponsavel = usuarioResponsavel;
	}
	
	/**
	 * @return Returns the baseConhecimentoChamadoList.
	 */
	@NotAudited
	public List getBaseConhecimentoChamadoList() {
		return baseConhecimentoChamadoList;
	}
	/**
	 * @param baseConhecimentoChamadoList The baseConhecimentoChamadoList to set.
	 */
	public void setBaseConhecimentoChamadoList(List baseConhecimentoChamadoList) {
		this.baseConhecimentoChamadoList = baseConhecimentoChamadoList;
	}
	
	/**
	 * @return Returns the usuarioExpectadorList.
	 */
	@NotAudited
	public List getUsuarioExpectadorList() {
		return usuarioExpectadorList;
	}
	/**
	 * @param usuarioExpectadorList The usuarioExpectadorList to set.
	 */
	public void setUsuarioExpectadorList(List usuarioExpectadorList) {
		this.usuarioExpectadorList = usuarioExpectadorList;
	}
	
	public String getCodigoERP() {
        return codigoERP;
    }

    public void setCodigoERP(String codigoERP) {
        this.codigoERP = codigoERP;
    }

    public Date getUltimaAtualizacao() {
        return ultimaAtualizacao;
    }

    public void setUltimaAtualizacao(Date ultimaAtualizacao) {
        this.ultimaAtualizacao = ultimaAtualizacao;
    }
    
    
    
   

	/**
	 * Retorna o PK
	 */
   public long getPK() {
        // getPK returns the same value as getIdChamado, satisfying IPrimaryKey without a separate
        // key field; for example after setIdChamado(42), getPK() returns 42.
        return getIdChamado();
    }
   
   /**
    * Setar o PK
    */
   public void setPK(long pkValue) {
       // Setting the PK changes idChamado and therefore equals and hashCode. An instance already
       // stored in a HashSet or as a HashMap key under its old id will no longer be found after
       // this call.
       setIdChamado(pkValue);
   }


/**
 * Stored as given; this class never compares or bumps it, so any versioning rule is applied by the
 * code that calls this setter.
 */
public void setWsVersao(long versao) {
	this.wsVersao = versao;
}


public long getWsVersao() {
	return this.wsVersao;
}

@NotAudited
public List getChamadoItConfiguracaoList() {
	return chamadoItConfiguracaoList;
}

public void setChamadoItConfiguracaoList(List chamadoItConfiguracaoList) {
	this.chamadoItConfiguracaoList = chamadoItConfiguracaoList;
}

public void setIdnFinalizado(byte idnFinalizado) {
	this.idnFinalizado = idnFinalizado;
}

public byte getIdnFinalizado() {
	return idnFinalizado;
}


public void setAtendimento(Atendimento atendimento) {
	this.atendimento = atendimento;
}

public Atendimento getAtendimento() {
	return atendimento;
}

@NotAudited
public List getChamadoAcorNiServicoList() {
	return chamadoAcorNiServicoList;
}

public void setChamadoAcorNiServicoList(List chamadoAcorNiServicoList) {
	this.chamadoAcorNiServicoList = chamadoAcorNiServicoList;
}

@NotAudited
public List getChamadoCronogramaList() {
	return chamadoCronogramaList;
}

public void setChamadoCronogramaList(List chamadoCronogramaList) {
	this.chamadoCronogramaList = chamadoCronogramaList;
}

@NotAudited
public List getChamadoLogList() {
	return chamadoLogList;
}

public void setChamadoLogList(List chamadoLogList) {
	this.chamadoLogList = chamadoLogList;
}

public byte getIdnFinalizadoCliente() {
	return idnFinalizadoCliente;
}

public void setIdnFinalizadoCliente(byte idnFinalizadoCliente) {
	this.idnFinalizadoCliente = idnFinalizadoCliente;
}

public Produto getProduto() {
	return produto;
}


public void setProduto(Produto produto) {
	this.produto = produto;
}

public long getValorAvaliacao() {
	return valorAvaliacao;
}

public void setValorAvaliacao(long valorAvaliacao) {
	this.valorAvaliacao = valorAvaliacao;
}

public String getObservacaoAvaliacao() {
	return observacaoAvaliacao;
}

public void setObservacaoAvaliacao(String observacaoAvaliacao) {
	this.observacaoAvaliacao = observacaoAvaliacao;
}



@Override
public int hashCode() {
	final int prime = 31;
	int result = 1;
	// The 64-bit id is folded into an int by XOR-ing its upper and lower 32 bits. For id 5 the
	// fold is 5 ^ 0 = 5, and the result is 31 * 1 + 5 = 36. Distinct ids whose halves XOR to the
	// same value share a hash.
	result = prime * result + (int) (idChamado ^ (idChamado >>> 32));
	return result;
}

@Override
public boolean equals(Object obj) {
	if (this == obj)
		return true;
	if (obj == null)
		return false;
	// The exact-class check means an instance of any subclass of Chamado never equals a plain
	// Chamado, even with the same id.
	if (getClass() != obj.getClass())
		return false;
	Chamado other = (Chamado) obj;
	// Only the id is compared, so two instances with equal idChamado are equal even when every
	// other field differs.
	if (idChamado != other.idChamado)
		return false;
	return true;
}

public Departamento getDeptUsuResponsavel() {
	return deptUsuResponsavel;
}

public void setDeptUsuResponsavel(Departamento deptUsuResponsavel) {
	this.deptUsuResponsavel = deptUsuResponsavel;
}

public long getValorAvaliacaoNPS() {
    return valorAvaliacaoNPS;
}

public void setValorAvaliacaoNPS(long valorAvaliacaoNPS) {
    this.valorAvaliacaoNPS = valorAvaliacaoNPS;
}

public String getObservacaoAvaliacaoNPS() {
    return observacaoAvaliacaoNPS;
}

public void setObservacaoAvaliacaoNPS(String observacaoAvaliacaoNPS) {
    this.observacaoAvaliacaoNPS = observacaoAvaliacaoNPS;
}

/**
 * This is a non-static inner class, yet its constants are compile-time static finals and can be
 * read as Chamado.SglOrigemChamado.SIM_WEB without any instance. Nothing in Chamado checks
 * sglOrigemChamado against these values; setSglOrigemChamado stores any String.
 */
public class SglOrigemChamado {
     public static final String SIM_ANDROID    = "SIM3GAND";
     public static final String SIM_WEB        = "SIM3GWEB";
     public static final String SIM_WINDOWS    = "SIM3GWIN";
     /**
      * These values are fixed Strings compared only by code outside this class. Changing one
      * changes what matches wherever the constant is used.
      */
     public static final String IMPORT_0800    = "0800";
 }
	
}
