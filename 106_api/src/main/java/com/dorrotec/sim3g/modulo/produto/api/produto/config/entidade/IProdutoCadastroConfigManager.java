package com.dorrotec.sim3g.modulo.produto.api.produto.config.entidade;

/**
 * Gerenciador de configurações do cadastro único do produto.
 *
 */
public interface IProdutoCadastroConfigManager {

    /**
     * Verifica se campo é visível.
     *
     * @param campo
     * @return true/false
     */
    boolean isCampoVisivel(EProdutoCadastroConfigCampo campo);

    /**
     * Verifica se campo é editável.
     *
     * @param campo
     * @return true/false
     */
    boolean isCampoEditavel(EProdutoCadastroConfigCampo campo);

    /**
     * Verifica se campo é obrigatório.
     *
     * @param campo
     * @return true/false
     */
    boolean isCampoObrigatorio(EProdutoCadastroConfigCampo campo);

    /**
     * Retorna a label do campo.
     *
     * @param campo {@link EProdutoCadastroConfigCampo}
     * @return String
     */
    String getCampoLabel(EProdutoCadastroConfigCampo campo);
}
