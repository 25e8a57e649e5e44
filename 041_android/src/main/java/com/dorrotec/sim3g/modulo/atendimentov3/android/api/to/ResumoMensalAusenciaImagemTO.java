/*
 * Empty class with no fields or methods; instances carry no data.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.to;

public class ResumoMensalAusenciaImagemTO {
}
