package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.AgendaNotificacao;

/**
 * Clase que implementa o método para retornar a descrição do tipo de notificação de uma AgendaNotificacao
 */
public class ReturnSglTipoAgendaNotificacao implements IRetornaString {

    @Override
    public String getString(Object objeto) {
        // recebe em objeto a instância de AgendaNotificacao correspondente a uma linha da AGENDA_NOTIFICACAO
        AgendaNotificacao usuario = (AgendaNotificacao) objeto;
        String retorno = null;
        // The codes are compared case-sensitively. getSglTipoNotificacao must be non-null, since
        // equals is called on it.
        if(usuario.getSglTipoNotificacao().equals("NE")){
            retorno = "email";
        }
        else if(usuario.getSglTipoNotificacao().equals("NL")){
            retorno = "lembrete";
        }
        else if(usuario.getSglTipoNotificacao().equals("NT")){
            retorno = "telefone";
        }
        else if (usuario.getSglTipoNotificacao().equals("NS")){
            retorno = "sms";
        }
        // Any code other than NE, NL, NT or NS leaves the result null.
        return retorno; 
    }
    
}
