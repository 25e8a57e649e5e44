/*
 * Declares the operations of an opportunity approval aggregate: reading and replacing its
 * situation, reading approval entries by key or as a list, and creating, removing, cancelling,
 * approving and rejecting the entry for a key. It extends IBloqueioEntity and exposes its own
 * Identity. Every mutator except aprovar and reprovar carries @AlteraInformacoes.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade.aprovacao.aggregate;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.modulo.parceiro.api.bloqueio.IBloqueioEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade.aprovacao.query.OportunidadeAprovacaoVO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade.aprovacao.situacao.OportunidadeAprovacaoSituacaoVO;
import com.dorrotec.util.api.helper.AlteraInformacoes;

import java.util.List;

public interface IOportunidadeAprovacaoAggregate extends IBloqueioEntity {
    
    Identity<? extends IOportunidadeAprovacaoAggregate> getId();
    
    @AlteraInformacoes
    void alteraSituacaoOportunidade(OportunidadeAprovacaoSituacaoVO situacaoVO) throws LogicException;

    OportunidadeAprovacaoSituacaoVO getSituacao();

    OportunidadeAprovacaoVO getOportunidadeAprovacao(String chave);

    List<OportunidadeAprovacaoVO> getOportunidadeAprovacaoList();

    /**
     * The two overloads differ only in the observation; in the implementation shown, an empty
     * observation leaves the entry's existing note untouched.
     */
    @AlteraInformacoes
    void alterarOportunidadeAprovacao(boolean requerAprovacao, String chave, String sglSituacaoAprovacao, String observacao)
            throws LogicException;

    @AlteraInformacoes
    void alterarOportunidadeAprovacao(boolean requerAprovacao, String chave, String sglSituacaoAprovacao) throws LogicException;

    @AlteraInformacoes
    void cancelarOportunidadeAprovacao(String chave) throws LogicException;

    @AlteraInformacoes
    void cancelarOportunidadeAprovacao(String chave, String observacao) throws LogicException;

    /**
     * The approver arrives as a raw user id, not an Identity; reprovar takes the same arguments.
     */
    void aprovar(String chave, String sglOrigemAprovacao, long usuarioLogado, String chaveAprovacao, String observacao)
            throws LogicException;

    void reprovar(String chave, String sglOrigemAprovacao, long usuarioLogado, String chaveAprovacao, String observacao)
            throws LogicException;

    @AlteraInformacoes
    void setComplementoAlterado();

    @AlteraInformacoes
    void alterarAprovacao(OportunidadeAprovacaoVO vo) throws LogicException;
}
