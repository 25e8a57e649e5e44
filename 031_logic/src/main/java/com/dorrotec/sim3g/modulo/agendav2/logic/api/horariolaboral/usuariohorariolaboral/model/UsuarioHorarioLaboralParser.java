package com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.usuariohorariolaboral.model;

import com.dorrotec.sim3g.entity.api.model.UsuarioHorarioLaboral;
import com.dorrotec.sim3g.modulo.agendav2.api.to.UsuarioHorarioLaboralTO;
import com.dorrotec.sim3g.modulo.logic.slickgrid.parser.ASlickGridParser;

/**
 *
 * Parser que formata a lista de pesquisas basicas do slick grid
 *
 */
public class UsuarioHorarioLaboralParser extends ASlickGridParser<UsuarioHorarioLaboralEntity, UsuarioHorarioLaboral, UsuarioHorarioLaboralTO>
{
    /**
     * Construtor simples
     */
    public UsuarioHorarioLaboralParser()
    {
        // Gives the slick grid parser both the entity class and the TO class it converts rows
        // into.
        super(UsuarioHorarioLaboralEntity.class,UsuarioHorarioLaboralTO.class);
    }
}
