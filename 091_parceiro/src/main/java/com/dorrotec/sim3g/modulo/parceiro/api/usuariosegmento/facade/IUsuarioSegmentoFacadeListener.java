/*
 * Callbacks that carry segment-facade results: branches as ComboTO items, segment links as
 * UsuarioSegmentoTO lists or a single entry, and the id of the default link.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.usuariosegmento.facade;

import com.dorrotec.sim3g.modulo.parceiro.api.usuariosegmento.to.UsuarioSegmentoTO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface IUsuarioSegmentoFacadeListener {

    public void atualizarFiliais(List<ComboTO> filiais);

    public void atualizarSegmentoList(List<UsuarioSegmentoTO> usuariosFiliais);

    public void atualizarUsuarioSegmentoVinculado(UsuarioSegmentoTO usuarioFilial);

    /**
     * Takes a primitive long, so the default id can never arrive as null.
     */
    public void atualizarSegmentoVinculadoPadrao(long i);

    public void atualizarUsuarioSegmentoVinculados(List<UsuarioSegmentoTO> usuariosFiliais);
}
