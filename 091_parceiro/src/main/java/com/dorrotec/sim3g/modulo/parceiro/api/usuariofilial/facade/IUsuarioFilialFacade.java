/*
 * Declares the operations on one user's branch links: listing, searching, linking, removing and
 * choosing a default. Besides getEventDelegator, only exibirNomeUsuario returns a value; the
 * others are void, and the delegator is typed to IUsuarioFilialFacadeListener, whose callbacks
 * carry lists of UsuarioFilialTO and ComboTO.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.usuariofilial.facade;

import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.parceiro.api.usuariosegmento.to.UsuarioFilialTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface IUsuarioFilialFacade
{

	public abstract EventDelegatorFactory.IEventDelegator<IUsuarioFilialFacadeListener> getEventDelegator();
        
        public void listarTodasFiliais() throws Exception;

	public void pesquisarFilial(String pesquisaFilial) throws Exception;

	public void listarSegmentos() throws Exception;
	
	public void definirPadrao(Long idFilial) throws Exception;

	public void removerUsuarioFilial(Long idUsuarioFilial) throws Exception;
	
	public void buscarFilialPadrao() throws Exception;

	public void gravar(UsuarioFilialTO usuarioFilial) throws Exception;

    /**
     * Unlike the other operations, it takes the user id as an argument and returns the Usuario
     * directly.
     */
    public Usuario exibirNomeUsuario(Long idUsuario) throws Exception;

}
