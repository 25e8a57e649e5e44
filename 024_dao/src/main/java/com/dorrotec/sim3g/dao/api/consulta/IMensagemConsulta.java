package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.Set;

/**
 * usuarioRemetente takes one user entity, while usuarioDestinatario takes a set of user ids, so
 * the recipient filter can match several users at once. assunto and mensagem take permitirEmpty to
 * decide how an empty string is treated. periodoData takes the start first, then the end.
 */
public interface IMensagemConsulta extends IConsulta
{

    /**
     * Filtra a busca pelo usuário remetente informado
     * 
     * @param usuarioRemetente Usuário logado
     */
    public void usuarioRemetente(Usuario usuarioRemetente);

    /**
     * Filtra a busca pelo usuário destinatário informado
     * 
     * @param idsUsuario Usuário logado
     */
    public void usuarioDestinatario(Set<Long> idsUsuario);

    /**
     * Filtra o assunto, levando em consideração do parâmetro permitirEmpty.<br>
     * 
     * @param assunto
     * @param permitirEmpty
     */
    public void assunto(String assunto, boolean permitirEmpty);

    /**
     * Filtra a mensagem, levando em consideração do parâmetro permitirEmpty.<br>
     * 
     * @param mensagem
     * @param permitirEmpty
     */
    public void mensagem(String mensagem, boolean permitirEmpty);

    /**
     * Filtra pelo período das mensagens enviadas
     * 
     * @param dataEnvioInicial
     * @param dataEnvioFinal
     */
    public void periodoData(Date dataEnvioInicial, Date dataEnvioFinal);
}
