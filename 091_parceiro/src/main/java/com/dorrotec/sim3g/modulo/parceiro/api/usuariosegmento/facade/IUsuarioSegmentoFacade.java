/*
 * Declares the operations on one user's segment links: removing, saving, listing, searching and
 * choosing a default. Besides getEventDelegator, only listarSegmentosUsuario and exibirNomeUsuario
 * return values. The other operations are void, and the delegator is typed to
 * IUsuarioSegmentoFacadeListener.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.usuariosegmento.facade;

import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.parceiro.api.usuariosegmento.to.UsuarioSegmentoTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.List;

public interface IUsuarioSegmentoFacade {

    public EventDelegatorFactory.IEventDelegator<IUsuarioSegmentoFacadeListener> getEventDelegator();

    public void remover(Long idSegmento) throws Exception;

    public void gravar(UsuarioSegmentoTO segmento) throws Exception;

    public List<Segmento> listarSegmentosUsuario() throws Exception;

    public void buscarSegmentoPadrao() throws Exception;

    public void listarFiliais() throws Exception;

    public void listarTodosSegmentos() throws Exception;

    /**
     * Takes two search inputs, a text and an id, and both are passed as String.
     */
    public void pesquisarSegmento(String pesquisaSegmento, String pesquisaId) throws Exception;

    /**
     * Takes no user id, unlike the branch facade's version of this method.
     */
    public Usuario exibirNomeUsuario() throws Exception;

    public void definirPadrao(Long idSegmento) throws Exception;
}
