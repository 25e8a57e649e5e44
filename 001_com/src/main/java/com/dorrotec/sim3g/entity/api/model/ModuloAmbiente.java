/*
 * Holds one audited record that binds a Modulo to a WsAmbiente, with a codigo string, two byte
 * flags (idnAtivo and idnExcluido) and a wsVersao counter. It implements IPrimaryKey and
 * IIdnAtivo. getPK and setPK read and write idModuloAmbiente directly, the same field behind
 * getIdModuloAmbiente and setIdModuloAmbiente. @Audited lets Hibernate Envers keep a revision of
 * each persisted change.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class ModuloAmbiente implements IPrimaryKey, IIdnAtivo {

    private static final long serialVersionUID = 1L;

    private long idModuloAmbiente;

    /**
     * This byte flag has no initializer, so it starts at 0 on a new instance. MotivoCorteProduto,
     * by contrast, starts its idnAtivo at 1.
     */
    private byte idnAtivo;

    private WsAmbiente wsAmbiente;

    /**
     * Named codigo rather than codigoERP as in the Mix link classes, and null until set.
     */
    private String codigo;

    private Modulo modulo;

    /**
     * Separate from idnAtivo and also 0 by default. Its setter accepts any byte value, since no
     * range is checked here.
     */
    private byte idnExcluido;
    
    private long wsVersao;

    /**
     * {@inheritDoc}
     */
    @Override
    public long getPK() {
        return this.idModuloAmbiente;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setPK(final long pkValue) {
        this.idModuloAmbiente = pkValue;
    }

    /**
     * @return Id Ambiente
     */
    public long getIdModuloAmbiente() {
        return this.idModuloAmbiente;
    }

    /**
     * @param idModuloAmbiente
     */
    public void setIdModuloAmbiente(final long idModuloAmbiente) {
        this.idModuloAmbiente = idModuloAmbiente;
    }

    /**
     * @return idnAtivo
     */
    public byte getIdnAtivo() {
        return this.idnAtivo;
    }

    /**
     * @param idnAtivo
     */
    public void setIdnAtivo(final byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    /**
     * @return código
     */
    public String getCodigo() {
        return this.codigo;
    }

    /**
     * @param codigo
     */
    public void setCodigo(final String codigo) {
        this.codigo = codigo;
    }

    /**
     * @return idnExcluido
     */
    public byte getIdnExcluido() {
        return this.idnExcluido;
    }

    /**
     * @param idnExcluido
     */
    public void setIdnExcluido(final byte idnExcluido) {
        this.idnExcluido = idnExcluido;
    }

    /**
     * @return Módulo
     */
    public Modulo getModulo() {
        return this.modulo;
    }

    /**
     * @param modulo
     */
    public void setModulo(final Modulo modulo) {
        this.modulo = modulo;
    }

    /**
     * @return WsAmbiente
     */
    public WsAmbiente getWsAmbiente() {
        return this.wsAmbiente;
    }

    /**
     * @param wsAmbiente
     */
    public void setWsAmbiente(final WsAmbiente wsAmbiente) {
        this.wsAmbiente = wsAmbiente;
    }

	/**
	 * @return wsVersao
	 */
	public long getWsVersao() {
		return this.wsVersao;
	}

	/**
	 * @param wsVersao
	 */
	public void setWsVersao(final long wsVersao) {
		this.wsVersao = wsVersao;
	}

}
