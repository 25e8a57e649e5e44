/*
 * Hands out the next trip number for a user from a stored numeric range and saves the advanced
 * counter. getProximo loads the user's WSViagemId counter and its WSViagemSequence, which holds a
 * current range (nextBegin..nextEnd) and an optional extra range (extraBegin..extraEnd). The
 * counter is advanced, moving once into the extra range when the current one runs out. It keeps
 * advancing while the number is already taken by a trip that did not come from the ERP. The
 * sequence is saved only when the ranges moved, the counter is saved on every successful call, and
 * nothing is saved when an exception ends the call.
 */
package com.dorrotec.sim3g.modulo.viagem.android.impl.service;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.exception.FaixaComplementarVaziaException;
import com.dorrotec.sim3g.dao.api.IViagemDAO;
import com.dorrotec.sim3g.dao.api.IWSViagemIdDAO;
import com.dorrotec.sim3g.entity.api.enums.EOrigem;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.entity.api.model.WSViagemId;
import com.dorrotec.sim3g.entity.api.model.WSViagemSequence;
import com.dorrotec.sim3g.modulo.viagem.api.facade.INumeroViagemService;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;

import java.util.List;

import org.slf4j.Logger;

public class NumeroViagemAndroidService implements INumeroViagemService {

    @Override
    public String getProximo(Long codUsuario) throws Exception {
        // A null user code leaves usuario null, and that null is passed to the lookup as it is.
        Usuario usuario = null;
        if (codUsuario != null) {
            usuario = new Usuario();
            usuario.setPK(codUsuario);
        }
        IWSViagemIdDAO wsViagemIdDAO = (IWSViagemIdDAO) DAOFactory.getDao(WSViagemId.class);
        IViagemDAO viagemDAO = (IViagemDAO) DAOFactory.getDao(Viagem.class);
        // Only the first counter returned by the lookup is used.
        WSViagemId wsViagemId = (WSViagemId) wsViagemIdDAO.busca(usuario, null).get(0);
        WSViagemSequence wsViagemSequence = wsViagemId.getWsViagemSequence();
        // A counter of 0 starts at nextBegin. Because the loop increments before use, the first
        // number issued is nextBegin + 1. Example: nextBegin 100 and nextEnd 102 give 101, then
        // 102 on the next call.
        if (wsViagemId.getNextId() == 0){
            wsViagemId.setNextId(wsViagemSequence.getNextBegin());
        }
        
        boolean gravarWsViagemSequence = false;
        boolean numeroViagemRepetido;
        Logger logger = Log.getLogger(getClass());
        do {
            numeroViagemRepetido = false;
            // When the increment would pass nextEnd, the extra range is used if both of its bounds
            // are nonzero; otherwise FaixaComplementarVaziaException is thrown. Continuing the
            // example, a counter at 102 with extra range 500..600 yields 500 itself, not 501.
            if (wsViagemId.getNextId() + 1 > wsViagemSequence.getNextEnd()) {
                if (wsViagemSequence.getExtraBegin() != 0 && wsViagemSequence.getExtraEnd() != 0) {
                    
                    // Se o "nextId" já tinha ultrapassado o "nextEnd" do WSViagemSequence, não atualiza o "nextId"
                    // para o "extraBegin": registra o erro e dispara uma exceção alertando que não gravou o WSViagemSequence
                    if (wsViagemId.getNextId() > wsViagemSequence.getNextEnd()){
                        logErroNaoGravaWsViagemSequence(wsViagemId, wsViagemSequence, logger);
                    } else {
                        // The extra range becomes the current one and the extra bounds are zeroed,
                        // so a second exhaustion throws the empty-range exception.
                        wsViagemId.setNextId(wsViagemSequence.getExtraBegin());
                        wsViagemSequence.setNextBegin(wsViagemSequence.getExtraBegin());
                        wsViagemSequence.setNextEnd(wsViagemSequence.getExtraEnd());
                        wsViagemSequence.setExtraBegin(0);
                        wsViagemSequence.setExtraEnd(0);
                        
                        // Atualizar a sequencia de viagem.
                        gravarWsViagemSequence = true;
                    }
                } else {
                    throw new FaixaComplementarVaziaException("exception.dao.terminoufaixanumeroviagem");
                }
            } else {
                wsViagemId.setNextId(wsViagemId.getNextId() + 1);
            }
            
            // A number counts as taken only if some trip with that number has an origin other than
            // EOrigem.ERP; numbers held solely by ERP trips are accepted.
            List<Viagem> viagemList = viagemDAO.buscaPorNumero(String.valueOf(wsViagemId.getNextId()));
            if (viagemList.size() > 0) {
                for (Viagem viagem : viagemList) {
                    if (!EOrigem.ERP.equals(viagem.getSglOrigem())){
                        numeroViagemRepetido = true;
                        break;
                    }
                }
                // A taken number is logged and the loop runs again, advancing one more step.
                if (numeroViagemRepetido) {
                    logger.error("Tentou gerar número de viagem duplicado: " + wsViagemId.getNextId() +
                            ".\n" +
                            "WSViagemId.pk=" + wsViagemId.getPK() + ", " +
                            "WSViagemId.nextId=" + wsViagemId.getNextId() +
                            "\n" +
                            "WSViagemSequence.pk=" + wsViagemSequence.getPK() + "\n" +
                            "WSViagemSequence.nextBegin=" + wsViagemSequence.getNextBegin() + ", " +
                            "WSViagemSequence.nextEnd=" + wsViagemSequence.getNextEnd() +
                            "\n" +
                            "WSViagemSequence.extraBegin=" + wsViagemSequence.getExtraBegin() + ", " +
                            "WSViagemSequence.extraEnd=" + wsViagemSequence.getExtraEnd() +
                            "\n" +
                            "Viagem.pk=" + viagemList.get(0).getPK());
                }
            }
        } while (numeroViagemRepetido);
        // Persistence happens only after the loop, so a thrown exception leaves both the counter
        // and the sequence unsaved. The sequence is written first, and only when the ranges were
        // switched.
        if (gravarWsViagemSequence) {
            DAOFactory.getDao(WSViagemSequence.class).persist(wsViagemSequence);
        }
        DAOFactory.getDao(WSViagemId.class).persist(wsViagemId);
        return String.valueOf(wsViagemId.getNextId());
        
    }
    
    /**
     * Logs the counter and both ranges, then always throws, so the branch that calls it never goes
     * on to assign a number.
     */
    private void logErroNaoGravaWsViagemSequence(WSViagemId wsViagemId, WSViagemSequence wsViagemSequence, Logger logger) throws WSException {
        logger.error("Não está gravando WSVIAGEMSEQUENCE!\n" + wsViagemId.getNextId() +
                ".\n" +
                "WSViagemId.pk=" + wsViagemId.getPK() + ", " +
                "WSViagemId.nextId=" + wsViagemId.getNextId() +
                "\n" +
                "WSViagemSequence.pk=" + wsViagemSequence.getPK() + "\n" +
                "WSViagemSequence.nextBegin=" + wsViagemSequence.getNextBegin() + ", " +
                "WSViagemSequence.nextEnd=" + wsViagemSequence.getNextEnd() +
                "\n" +
                "WSViagemSequence.extraBegin=" + wsViagemSequence.getExtraBegin() + ", " +
                "WSViagemSequence.extraEnd=" + wsViagemSequence.getExtraEnd() + 
                "\n");
        throw new WSException("exception.viagem.naogravougeracaonumeroviagem");
    }

}
