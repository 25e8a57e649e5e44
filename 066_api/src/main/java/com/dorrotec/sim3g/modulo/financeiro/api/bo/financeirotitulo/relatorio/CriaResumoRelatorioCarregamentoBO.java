/*
 * Declares an empty class with no members and no behavior.
 */
package com.dorrotec.sim3g.modulo.financeiro.api.bo.financeirotitulo.relatorio;

public class CriaResumoRelatorioCarregamentoBO {
}
