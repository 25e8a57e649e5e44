package com.dorrotec.sync.api;

import com.dorrotec.util.api.lang.Validate;

import java.io.File;

import org.apache.commons.lang3.StringUtils;

/**
 * Classe de abstração para geração dos caminhos/arquivos necessários para etapa de sincronização.
 *
 */
public class SyncResume {

    /**
     * Nome do diretório no qual o módulo de sincronização efetuará o download dos dados (bases de dados) do banco servidor e realizará
     * a persistência no cliente.
     */
    private static final String dataTransferDir = "data";

    /**
     * Nome do diretório no qual o módulo de sincronização efetuará o download dos dados (bases de dados) do banco servidor
     * necessários à atualização de versão.
     */
    private static final String updateTransferDir = "update";

    /**
     * Nome do diretório "bruto" utilizado em todo o processo de sincronização
     */
    private static final String transferDir = "transfer";

    /**
     * Arquivo contendo a relação de tabelas/linhas utilizadas obtidas durante o processo de sincronização do banco servidor, 
     * utilizado normalmente em etapas posteriores como genérico (para quem necessita ter acesso aos dados sem se importar com o campo ws_dv_id)
     */
    private static final String dataTransferFile = "data.transfer";

    /**
     * Arquivo contendo a relação de tabelas/linhas utilizadas obtidas durante o processo de sincronização do banco servidor, utilizado normalmente por updaters 
     * pois o mesmo mantém o campo ws_dv_id
     */
    private static final String updateTransferFile = "update.transfer";

    /**
     * Retorna o diretório (genérico) onde o módulo de sincronização realizará o download dos dados (bases de dados) do banco servidor e realizará
     * a persistência no cliente.
     * @param rootDir Diretório "pai" no qual foi criado o diretório de sincronização.
     * @return diretório onde o módulo de sincronização realizará o download dos dados (bases de dados) do banco servidor e realizará
     * a persistência no cliente.
     */
    public static File getDataTransferDir(File rootDir) {
        // Resolves to rootDir plus "/transfer/data". For example, rootDir "/app" gives
        // "/app/transfer/data". The leading "/" does not escape rootDir because File(parent,
        // child) appends the child to the parent.
        return new File(rootDir, StringUtils.join(new String[]{"/", transferDir, "/", dataTransferDir}));
    }

    /**
     * Retorna o diretório no qual o módulo de sincronização realizará o download dos dados (bases de dados) do banco servidor e realizará
     * a persistência no cliente para ser efetuada posteriormente a atualização de versão. (somente dados necessários a atualização de versão)
     * @param rootDir Diretório "pai" no qual foi criado o diretório de sincronização.
     * @return diretório onde o módulo de sincronização realizará o download dos dados (bases de dados) do banco servidor e realizará
     * a persistência no cliente.
     */
    public static File getUpdateTransferDir(File rootDir) {
        // Same layout as the data directory, but ending in "update". For example, rootDir "/app"
        // gives "/app/transfer/update".
        return new File(rootDir, StringUtils.join(new String[]{"/", transferDir, "/", updateTransferDir}));
    }

    /**
     * Retorna o diretório bruto utilizado em todo o processo de sincronização
     * @param rootDir Diretório "pai" no qual foi criado o diretório de sincronização.
     * @return diretório bruto utilizado em todo o processo de sincronização
     */
    public static File getServerTransferDir(File rootDir, String login, String cnpj) {
        // StringUtils.join turns null elements into empty text. Every character of cnpj outside
        // letters, digits, '.' and '-' becomes '_'. For example, login "user" and cnpj
        // "12.345/0001-99" give "transfer/user_12.345_0001-99".
        String transDir = StringUtils.join(new String[]{
            transferDir, "/",
            login,
            "_",
            StringUtils.replacePattern(cnpj, "[^a-zA-Z0-9.-]", "_")
        });
        File server = new File(rootDir, transDir);
        return server;
    }

    /**
     * Retorna o local no qual deve ficar posicionado o arquivo com a relação de tabelas/linhas utilizadas obtidas durante o processo de sincronização do banco servidor, 
     * utilizado normalmente em etapas posteriores como genérico (para quem necessita ter acesso aos dados sem se importar com o campo ws_dv_id)  
     * @param dataTransferDir diretório no qual o módulo de sincronização efetuará o download dos dados (bases de dados) do banco servidor e realizará
     * a persistência no cliente.
     * @return local no qual deve ficar posicionado as linhas utilizadas no processo de sincronização.
     */
    public static File getDataTransferFile(File dataTransferDir) {
        // The check is a plain suffix test on the path text, so it accepts any directory whose
        // path ends in "data", including the output of getDataTransferDir.
        Validate.isTrue(StringUtils.endsWith(dataTransferDir.getPath(), SyncResume.dataTransferDir), "O dataTransferFile deve ficar na pasta definida pelo dataTransferDir");
        File transferFile = new File(dataTransferDir, dataTransferFile);
        return transferFile;
    }

    /**
     * Retorna o local no qual deve ficar posicionado o arquivo com a relação de tabelas/linhas utilizadas obtidas durante o processo de sincronização do banco servidor, 
     * utilizado normalmente por updaters pois o mesmo mantém o campo ws_dv_id.
     * @param updateTransferDir diretório no qual o módulo de sincronização realizará o download dos dados (bases de dados) do banco servidor e realizará
     * a persistência no cliente.
     * @return local no qual deve ficar posicionado as linhas utilizadas no processo de sincronização.
     */
    public static File getUpdateTransferFile(File updateTransferDir) {
        // Same suffix test as getDataTransferFile, here requiring the path to end in "update".
        Validate.isTrue(StringUtils.endsWith(updateTransferDir.getPath(), SyncResume.updateTransferDir), "O updateTransferFile deve ficar na pasta definida pelo updateTransferDir");
        File transferFile = new File(updateTransferDir, updateTransferFile);
        return transferFile;
    }

}
