/*
 * Contract for an approval value object identified by a string key and a numeric primary key,
 * whose change methods return the type parameter T, and which can copy its state onto a persisted
 * OportunidadeAprovacao entity using a situation-type DAO and the acting user.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade.aprovacao.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.dao.api.ITipoSituacaoAprovacaoDAO;
import com.dorrotec.sim3g.entity.api.model.OportunidadeAprovacao;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

public interface IOportunidadeAprovacaoVO<T extends IOportunidadeAprovacaoVO> {

    String getChave();
    long getPk();
    T alterarSituacao(String sglSituacao, String observacao, Identity<UsuarioEntity> usuario, String sglTipoAprovacao);
    T alterarObservacao(String novaObservacao);
    void toOportunidadeAprovacao(OportunidadeAprovacao oportunidadeAprovacao, ITipoSituacaoAprovacaoDAO tipoSituacaoAprovacaoDAO, Identity<UsuarioEntity> usuarioIdentity) throws LogicException;
}
