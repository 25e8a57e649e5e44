/*
 * Applies an approval decision to a trip. It reads the trip, approving user, new
 * TipoSituacaoAprovacao, note and date from the context and copies them onto the Viagem. It then
 * adjusts settlement fields by the chosen sigla, stamps the update moment and persists. A missing
 * situation type stops the command with a ValidationException before any field changes.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.viagem;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.validation.api.ValidationError;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.Date;

/**
 * Altera a situação de aprovação da viagem e grava a viagem.
 */
public class CalculaViagemStatusBO implements ICommand {

    public void execute(Context contexto) throws Exception {

        //
        // Recuperar os dados da viagem
        //
        Viagem viagem = (Viagem) contexto.get("VIAGEM");
        Usuario usuario = (Usuario) contexto.get("USUARIO");
        TipoSituacaoAprovacao tiposap = (TipoSituacaoAprovacao) contexto.get("TIPOSITUACAOAPROVACAO");
        String observacao = (String) contexto.get("OBSERVACAO");
        Date data = (Date) contexto.get("DATA");

        if (tiposap == null) {
            ValidationError[] erros = { new ValidationError(tiposap, "tipoSituacaoAprovacao",
                    "validation.object.notnull", null, null) };
            throw new ValidationException("validation.exception", erros);
        }

        //
        // Recuperar a fabrica
        //
        IDAOFactoryService daoFactory = DAOFactory.getFactory();

        //
        // Alterar o status da viagem
        //
        viagem.setTipoSituacaoAprovacao(tiposap);
        viagem.setDataAprovacao(data);
        viagem.setObservacaoAprovacao(observacao);
        viagem.setUsuarioAprovacao(usuario);

        //
        // Atualizar datas de acerto
        //
        if (tiposap.getSglTipoSituacaoAprovacao().equals("AP")) {
            if (viagem.getDataAcerto() == null) {
                viagem.setDataAcerto(data);
            }
        } else if (tiposap.getSglTipoSituacaoAprovacao().equals("RP")) {
            viagem.setIdnCadastroFinalizado((byte) 0);
        }

        //
        // Gravar a viagem
        //
        OnGravaViagemBO.setMomentoDeAtualizacao(viagem);
        daoFactory.getDaoByEntity(Viagem.class).persist(viagem);
    }
}
