/*
 * Describes one visit made under a HomologacaoProduto, with its Atendimento, a visit date,
 * frenteTrabalho text, initial motor and elevador hour readings as BigDecimal, an observation, the
 * registering Usuario and an origin code. Like its parent, it stores the registration moment as a
 * Date plus a separate hour String. Images attached to the visit sit in
 * homologacaoProdutoVisitaImgList, which is left out of Envers auditing while the rest of the
 * entity is audited. getPK and setPK access idHomologacaoProdutoVisita directly and share it with
 * the named id accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

/**
 * Entidade mapeada para objeto de persistencia
 * TABELA: HOMOLOGACAO_PRODUTO_VISITA
 */
@Audited
public class HomologacaoProdutoVisita implements com.dorrotec.entity.api.IPrimaryKey {
	private static final long serialVersionUID = 1L;

	@Override
	public long getPK() {
		return this.idHomologacaoProdutoVisita;
	}

	public void setPK(long idHomologacaoProdutoVisita) {
		this.idHomologacaoProdutoVisita = idHomologacaoProdutoVisita;
	}

    /*
     * COLUNAS
     */
    private long idHomologacaoProdutoVisita;
    /**
     * dataVisita is separate from dataCadastro, so a visit can carry a different date from the one
     * on which it was registered.
     */
    private Date dataVisita;
    private String frenteTrabalho;
    /**
     * Both hour readings are BigDecimal and may be null. The class neither checks nor derives
     * them; for example, a reading of 1250.5 is returned exactly as it was set, with no rounding.
     */
    private BigDecimal motorHoraInicial;
    private BigDecimal elevadorHoraInicial;
    private String observacao;
	private Date dataCadastro;
    private String horaCadastro;
    private String sglOrigemVisita;
    private String codigoERP;
    private long wsVersao;
    
    /*
     * PK
     */
    public long getIdHomologacaoProdutoVisita() {
        return this.idHomologacaoProdutoVisita;
    }
    
    public void setIdHomologacaoProdutoVisita(long idHomologacaoProdutoVisita) {
        this.idHomologacaoProdutoVisita = idHomologacaoProdutoVisita;
    }

    /*
     * FK
     */
    private HomologacaoProduto homologacaoProduto;

    /**
     * Back-reference to the parent record; setting it does not add this visit to the parent's
     * homologacaoProdutoVisitaList.
     */
    public HomologacaoProduto getHomologacaoProduto() {
		return homologacaoProduto;
	}

	public void setHomologacaoProduto(HomologacaoProduto homologacaoProduto) {
		this.homologacaoProduto = homologacaoProduto;
	}

	/**
	 * The visit carries its own Atendimento, separate from the one on the parent
	 * HomologacaoProduto, and nothing here keeps the two equal.
	 */
	private Atendimento atendimento;
    
    public Atendimento getAtendimento() {
        return this.atendimento;
    }

    public void setAtendimento(Atendimento atendimento) {
        this.atendimento = atendimento;
    }
    
    public Date getDataVisita() {
		return dataVisita;
	}

	public void setDataVisita(Date dataVisita) {
		this.dataVisita = dataVisita;
	}
	
	public String getFrenteTrabalho() {
		return frenteTrabalho;
	}

	public void setFrenteTrabalho(String frenteTrabalho) {
		this.frenteTrabalho = frenteTrabalho;
	}
	
	public BigDecimal getMotorHoraInicial() {
		return motorHoraInicial;
	}

	public void setMotorHoraInicial(BigDecimal motorHoraInicial) {
		this.motorHoraInicial = motorHoraInicial;
	}

	public BigDecimal getElevadorHoraInicial() {
		return elevadorHoraInicial;
	}

	public void setElevadorHoraInicial(BigDecimal elevadorHoraInicial) {
		this.elevadorHoraInicial = elevadorHoraInicial;
	}

	public String getObservacao() {
		return observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}
	
	private Usuario usuario;

	public Usuario getUsuario() {
        return this.usuario;
    }
	
    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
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

	public String getSglOrigemVisita() {
		return sglOrigemVisita;
	}

	public void setSglOrigemVisita(String sglOrigemVisita) {
		this.sglOrigemVisita = sglOrigemVisita;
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
     * Raw list with no declared element type; it stays null until a setter or the persistence
     * layer assigns it.
     */
    private List homologacaoProdutoVisitaImgList;
	
	@NotAudited	
	public List getHomologacaoProdutoVisitaImgList() {
		return homologacaoProdutoVisitaImgList;
	}

	public void setHomologacaoProdutoVisitaImgList(List homologacaoProdutoVisitaImgList) {
		this.homologacaoProdutoVisitaImgList = homologacaoProdutoVisitaImgList;
	}
	
}
