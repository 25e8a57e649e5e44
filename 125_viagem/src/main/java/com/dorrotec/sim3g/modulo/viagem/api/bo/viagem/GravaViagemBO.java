package com.dorrotec.sim3g.modulo.viagem.api.bo.viagem;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.util.api.EntityListUtils;

/**
 * Grava os dados de uma viagem pendente.
 * 
 * @see OnGravaViagemBO
 */
public class GravaViagemBO implements ICommand {

    /**
     * Only pending trips are persisted. For any other status the adjustments below change the
     * object but nothing is written.
     */
    public void execute(Context contexto) throws Exception {

        //
        // Recuperar campos
        //
        Viagem viagem = (Viagem) contexto.get("VIAGEM");

        //
        // Variaveis
        //
        IDAOFactoryService daoFactory = DAOFactory.getFactory();

        //
        // Ajustar para nulo os locais no bd
        //
        if (viagem.getLocalFilial() != null && viagem.getLocalFilial().getPK() == 0) {
            // A filial with PK 0 is stored as null.
            viagem.setLocalFilial(null);
        }

        //
        // Atualizar o campo da sigla do tipo de situacao
        //
        if (viagem.getTipoSituacaoAprovacao() != null
                && viagem.getTipoSituacaoAprovacao().getSglTipoSituacaoAprovacao() == null) {
            // A status carrying only its PK is replaced by the full record loaded by that PK, so
            // its sigla is filled for the checks below.
            long idTipoSituacaoAprovacao = viagem.getTipoSituacaoAprovacao().getPK();
            IDAO dao = daoFactory.getDaoByEntity(TipoSituacaoAprovacao.class);
            TipoSituacaoAprovacao ta = (TipoSituacaoAprovacao) dao.findByPk(idTipoSituacaoAprovacao);
            viagem.setTipoSituacaoAprovacao(ta);
        }

        //
        // Gravar os dados
        //
        if (viagem.isPendente()) {
            //
            // Ajustar o status de exportado
            //
            viagem.setIdnExportadoErp((byte) 0);
            //
            // Gravar a viagem
            //
            OnGravaViagemBO.setMomentoDeAtualizacao(viagem);
            // Every save of a pending trip resets the ERP export flag to 0 before persisting.
            daoFactory.getDaoByEntity(Viagem.class).persist(viagem);

            //
            // Recuperar o usuario e garantir que o mesmo possua a viagem
            //
            Usuario usuario = (Usuario) daoFactory.getDaoByEntity(Usuario.class).findByPk(
                    viagem.getUsuarioProfissional().getPK());

            // Keeps the professional's viagem list in step. The trip is added only if absent, so
            // it is never duplicated, and the user is persisted only then.
            if (!EntityListUtils.contains(viagem, usuario.getViagemList())) {
                usuario.getViagemList().add(viagem);
                daoFactory.getDaoByEntity(Usuario.class).persist(usuario);
            }
        }
    }
}
