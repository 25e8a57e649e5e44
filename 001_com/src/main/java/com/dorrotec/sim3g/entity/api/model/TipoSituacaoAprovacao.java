/*
 * Audited record with a short code, a description, an active flag, an ERP code, a version and a
 * raw list of PedidoAprovacao rows. The nested SglTipoSituacaoAprovacao class holds six two-letter
 * code constants that can be read without any instance. getPK and setPK use the key field directly
 * and have no @Override.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class TipoSituacaoAprovacao implements IPrimaryKey, IDescricao, IIdnAtivo {

    private static final long serialVersionUID = 1L;
    private long idTipoSituacaoAprovacao;
    /**
     * Starts at 1, so new instances report active.
     */
    private byte idnAtivo = 1;
    private String descricao;
    private String sglTipoSituacaoAprovacao;
    private List pedidoAprovacaoList;

	/**
	 * Campo que armazena o código de mapeamento da Situação Aprovação do ERP
	 */
    private String codigoERP;
    /**
     * Version; 0 until set.
     */
    private long wsVersao;

    /**
     * Reads the same field as getIdTipoSituacaoAprovacao, so after setPK(4) that getter returns 4.
     */
    public long getPK() {
        return idTipoSituacaoAprovacao;
    }

    public void setPK(long pkValue) {
        this.idTipoSituacaoAprovacao = pkValue;
    }

    public long getIdTipoSituacaoAprovacao() {
        return idTipoSituacaoAprovacao;
    }

    public void setIdTipoSituacaoAprovacao(long idTipoSituacaoAprovacao) {
        this.idTipoSituacaoAprovacao = idTipoSituacaoAprovacao;
    }

    public byte getIdnAtivo() {
        return idnAtivo;
    }

    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getSglTipoSituacaoAprovacao() {
        return sglTipoSituacaoAprovacao;
    }

    public void setSglTipoSituacaoAprovacao(String sglTipoSituacaoAprovacao) {
        this.sglTipoSituacaoAprovacao = sglTipoSituacaoAprovacao;
    }

    @NotAudited
    public List<PedidoAprovacao> getPedidoAprovacaoList() {
        return pedidoAprovacaoList;
    }

    public void setPedidoAprovacaoList(List pedidoAprovacaoList) {
        this.pedidoAprovacaoList = pedidoAprovacaoList;
    }

    public String getCodigoERP() {
        return codigoERP;
    }

    public void setCodigoERP(String codigoERP) {
        this.codigoERP = codigoERP;
    }
    
  public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

    /**
     * Inner class used as a constant holder. Its final static Strings are compile-time constants,
     * so they can be read as TipoSituacaoAprovacao.SglTipoSituacaoAprovacao.PENDENTE without an
     * outer instance.
     */
    public class SglTipoSituacaoAprovacao {
        public final static String PENDENTE = "PD";
        public final static String CANCELADA = "CA";
        public final static String CONTESTADA = "CT";
        public final static String APROVADA = "AP";
        public final static String REPROVADA = "RP";
        public final static String SUBIR_ALCADA = "SA";
    }

}
