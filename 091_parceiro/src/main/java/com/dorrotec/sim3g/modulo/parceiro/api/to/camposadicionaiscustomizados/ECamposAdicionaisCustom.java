package com.dorrotec.sim3g.modulo.parceiro.api.to.camposadicionaiscustomizados;

/**
 * Keys for custom additional fields. Each constant's campo string equals its own name, so
 * getCampo() and name() give the same text for every constant.
 */
public enum ECamposAdicionaisCustom {

     /**
      * Indicador para definir quais campos customizados serão exibidos na tela do usuário.
     */
	
    EXIBIR_CAMPOS_CUSTOM("EXIBIR_CAMPOS_CUSTOM"),
    /**
     * Chave para armazenar o campo adicionais.
     */
    DADOSCAMPOSADICIONAIS("DADOSCAMPOSADICIONAIS"),
    /**
     * Campo Adicional #1
     */
    CAMPO_ADICIONAL_1("CAMPO_ADICIONAL_1"),
    /**
     * Campo Adicional #2
     */
    CAMPO_ADICIONAL_2("CAMPO_ADICIONAL_2"),
    /**
     * Campo Adicional #3
     */
    CAMPO_ADICIONAL_3("CAMPO_ADICIONAL_3"),
    /**
     * Campo Adicional #4
     */
    CAMPO_ADICIONAL_4("CAMPO_ADICIONAL_4"),
    /**
     * Campo Adicional #5
     */
    CAMPO_ADICIONAL_5("CAMPO_ADICIONAL_5"),
    /**
     * Campo Adicional #6
     */
    CAMPO_ADICIONAL_6("CAMPO_ADICIONAL_6"),
    /**
     * Campo Adicional #7
     */
    CAMPO_ADICIONAL_7("CAMPO_ADICIONAL_7"),
    /**
     * Campo Adicional #8
     */
    CAMPO_ADICIONAL_8("CAMPO_ADICIONAL_8"),
    /**
     * Campo Adicional #9
     */
    CAMPO_ADICIONAL_9("CAMPO_ADICIONAL_9"),
    /**
     * Campo Adicional #10
     */
    CAMPO_ADICIONAL_10("CAMPO_ADICIONAL_10"),
    /**
     * Campo Adicional #11
     */
    CAMPO_ADICIONAL_11("CAMPO_ADICIONAL_11"),
    /**
     * Campo Adicional #12
     */
    CAMPO_ADICIONAL_12("CAMPO_ADICIONAL_12"),
    /**
     * Campo Adicional #13
     */
    CAMPO_ADICIONAL_13("CAMPO_ADICIONAL_13"),
    /**
     * Campo Adicional #14
     */
    CAMPO_ADICIONAL_14("CAMPO_ADICIONAL_14"),
    /**
     * Campo Adicional #15 
     */
    CAMPO_ADICIONAL_15("CAMPO_ADICIONAL_15"),
    /**
     * Componete combo custom #1
     */
    COMPONENTE_COMBO("COMPONENTE_COMBO"),
    /**
     * Componente texto custom #1
     */
    COMPONENTE_TEXT("COMPONENTE_TEXT"),
    /**
     * Componente numeric custom #1
     */
    COMPONENTE_NUMERIC("COMPONENTE_NUMERIC"),
    /**
     * Componente data custom #1
     */
    COMPONENTE_DATE("COMPONENTE_DATE"),
    /**
     * Componente radio custom #1
     */
    COMPONENTE_RADIO("COMPONENTE_RADIO");

    /**
     * Set only in the constructor and never reassigned, so each constant's key stays fixed.
     */
    private String campo;

    /**
     * @return the campo
     */
    public String getCampo() {
        // Returns the key string; for CAMPO_ADICIONAL_3 this is "CAMPO_ADICIONAL_3".
        return campo;
    }

    /**
     * Construtor do enum ECamposAdicionaisCustom
     * @param valor
     */
    ECamposAdicionaisCustom(String valor) {
        this.campo = valor;
    }

}
