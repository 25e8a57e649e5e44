package com.dorrotec.sim3g.modulo.agricolav2.api.resumo.to;

/**
 * Holds one service row of the summary, as the DAO's getListResumo builds it.
 */
public class ProjetoAgricolaResumoServicoTO{
}
