/*
 * Carries the data read from one OperacaoTipoCobranca row: its key, the operation code, the value
 * figures grouped in one value object, the validity period, and the charge type held only as an
 * identity. The constructor is package-private, so outside code obtains instances through the
 * factory in this package, and the class exposes only getters.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.operacaotipocobranca.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.vo.OperacaoValorVO;
import com.dorrotec.model.api.vo.VigenciaVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipocobranca.TipoCobrancaEntity;

/**
 * Entidade de Operacao TipoCobranca para uso de obtencao de informacoes extraidas de entity OperacaoTipoCobranca.
 */
public class OperacaoTipoCobrancaEntity implements IEntity<OperacaoTipoCobrancaEntity> {

    /**
     * The primary key of the source row; getId also derives the entity identity from it.
     */
    long pk;
    String sglOperacao;
    OperacaoValorVO valor;
    VigenciaVO vigencia;

    /**
     * Only the charge type's identity is kept, not a loaded charge-type entity.
     */
    Identity<TipoCobrancaEntity> tipoCobranca;

    OperacaoTipoCobrancaEntity(long pk, String sglOperacao, OperacaoValorVO valor, VigenciaVO vigencia,
            Identity<TipoCobrancaEntity> tipoCobranca) {
        super();
        this.pk = pk;
        this.sglOperacao = sglOperacao;
        this.valor = valor;
        this.vigencia = vigencia;
        this.tipoCobranca = tipoCobranca;
    }

    @Override
    public Identity<OperacaoTipoCobrancaEntity> getId() {
        // Wraps pk in a new Identity on every call instead of caching one.
        return new Identity<>(this.pk);
    }

    public long getPk() {
        return pk;
    }

    public String getSglOperacao() {
        return sglOperacao;
    }

    public OperacaoValorVO getValor() {
        return valor;
    }

    public VigenciaVO getVigencia() {
        return vigencia;
    }

    public Identity<TipoCobrancaEntity> getTipoCobranca() {
        return tipoCobranca;
    }

}
