package com.dorrotec.sim3g.entity.api.enums;

/**
 * Enum que representa as informações de um logotipo (nome, descricao, etc).
 */
public enum ELogotipo
{
    /**
     * A null ambiente means verificaAmbiente returns false for every argument, including null.
     */
    LOGIN_SOFTWARE("sim3g.login.software.logotipo", "Tela de login - Software", null, true),
    WEB_TOPO_SOFTWARE("sim3g.web.topo.software.logotipo", "Web - Logotipo superior - Software", ESglAmbiente.WEB, true),
    WEB_MENU_ICONE("sim3g.web.menu.icone", "Web - Icone", ESglAmbiente.WEB, false),

    /**
     * The key starts with "sim3g.login" although ambiente is WEB, so the key prefix does not
     * indicate the ambiente.
     */
    WEB_TOPO_LOGIN("sim3g.login.logotipo.principal", "Tela de login - Logotipo", ESglAmbiente.WEB, true),
    WEB_TELA_PRINCIPAL("sim3g.web.tela.principal.logotipo", "Web - Tela principal", ESglAmbiente.WEB, true),
    WEB_ICONE("sim3g.web.icone.logotipo", "Web - Ícone", ESglAmbiente.WEB, false),

    RELATORIO_PADRAO("sim3g.relatorio.padrao.logotipo", "Relatório - Padrão", null, false);

    private String chave;
    private String descricao;
    private ESglAmbiente ambiente;
    private boolean isLink;

    private ELogotipo(String chave, String descricao, ESglAmbiente ambiente, boolean isLink)
    {
        this.chave = chave;
        this.descricao = descricao;
        this.ambiente = ambiente;
        this.isLink = isLink;
    }

    public String getChave()
    {
        return chave;
    }

    public String getDescricao()
    {
        return descricao;
    }

    public ESglAmbiente getAmbiente()
    {
        return ambiente;
    }

    public boolean isLink()
    {
        return this.isLink;
    }

    /**
     * @return the nome em letras maiúsculas.
     */
    @Override
    public String toString()
    {
        // Names are already uppercase, so this equals name(), e.g. "WEB_ICONE".
        return this.name().toUpperCase();
    }

    /**
     * Compara se o logotipo é igual a uma determinada string.
     */
    public boolean isEquals(String s)
    {
        // Matches without regard to case: "web_icone" matches WEB_ICONE, and null returns false.
        return this.name().equalsIgnoreCase(s);
    }

    /**
     * Verifica se o tipo de logotipo possui o ambiente passado.
     */
    public boolean verificaAmbiente(ESglAmbiente ambiente)
    {
        return (this.ambiente != null && this.ambiente.equals(ambiente));
    }

}
