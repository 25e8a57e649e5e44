/*
 * Contract an order implements so block handling can call back into it. It covers the request,
 * commit and conclude steps for both save and finalization, a per-phase block check, its block
 * facade, and queries on transit and editability.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bloqueio;

public interface IIPedidoBloqueioFacade {
	public void solicitaFinalizacao() throws Exception;
	public void solicitaGravacao() throws Exception;
	public void commitFinalizacao() throws Exception;
	public void commitGravacao() throws Exception;
	public void concluiFinalizacao() throws Exception;
	public void concluiGravacao() throws Exception;
	
	public void verificaBloqueioAdapter(String fase) throws Exception;
	public IBloqueioFacade getFacadeBloqueio() throws Exception;
	public boolean emTransito();
	
	public boolean ambienteDeEdicaoMesmoDeCriacao();
	
	public boolean isEditavel(String fase);
	
}
