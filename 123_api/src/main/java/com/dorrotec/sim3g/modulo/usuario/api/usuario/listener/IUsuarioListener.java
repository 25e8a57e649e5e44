/*
 * Slick grid listener for UsuarioTO rows that adds two anonymization callbacks: one given a user's
 * primary key, one with none.
 */
package com.dorrotec.sim3g.modulo.usuario.api.usuario.listener;

import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.UsuarioTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IUsuarioListener extends ISlickGridListener<UsuarioTO> {

    void anonimizarDialog(Long pk);
    void anonimizar();
}
