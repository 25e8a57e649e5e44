package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;

/**
 * mensagemUsuarioRemetente filters recipient rows through the parent message's sender. According
 * to its doc, mensagemNaoLida keeps only unread messages. periodoMensagemData bounds the send
 * date, start first, then end.
 */
public interface IMensagemDestinatarioConsulta extends IConsulta
{

    /**
     * Filtra a busca pela tabela de mensagens
     * 
     * @param usuarioRemetente
     */
    public void mensagemUsuarioRemetente(Usuario usuarioRemetente);

    /**
     * Filtra a busca pelo usuário destinatário informado
     * 
     * @param usuarioDestinatario
     */
    public void usuarioDestinatario(Usuario usuarioDestinatario);

    /**
     * Refere-se ao check-box no leiaute para filtrar apenas as mensagens ainda não lidas.<br>
     * Para tal renomeei a property <code>dataLeitura</code> para <code>naoLida</code>
     */
    public void mensagemNaoLida();

    /**
     * Filtra pelo período das mensagens enviadas
     * 
     * @param dataEnvioInicial
     * @param dataEnvioFinal
     */
    public void periodoMensagemData(Date dataEnvioInicial, Date dataEnvioFinal);
}
