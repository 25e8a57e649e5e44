/*
 * Takes all of its comparison logic from ComparaEntidadesPorOrdem and adds no members.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.safra;

import com.dorrotec.entity.util.api.comparator.ComparaEntidadesPorOrdem;

public class ComparaSafraPorOrdem extends ComparaEntidadesPorOrdem
{
}
