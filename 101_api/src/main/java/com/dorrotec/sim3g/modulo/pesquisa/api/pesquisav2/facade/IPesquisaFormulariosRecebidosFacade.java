/*
 * Service contract for received forms. It saves answers sent as JSON objects or strings, and lists
 * and loads received results and single answers. It also keeps a working set of question images
 * that can be added, removed, retrieved, queried and reset. The list queries return void, so their
 * output can only leave through side effects such as the IFormulariosRecebidosListener delegator.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.entity.api.model.PesquisaPerguntaImg;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.listener.IFormulariosRecebidosListener;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to.json.PesquisaImagemTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to.json.PesquisaJsonTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to.json.PesquisaResultadoJsonTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaAvancadaTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;

import java.util.Date;
import java.util.List;

public interface IPesquisaFormulariosRecebidosFacade {

	EventDelegatorFactory.IEventDelegator<IFormulariosRecebidosListener> getEventDelegator();
	
	/**
	 * Takes a boxed service id and returns nothing, so it sets state that later calls on the same
	 * instance depend on.
	 */
	void setAtendimento(Long idAtendimento);
	
	/**
	 * Save overloads identify the survey either by numeric id or by a String uuid and accept the
	 * answer as a PesquisaResultadoJsonTO or as raw JSON text. The primitive-id forms cannot
	 * receive a null id, while the Long forms can.
	 */
	void salvarRespostaJSON(PesquisaResultadoJsonTO respostaJSON, long idPesquisa, Long idCliente, Long idLocal) throws Exception;
	
	void salvarRespostaJSON(PesquisaResultadoJsonTO respostaJSON, Long idPesquisa, Long idCliente, 
			Long idLocal, Long idUsuario, Long idConsultor) throws Exception;

	/**
	 * The only save overload that also takes a list of PesquisaImagemTO beside the answer.
	 */
	void salvarRespostaJSON(PesquisaResultadoJsonTO respostaJSON, long idPesquisa, List<PesquisaImagemTO> listImg, Long idCliente, Long idLocal)
			throws Exception;

	void salvarRespostaJSON(PesquisaResultadoJsonTO respostaJSON, String uuid, Long idCliente, Long idLocal) throws Exception;

	void salvarRespostaStringJSON(String respostaJSON, long idPesquisa, Long idCliente, Long idLocal) throws Exception;
	
	void salvarRespostaStringJSON(String respostaJSON, Long idPesquisa, Long idCliente, 
			Long idLocal, Long idUsuario, Long idConsultor) throws Exception;
	
	void salvarRespostaStringJSON(String respostaJSON, String uuid, Long idCliente, Long idLocal) throws Exception;

	PesquisaJsonTO getPesquisaTO(Long idPesquisa, boolean somenteLeitura) throws Exception;
	
	PesquisaResultadoJsonTO buscaRespostaJSON(Long idResposta) throws Exception;
		
	/**
	 * Filters include the survey name, company, client group, two date pairs and arrays of client,
	 * place and consultant ids. Two int values bound the result window and sortField sets the
	 * order.
	 */
	void getFormulariosRecebidosList(final String nomePesquisa, final long idEmpresa, final String codGrupoCliente, final Date dataInicio, final Date dataTermino,
			final Long[] idsClientes, final Long[] idsLocais, final Long[] idsConsultores, final Date periodoInicial, final Date periodoFinal, final int inicio,
			final int resultados, final String sortField, final Class classDefSession) throws Exception;
	
	/**
	 * Both lookups turn a primitive id into a String and declare only DAOException.
	 */
	String getLocal(long idLocal) throws DAOException;
	
	String getCliente(long idCliente) throws DAOException;
	
	void getPesquisasRecebidas(final PesquisaAvancadaTO pesquisaAvancadaTO, long idPesquisa) throws Exception;

	/**
	 * None of the image methods below declares a checked exception, so failures there can surface
	 * only as unchecked exceptions.
	 */
	void adicionarImagemPesquisaPergunta(final byte[] imagem, final byte[] miniatura, final Long codigoPesquisa, final Long codigoPergunta);

	void removerImagemPesquisaPergunta(final Long codImagem,final Long idPerguntaImagem);

	void retrieveImages(long idPesquisa);

	/**
	 * Works on the images loaded by the earlier image calls, filtered by question id.
	 */
	List<PesquisaImagemTO> getImagensPergunta(final Long idPergunta);

	void resetImages();

	List<PesquisaPerguntaImg> buscaImagensPeloId(long idPesquisa);

	/**
	 * Returns raw bytes for one image, unlike the list methods that return entities or
	 * PesquisaImagemTO objects.
	 */
	byte[] buscaImagemPeloId(long idPesquisaPerguntaImg);

	List<PesquisaImagemTO> buscaImagensPeloIdPergunta(long idPesquisa);

	List<ComboTO> getTabelaComboTO(String tabelaOrigem) throws Exception;

	/**
	 * A further three-argument String overload, with survey id and client but no place, user or
	 * consultant.
	 */
	void salvarRespostaStringJSON(String respostaJSON, Long idPesquisa, Long idCliente) throws Exception;
	
}
