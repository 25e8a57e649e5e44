/*
 * Plain constants; unlike the sibling enums, toString here returns the constant name.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.operacaocadastro;

public enum ESglLocalExibicao {
    PARCEIRO,
    LOCAL,
    CONTATO,
    LEAD
}
