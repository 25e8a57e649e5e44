/*
 * Callbacks that carry branch-facade results: segments as ComboTO items, branch links as
 * UsuarioFilialTO lists or a single entry, and the id of the default link.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.usuariofilial.facade;

import com.dorrotec.sim3g.modulo.parceiro.api.usuariosegmento.to.UsuarioFilialTO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface IUsuarioFilialFacadeListener
{

    public void atualizarSegmentos(List<ComboTO> segmentos);
    public void atualizarFilialList(List<UsuarioFilialTO> filiais);
    public void atualizarFiliaisVinculadas(List<UsuarioFilialTO> filiais);
    public void atualizarFilialVinculada(UsuarioFilialTO filialVinculada);
    /**
     * Takes a primitive long, so the default id can never arrive as null.
     */
    public void atualizarFilialVinculadaPadrao(long i);
}
