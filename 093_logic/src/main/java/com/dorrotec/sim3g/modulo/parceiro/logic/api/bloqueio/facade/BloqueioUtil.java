/*
 * Groups block entries by how they can be released: those needing neither approval nor
 * authorization, those needing approval, and those needing managerial authorization. Each method
 * returns a new list in input order. An entry that needs both approval and authorization appears
 * in both of the last two lists.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.bloqueio.facade;

import com.dorrotec.sim3g.modulo.parceiro.api.to.BloqueioTO;

import java.util.ArrayList;
import java.util.List;

public class BloqueioUtil {

    /**
     * 
     * @param list
     * @return qalquer código de bloqueio que não tenha como chance liberar o pedido
     */
    public boolean naoPermiteRequererAprovacaoOuAutorizacao(List<BloqueioTO> list){
        // True as soon as one entry can be released neither way; an empty input gives false.
        return getListNaoPermiteRequererAprovacaoOuAutorizacao(list).size() > 0 ? true : false;
    }

    public List<BloqueioTO> getListNaoPermiteRequererAprovacaoOuAutorizacao(List<BloqueioTO> list){

        // Sized to the input, so no resizing happens even if every entry matches.
        List<BloqueioTO> retorno = new ArrayList<BloqueioTO>(list.size());

        for (BloqueioTO bloqueioTO : list) {
            if (!bloqueioTO.isRequerAprovacao() && !bloqueioTO.isRequerAutorizacao()){
                retorno.add(bloqueioTO);
            }
        }

        return retorno;

    }



    public List<BloqueioTO> getListRequerAprovacao(List<BloqueioTO> list){

        List<BloqueioTO> retorno = new ArrayList<BloqueioTO>(list.size());

        for (BloqueioTO bloqueioTO : list) {
            if (bloqueioTO.isRequerAprovacao()){   
                retorno.add(bloqueioTO);
            }
        }

        return retorno;

    }

    public List<BloqueioTO> getListRequerAutorizacaoGerencial(List<BloqueioTO> list){

        List<BloqueioTO> retorno = new ArrayList<BloqueioTO>(list.size());

        for (BloqueioTO bloqueioTO : list) {
            if (bloqueioTO.isRequerAutorizacao()){
                retorno.add(bloqueioTO);
            }

        }

        return retorno;
    }
}
