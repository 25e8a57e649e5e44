/*
 * Declares the facade for a projeto agricola listing. It covers grid column setup, a heavily
 * filtered paged listing, and lookups of filiais, safras, culturas, variedades, estagios and
 * niveis tecnologicos. It also covers add, save and remove, cloning, links to other profissionais,
 * and checks on ocorrencia links. Listing and lookup methods return void, with one delegator for
 * the listing and one for cloning as the declared output channels. configuraColumnGrid,
 * getComboTOFilialList, getSglEstagio, getNumDinamColumns and the boolean checks return their
 * results directly. The checked exceptions are split among WSException, DAOException and
 * ValidationException.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.listagem.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.modulo.agricolav2.api.listagem.listener.IProjetoAgricolaClonagemListener;
import com.dorrotec.sim3g.modulo.agricolav2.api.listagem.listener.IProjetoAgricolaListagemListener;
import com.dorrotec.sim3g.modulo.agricolav2.api.listagem.to.AgricolaColumnGridTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.listagem.to.ProjetoAgricolaListagemTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.List;

public interface IProjetoAgricolaListagemFacade {

	public List<AgricolaColumnGridTO> configuraColumnGrid() throws DAOException;
	
	/**
	 * Takes both array filters and single idSafra and idFilial values, plus idOrdem and colOrdem;
	 * start and number page the result.
	 */
	public void getList(Long[] ids, Long[] idsFilial, Long[] idsSafra, Long[] idsCultura, Long[] idsTipoProducao, Long[] idsNivelTecnologico, Long[] idsCarteira, Long[] idsEstagio, String tipo, Long[] idsClasse, Long[] idsClone, Long idOrdem, String colOrdem, Long idSafra, Long idFilial, int start, int number) throws WSException;

	public void getList() throws WSException;

	public void getFilialList(String query, int start, int number) throws WSException;

	public void getSafraList(String query, int start, int number) throws WSException;

	public void getCulturaList(String query, String idDominio, String tipoDominio, String tipoBanco, String valorDominio, String codBio) throws WSException;
	/**
	 * Multi-selection variant of getCulturaList: it drops tipoDominio and codBio and adds arrays
	 * of safra and dominio ids.
	 */
	public void getCulturaListMulti(String query, String idDominio, Long[] idsSafra, Long[] idsDominio, String tipoBanco, String valorDominio) throws WSException;

	public void getVariedadeList(String query, long z, long q) throws WSException;
	public void getEstagioList(String query, long z, long q, int start, int number) throws WSException;
	public void getNivelTecnologicoList(String query) throws WSException;

	public String getSglEstagio(Long id) throws DAOException ;
	public void cancel() throws WSException;
	public EventDelegatorFactory.IEventDelegator<IProjetoAgricolaListagemListener> getEventDelegator() ;
	public EventDelegatorFactory.IEventDelegator<IProjetoAgricolaClonagemListener> getEventDelegatorClonar() ;
	/**
	 * Takes the logged-in Usuario along with the transfer object, and may throw
	 * ValidationException as well as WSException.
	 */
	public void add(ProjetoAgricolaListagemTO projeto, Usuario usuarioLogadoTO) throws WSException, ValidationException;
	public void save() throws Exception;
	public void remove(Long id)  throws Exception;
	public List<ComboTO> getComboTOFilialList() throws WSException;
	public long getNumDinamColumns() throws DAOException;
	public void getUsuariosCarteiraPorProjetoAgricola(Long idprojetoagricola) throws DAOException;

	/**
	 * Takes array filters plus single idex and idcultura ids and two int arguments, and returns
	 * nothing.
	 */
	public void listClonar(String tipo, Long[] idcarteira, Long[] idnivelTecnologico, Long[] idProjeto, Long[] projetosClonar, 
			Long[] idsafra, Long[] idOcorrencia, Long idex, Long idcultura, int q, int z)	throws Exception;

	public boolean isFilial();
	public void atualizaClone(List<ProjetoAgricolaArea> areas);

	public void getEstagioColheitaPorCulturaESgl(Long id,String sgl) throws WSException;
	public Long getIdRelatorioDossie() throws WSException ;
	
	public boolean isTipoProducao(Long tipoproducao, String tipo) throws Exception ;
	
	public void outrosProfissionais(Long idProjeto) throws DAOException;
	/**
	 * Pairs with outrosProfissionais, since both take the projeto id; the save form adds a list of
	 * ids and may also throw ValidationException.
	 */
	public void saveOutrosProfissionais(Long idProjeto,List<Long> ids) throws DAOException, ValidationException;

	/**
	 * The Multiplas form checks an array of ocorrencia ids against one cultura id; both forms
	 * return a boolean directly.
	 */
	public boolean validarVinculoOcorrenciasCultura(Long idOcorrencia, Long idCultura) throws DAOException;
	public boolean validarVinculoOcorrenciasCulturaMultiplas(Long[] idsOcorrencia, Long idCultura) throws DAOException;

	/**
	 * Declares no checked exception, like isFilial and atualizaClone.
	 */
	public boolean buscarParametroCamposExtras();

	
}
