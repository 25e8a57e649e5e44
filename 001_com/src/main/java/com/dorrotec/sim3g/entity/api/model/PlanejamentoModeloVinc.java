/*
 * Audited bean for one row that ties a PlanejamentoModelo to an EntidadeModeloVinculo, with its
 * ERP code and wsVersao counter. It holds no logic. Both references are stored as given, null
 * included. getPK and setPK forward to the idPlanejamentoModeloVinc accessors, so the IPrimaryKey
 * view and the named id share one field.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * A relação Planejamento e Planejamento Modelo cria uma instância de "Vinculo Modelo".
 * Nessa tabela ocorre a associação "Entidades Modelo" vs "Entidade Modelo Vinculo".
 * É uma hierarquia de Modelo, composta por Modelo e depois pelo Vinculo.
 */
@Audited
public class PlanejamentoModeloVinc implements IPrimaryKey {

    private static final long serialVersionUID = 1L;

	/**
	 * Primary key, 0 on a new instance until assigned; setPK writes here as well.
	 */
	private long idPlanejamentoModeloVinc;

    /**
     * Parent link; setting it does not add this row to the parent's planejamentoModeloVincList, so
     * the caller must keep both sides in step.
     */
    private PlanejamentoModelo planejamentoModelo;

    private EntidadeModeloVinculo entidadeModeloVinculo;

    private String codigoERP;

    private long wsVersao;

    @Override
    public long getPK() {
        return getIdPlanejamentoModeloVinc();
    }

    @Override
    public void setPK( long pkValue ) {
		setIdPlanejamentoModeloVinc( pkValue );
	}

    public long getIdPlanejamentoModeloVinc() {
		return idPlanejamentoModeloVinc;
	}

	public void setIdPlanejamentoModeloVinc( long idPlanejamentoModeloVinc ) {
		this.idPlanejamentoModeloVinc = idPlanejamentoModeloVinc;
	}

	public PlanejamentoModelo getPlanejamentoModelo() {
        return planejamentoModelo;
    }

    public void setPlanejamentoModelo( PlanejamentoModelo planejamentoModelo ) {
        this.planejamentoModelo = planejamentoModelo;
    }

    public EntidadeModeloVinculo getEntidadeModeloVinculo() {
        return entidadeModeloVinculo;
    }

    public void setEntidadeModeloVinculo( EntidadeModeloVinculo entidadeModeloVinculo ) {
        this.entidadeModeloVinculo = entidadeModeloVinculo;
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

}
