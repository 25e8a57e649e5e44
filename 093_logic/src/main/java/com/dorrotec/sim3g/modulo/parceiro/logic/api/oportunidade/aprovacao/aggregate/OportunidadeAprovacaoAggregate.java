/*
 * Keeps an opportunity's approval entries, keyed by a string chave, in an
 * OportunidadeAprovacaoComponent, and keeps its situation in an
 * OportunidadeAprovacaoSituacaoComponent. Both live in public fields that must be filled before
 * use. Each change reads an entry's VO from the component, takes the VO returned by its alter,
 * approve or reject method, and stores that VO with alterar. The alter overloads first make the
 * entry's presence match the requerAprovacao flag through the four-argument method, then set the
 * situation only if an entry remains.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade.aprovacao.aggregate;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade.aprovacao.query.OportunidadeAprovacaoComponent;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade.aprovacao.query.OportunidadeAprovacaoVO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade.aprovacao.situacao.OportunidadeAprovacaoSituacaoComponent;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade.aprovacao.situacao.OportunidadeAprovacaoSituacaoVO;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.Validate;

public abstract class OportunidadeAprovacaoAggregate implements IOportunidadeAprovacaoAggregate {

    public OportunidadeAprovacaoComponent oportunidadeAprovacaoComponent;
    public OportunidadeAprovacaoSituacaoComponent situacao;

    @Override
    public void alteraSituacaoOportunidade(OportunidadeAprovacaoSituacaoVO oportunidadeSituacaoVO) throws LogicException {
        Validate.notNull(oportunidadeSituacaoVO);
        // Validate rejects a null VO with IllegalArgumentException before the situation is
        // replaced.
        situacao.setOportunidadeSituacaoVO(oportunidadeSituacaoVO);
    }

    @Override
    public OportunidadeAprovacaoSituacaoVO getSituacao() {
        return situacao.getOportunidadeSituacaoVO();
    }

    @Override
    public OportunidadeAprovacaoVO getOportunidadeAprovacao(String chave) {
        return oportunidadeAprovacaoComponent.getOportunidadeAprovaVO(chave);

    }

    @Override
    public List<OportunidadeAprovacaoVO> getOportunidadeAprovacaoList() {
        // Only this method tolerates a null component and returns an empty list; the other methods
        // dereference the component directly.
        return oportunidadeAprovacaoComponent != null ? oportunidadeAprovacaoComponent.getOportunidadeAprovacaoVOList() : new ArrayList<OportunidadeAprovacaoVO>(0);
    }

    /**
     * Adds or removes the entry for chave so that its presence matches requerAprovacao. An
     * existing entry that is not required is removed, and a missing entry that is required is
     * added as OportunidadeAprovacaoVO.createNew(chave). The two matching cases change nothing.
     */
    public void alterarOportunidadeAprovacao(boolean requerAprovacao, String chave, String sglOrigemAprovacao, Identity<UsuarioEntity> usuario) throws LogicException {
        if (oportunidadeAprovacaoComponent.existeAprovacao(chave)) {
            if (!requerAprovacao) {
                oportunidadeAprovacaoComponent.remover(chave);
            }
        } else {
            if (requerAprovacao) {
                oportunidadeAprovacaoComponent.alterar(OportunidadeAprovacaoVO.createNew(chave));
            }
        }
    }

    @Override
    public void alterarOportunidadeAprovacao(boolean requerAprovacao, String chave, String sglSituacaoAprovacao) throws LogicException {
        Identity<UsuarioEntity> usuario = null;
        // For example, passing false for an existing key removes that entry, so the check below
        // fails and no situation is set. Passing true for a missing key creates the entry and then
        // gives it sglSituacaoAprovacao.
        alterarOportunidadeAprovacao(requerAprovacao, chave, null, usuario);
        if (oportunidadeAprovacaoComponent.existeAprovacao(chave)) {
            OportunidadeAprovacaoVO vo = oportunidadeAprovacaoComponent.getOportunidadeAprovaVO(chave);
            // The returned VO is what gets stored, so the reassignment matters.
            vo = vo.alterarSituacao(sglSituacaoAprovacao, null, null, null);
            oportunidadeAprovacaoComponent.alterar(vo);
        }
    }

    @Override
    public void alterarOportunidadeAprovacao(boolean requerAprovacao, String chave, String sglSituacaoAprovacao, String observacao) throws LogicException {
        Identity<UsuarioEntity> usuario = null;
        alterarOportunidadeAprovacao(requerAprovacao, chave, null, usuario);
        if (oportunidadeAprovacaoComponent.existeAprovacao(chave)) {
            OportunidadeAprovacaoVO vo = oportunidadeAprovacaoComponent.getOportunidadeAprovaVO(chave);
            vo = vo.alterarSituacao(sglSituacaoAprovacao, null, null, null);
            // An empty observation keeps whatever note the entry already had.
            if (!StringUtil.isEmpty(observacao)) {
                vo = vo.alterarObs(observacao);
            }
            oportunidadeAprovacaoComponent.alterar(vo);
        }
    }

    @Override
    public void cancelarOportunidadeAprovacao(String chave) throws LogicException {
        cancelarOportunidadeAprovacao(chave, null);
    }

    @Override
    public void cancelarOportunidadeAprovacao(String chave, String observacao) throws LogicException {
        // Cancelling a key that has no entry does nothing; otherwise the situation becomes "CA".
        if (oportunidadeAprovacaoComponent.existeAprovacao(chave)) {
            OportunidadeAprovacaoVO vo = oportunidadeAprovacaoComponent.getOportunidadeAprovaVO(chave);
            vo = vo.alterarSituacao("CA", null, null, null);
            if (!StringUtil.isEmpty(observacao)) {
                vo = vo.alterarObs(observacao);
            }
            oportunidadeAprovacaoComponent.alterar(vo);
        }
    }

    @Override
    public void aprovar(String chave, String sglOrigemAprovacao, long usuarioLogado,
            String chaveAprovacao, String observacao) throws LogicException {
        // No existence check comes before this lookup, unlike the cancel and alter paths, so an
        // entry for chave must already exist.
        OportunidadeAprovacaoVO vo = oportunidadeAprovacaoComponent.getOportunidadeAprovaVO(chave);
        // The raw id of the logged-in user becomes the approver Identity recorded through
        // vo.aprovar.
        Identity<UsuarioEntity> usuarioAprovador = Identity.createFrom(usuarioLogado);
        vo = vo.aprovar(sglOrigemAprovacao, usuarioAprovador, chaveAprovacao, observacao);
        oportunidadeAprovacaoComponent.alterar(vo);
    }

    @Override
    public void reprovar(String chave, String sglOrigemAprovacao, long usuarioLogado, String chaveAprovacao,
            String observacao) throws LogicException {
        // Mirrors aprovar and has the same requirement that an entry for chave exists, but records
        // the rejection through vo.reprovar.
        OportunidadeAprovacaoVO vo = oportunidadeAprovacaoComponent.getOportunidadeAprovaVO(chave);
        Identity<UsuarioEntity> usuarioAprovador = Identity.createFrom(usuarioLogado);
        vo = vo.reprovar(sglOrigemAprovacao, usuarioAprovador, chaveAprovacao, observacao);
        oportunidadeAprovacaoComponent.alterar(vo);
    }
}
