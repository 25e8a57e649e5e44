/*
 * Wide facade over lead operations: listing and filtering, stage changes, funnel and pipeline
 * views, comments and contacts, attachments, anonymization, cancellation, deletion and bulk import
 * from spreadsheets or CSV. Many of the query methods return void, and getEventDelegator exposes a
 * delegator typed to ILeadListener, whose callbacks take lead rows, stage lists, funnel and
 * pipeline data. Instances also hold state set through setters for the logged-in user, a file
 * list, a logo file and a dynamic-field facade.
 */
package com.dorrotec.sim3g.modulo.lead.api.lead;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.entity.api.model.Lead;
import com.dorrotec.sim3g.entity.api.model.LeadAnexo;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.lead.api.camposdinamicos.ICamposDinamicosFacade;
import com.dorrotec.sim3g.modulo.lead.api.leadetapa.LeadEtapaTO;
import com.dorrotec.sim3g.modulo.lead.api.leadetapahistorico.LeadHistoricoTO;
import com.dorrotec.sim3g.modulo.configuracao.api.to.ConfigDadoPessoalTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.io.File;
import java.util.List;
import java.util.Scanner;

import org.apache.poi.xssf.usermodel.XSSFSheet;

public interface ILeadFacade {

	/**
	 * Filters arrive as nullable wrappers (Strings, Byte[] tipos, Long[] etapas, Long responsible
	 * id), but the two trailing ints are primitives and always need a value.
	 */
	void getList(final Usuario usuario, final String nome, final String email, final String telefone, final String celular, final String endereco, final String bairro,
			final String cidade, final String uf, final String pais, final Byte[] tipos, final Long[] etapas, final Long idUsuarioResponsavel, final int primeiro, final int quantidade)
			throws Exception;

	void getList() throws Exception;

	void getLeadEtapaList(final String filtro) throws DAOException;

	void getUsuarioResponsavelList(final String filtro) throws Exception;

	/**
	 * Reports a failed check by throwing ValidationException instead of returning a result.
	 */
	public void validaCNPJ(Long idLead, String numeroTipo) throws DAOException, ValidationException;

	public void anonimizar(Long idLead, Long idTipo) throws DAOException, ValidationException;

	void anonimizarDialog(Long idLead) throws DAOException;

	/**
	 * Takes the lead, the acting user and two separate lists of ConfigDadoPessoalTO field
	 * configurations.
	 */
	void anonimizarLead(Lead leadParaAnonimizar, Usuario usuarioAnonimizador, List<ConfigDadoPessoalTO> camposAnonimizaveis,
			List<ConfigDadoPessoalTO> camposAnonimizaveisTipoIdentificacao) throws DAOException, ValidationException;

	void anonimizarCampoDinamico(Long id, String contexto) throws DAOException, ValidationException;

	void cancelar(Long[] ids) throws Exception;

	void funil(long idUsuario) throws Exception;

	void pipeline() throws Exception;

	void generateEventComment(String comentario) throws Exception;

	public void generateEventContact(String contato, String mensagem) throws Exception;

	void save(Long[] ids) throws Exception;

	void changeEtapa(long idLead, long idLeadEtapa) throws Exception;

	void deleteAnexo(long idLeadAnexo) throws Exception;

	public List<LeadAnexo> getListAnexos(Long idLead) throws DAOException;

	public IEntity getAnexo(long idLeadAnexo) throws Exception;

	List<LeadHistoricoTO> getEvents(long idLead) throws Exception;

	/**
	 * Typed to ILeadListener, so anything registered here receives that interface's callbacks.
	 */
	EventDelegatorFactory.IEventDelegator<ILeadListener> getEventDelegator();

	void gravarAnexos(Usuario usuarioLogado) throws Exception;

	void setCamposDinamicosFacade(ICamposDinamicosFacade camposDinamicosFacade);

	void gravarLead(LeadTO leadTO, boolean dominioDefault) throws Exception;

	/**
	 * Declares Exception besides its two specific types, so callers must handle plain Exception in
	 * any case.
	 */
	LeadTO getLeadTO(final Long idLead) throws DAOException, RepositoryException, Exception;

	void addLead(LeadTO leadTO) throws Exception;

	/**
	 * One of two bulk import paths: this one reads an Apache POI XSSFSheet, while gravarLeadCSV
	 * reads from a Scanner.
	 */
	void gravarLeadXLSX(XSSFSheet sheet) throws Exception;

	void setFileList(List<File> fileList);

	void setUsuarioLogado(Usuario usuarioLogado);

	public File gravarLogotipo() throws Exception;

	public void setLogoFile(File logoFile) throws Exception;

	void deleteLead(long id) throws Exception;

	List<LeadCampoAdicionalTO> getCamposAdicionaisLead() throws WSException;

	public List<ComboTO> getListPais();

	List<ComboTO> getListUf(long idPais);

	List<ComboTO> getListCidade(long idUf);

	public ComboTO getLeadEtapaInicial();

	/**
	 * Overloaded three ways: getLeadEtapaList(String) returns void, this version returns
	 * LeadEtapaTO objects for a funnel and user, and the no-argument version returns ComboTO
	 * options.
	 */
	List<LeadEtapaTO> getLeadEtapaList(long idFunil, long idUsuario);

	ComboTO getLeadTipoIdentificacao(Byte tipo);

	List<ComboTO> getLeadEtapaList() throws Exception;

	void gravarLeadCSV(Scanner scanner) throws Exception;

}
