/*
 * Converts ParceiroBancoEntity objects, which wrap Parceiro records, into ParceiroBancoTO transfer
 * objects. The conversion itself is inherited from ASlickGridParser, which receives both classes
 * here.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.parceirobanco.model;

import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.modulo.logic.slickgrid.parser.ASlickGridParser;
import com.dorrotec.sim3g.modulo.parceiro.api.parceirobanco.to.ParceiroBancoTO;

/**
 * Parser da classe ParceiroBancoEntity para ParceiroBancoTO
 *
 */
public class ParceiroBancoParser extends ASlickGridParser<ParceiroBancoEntity, Parceiro, ParceiroBancoTO>
{
    public ParceiroBancoParser()
    {
        super(ParceiroBancoEntity.class, ParceiroBancoTO.class);
    }
}
