/*
 * Holds one audited record linking a Planejamento to a PlanejamentoEntModelo, with its position,
 * creation and update dates and users, ERP code, wsVersao counter, three byte flags and an untyped
 * list of linked rows. It is a plain getter/setter bean with no logic. getPK and setPK forward to
 * the idPlanejamentoModelo accessors, so the key seen through IPrimaryKey and the named property
 * are the same field. getOrdem serves IOrdem. Hibernate Envers records revisions of its state,
 * except for the list, whose getter is excluded.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IOrdem;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

/**
 * Super Interface Modelo fazendo associação para qual planejamento
 * ele foi criado.
 */
@Audited
public class PlanejamentoModelo implements IPrimaryKey, IOrdem {

    /**
     * Version tag for Java serialization; changing it makes instances serialized before the change
     * unreadable.
     */
    private static final long serialVersionUID = 1L;

	/**
	 * Primary key; stays 0 until set through setPK or setIdPlanejamentoModelo, which both write
	 * this field.
	 */
	private long idPlanejamentoModelo;

	/**
	 * Position value returned through IOrdem; no range is enforced, so negative or repeated values
	 * are kept as given.
	 */
	private long ordem;

    private Planejamento planejamento;

    private PlanejamentoEntModelo planejamentoEntModelo;

    private Date dataCadastro;

	private Date dataAtualizacao;

	private Usuario usuarioCadastro;

	private Usuario usuarioAtualizacao;

    private String codigoERP;

    private long wsVersao;
    
    /**
     * Raw List, so the element type is not checked at compile time; setter and getter pass the
     * same list reference, not a copy.
     */
    private List planejamentoModeloVincList;
    
    /**
     * The three byte flags start at 0 on a new instance, and the setters accept any byte without
     * checking it against a set of values.
     */
    private byte idnAgrupamento = 0;
    
    private byte idnExibeCodigo = 0;
    
    private byte idnSomenteHierarquia = 0;

    @Override
    public long getPK() {
        return getIdPlanejamentoModelo();
    }

    @Override
    public void setPK( long pkValue ) {
        setIdPlanejamentoModelo( pkValue );
    }

    public long getIdPlanejamentoModelo() {
        return idPlanejamentoModelo;
    }

    public void setIdPlanejamentoModelo( long idPlanejamentoModelo ) {
        this.idPlanejamentoModelo = idPlanejamentoModelo;
    }

	@Override
	public long getOrdem() {
		return ordem;
	}

	public void setOrdem( long ordem ) {
		this.ordem = ordem;
	}

	public Planejamento getPlanejamento() {
        return planejamento;
    }

    public void setPlanejamento( Planejamento planejamento ) {
        this.planejamento = planejamento;
    }

	public PlanejamentoEntModelo getPlanejamentoEntModelo() {
		return planejamentoEntModelo;
	}

	public void setPlanejamentoEntModelo( PlanejamentoEntModelo planejamentoEntModelo ) {
		this.planejamentoEntModelo = planejamentoEntModelo;
	}

	public Date getDataCadastro() {
		return dataCadastro;
	}

	public void setDataCadastro( Date dataCadastro ) {
		this.dataCadastro = dataCadastro;
	}

	public Date getDataAtualizacao() {
		return dataAtualizacao;
	}

	public void setDataAtualizacao( Date dataAtualizacao ) {
		this.dataAtualizacao = dataAtualizacao;
	}
        
	public Usuario getUsuarioCadastro() {
		return usuarioCadastro;
	}

	public void setUsuarioCadastro( Usuario usuarioCadastro ) {
		this.usuarioCadastro = usuarioCadastro;
	}

	public Usuario getUsuarioAtualizacao() {
		return usuarioAtualizacao;
	}

	public void setUsuarioAtualizacao( Usuario usuarioAtualizacao ) {
		this.usuarioAtualizacao = usuarioAtualizacao;
	}

    public String getCodigoERP() {
        return codigoERP;
    }

    public void setCodigoERP( String codigoERP ) {
        this.codigoERP = codigoERP;
    }

    public long getWsVersao() {
        return wsVersao;
    }

    public void setWsVersao( long wsVersao ) {
        this.wsVersao = wsVersao;
    }

    /**
     * Excludes this list from Envers revision tracking, so changes to it leave no audit entry
     * while the other properties do.
     */
    @NotAudited
    public List getPlanejamentoModeloVincList() {
        return planejamentoModeloVincList;
    }

    public void setPlanejamentoModeloVincList( List planejamentoModeloVincList ) {
        this.planejamentoModeloVincList = planejamentoModeloVincList;
    }

	public byte getIdnAgrupamento() {
		return idnAgrupamento;
	}

	public void setIdnAgrupamento( byte idnAgrupamento ) {
		this.idnAgrupamento = idnAgrupamento;
	}

	public byte getIdnExibeCodigo() {
		return idnExibeCodigo;
	}

	public void setIdnExibeCodigo( byte idnExibeCodigo ) {
		this.idnExibeCodigo = idnExibeCodigo;
	}

	public byte getIdnSomenteHierarquia() {
		return idnSomenteHierarquia;
	}

	public void setIdnSomenteHierarquia( byte idnSomenteHierarquia ) {
		this.idnSomenteHierarquia = idnSomenteHierarquia;
	}
}
