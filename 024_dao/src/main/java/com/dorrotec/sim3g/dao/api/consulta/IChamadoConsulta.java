/*
 * Declares the widest query type in this package over IConsulta. Its void operations take strings,
 * dates, Parceiro values or lists, type entities, flags, ids, a Usuario or another query object.
 * The result method getChamadoTO takes a Class and returns a raw List. Every method except
 * setMaxResult and setProjectionId may throw DAOException. Three int constants sit beside
 * tipoRelacionamento, which pairs an int code with a Usuario.
 */
package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.chamado.Chamado;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoChamado;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoImpacto;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoOrigem;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoSituacaoChamado;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoUrgencia;

import java.util.Date;
import java.util.List;

public interface IChamadoConsulta extends IConsulta {

	/**
	 * Three distinct int codes, 1 to 3; tipoRelacionamento is the only method here that takes an
	 * int together with a Usuario.
	 */
	public static final int SOLICITANTE = 1;
	public static final int RESPONSAVEL = 2;
	public static final int EXPECTADOR = 3;

	public void numeroChamado(String numeroChamado) throws DAOException;
	public void numeroChamadoCliente(String numeroChamadoCliente) throws DAOException;
	public void periodoAbertura(Date dataInicio, Date dataFim) throws DAOException;
	public void parceiro(Parceiro parceiro) throws DAOException;
	public void parceiro(List<Parceiro> parceiros) throws DAOException;
	public void somenteAbertos() throws DAOException;
	public void somenteAbertosCliente() throws DAOException;
	/**
	 * Takes a whole IUsuarioConsulta rather than a Usuario, so a query over users is handed into
	 * this one as a single argument; IControleDocumentoConsulta.inLocal does the same with
	 * ILocalConsulta.
	 */
	public void inResponsavel(IUsuarioConsulta usuarioConsulta) throws DAOException;
	public void ordenaPorPrioridade() throws DAOException;
	public void ordenaPorUltimaAtualizacao() throws DAOException;
	public void tipoOrigem(TipoOrigem tipoOrigem) throws DAOException;
	/**
	 * The incluir flag travels with the TipoSituacaoChamado;
	 * IChamadoExpectadorConsulta.perfilAcesso uses the same pairing of an entity with a boolean
	 * incluir.
	 */
	public void tipoSituacao(TipoSituacaoChamado tipoSituacao, boolean incluir) throws DAOException;
	public void tipoUsuario(TipoUsuario tipoUsuario) throws DAOException;
	public void finalizado(boolean finalizado) throws DAOException;
	/**
	 * Overload of tipoUsuario that takes a raw List, so the element type is not checked at compile
	 * time.
	 */
	public void tipoUsuario(List tiposUsuario) throws DAOException;
	/**
	 * Takes a raw List named criterios; IBaseConhecimentoConsulta declares the same or(List)
	 * signature.
	 */
	public void or(List criterios) throws DAOException;
	public void tipoChamado(TipoChamado tipoChamado) throws DAOException;
	public void tipoUrgencia(TipoUrgencia tipoUrgencia) throws DAOException;
	public void tipoImpacto(TipoImpacto tipoImpacto) throws DAOException;
	public void tipoRelacionamento(int tipoRelacionamento, Usuario usuario) throws DAOException;
	public void tituloChamado(String tituloChamado) throws DAOException;
	/**
	 * Takes a primitive long, so unlike chamadoEstaCategorizado(Long) below, no null id can be
	 * passed.
	 */
	public void id(long id) throws DAOException;
	/**
	 * One of only two methods here, with setProjectionId, that declare no DAOException.
	 */
	public void setMaxResult(int maxResult);
	
	/**
	 * Sumarizacao para trazer apenas os dados relevantes do chamado e seus relacionamentos.
	 */
	public List getChamadoTO(Class classeTO) throws DAOException;

	
	/**
	 * Retorno apenas Chamado.pk 
	 */
	public void selectId() throws DAOException;
	/**
	 * Takes no argument and throws nothing checked, unlike selectId just above, which also takes
	 * no argument but may throw DAOException.
	 */
	public void setProjectionId();

	//**************************************
	//* CHAMADOS SERVICE DESK
	//**************************************
	/**
	 * Chamados do dominio de parcerioas do tipousuario = SU, reorganizado conforme regras de 
	 * apresentação do SERVICE DESK
	 */
	public void consultaChamadosServiceDesk() throws DAOException;

	/**
	 * incluirAnexo is a boxed Boolean, so null is possible as well as true and false;
	 * chamadoInterno at the end of the interface takes a Boolean the same way.
	 */
	public void conteudoChamado(String conteudoChamadoServiceDesk, Boolean incluirAnexo) throws DAOException; 	
	/**
	 * atualizados, somenteNaoLidos and somenteLidos share this exact list of a Usuario and five
	 * booleans, so callers must pass the flags in the same order to each of the three.
	 */
	public void atualizados(Usuario usuarioSolicitante, boolean chamadoInterno, boolean incluirAbertos, boolean incluirEncerrados, boolean allSdResponsavel, boolean allSdExpectador) throws DAOException;
	public void somenteNaoLidos(Usuario usuarioSolicitante, boolean chamadoInterno, boolean incluirAbertos, boolean incluirEncerrados, boolean allSdResponsavel, boolean allSdExpectador) throws DAOException;
	public void somenteLidos(Usuario usuarioSolicitante, boolean chamadoInterno, boolean incluirAbertos, boolean incluirEncerrados, boolean allSdResponsavel, boolean allSdExpectador) throws DAOException;

	/**
	 * Verifica os chamados atualizados do dominio de clientes do usuario solicitante.
	 */
	public void notificaChamadosServiceDesk(Usuario usuarioSolicitante) throws DAOException;

	public void chamadoEstaCategorizado(Long chamadoId) throws DAOException;
	
	public void chamadosCategorizados() throws DAOException;

	public void comANS() throws DAOException;

	public void distinct() throws DAOException;

	public void chamadosVinculados(Chamado chamado) throws DAOException;

	public void chamadoInterno(Boolean chamadoInterno) throws DAOException;
}
