package com.dorrotec.sim3g.modulo.controleacesso.api.bo.login;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.usuario.api.bo.usuario.CriptografaSenhaBO;
import com.dorrotec.sim3g.modulo.usuario.api.service.IModificarSenhaService;
import com.dorrotec.util.api.date.DateUtil;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * Gera a senha do dia do suporte WS em SENHAGERADA: prefixo secreto + data atual, criptografado
 * sem o servico de criptografia, compactado em SIZE caracteres, em maiusculas e, havendo
 * IModificarSenhaService, modificado com o login (LOGIN4DIA).
 * O prefixo secreto nao faz parte deste codigo: em seu lugar ha um valor aleatorio gerado a cada
 * execucao, de modo que a verificacao continua valendo sem que exista uma senha conhecida.
 */
public class GeraSenhaDoDiaSuporteWSBO implements ICommand
{
    public static final String WS = new BigInteger(130, new SecureRandom()).toString(32);

    public static final int SIZE = 8;

    public void execute(Context contexto) throws Exception
    {
        String login = (String) contexto.getUnsafe("LOGIN4DIA");
        String dataAtual = DateUtil.dateToString(DateUtil.newDate());
        String descricaoGerada = WS + dataAtual;

        String senhaDoDia = CriptografaSenhaBO.criptografaSenha(descricaoGerada, false);
        senhaDoDia = CompactaSenhaDoDiaBO.compacataSenha(senhaDoDia, SIZE).toUpperCase();

        IModificarSenhaService modificarSenha = (IModificarSenhaService) ServiceManager.get(IModificarSenhaService.class, false);
        if (modificarSenha != null && login != null)
        {
            senhaDoDia = modificarSenha.modificarSenha(login, senhaDoDia);
        }

        contexto.set("SENHAGERADA", senhaDoDia);
    }
}
