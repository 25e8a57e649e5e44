package com.dorrotec.sim3g.modulo.viagem.api.facade;

import com.dorrotec.sim3g.modulo.viagem.api.listener.IPesquisaViagemListener;
import com.dorrotec.sim3g.modulo.viagem.api.to.DadosIniciaisPesquisaViagemTO;
import com.dorrotec.util.api.exception.WSException;

import java.util.Date;

/**
 * Executa as regras da View PesquisaViagens.
 * 
 */
public interface IPesquisaViagemFacade {
    
    /**
     * Searches and removals return void, so the view learns results only through listeners added
     * with adicionarListener. The permite methods also return nothing: a denied permission shows
     * only as the thrown exception.
     */
    public DadosIniciaisPesquisaViagemTO getDadosIniciaisPesquisaViagemTO() throws Exception;
    
	/**
	 * A partir dos parâmetros passados, pesquisa as viagens no sistema a
	 * fim de comparar com as viagens da View.
	 *
	 * Se profissional é nulo Então
	 * 		inicialize o profissional pelo usuário logado
	 * Fim Se
	 * Se não possuir direito para ver o profissional Então
	 * 		Exceção 'Profissional não autorizado'
	 * Fim Se
	 * 
	 * @param profissional
	 * @param nomeBusca
	 * @param dataMinimaBusca
	 * @param dataMaximaBusca
	 * @param aprovadas
	 * @param emitidas
	 * @param devolvidas
	 * @param order
	 * @throws Exception 
	 */
	public void pesquisarViagens(String profissional, String nomeBusca,	Date dataMinimaBusca, Date dataMaximaBusca, boolean aprovadas, boolean emitidas, boolean devolvidas, String order) throws Exception;
	
	/**
	 * Adiciona um listener da facade
	 *  
	 * @param listener
	 */
	public void adicionarListener(IPesquisaViagemListener listener);
	
	/**
	 * Remove o listener da facade
	 *  
	 * @param listener
	 */
	public void removerListener(IPesquisaViagemListener listener);
	
	/**
	 * Remove a viagem do profissional.
	 * 
	 * Se profissional for nulo Então 
	 * 		inicializa profissional pelo usuario logado 
	 * Fim Se
	 * 
	 * Se não possuir direito para remover do profissional Então 
	 * 		Exceção 'Profissional não autorizado' 
	 * Fim Se
	 * 
	 * Se não houver a viagem Então 
	 * 		Exceção 'Viagem não existe' 
	 * Fim Se
	 * 
	 * Se viagem não pertence ao profissional 
	 * 		Exceção 'Viagem não pertence ao profissional '
	 * 
	 * Se viagem não pode ser removida Então 
	 * 	Se viagem já aprovada Então 
	 * 		Exceção	"Não pode remover viagem aprovada" 
	 * 	SENÃO 
	 * 		"Não pode remover viagem emitida" 
	 * 	Fim Se
	 *  Fim Se
	 *  
	 * Remove a viagem Notifica sucesso # reinicia a pesquisa (caso tenham
	 * viagens novas de outros profissionais).
	 * 
	 * @param viagem
	 */
	public void removerViagem(String viagem) throws Exception;
	
	/**
	 * Altera o profissional que estará na view de Pesquisar Viagem
	 * 		
	 * @param profissional
	 * @throws WSException 
	 */
	public void alterarProfissional(String profissional) throws WSException;
	
	/**
	 * Se profissional não possui direito de manipular publicações Então 
	 * 		Exceção 'Permissão não concedida'
	 * 
	 * @throws Exception
	 */
	public void permiteAdicionarViagem() throws Exception;
	
	
	/**
	 * Se profissional não possui direito de manipular publicações 
	 * Então Exceção 'Permissão não concedida'
	 * @param profissional
	 * @param viagem
	 * @throws WSException 
	 */
	public void permiteRemoverViagem(String profissional, String viagem) throws WSException;
	
	
	/**
	 * Se profissional não possui direito de manipular publicações Então 
	 * 		Exceção 'Permissão não concedida'
	 * @throws WSException 
	 */
	public void permiteVisualizarViagem() throws WSException;
	
	
	/**
	 * Se profissional não possui direito de manipular publicações 
	 * Então Exceção 'Permissão não concedida'
	 * @throws WSException 
	 */
	public void permiteAprovarViagem() throws WSException;
	
	
	/**
	 * Se profissional não possui direito de manipular publicações Então 
	 * 		Exceção 'Permissão não concedida'
	 * 
	 * @throws WSException
	 */
	public void permiteEmitirRelatorio() throws WSException;
}
