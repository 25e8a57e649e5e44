package com.dorrotec.sim3g.modulo.controleacesso.api.bo.usuario;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.service.IGetParam;

/**
 * Verifica se a senha do usuário está próxima da expiração ou já expirou.
 */
public class VerificaExpiracaoSenhaBO implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {
		IGetParam getParam = (IGetParam) ServiceManager.get(IGetParam.class);
		// The check runs only when this parameter is true. An unset parameter counts as false, so
		// by default no password is checked or blocked.
		boolean calculaDataExpiracao = getParam.getBoolean("sim3g.usuario.senha.idnCalculaDataExpiracaoSenha", false);
		if (calculaDataExpiracao) {
			Usuario usuario = (Usuario) contexto.get("USUARIO");
			// This difference is compared against diasAviso below, so both must be in the same
			// unit.
			long diferenca = DateUtil.calculaDiferencaEntreDatas(usuario.getDataExpiracaoSenha(), (DateUtil.newDate()));
			// Senha foi expirada
			if (diferenca <= 0){
				// Logando possíveis problemas nos parâmetros ou na coluna tempoExpiracaoSenha do registro do usuário
				generateLogs(usuario, null);
				// Zero counts as expired. Logs are written before the throw so that bad data is
				// recorded even though the login stops here.
				throw new SenhaExpiradaException("exception.login.senhaexpirada");
			}
			// Defaults to 5 when unset. A value of zero or less turns the warning off.
			int diasAviso = getParam.getInt("sim3g.usuario.senha.diasAvisoTrocaSenha", 5);
			if (diasAviso > 0 && diferenca <= diasAviso) {
				// Logando possíveis problemas nos parâmetros ou na coluna tempoExpiracaoSenha do registro do usuário
				contexto.set("MENSAGEMEXPIRACAO", "login.alerta.senhaexpirando"); 
				// The caller reads MENSAGEMEXPIRACAO and DIASEXPIRACAO. DIASEXPIRACAO holds a
				// Long.
				contexto.set("DIASEXPIRACAO", new Long(diferenca));
				generateLogs(usuario, diasAviso);
			}	
		}		
	}

	/**
	 * Função para logar erros relacionados ao tempo de expiração da senha do usuário
	 * 
	 * @param usuario
	 * @param diasAviso
	 */
	private void generateLogs(Usuario usuario, Integer diasAviso) {
		long tempoExpiracaoSenha = usuario.getTempoExpiracaoSenha();
		// diasAviso is non-null only on the warning path. For example, with diasAviso 5 and
		// tempoExpiracaoSenha 3, every fresh password is already inside the warning window.
		if (diasAviso != null && diasAviso >= tempoExpiracaoSenha) {
			String warn = String.format("O par\u00e2metro %s est\u00e1 definido para %s e a coluna Usuario.tempoExpiracaoSenha do Usuario de idUsuario = %s est\u00e1 com o valor %s. " +
					"Desta forma toda vez que o usu\u00e1rio logar vai ver a mensagem de que a senha vai expirar. " +
					"Favor alerar o par\u00e2metro ou o registro do usu\u00e1rio!",
					"sim3g.usuario.senha.diasAvisoTrocaSenha", diasAviso, usuario.getPK(), tempoExpiracaoSenha);
			Log.getLogger(getClass()).warn(warn);
		}
		// This runs on both paths, because a non-positive tempoExpiracaoSenha is logged whenever
		// either path calls here.
		if (tempoExpiracaoSenha <= 0) {
			String error = String.format("O Usuario de idUsuario = %s est\u00e1 com o valor da coluna tempoExpiracaoSenha = %s. " +
					"Desta forma a senha sempre estar\u00e1 expirada, favor corrigir isto em banco!",
					usuario.getPK(), tempoExpiracaoSenha);
			Log.getLogger(getClass()).error(error);
		}
	}

}
