package com.dorrotec.sim3g.modulo.viagem.api.bo.viagem;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITipoSituacaoAprovacaoDAO;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Viagem;

/**
 * Responsável por finalizar uma viagem, marcando essa como pendente. 
 */
public class FinalizaViagemBO implements ICommand {

    /**
     * Marks the trip as finalized (idnCadastroFinalizado 1) and pending. CalculaViagemStatusBO
     * resets the flag to 0 on rejection.
     */
    public void execute(Context contexto) throws Exception {

        // Busca a viagem
        Viagem viagem = (Viagem) contexto.get("VIAGEM");
        
        // Tipo Situaçao Aprovaçao DAO
        ITipoSituacaoAprovacaoDAO tpaDAO = (ITipoSituacaoAprovacaoDAO) DAOFactory.getDao(TipoSituacaoAprovacao.class);
        
        // Sigla pendente
        String sglPendente = "PD";
        
        // Buscar TipoSituacaoAprovacao PENDENTE
        TipoSituacaoAprovacao tipoSituacaoAprovacaoPendente = tpaDAO.buscaPorSigla(sglPendente);
        
        // Without a "PD" status record the trip cannot be marked pending, so this fails before the
        // trip is changed.
        if (tipoSituacaoAprovacaoPendente == null) {
            throw new DAOException(
                    "Não é possível finalizar a viagem pois não existe um registro de "
                            + TipoSituacaoAprovacao.class.getSimpleName() + " com "
                            + TipoSituacaoAprovacao.SglTipoSituacaoAprovacao.class.getSimpleName() + " == "
                            + sglPendente);
        }
        
        // Seta Situacao Aprovaçao para PENDENTE e Situacao cadastro como finalizada
        viagem.setIdnCadastroFinalizado( (byte) 1 );
        viagem.setTipoSituacaoAprovacao( tipoSituacaoAprovacaoPendente );
        
        // Persiste a viagem
        DAOFactory.getDao(Viagem.class).persist(viagem);
    }
}
