/*
 * Records one homologation entry with its Atendimento, Produto, Parceiro, Local, ContatoPessoa and
 * Usuario, fleet and model text, an objective, an avaliacao and a TipoSituacaoHomologacao status.
 * The creation and finishing moments are each split into a Date plus a separate hour String, and
 * the class keeps no link between the two halves. Visits hang off the record through
 * homologacaoProdutoVisitaList, whose getter is excluded from Envers history while the rest of the
 * entity is audited. getPK and setPK write idHomologacaoProduto directly, the same field the named
 * id accessors use.
 */
package com.dorrotec.sim3g.entity.api.model;

import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

/**
 * Entidade mapeada para objeto de persistencia
 * TABELA: HOMOLOGACAO_PRODUTO
 */
@Audited
public class HomologacaoProduto implements com.dorrotec.entity.api.IPrimaryKey {
	private static final long serialVersionUID = 1L;

	/**
	 * Reads the field directly instead of calling getIdHomologacaoProduto. Both return the same
	 * value, so overriding only one of these accessors would make them disagree.
	 */
	@Override
	public long getPK() {
		return this.idHomologacaoProduto;
	}

	public void setPK(long idHomologacaoProduto) {
		this.idHomologacaoProduto = idHomologacaoProduto;
	}

    /*
     * COLUNAS
     */
    private long idHomologacaoProduto;
    /**
     * numeroHomologacao is a free String kept beside the numeric key; nothing here ties it to
     * idHomologacaoProduto or checks that it is unique.
     */
    private String numeroHomologacao;
	/**
	 * dataCadastro keeps the day and horaCadastro keeps the time as text, so code that needs a
	 * full timestamp must combine them. A Date set here may also carry its own time part, which
	 * horaCadastro does not replace.
	 */
	private Date dataCadastro;
    private String horaCadastro;
    private String frota;
    private String modelo;
    private String objetivo;
    /**
     * dataFinalizado and horaFinalizado are split in the same way, and both stay null on a record
     * where they have not been set.
     */
    private Date dataFinalizado;
    private String horaFinalizado;
    private String avaliacao;
    private String codigoERP;
    /**
     * sglOrigemHomologacao is stored as given; this class does not define its allowed values.
     */
    private String sglOrigemHomologacao;
    private long wsVersao;
    
    /*
     * PK
     */
    public long getIdHomologacaoProduto() {
        return this.idHomologacaoProduto;
    }
    public void setIdHomologacaoProduto(long idHomologacaoProduto) {
        this.idHomologacaoProduto = idHomologacaoProduto;
    }

    /*
     * FK
     */
    private Atendimento atendimento;
    
    public Atendimento getAtendimento() {
        return this.atendimento;
    }

    public void setAtendimento(Atendimento atendimento) {
        this.atendimento = atendimento;
    }
    
    public String getNumeroHomologacao() {
		return numeroHomologacao;
	}
	
	public void setNumeroHomologacao(String numeroHomologacao) {
		this.numeroHomologacao = numeroHomologacao;
	}
    
    private Parceiro parceiro;
    
    public Parceiro getParceiro() {
        return this.parceiro;
    }

    public void setParceiro(Parceiro parceiro) {
        this.parceiro = parceiro;
    }
    
    private Local local;
    
    public Local getLocal() {
        return this.local;
    }

    public void setLocal(Local local) {
        this.local = local;
    }
    
    private ContatoPessoa contatoPessoa;
    
    public ContatoPessoa getContatoPessoa() {
        return this.contatoPessoa;
    }

    public void setContatoPessoa(ContatoPessoa contatoPessoa) {
        this.contatoPessoa = contatoPessoa;
    }
    
    public String getFrota() {
		return frota;
	}

	public void setFrota(String frota) {
		this.frota = frota;
	}

	public String getModelo() {
		return modelo;
	}

	public void setModelo(String modelo) {
		this.modelo = modelo;
	}

    private Produto produto;

    public Produto getProduto() {
		return produto;
	}
    
	public void setProduto(Produto produto) {
		this.produto = produto;
	}

	public String getObjetivo() {
		return objetivo;
	}

	public void setObjetivo(String objetivo) {
		this.objetivo = objetivo;
	}
	
	public Date getDataCadastro() {
		return this.dataCadastro;
	}
	
	public void setDataCadastro(Date dataCadastro) {
        this.dataCadastro = dataCadastro;
    }

    public String getHoraCadastro() {
		return horaCadastro;
	}

	public void setHoraCadastro(String horaCadastro) {
		this.horaCadastro = horaCadastro;
	}

	private Usuario usuario;

    public Usuario getUsuario() {
        return this.usuario;
    }
    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }

    private TipoSituacaoHomologacao tipoSituacaoHomologacao;

	public TipoSituacaoHomologacao getTipoSituacaoHomologacao() {
		return tipoSituacaoHomologacao;
	}

	public void setTipoSituacaoHomologacao(TipoSituacaoHomologacao tipoSituacaoHomologacao) {
		this.tipoSituacaoHomologacao = tipoSituacaoHomologacao;
	}
	
	public Date getDataFinalizado() {
		return dataFinalizado;
	}

	public void setDataFinalizado(Date dataFinalizado) {
		this.dataFinalizado = dataFinalizado;
	}

	public String getHoraFinalizado() {
		return horaFinalizado;
	}

	public void setHoraFinalizado(String horaFinalizado) {
		this.horaFinalizado = horaFinalizado;
	}

	public String getAvaliacao() {
		return avaliacao;
	}

	public void setAvaliacao(String avaliacao) {
		this.avaliacao = avaliacao;
	}

	public String getSglOrigemHomologacao() {
		return sglOrigemHomologacao;
	}
	
	public void setSglOrigemHomologacao(String sglOrigemHomologacao) {
		this.sglOrigemHomologacao = sglOrigemHomologacao;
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
    
	/**
	 * Raw list of HomologacaoProdutoVisita rows. Each visit points back through its own
	 * homologacaoProduto field, which this setter does not update.
	 */
	private List homologacaoProdutoVisitaList;
	
	@NotAudited	
	public List getHomologacaoProdutoVisitaList() {
		return homologacaoProdutoVisitaList;
	}

	public void setHomologacaoProdutoVisitaList(List homologacaoProdutoVisitaList) {
		this.homologacaoProdutoVisitaList = homologacaoProdutoVisitaList;
	}
}
