package com.dorrotec.sim3g.modulo.parceiro.impl.visao360.painel.to;

/**
 * One row of the 360 view panel grid, handed to IVisao360PainelGridListener by the grid service.
 */
public class Visao360PainelGridTO {
}
