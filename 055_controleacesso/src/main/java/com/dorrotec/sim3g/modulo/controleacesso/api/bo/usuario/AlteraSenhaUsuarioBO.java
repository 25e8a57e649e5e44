/*
 * Validates and applies a new password for the USUARIO in the context, with some checks depending
 * on whether the logged-in USUARIOLOGADO's profile has idnAdministrador set. It first blocks a
 * pending change, then gathers empty-field and policy errors and checks the current password for
 * non-administrators. Next it checks the confirmation, transforms and encrypts the new password,
 * and rejects it if it matches the current or a recent password. Only then does it update the
 * user's fields, record the change and, on the web, forward it to an optional service. The Usuario
 * is changed in memory only; the chains in this module run GravaUsuarioBO afterwards to save it.
 */
package com.dorrotec.sim3g.modulo.controleacesso.api.bo.usuario;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.IWSUsuarioSenhaDAO;
import com.dorrotec.sim3g.dao.api.IWSUsuarioSenhaHistoricoDAO;
import com.dorrotec.sim3g.entity.api.enums.EnumSglOrigem;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.WSUsuarioSenha;
import com.dorrotec.sim3g.entity.api.model.WSUsuarioSenhaHistorico;
import com.dorrotec.sim3g.modulo.usuario.api.bo.usuario.CriptografaSenhaBO;
import com.dorrotec.sim3g.modulo.usuario.api.service.IModificarSenhaService;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.ValidationError;
import com.dorrotec.validation.api.exception.ValidationException;
import com.dorrotec.validation.api.type.AlfanumericoValidator;
import com.dorrotec.validation.api.type.LengthValidator;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Usado para alterar uma senha de um usuário
 */
public class AlteraSenhaUsuarioBO implements ICommand {

