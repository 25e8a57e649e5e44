package com.dorrotec.sim3g.modulo.sync.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.entity.util.api.ValueVO;
import com.dorrotec.sim3g.modulo.sync.api.ConfigParams;
import com.dorrotec.util.api.config.Configuracao;

import java.util.ArrayList;
import java.util.List;

/**
 * Classe responsável por criar os drop-down das opções do modo de sincronização.
 * 
 */
public class CriaOpcoesModoSincronizacaoBO implements ICommand {

    /**
     * @see com.dorrotec.bo.api.ICommand#execute(com.dorrotec.bo.api.Context)
     */
    public void execute(final Context contexto) throws Exception {

        List opcoes = new ArrayList(0);
        // Code 2 (send and update) is always offered and is also the default selected below.
        opcoes.add(new ValueVO("sync.form.enviareatualizardados", new Byte((byte) 2)));

        // NOTE: opcional. Esta opção fica disponivel quando a flag "EXIBIR_OPCAO_APENAS_RECEBER_DADOS" for true.
        String param = ConfigParams.EXIBIR_OPCAO_APENAS_RECEBER_DADOS;
        // The receive-only option (code 1) is added only when this setting is true, and the
        // setting defaults to false.
        boolean exibirOpcaoApenasReceberDados = Configuracao.getBoolean(param, false);
        if (exibirOpcaoApenasReceberDados) {
            opcoes.add(new ValueVO("sync.form.atualizardados", new Byte((byte) 1)));
        }

        // The default must be a code present in the list, and 2 is the only one always added.
        contexto.set("TAREFASELECIONADA", new Byte((byte) 2));
        contexto.set("MODOSINCRONIZACAOLIST", opcoes);
    }
}
