/*
 * Five two-letter constants with no fields, codes or methods attached.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.webservice.consultacliente.util;

public enum EUnidadesFederativasSuframa {
    AM, RR, AP, AC, RO;
}
