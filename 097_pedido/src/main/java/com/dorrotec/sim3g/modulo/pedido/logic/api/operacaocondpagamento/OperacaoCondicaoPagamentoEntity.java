package com.dorrotec.sim3g.modulo.pedido.logic.api.operacaocondpagamento;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.vo.OperacaoValorVO;
import com.dorrotec.model.api.vo.VigenciaVO;

/**
 * Representa os valores de uma operacao para uma condicao de pagamento
 *
 */
public class OperacaoCondicaoPagamentoEntity implements IEntity<OperacaoCondicaoPagamentoEntity>{

    long pk;
    String sglOperacao;
    OperacaoValorVO valores;
    VigenciaVO vigencia;

    /**
     * Package-private, so instances are built by classes in this package, such as the factory.
     */
    OperacaoCondicaoPagamentoEntity(long pk, String sglOperacao, OperacaoValorVO valores, VigenciaVO vigencia){
        this.pk = pk;
        this.sglOperacao = sglOperacao;
        this.valores = valores;
        this.vigencia = vigencia;
    }

    /**
     * Identidade da entidade
     */
    public Identity<OperacaoCondicaoPagamentoEntity> getId(){
        // A new Identity is built from pk on every call.
        return new Identity<OperacaoCondicaoPagamentoEntity>(pk);
    }

    /**
     * Sigla da operacao para a qual se relacionam os valores desta relacao
     */
    public String getSglOperacao(){
        return this.sglOperacao;
    }

    /**
     * Valor da relacao
     */
    public OperacaoValorVO getValores(){
        return this.valores;
    }

    /**
     * Vigencia da relacao
     */
    public VigenciaVO getVigencia(){
        return this.vigencia;
    }

    /**
     * Returns the same object as getValores().
     */
    public OperacaoValorVO getValor() {
        return this.valores;
    }
}