    /**
     * SENHAATUAL is only read for a non-administrator, so administrators may leave it null;
     * NOVASENHA and CONFIRMACAOSENHA are always trimmed and must be non-null.
     */
    public void execute(Context contexto) throws Exception {
        Usuario loginUsuarioLogado = (Usuario) contexto.get("USUARIOLOGADO");
        Usuario usuario = (Usuario) contexto.get("USUARIO");
        String senhaAtual = (String) contexto.get("SENHAATUAL");
        String novaSenha = (String) contexto.get("NOVASENHA");
        String confirmacaoSenha = (String) contexto.get("CONFIRMACAOSENHA");
        
        // A WSUsuarioSenha with idnReprovada 0 counts as a pending change. Changes made in
        // serialization mode are created with idnReprovada 0, so the user cannot change the
        // password again until that flag changes elsewhere.
        if (usuario.getWsUsuarioSenha() != null && usuario.getWsUsuarioSenha().getIdnReprovada() == 0) {
            throw new BusinessObjectException("exception.login.senha.alteracaopendente");
        }

        // Errors are collected here so that all empty fields and policy failures are reported
        // together in one ValidationException further down.
        List<ValidationError> errors = new ArrayList<ValidationError>(0);

        // Short-circuit evaluation means senhaAtual is only trimmed when the caller is not an
        // administrator.
        if (loginUsuarioLogado.getPerfilAcesso().getIdnAdministrador() == 0 && senhaAtual.trim().equals("")) {
            ValidationError ve = new ValidationError(usuario, "senhaAtual", "validation.string.notempty", novaSenha);
            errors.add(ve);
        }
        if (novaSenha.trim().equals("")) {
            ValidationError ve = new ValidationError(usuario, "novaSenha", "validation.string.notempty", novaSenha);
            errors.add(ve);
        }
        if (confirmacaoSenha.trim().equals("")) {
            ValidationError ve = new ValidationError(usuario, "confirmacaoSenha", "validation.string.notempty", confirmacaoSenha);
            errors.add(ve);
        }
        
        // The special-character parameter defaults to true when unset. When both conditions below
        // hold, two AlfanumericoValidator checks are attached to novaSenha, and a length check
        // using the user's own minimum is always added.
        IGetParam getParam = (IGetParam) ServiceManager.get(IGetParam.class);
        boolean aceitaCaracterEspecial = getParam.getBoolean("sim3g.usuario.senha.idnAceitaCaracterEspecial", true);
        boolean exigirAlfaNumerico = (usuario.getIdnExigeAlfanumerico() == 1) ? true : false;
        long comprimentoMinimo = usuario.getTamanhoSenhaMinimo();
        EmptyEntityValidator validator = new EmptyEntityValidator();
        if (exigirAlfaNumerico) {
            validator.get("novaSenha").add(new AlfanumericoValidator(2)).value(novaSenha);
        }
        if (!aceitaCaracterEspecial) {
            validator.get("novaSenha").add(new AlfanumericoValidator(1)).value(novaSenha);
        }
        validator.get("novaSenha").add(new LengthValidator().min(comprimentoMinimo)).value(novaSenha);

        // Policy failures are merged into the shared error list instead of being thrown on their
        // own.
        try {
            validator.isValid();
        } catch (ValidationException e) {
            for (int i = 0; i < e.getErrors().length; i++) {
                errors.add(e.getErrors()[i]);
            }
        }

        // This lookup can yield null, which is checked before modificarSenha is used below.
        IModificarSenhaService modificarSenha = (IModificarSenhaService) ServiceManager.get(IModificarSenhaService.class, false);

        IWSUsuarioSenhaDAO WsDao = (IWSUsuarioSenhaDAO) DAOFactory.getDao(WSUsuarioSenha.class);
        // The current password is verified only when there is no WSUsuarioSenha with the user's
        // PK, the caller is not an administrator, and no errors have been found so far. It is
        // encrypted by running CriptografaSenhaBO on the SENHA key, which leaves SENHA overwritten
        // in the context for later steps.
        if (WsDao.findByPk(usuario.getPK()) == null && loginUsuarioLogado.getPerfilAcesso().getIdnAdministrador() == 0 && errors.size() == 0) {
            contexto.set("SENHA", senhaAtual);
            new CriptografaSenhaBO().execute(contexto);
            String senhaAnterior = (String) contexto.get("SENHA");

            if (!senhaAnterior.equals(usuario.getSenha())) {
                throw new com.dorrotec.util.api.exception.ValidationException("configuracao.alterarsenha.senhaatualigual");
            }
        }

        // The empty-field and policy errors are thrown before the confirmation check, so a
        // mismatch is reported only once every field passes.
        if (errors.size() > 0) {
            throw new ValidationException("validation.exception", errors.toArray(new ValidationError[errors.size()]));
        }

        if (!novaSenha.equals(confirmacaoSenha)) {
            ValidationError ve = new ValidationError(usuario, "novaSenha", "configuracao.alterarsenha.senhasinvalidas", novaSenha);
            ValidationError ve1 = new ValidationError(usuario, "confirmacaoSenha", "configuracao.alterarsenha.senhasinvalidas", confirmacaoSenha);
            throw new ValidationException("validation.exception", new ValidationError[] { ve, ve1 });
        }

        // The stored password is already encrypted. The new one is passed through the optional
        // service and then encrypted, so the comparison below and the history check compare
        // encrypted values.
        String senhaAnterior = usuario.getSenha();
        if (modificarSenha != null) {
            novaSenha = modificarSenha.modificarSenha(usuario.getLogin(), novaSenha);
        }
        novaSenha = CriptografaSenhaBO.criptografaSenha(novaSenha);

        if (senhaAnterior.equals(novaSenha)) {
            ValidationError ve = new ValidationError(usuario, "novaSenha", "configuracao.alterarsenha.senhaiguais", novaSenha);
            throw new ValidationException("validation.exception", new ValidationError[] { ve });
        }

        // Verifica se a senha nova é igual a uma das últimas senhas do histórico, conforme a quantidade parametrizada
        int senhasHistorico = getParam.getInt("sim3g.usuario.senha.quantidadeHistoricoParaValidacao", 0);
        // The history depth defaults to 0, which skips the check. For example, a value of 3
        // compares the new encrypted password with each password that buscaUltimasSenhas returns
        // for a depth of 3.
        boolean senhaIgual = false;
        if (senhasHistorico > 0) {
            IWSUsuarioSenhaHistoricoDAO dao = (IWSUsuarioSenhaHistoricoDAO) DAOFactory.getDao(WSUsuarioSenhaHistorico.class);
            for (Object historico : dao.buscaUltimasSenhas(usuario, senhasHistorico)) {
                String senha = ((WSUsuarioSenhaHistorico) historico).getSenha();
                if (senha.equals(novaSenha)) {
                    senhaIgual = true;
                    break;
                }
            }
        }
        if (senhaIgual) {
            ValidationError ve = new ValidationError(usuario, "novaSenha", AppMessages.get("exception.login.senha.senhahistorico", senhasHistorico), novaSenha);
            throw new ValidationException("validation.exception", ve);
        }
        
        // The backup is filled only while it is null or empty, so later changes leave the first
        // saved value in place.
        if (usuario.getSenhaBackup() == null || usuario.getSenhaBackup().equals("")) {
            usuario.setSenhaBackup(usuario.getSenha());
        }

        // This equals senhaAnterior; it becomes senhaAntiga on the WSUsuarioSenha record.
        String senhaAlterada = usuario.getSenha();
        usuario.setSenha(novaSenha);

        usuario.setIdnExportadoErp((byte) 0);

        // With the expiry parameter on, tempoExpiracaoSenha is cast to int and must be above 0.
        // For example, a value of 0 throws an Exception that names the parameter and the user's
        // PK. With the parameter off, the expiry date is cleared.
        usuario.setDataCadastroSenha(DateUtil.newDate());
        boolean calculaDataExpiracao = getParam.getBoolean("sim3g.usuario.senha.idnCalculaDataExpiracaoSenha", false);
        int tempoExpiracao = (int) usuario.getTempoExpiracaoSenha();
        if (calculaDataExpiracao) {
            if (tempoExpiracao <= 0) {
                String message = String.format("Dados incorretos no banco: O parâmetro %s está com valor 1 e o campo Usuario.tempoExpiracaoSenha está com valor %s onde Usuario.idUsuario == %s. Favor corrigir o valor do campo Usuario.tempoExpiracaoSenha!", "sim3g.usuario.senha.idnCalculaDataExpiracaoSenha", tempoExpiracao, usuario.getPK());
                throw new Exception(message);
            }
            Date dataExpiracao = DateUtil.add(DateUtil.newDate(), tempoExpiracao);
            usuario.setDataExpiracaoSenha(dataExpiracao);
        } else {
            usuario.setDataExpiracaoSenha(null);
        }
        IAmbienteService ambiente = (IAmbienteService) ServiceManager.get(IAmbienteService.class);
        // In serialization mode a WSUsuarioSenha sharing the user's PK records the old and new
        // encrypted passwords with both flags at 0. It is attached to the user, which makes the
        // pending-change check block the next change.
        if (ambiente.isSerialization()) {
            WSUsuarioSenha us = new WSUsuarioSenha();
            us.setPK(usuario.getPK());
            us.setSenhaAntiga(senhaAlterada);
            us.setSenhaNova(novaSenha);
            us.setUsuario(usuario);
            us.setIdnProcessada((byte) 0);
            us.setIdnReprovada((byte) 0);
            us.setObservacao(null);
            IWSUsuarioSenhaDAO dao = (IWSUsuarioSenhaDAO) DAOFactory.getDao(WSUsuarioSenha.class);
            dao.persist(us);
            usuario.setWsUsuarioSenha(us);
        }

        // Adiciona senha atual do Usuario no historico de alterações de senhas.
        IWSUsuarioSenhaHistoricoDAO dao = (IWSUsuarioSenhaHistoricoDAO) DAOFactory.getDao(WSUsuarioSenhaHistorico.class);
        // The history row stores the previous encrypted password, not the new one. sglOrigem stays
        // unset when the environment is not Android, web or Windows.
        WSUsuarioSenhaHistorico usuarioSenhaHistorico = new WSUsuarioSenhaHistorico();
        usuarioSenhaHistorico.setUsuario(usuario);
        usuarioSenhaHistorico.setDataAlteracao(DateUtil.newDate());
        usuarioSenhaHistorico.setHoraAlteracao(TimeUtils.newTime());
        usuarioSenhaHistorico.setSenha(senhaAnterior);

        if (ambiente.isAndroid()) {
            usuarioSenhaHistorico.setSglOrigem(EnumSglOrigem.SIM3G_ANDROID.toString());
        } else if (ambiente.isWeb()) {
            usuarioSenhaHistorico.setSglOrigem(EnumSglOrigem.SIM3G_WEB.toString());
        } else if (ambiente.isWindows()) {
            usuarioSenhaHistorico.setSglOrigem(EnumSglOrigem.SIM3G_WINDOWS.toString());
        }
        dao.persist(usuarioSenhaHistorico);
        
        // This runs only after the WSUsuarioSenha and history rows have been persisted. The
        // service receives the new and previous passwords in encrypted form.
        if (ambiente.isWeb()) {
            IEnviaSenhaWebServiceService enviaSenhaService = (IEnviaSenhaWebServiceService) ServiceManager.get(IEnviaSenhaWebServiceService.class, false);
            if (enviaSenhaService != null) {

                boolean enviaSenha;
                try {
                    enviaSenha = enviaSenhaService.enviaSenha(novaSenha, usuario.getLogin(), senhaAnterior);
                } catch (Throwable e) {
                    e.printStackTrace();
                    String erpmsg = e.getMessage();
                    // The exception message is reread from its ISO-8859-1 bytes as UTF-8 before
                    // being wrapped in a BusinessObjectException.
                    byte[] bytes = erpmsg.getBytes("ISO-8859-1");
                    String erpmsg1 = new String(bytes, 0, bytes.length, "UTF-8");

                    throw new BusinessObjectException(erpmsg1, e);
                }

                // If the service returns false, the change is rejected with a
                // BusinessObjectException.
                if (!enviaSenha) {
                    throw new BusinessObjectException("configuracao.alterarsenha.falhawebservice");
                }
            }
        }

    }
}
