/*
 * Builder that produces UsuarioHorarioLaboralEntity objects for UsuarioHorarioLaboral records; its
 * behaviour comes from GenericBuilder, which the constructor hands the entity class.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.usuariohorariolaboral.model;

import com.dorrotec.model.api.GenericBuilder;
import com.dorrotec.sim3g.entity.api.model.UsuarioHorarioLaboral;

/**
 * Builder
 *
 */
public class UsuarioHorarioLaboralBuilder extends GenericBuilder<UsuarioHorarioLaboralEntity, UsuarioHorarioLaboral>
{
    public UsuarioHorarioLaboralBuilder()
    {
        super(UsuarioHorarioLaboralEntity.class);
    }
}
