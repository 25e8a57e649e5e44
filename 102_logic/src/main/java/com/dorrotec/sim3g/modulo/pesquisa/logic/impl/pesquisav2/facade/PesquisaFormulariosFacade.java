/*
 * Serves survey forms and their lookup data to web and Android callers. Each form request loads a
 * Pesquisa through a DAO and converts it, with its questions, into a PesquisaJsonTO. getFormulario
 * then pairs that object's Gson JSON with the survey's TemplateTO. Access is gated first:
 * logged-in users go through validateUsuario and email links through validateEmail, and both end
 * in validatePesquisa, which checks the finalized flag and the validity window. The
 * single-response helpers pick their filters from the survey model sigla, which defaults to
 * USUARIO when null or unknown.
 */
package com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisav2.facade;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dorrotec.bo.api.Context;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.dao.api.IPesquisaDAO;
import com.dorrotec.sim3g.dao.api.IPesquisaPerguntaDAO;
import com.dorrotec.sim3g.dao.api.IPesquisaResultadoDAO;
import com.dorrotec.sim3g.dao.api.IPesquisaUsuarioEmailDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioPesquisaDAO;
import com.dorrotec.sim3g.entity.api.enums.ESglModeloPesquisa;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.entity.api.model.PesquisaEmail;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;
import com.dorrotec.sim3g.entity.api.model.PesquisaResultado;
import com.dorrotec.sim3g.entity.api.model.PesquisaUsuarioEmail;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioPesquisa;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.ClienteQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.LocalQueryBuilder;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.facade.IPesquisaFormulariosFacade;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to.TemplateTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to.json.PesquisaJsonTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to.json.PesquisaResultadoJsonTO;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisa.model.PesquisaEntity;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisaresultado.query.PesquisaResultadoQueryBuilder;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisav2.logic.TemplateLogic;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.cipher.CipherUtil;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.exception.ValidationException;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.NotZeroValidator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class PesquisaFormulariosFacade implements IPesquisaFormulariosFacade {
	
	/**
	 * Set only by the one-argument constructor and 0 otherwise; used only to limit the "parceiro"
	 * combo to clients linked to this user.
	 */
	private long idUsuarioLogado;

	/**
	 * Construtor padrão
	 */
	public PesquisaFormulariosFacade() {
		super();
	}
	
	/**
	 * Construtor com parâmetro
	 * @param idUsuarioLogado
	 */
	public PesquisaFormulariosFacade(long idUsuarioLogado) {
		this();
		this.idUsuarioLogado = idUsuarioLogado;
	}
	
	@Override
	public TemplateTO getPesqTemplate(Long id) throws Exception {
		return TemplateLogic.getTemplateByID(id);
	}

	@Override
	public String getImageSelecionadaBase64(Long id) throws Exception {
		return TemplateLogic.getImagem(id);
	}

	@Override
	public PesquisaJsonTO getPesquisaTO(Pesquisa pesq, boolean isAmbienteAndroid) throws Exception {
		IPesquisaPerguntaDAO pesquisaPerguntaDAO = DAOFactory.getDao(PesquisaPergunta.class);
		List<PesquisaPergunta> pesqPerg = pesquisaPerguntaDAO.buscaPesquisaPerguntaPorPesquisa(pesq);
		return new PesquisaJsonTO().parseTO(pesq, pesqPerg, isAmbienteAndroid);
	}

	@Override
	public PesquisaJsonTO getPesquisaTO(Long idPesquisa, boolean isAmbienteAndroid) throws Exception {
		IPesquisaDAO pesquisaDAO = DAOFactory.getDao(Pesquisa.class);
		Pesquisa pesq = (Pesquisa) pesquisaDAO.findByPk(idPesquisa);
		return this.getPesquisaTO(pesq, isAmbienteAndroid);
	}
	
	@Override
	public String getPesquisa(Long idPesquisa) throws Exception {
		// The web JSON is always built with isAmbienteAndroid false.
		return new Gson().toJson(this.getPesquisaTO(idPesquisa, false));
	}
	
	@Override
	public String getPesquisaResultado(Long idPesquisaResultado) throws Exception {
		// Dates in the result JSON are written as day/month/four-digit year.
		return new GsonBuilder().setDateFormat("dd/MM/yyyy").create().toJson(this.getPesquisaResultadoTO(idPesquisaResultado));
	}
	
	@Override
	public PesquisaResultadoJsonTO getPesquisaResultadoTO(Long idPesquisaResultado) throws Exception {
		IPesquisaResultadoDAO dao = DAOFactory.getDao(PesquisaResultado.class);
		PesquisaResultado pr = (PesquisaResultado) dao.findByPk(idPesquisaResultado);
		return new PesquisaResultadoJsonTO().entityToTO(pr);
	}
	
	@Override
	public List<ComboTO> getTabelaComboTO(String tabela) throws Exception {
		List<ComboTO> retorno = new ArrayList<ComboTO>(0);
		if (tabela != null) {
			if (tabela.equalsIgnoreCase("cidade")) {
				IQueryBuilder query = new QueryBuilder(Cidade.class);
				query.somenteAtivos();
				retorno = new EntityRepository(Cidade.class).getComboTOList(query);
			} else if (tabela.equalsIgnoreCase("cultura")) {
				IQueryBuilder query = new QueryBuilder(Cultura.class);
				query.somenteAtivos();
				retorno = new EntityRepository(Cultura.class).getComboTOList(query);
			} else if (tabela.equalsIgnoreCase("parceiro")) {
				ClienteQueryBuilder query = new ClienteQueryBuilder();
				query.somenteAtivos();
				// Restricts the combo to clients linked to idUsuarioLogado, which is 0 when the
				// default constructor was used.
				query.usuario(this.idUsuarioLogado, true);
				retorno = new ClienteEntityRepository().getComboTOList(query);
	            // Sorts by trimmed description ignoring case, so "  beta" follows "Alpha".
	            Collections.sort(retorno, new Comparator<ComboTO>() {
	                @Override
	                public int compare(ComboTO to1, ComboTO to2) {
	                    return to1.getDescricao().trim().compareToIgnoreCase(to2.getDescricao().trim());
	                }
	            });
			} else if (tabela.equalsIgnoreCase("produto")) {
				IQueryBuilder query = new QueryBuilder(Produto.class);
				query.somenteAtivos();
				retorno = new EntityRepository(Produto.class).getComboTOList(query);
			} else if (tabela.equalsIgnoreCase("unidade federativa")) {
				IQueryBuilder query = new QueryBuilder(UnidadeFederativa.class);
				query.somenteAtivos();
				retorno = new EntityRepository(UnidadeFederativa.class).getComboTOList(query);
			}
		}
		return retorno;
	}
	
	@Override
	public Object[] getFormularioUsuarioWeb(long idFormulario, long idUsuario, boolean view, Context contexto, long idParceiro, long idLocal) throws Exception {
		IPesquisaDAO pesquisaDAO = DAOFactory.getDao(Pesquisa.class);
		Pesquisa pesq = (Pesquisa) pesquisaDAO.findByPk(idFormulario);
		
		Object[] os;
		if (validateUsuario(pesq, idUsuario, idParceiro, idLocal) || (view)) {
			contexto.put("TITULOP", pesq.getTitulo());
			contexto.put("DESCRICAOP", pesq.getDescricao());
			os = this.getFormulario(pesq);
		}
		else {
			os = null;
		}
		return os;
	}
	
	@Override
	public Object[] getFormularioEmailWeb(long idFormulario, String email) throws Exception {
		IPesquisaDAO pesquisaDAO = DAOFactory.getDao(Pesquisa.class);
		Pesquisa pesq = (Pesquisa) pesquisaDAO.findByPk(idFormulario);
		
		try {
			// The email arrives AES-encrypted with the default key. The decrypted value is matched
			// against recipients, while the encrypted value is what validateEmail uses to count
			// earlier answers. Any exception here ends in a null return.
			String emailDecrypted = CipherUtil.decryptAES(email, CipherUtil.CHAVE_PADRAO);
			if (validateEmail(pesq, email, emailDecrypted)) {
				return this.getFormulario(pesq);
			}
		}
		catch (Exception e) {
			// silence
		}
		return null;
	}

	/**
	 * Returns a two-element array: [0] the survey JSON string, [1] the TemplateTO, looked up with
	 * id 0 when the survey has no template.
	 */
	private Object[] getFormulario(Pesquisa p) throws Exception {
		PesquisaJsonTO pesquisa = this.getPesquisaTO(p, false);
		TemplateTO template = this.getPesqTemplate(p.getTemplate() != null ? p.getTemplate().getPK() : 0l);		
		return new Object[] { new Gson().toJson(pesquisa), template };
	}
	
	@Override
	public boolean validarRespostaUnicaAndroid(Long idPesquisa, String sglModeloPesquisa, Long idUsuario, Long idCliente, Long idLocal) throws WSException {
		boolean endAndroid = true;
		if (idPesquisa != null) {
			PesquisaResultadoQueryBuilder query = PesquisaResultadoQueryBuilder.and();
			Identity<PesquisaEntity> iPesquisa = Identity.createFrom(idPesquisa);
			query.pesquisa(iPesquisa);
			// PARCEIRO filters by client and LOCAL by local. USUARIO, also used for a null or
			// unknown sigla, adds an OR group matching either the user id or a criptografia value
			// equal to the user identity's string.
			ESglModeloPesquisa eSglModelo = getESglModeloPesquisa(sglModeloPesquisa);
			if (eSglModelo == ESglModeloPesquisa.PARCEIRO) {
				Identity<ClienteEntity> iCliente = Identity.createFrom(idCliente);
				query.cliente(iCliente);
			} else if (eSglModelo == ESglModeloPesquisa.LOCAL) {
				Identity<LocalAggregate> iLocal = Identity.createFrom(idLocal);
				query.local(iLocal);
			} else if (eSglModelo == ESglModeloPesquisa.USUARIO) {
				Identity<UsuarioEntity> iUsuario = Identity.createFrom(idUsuario);
				PesquisaResultadoQueryBuilder queryOr = PesquisaResultadoQueryBuilder.or();
				queryOr.usuario(iUsuario);
				queryOr.criptografia(iUsuario.toString(), true);
				query.addQuery(queryOr);
			}
			endAndroid = query.getCount().intValue() == 0 ? true : false;
		}
		return endAndroid;
	}
	
	/**
	 * The user must be linked by one of three DAO checks, tried left to right until one is true.
	 * When the survey allows a single answer, an existing answer for the partner, the local or the
	 * user denies access. Otherwise the result comes from validatePesquisa.
	 */
	private boolean validateUsuario(Pesquisa p, long idUsuario, long idParceiro, long idLocal) throws Exception {
		IPesquisaResultadoDAO prDAO = DAOFactory.getDao(PesquisaResultado.class);
		IUsuarioPesquisaDAO upDAO = DAOFactory.getDao(UsuarioPesquisa.class);
		IPesquisaUsuarioEmailDAO pueDAO = DAOFactory.getDao(PesquisaUsuarioEmail.class);
		Usuario u = new Usuario();
		u.setPK(idUsuario);
		boolean usuarioVinculado = upDAO.isUsuarioVinculadoComPesquisa(p, u) || pueDAO.isUsuarioVinculadoComPesquisa(p, u) || upDAO.isUsuarioVinculadoComPesquisaPF(p, u);
		if (usuarioVinculado) {
			// 0 means a single answer is allowed; any other value allows many.
			if (p.getIdnPermiteVariasResp() == 0) {
				ESglModeloPesquisa sglModelo = ESglModeloPesquisa.getInstance(p.getSglModeloPesquisa());
				if (sglModelo != null && sglModelo == ESglModeloPesquisa.PARCEIRO) { // NÃO PERMITE VARIAS RESPOSTAS PARA PARCEIROS
					Parceiro parceiro = new Parceiro();
					parceiro.setPK(idParceiro);
					if (prDAO.countQuantidadeDeRespostas(p, parceiro) > 0) {
						return false;
					}
				} else if (sglModelo != null && sglModelo == ESglModeloPesquisa.LOCAL) { // NÃO PERMITE VARIAS RESPOSTAS PARA LOCAIS
					Local local = new Local();
					local.setPK(idLocal);
					if (prDAO.countQuantidadeDeRespostas(p, local) > 0) {
						return false;
					}
				} else if (prDAO.countQuantidadeDeRespostas(p, u) > 0) { // NÃO PERMITE VARIAS RESPOSTAS PARA USUARIOS
					return false;
				}
			}
			usuarioVinculado = this.validatePesquisa(p);
		}
		return usuarioVinculado;
	}
	
	/**
	 * Grants access when the email is listed as a recipient or linked through
	 * PesquisaUsuarioEmail, and either many answers are allowed or none is counted yet. In that
	 * case the result is validatePesquisa; otherwise false.
	 */
	private boolean validateEmail(Pesquisa p, String email, String emailDecrypted) throws Exception {
		IPesquisaResultadoDAO prDAO = DAOFactory.getDao(PesquisaResultado.class);
		IPesquisaUsuarioEmailDAO pueDAO = DAOFactory.getDao(PesquisaUsuarioEmail.class);
		return (this.isEmailEmDestinatarios(p.getPesquisaEmail(), emailDecrypted) || pueDAO.isEmailVinculadoComPesquisa(p, emailDecrypted)) 
				&& (p.getIdnPermiteVariasResp() != 0 || !(prDAO.countQuantidadeDeRespostas(p, email) > 0))
				? this.validatePesquisa(p) : false;
	}

	private boolean isEmailEmDestinatarios(PesquisaEmail pe, String email) throws Exception {
		boolean z = false;
		byte[] dest = pe.getDestinatarios();
		if (dest != null) {
			for (String destinatario : new String(pe.getDestinatarios(), "UTF-8").split(";")) {
				if (destinatario.equals(email)) {
					z = true;
					break;
				}
			}
		}
		return z;
	}
	
	/**
	 * True only for a finalized survey whose start date is not after now and whose end date is not
	 * before now, as judged by DateUtil.compareTo.
	 */
	private boolean validatePesquisa(Pesquisa p) {
		Date today = new Date();
		return p.isFinalizada() && DateUtil.compareTo(p.getDataInicioVigencia(), today) <= 0 && DateUtil.compareTo(p.getDataFimVigencia(), today) >= 0;
	}
	
	@Override
	public Object[] verificarRespotaUnica(Long idPesquisa, Long idCliente, Long idLocal) throws Exception {
		IPesquisaDAO pesquisaDAO = DAOFactory.getDao(Pesquisa.class);
		Pesquisa pesq = (Pesquisa) pesquisaDAO.findByPk(idPesquisa);
		boolean z = pesq.getIdnPermiteVariasResp() == 0;
        ESglModeloPesquisa eSglModeloPesquisa = this.getESglModeloPesquisa(pesq.getSglModeloPesquisa());
        boolean hasParams = this.hasParamsRespostaUnica(eSglModeloPesquisa, idCliente, idLocal);
		return new Object[] {z, eSglModeloPesquisa.getSglModelo(), hasParams};
	}
	
	@Override
	public boolean hasParamsRespostaUnica(String sglModeloPesquisa, Long idCliente, Long idLocal) {
		ESglModeloPesquisa eSglModeloPesquisa = this.getESglModeloPesquisa(sglModeloPesquisa);
		return this.hasParamsRespostaUnica(eSglModeloPesquisa, idCliente, idLocal);
	}
	
	/**
	 * A null or unknown sigla falls back to USUARIO, so callers never receive null.
	 */
	private ESglModeloPesquisa getESglModeloPesquisa(String sglModeloPesquisa) {
		ESglModeloPesquisa eSglModeloPesquisa = ESglModeloPesquisa.getInstance(sglModeloPesquisa);
        if (eSglModeloPesquisa == null) {
        	eSglModeloPesquisa = ESglModeloPesquisa.USUARIO;
        }
		return eSglModeloPesquisa;
	}
	
	/**
	 * PARCEIRO needs a nonzero idCliente, LOCAL needs a nonzero idCliente and idLocal, and USUARIO
	 * needs neither. Example: LOCAL with idCliente 5 and idLocal null gives false.
	 */
	private boolean hasParamsRespostaUnica(ESglModeloPesquisa eSglModeloPesquisa, Long idCliente, Long idLocal) {
		boolean hasParams = false;
		if (eSglModeloPesquisa == ESglModeloPesquisa.PARCEIRO && idCliente != null && idCliente != 0l) {
			hasParams = true;
		} else if (eSglModeloPesquisa == ESglModeloPesquisa.LOCAL && idCliente != null && idCliente != 0l && idLocal != null && idLocal != 0l) {
			hasParams = true;
		} else if (eSglModeloPesquisa == ESglModeloPesquisa.USUARIO) {
			hasParams = true;
		}
		return hasParams;
	}

	@Override
	public void validarParamsRespostaUnica(String sglModelo, Long idCliente, Long idLocal) throws ValidationException {
		if (sglModelo != null) {
			EmptyEntityValidator val = new EmptyEntityValidator();
			if (ESglModeloPesquisa.PARCEIRO.getSglModelo().equals(sglModelo) || ESglModeloPesquisa.LOCAL.getSglModelo().equals(sglModelo)) {
				val.get("idCliente").add(new NotNullValidator()).add(new NotZeroValidator()).value(idCliente);
			}
			if (ESglModeloPesquisa.LOCAL.getSglModelo().equals(sglModelo)) {
				val.get("idLocal").add(new NotNullValidator()).add(new NotZeroValidator()).value(idLocal);
			}
			val.isValid();
		}
	}
	
	@Override
	public List<ComboTO> getClienteComboTOList(Long idUsuario) throws WSException {
		List<ComboTO> comboList;
		if (idUsuario != null) {
			ClienteQueryBuilder query = ClienteQueryBuilder.and();
			query.somenteAtivos();
	        query.usuario(idUsuario, true);
	        comboList = query.getComboList();
	        Collections.sort(comboList);
		} else {
	        comboList = new ArrayList<ComboTO>(0);
		}
        return comboList;
    }
	
	@Override
	public List<ComboTO> getLocalComboTOList(Long idUsuario, Long idCliente) throws WSException {
		List<ComboTO> comboList;
		// Both ids must be non-null and nonzero; otherwise an empty list is returned without
		// querying.
		if (idUsuario != null && idUsuario != 0l && idCliente != null && idCliente != 0l) {
			LocalQueryBuilder query = LocalQueryBuilder.and();
	        query.usuario(idUsuario, true);
	        query.cliente(idCliente);
			query.somenteAtivos();
			comboList = query.getComboList();
			Collections.sort(comboList);
		} else {
			comboList = new ArrayList<ComboTO>(0);
		}
		return comboList;
	}

}
