package com.dorrotec.sim3g.modulo.parceiro.api.bloqueio;

import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

/**
 * Drives blocking for one blockable entity. It notifies the screen through
 * IBloqueioFacadeListener.
 */
public interface IBloqueioFacade {


	public void carrregaDadosIniciaisDeBloqueio(IIPedidoBloqueioFacade pedido, 
			Long idEntidadeCorrente, Long idEntidadeComplementar,
			Long idTipoBloqueio) throws RepositoryException, Exception;
	
	/**
	 * Both keys come first, then both counter-keys. toHashCode and the listener's
	 * atualizaabretelabloqueio use the same order.
	 */
	public void verificaBloqueio(String chaveInicio,String chaveFim, String contraChaveInicio ,String contraChaveFim)  throws Exception;
	
	public void setAceitaAprovacao(boolean aceitaAprovacao, String usuario) throws Exception;
	
	public boolean naoPermiteRequererAprovacaoOuAutorizacao();
	
	public void concluiGravacao() throws Exception;
	
	public void concluiFinalizacao() throws Exception;
	
	public String getFase();
	
    public void alteraDadosDeBloqueio(IIPedidoBloqueioFacade pedido, Long idEntidadeCorrente,
    		  Long idEntidadeComplementar, Long idTipoBloqueio, String usuarioAutorizador
    		  ) throws Exception;
    
    public void solicitaGravacao() throws Exception;
    
    public void solicitaFinalizacao() throws Exception;
    
	public boolean requerAprovacao();
	
	/**
	 * Define se a entidade preenchida nos campos será sempre bloqueada.
	 * 
	 * @param edicao
	 */
	public void setSempreBloquear(boolean edicao);
	
	/**
	* Gera o hash a partir das chaves e contrachaves informadas.
	* 
	*/
	public String toHashCode(String chaveInicio, String chaveFim,String contraChaveInicio, String contraChaveFim)throws Exception ;
	
	/**
	 * 
	 * @param bloqueiaEdicao
	 * @param statusCadastro
	 * @throws Exception
	 */
	public void alteraBloqueia(boolean bloqueiaEdicao, String statusCadastro) throws Exception;
	
	
	/**
	 * <p>
	 * Retorna o listener do Facade para atualização dos componentes da tela
	 * correspondente.
	 * <p/>
	 */
	
	public IBloqueioFacadeListener getListener();
	/**
	 * Listeners registered here receive the screen updates declared in IBloqueioFacadeListener.
	 */
	public EventDelegatorFactory.IEventDelegator<IBloqueioFacadeListener> getEventDelegator();

}
