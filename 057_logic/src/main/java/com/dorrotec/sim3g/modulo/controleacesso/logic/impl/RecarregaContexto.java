/*
 * Rebuilds a logged-in user's session state from a user id, a login password and a segment id.
 * recarregaContexto loads the main configuration properties and reloads the user through a shared
 * Context. It lets an optional service rewrite the password, reloads the segment and stores both
 * in thread-local storage. It then reinitializes the login controller, logs the user back in, and
 * runs configuration initialization on the same Context. carregarIdioma only reinitializes the
 * login controller and sets the session locale.
 */
package com.dorrotec.sim3g.modulo.controleacesso.logic.impl;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.util.entidade.RecarregaEntidadeBO;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.configuracao.api.bo.parametro.InicializaConfiguracaoBO;
import com.dorrotec.sim3g.modulo.controleacesso.api.controller.ILoginController;
import com.dorrotec.sim3g.modulo.usuario.api.ContextoUsuario;
import com.dorrotec.sim3g.modulo.usuario.api.bo.RecarregaContextoUsuarioBO;
import com.dorrotec.sim3g.modulo.usuario.api.service.IModificarSenhaService;
import com.dorrotec.util.api.localization.LocaleUtils;
import com.dorrotec.util.api.service.IFileConfigurationService;
import com.dorrotec.util.properties.PropertiesUtils;

import java.util.Properties;

public class RecarregaContexto {

    public void recarregaContexto(long idUsuarioLogado, String senhaDeLogin, long idSegmento) throws Exception {
        IFileConfigurationService fileConf = ServiceManager.get(IFileConfigurationService.class);
        Properties prop = fileConf.getMainConfigurationProperties();
        PropertiesUtils.setProperties(prop);
        
        Usuario usuario = new Usuario();
        usuario.setIdUsuario(idUsuarioLogado);

        ContextoUsuario contextoUsuario = new ContextoUsuario();
        contextoUsuario.setUsuarioLogado(usuario);
        contextoUsuario.setSenhaDeLogin(senhaDeLogin);

        Context context = new Context();
        context.set("CONTEXTOUSUARIO", contextoUsuario);

        new RecarregaContextoUsuarioBO().execute(context);

        // The user is read back from contextoUsuario after the BO runs, so later steps such as
        // getLogin use whatever user the BO left there.
        usuario = contextoUsuario.getUsuarioLogado();

        //execução das modificações de senha
        IModificarSenhaService modificarSenha = ServiceManager.get(IModificarSenhaService.class, false);
        // When no such service is returned, the password passed in is kept for the relogin below.
        if (modificarSenha != null) {
            senhaDeLogin = modificarSenha.modificarSenha(usuario.getLogin(), senhaDeLogin);
        }

        Segmento segmento = new Segmento();
        segmento.setIdSegmento(idSegmento);
        segmento = (Segmento) RecarregaEntidadeBO.recarregaEntidade(segmento);

        // An id of 0 is treated as not found, and null is stored instead of an empty object. The
        // segment follows the same rule.
        Sim3gThreadLocal.setUsuario(usuario.getIdUsuario() == 0L ? null : usuario);
        Sim3gThreadLocal.setSegmento(segmento.getIdSegmento() == 0 ? null : segmento);

        ILoginController loginController = ServiceManager.get(ILoginController.class);
        
        ContextoUsuario contextoUsuarioLogin = contextoUsuario;
        loginController.setContextoUsuario(contextoUsuarioLogin);
        
        // The controller is initialized only after its user context is set, and before
        // getUsuarioSessao is used to log in.
        loginController.inicializa();

        //relogando o usuario na sessao
        loginController.getUsuarioSessao().logar(usuario.getLogin(), senhaDeLogin, false, false);

        //inicializando as configuracoes dentro do contexto
        new InicializaConfiguracaoBO().execute(context);

    }

    public void carregarIdioma(String idioma) throws Exception {
        final ILoginController loginController = ServiceManager.get(ILoginController.class);
        loginController.inicializa();
        loginController.getUsuarioSessao().setI18n(LocaleUtils.parseLocale(idioma));
    }

}
