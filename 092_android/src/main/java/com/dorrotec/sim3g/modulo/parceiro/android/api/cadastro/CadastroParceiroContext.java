/*
 * Keeps the state of one partner registration in static fields shared by every caller: the user
 * and client ids, the client and local facades, cached form data and the keys of the rows picked
 * in lists. Facades are built on first use through ServiceManager factories. The local facade
 * reads idCliente and idUsuario as they stand, so these are normally set first by
 * getFacadeCliente, setFacadeCliente or the setters. Cached-data getters load from the matching
 * facade when their field is null; setting a field to null or calling reset forces a reload. The
 * define*CamposDinamicosFacade methods link each dynamic component to its facade.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.service.IDadoPessoalAcessoLoggerService;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.enums.EWsLGPDEntidade;
import com.dorrotec.sim3g.modulo.lead.api.lead.DadosIniciaisLeadTO;
import com.dorrotec.sim3g.modulo.parceiro.android.api.dynamic.DynamicComponent;
import com.dorrotec.sim3g.modulo.parceiro.api.IClienteFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.contato.facade.IContatoFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.local.facade.ILocalFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.local.facade.ILocalFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.DadosIniciaisCadastroClienteTO;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.DadosIniciaisCadastroLocalTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ClienteTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.DadosCadastroTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.IClienteFacade;
import com.dorrotec.sim3g.modulo.parceiro.impl.ConfigParametros;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.camposdinamicos.logic.CamposComportamentoCadastroEdicaoLogic;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.EmailTO;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.TelefoneTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.TableTO;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CadastroParceiroContext {

	private static String idUsuario;

	private static Long idCliente;

	private static DadosCadastroTO dadosCliente;

	private static DadosIniciaisCadastroClienteTO dadosIniciaisCliente;

	private static DadosIniciaisLeadTO dadosIniciaisLead;

	private static IClienteFacade facadeCliente;

	/**
	 * Screen mode for the local form; getDadosLocal passes the facade a flag that is true only
	 * when this is 2.
	 */
	private static int statusTelaLocal;

	private static DadosCadastroTO dadosLocal;

	private static DadosIniciaisCadastroLocalTO dadosIniciaisLocal;

	private static ILocalFacade facadeLocal;

	private static int tipoCadastro;

	private static DadosCadastroTO dadosContato;

	private static String contatoSelecionadoChave;
	
	private static DadosCadastroTO dadosReferencia;

	private static String referenciaSelecionadaChave;

	private static EmailTO emailSelecionado;

	private static TelefoneTO telefoneSelecionado;

	private static String comissaoSelecionadoChave;

	private static DadosCadastroTO dadosComissao;

	private static DynamicComponent dynamicComponentParceiro;

	private static DynamicComponent dynamicComponentLocal;

	private static DynamicComponent dynamicComponentContato;
	/**
	 * Set by getFacadeCliente only when the behaviour parameter is on. While it is non-null, each
	 * setDynamicComponent* method makes the component adjust its fields for idCliente. reset does
	 * not clear it.
	 */
	private static CamposComportamentoCadastroEdicaoLogic comportamentoCadastroEdicaoLogic;

	public static String getIdUsuario() {
		return idUsuario;
	}

	public static void setIdUsuario(String string) {
		idUsuario = string;

	}

	public static Long getIdCliente() {
		return idCliente;
	}

	public static void setIdCliente(Long idCliente) {
		CadastroParceiroContext.idCliente = idCliente;
	}

	/**
	 * Loads the client form data from the client facade on the first call, creating that facade if
	 * needed. Later calls return the cached object until setDadosCliente(null), setFacadeCliente
	 * or reset clears it.
	 */
	public static DadosCadastroTO getDadosCliente() throws Exception {
		if (dadosCliente == null) {
			setDadosCliente(getFacadeCliente().getDadosCadastro());
		}
		return dadosCliente;
	}

	public static void setDadosCliente(DadosCadastroTO dadosCliente) {
		CadastroParceiroContext.dadosCliente = dadosCliente;
	}

	public static DadosIniciaisCadastroClienteTO getDadosIniciaisCliente() throws Exception {
		if (dadosIniciaisCliente == null) {
			setDadosIniciaisCliente(getFacadeCliente().getDadosIniciaisCadastroTO());
		}
		return dadosIniciaisCliente;
	}

	public static void setDadosIniciaisCliente(DadosIniciaisCadastroClienteTO dadosIniciaisCliente) {
		CadastroParceiroContext.dadosIniciaisCliente = dadosIniciaisCliente;
	}

	public static DadosIniciaisLeadTO getDadosIniciaisLead() {
		return dadosIniciaisLead;
	}

	public static void setDadosIniciaisLead(DadosIniciaisLeadTO dadosIniciais) {
		dadosIniciaisLead = dadosIniciais;

	}

	/**
	 * Returns the local form data, keeping its person type (sgltipopessoa) in step with the
	 * client's.
	 */
	public static DadosCadastroTO getDadosLocal() throws Exception {
		String tipoPessoa = (String) getDadosCliente().getDado("parceiro", "sgltipopessoa").getValue();
		// && binds tighter than ||, so the data reloads when nothing is cached, or when the cached
		// data holds a person type that differs from the client's, for example "A" cached while
		// the client now holds "B". Cached data with no sgltipopessoa entry is kept.
		if (dadosLocal == null
				|| dadosLocal.getDado("parceiro", "sgltipopessoa") != null
				&& !dadosLocal.getDado("parceiro", "sgltipopessoa").getValue().toString()
						.equals(tipoPessoa)) {
			dadosLocal = getFacadeLocal().getDadosLocal(
					tipoPessoa, statusTelaLocal == 2);
			// Moves the client's tipocliente into the new local data and sets the client's own
			// value to "CLI". A client holding "X" ends with "CLI", while the local data gets "X".
			// This happens only on reload, so cached local data keeps the value it got then.
			String tipoCliente = (String) getDadosCliente().getDado(
					"parceiro", "tipocliente").getValue();
			getDadosCliente().alteraDado("parceiro",
					"tipocliente", "CLI");
			dadosLocal.adicionaCampo(
					"parceiro", "tipocliente", tipoCliente);
		}
		// Runs on every call, so cached local data also gets the client's current person type.
		dadosLocal.adicionaCampo(
				"parceiro", "sgltipopessoa", tipoPessoa);
		return dadosLocal;
	}

	public static List<TableTO> getLocais(boolean isCadastro) throws Exception {
		return getFacadeLocal().getLocalCliente(String.valueOf(idCliente), isCadastro);
	}

	/**
	 * Builds the client facade once, then selects either an existing client or a new one.
	 */
	public static IClienteFacade getFacadeCliente() throws Exception {
		if (facadeCliente == null) {
			IClienteFacadeFactory factory = ServiceManager.get(IClienteFacadeFactory.class);
			if (idUsuario != null) {
				facadeCliente = factory.create(Long.parseLong(idUsuario));
			} else {
				// With no user id set, takes it from the thread-local logged user and stores it,
				// so later facades reuse it.
				setIdUsuario(String.valueOf(Sim3gThreadLocal.getUsuario().getIdUsuario()));
				facadeCliente = factory.create(Long.parseLong(idUsuario));
			}
			boolean isEdicao=false;
			// A known idCliente means editing that client. Otherwise, selecting null starts a new
			// client, and its id is read back into idCliente.
			if (idCliente != null) {
				facadeCliente.selecionarCliente(new ClienteTO(idCliente.longValue(), null, null, null, null, true));
				isEdicao=true;
			} else {
				facadeCliente.selecionarCliente(null);
				idCliente = facadeCliente.getClienteTO().getId();
			}
			
			// The behaviour logic is built only when the parameter equals "1", ignoring case; a
			// missing value defaults to "0" and leaves it off. Editing passes the client id and a
			// new client passes 0L. A WSException is printed and ignored, so the facade is still
			// returned, without the logic.
			try {
			IGetParam getParam =  ServiceManager.get(IGetParam.class);
	        boolean isUtilizaComportamentoCadastroEdicao = StringUtils.equalsIgnoreCase(getParam.getString(ConfigParametros.SIM3G_CLIENTE_IDNCOMPORTAMENTO_CADASTRO_EDICAO,  "0"), "1");
			
				if(isUtilizaComportamentoCadastroEdicao){
					if(isEdicao){
						comportamentoCadastroEdicaoLogic = new CamposComportamentoCadastroEdicaoLogic(idCliente);
					} else {
						comportamentoCadastroEdicaoLogic = new CamposComportamentoCadastroEdicaoLogic(0L);
					}
				}
			} catch (WSException e) {
				e.printStackTrace();
			}
			
		}
		
		return facadeCliente;
	}

	/**
	 * Resets all session state first, then takes the client and user ids from the given facade, so
	 * cached data from a previous client is dropped.
	 */
	public static void setFacadeCliente(IClienteFacade facadeCliente) {
		CadastroParceiroContext.reset();
		CadastroParceiroContext.facadeCliente = facadeCliente;
		idCliente = facadeCliente.getClienteTO().getId();
		idUsuario = String.valueOf(facadeCliente.getIdUsuarioSelecionado());
	}

	/**
	 * Creates the local facade on first use through selecionarLocal(null), that is, for a new
	 * local.
	 */
	public static ILocalFacade getFacadeLocal() throws Exception {
		if (facadeLocal == null) {
			facadeLocal = selecionarLocal(null);
			facadeLocal.alteraCliente(String.valueOf(idCliente));
		}
		return facadeLocal;
	}

	/**
	 * Replaces the current local facade with one for idLocal (null for a new local), bound to the
	 * client and user held here. It clears dadosLocal so the next getDadosLocal reloads.
	 */
	public static ILocalFacade selecionarLocal(String idLocal) throws Exception {
		ILocalFacadeFactory factory = ServiceManager.get(ILocalFacadeFactory.class);
		facadeLocal = factory.create(idLocal, idUsuario);
		facadeLocal.alteraCliente(String.valueOf(idCliente));
		facadeLocal.carregarComportamentoCadastroEdicaoLogic(idCliente);
		dadosLocal = null;
		// Only an existing local that the facade reports as PF records a personal-data access log
		// entry. idLocal must be numeric, or Long.valueOf throws NumberFormatException.
		if(idLocal != null && facadeLocal.isLocalPf(Long.valueOf(idLocal))){
			getDadoPessoalAcessoLoggerService().gravarAcessoLog(Sim3gThreadLocal.getUnsafeUsuario(), EWsLGPDEntidade.LOCAL.getNomeEntidade(), Long.valueOf(idLocal));
		}
		return facadeLocal;
	}

	public static void setFacadeLocal(ILocalFacade facadeLocal) {
		CadastroParceiroContext.facadeLocal = facadeLocal;
	}

	/**
	 * Delegates to the local facade, creating it if needed.
	 */
	public static IContatoFacade getFacadeContato() throws Exception {
		return getFacadeLocal().getFacadeContato();
	}

	/**
	 * Ignores its argument, because getFacadeContato always takes the contact facade from the
	 * local facade.
	 */
	@Deprecated
	public static void setFacadeContato(IContatoFacade facadeContato) {
	}

	public static void setContatoSelecionadoChave(String contatoSelecionadoChave) {
		CadastroParceiroContext.contatoSelecionadoChave = contatoSelecionadoChave;
	}

	public static String getContatoSelecionadoChave() {
		return contatoSelecionadoChave;
	}

	/**
	 * Reads facadeLocal directly, so the local facade must already exist. The result is cached for
	 * the key current at the first call and is kept when the key changes, until
	 * setDadosReferencia(null) or reset clears it.
	 */
	public static DadosCadastroTO getDadosReferencia() throws Exception {
		if (dadosReferencia == null) {
			dadosReferencia = facadeLocal.getDadosReferencia(referenciaSelecionadaChave);
		}
		return dadosReferencia;
	}

	public static void setDadosReferencia(DadosCadastroTO dadosReferencia) {
		CadastroParceiroContext.dadosReferencia = dadosReferencia;
	}

	public static void setDadosLocal(DadosCadastroTO dadosLocal) {
		CadastroParceiroContext.dadosLocal = dadosLocal;

	}

	/**
	 * Asks the facade on every call, so no earlier value is reused.
	 */
	public static DadosIniciaisCadastroLocalTO getDadosIniciaisLocal() throws Exception {
		setDadosIniciaisLocal(getFacadeLocal().getDadosIniciaisCadastro(idUsuario));
		return dadosIniciaisLocal;
	}

	public static void setDadosIniciaisLocal(DadosIniciaisCadastroLocalTO dadosIniciaisLocal) {
		CadastroParceiroContext.dadosIniciaisLocal = dadosIniciaisLocal;
	}

	/**
	 * Loaded once from the contact facade; getDadosContatoEdicao below reloads unconditionally and
	 * overwrites this cache.
	 */
	public static DadosCadastroTO getDadosContato() throws Exception {
		if (dadosContato == null) {
			setDadosContato(getFacadeContato().getDadosContato());
		}
		return dadosContato;
	}

	public static DadosCadastroTO getDadosContatoEdicao() throws Exception {
		setDadosContato(getFacadeContato().getDadosContato());
		return dadosContato;
	}

	public static void setDadosContato(DadosCadastroTO dadosContato) {
		CadastroParceiroContext.dadosContato = dadosContato;
	}

	public static void setEmailSelecionado(EmailTO emailSelecionado) {
		CadastroParceiroContext.emailSelecionado = emailSelecionado;
	}

	public static EmailTO getEmailSelecionado() {
		return emailSelecionado;
	}

	public static void setTipoCadastro(int tipoCadastro) {
		CadastroParceiroContext.tipoCadastro = tipoCadastro;

	}

	public static int getTipoCadastro() {
		return tipoCadastro;
	}

	public static int getStatusTelaLocal() {
		return statusTelaLocal;
	}

	public static void setStatusTelaLocal(int statusTela) {
		statusTelaLocal = statusTela;
	}

	public static void setTelefoneSelecionado(TelefoneTO telefoneSelecionado) {
		CadastroParceiroContext.telefoneSelecionado = telefoneSelecionado;

	}

	public static TelefoneTO getTelefoneSelecionado() {
		return telefoneSelecionado;
	}

	public static void setReferenciaSelecionadaChave(String referenciaSelecionadaChave) {
		CadastroParceiroContext.referenciaSelecionadaChave = referenciaSelecionadaChave;
	}

	public static String getReferenciaSelecionadaChave() {
		return referenciaSelecionadaChave;
	}

	public static void setComissaoSelecionadoChave(String comissao) {
		comissaoSelecionadoChave = comissao;

	}

	public static String getComissaoSelecionadoChave() {
		return comissaoSelecionadoChave;
	}

	public static void setDadosComissao(DadosCadastroTO dadosComissao) {
		CadastroParceiroContext.dadosComissao = dadosComissao;

	}

	/**
	 * Cached like the reference data, but goes through getFacadeLocal, so the facade is created if
	 * missing.
	 */
	public static DadosCadastroTO getDadosComissao() throws Exception {
		if (dadosComissao == null) {
			dadosComissao = getFacadeLocal().getDadosComissao(comissaoSelecionadoChave);
		}
		return dadosComissao;
	}

	public static DynamicComponent getDynamicComponentParceiro() {
		return dynamicComponentParceiro;
	}

	public static void setDynamicComponentParceiro(DynamicComponent dynamicComponentParceiro) {
		// When the behaviour logic is active, the component adjusts itself for the current client
		// before it is stored; a null component then throws NullPointerException.
		if(CadastroParceiroContext.comportamentoCadastroEdicaoLogic != null){
			dynamicComponentParceiro.manipularComportamentoCadastroEdicao(CadastroParceiroContext.idCliente);
		}
		CadastroParceiroContext.dynamicComponentParceiro = dynamicComponentParceiro;
	}

	public static DynamicComponent getDynamicComponentLocal() {
		return dynamicComponentLocal;
	}

	public static void setDynamicComponentLocal(DynamicComponent dynamicComponentLocal) {
		// Same adjustment as for the partner component.
		if(CadastroParceiroContext.comportamentoCadastroEdicaoLogic != null){
			dynamicComponentLocal.manipularComportamentoCadastroEdicao(CadastroParceiroContext.idCliente);
		}
		CadastroParceiroContext.dynamicComponentLocal = dynamicComponentLocal;
	}

	public static DynamicComponent getDynamicComponentContato() {
		return dynamicComponentContato;
	}

	public static void setDynamicComponentContato(DynamicComponent dynamicComponentContato) {
		// Same adjustment as for the partner component.
		if(CadastroParceiroContext.comportamentoCadastroEdicaoLogic != null){
			dynamicComponentContato.manipularComportamentoCadastroEdicao(CadastroParceiroContext.idCliente);
		}
		CadastroParceiroContext.dynamicComponentContato = dynamicComponentContato;
	}

	public static void defineParceiroCamposDinamicosFacade() throws Exception {
		// getFacadeCliente creates the facade when it is missing, so this check mainly tests
		// whether a partner component was set.
		if (CadastroParceiroContext.dynamicComponentParceiro != null && CadastroParceiroContext.getFacadeCliente() != null) {
			CadastroParceiroContext.facadeCliente.setCamposDinamicosFacade(CadastroParceiroContext.dynamicComponentParceiro.getFacade());
		}
	}

	public static void defineLocalCamposDinamicosFacade() throws Exception {
		if (CadastroParceiroContext.dynamicComponentLocal != null && CadastroParceiroContext.getFacadeLocal() != null) {
			CadastroParceiroContext.facadeLocal.setCamposDinamicosFacade(CadastroParceiroContext.dynamicComponentLocal.getFacade());
		}
	}

	/**
	 * Links the contact component both to the facade from getFacadeContato and to facadeLocal's
	 * contact facade. Because getFacadeContato creates facadeLocal when it is missing, the second
	 * check finds it.
	 */
	public static void defineContatoCamposDinamicosFacade() throws Exception {
		if (CadastroParceiroContext.dynamicComponentContato != null) {
			if (CadastroParceiroContext.getFacadeContato() != null) {
				CadastroParceiroContext.getFacadeContato().setCamposDinamicosFacade(CadastroParceiroContext.dynamicComponentContato.getFacade());
			}
			if (CadastroParceiroContext.facadeLocal != null && CadastroParceiroContext.facadeLocal.getFacadeContato() != null) {
				CadastroParceiroContext.facadeLocal.getFacadeContato().setCamposDinamicosFacade(CadastroParceiroContext.dynamicComponentContato.getFacade());
			}
		}
	}

	/**
	 * Clears ids, facades, cached data and selections. It leaves dadosIniciaisLead,
	 * statusTelaLocal, the dynamic components and the behaviour logic as they are.
	 */
	public static void reset() {
		idUsuario = null;

		idCliente = null;

		dadosCliente = null;

		dadosIniciaisCliente = null;

		facadeCliente = null;

		dadosLocal = null;

		dadosIniciaisLocal = null;

		facadeLocal = null;
		tipoCadastro = 0;

		dadosContato = null;

		contatoSelecionadoChave = null;

		dadosReferencia = null;

		referenciaSelecionadaChave = null;

		emailSelecionado = null;

		telefoneSelecionado = null;

		comissaoSelecionadoChave = null;

		dadosComissao = null;
	}

	/**
	 * Looked up from ServiceManager on each call rather than kept in a field.
	 */
	private static IDadoPessoalAcessoLoggerService  getDadoPessoalAcessoLoggerService() {
		return 	ServiceManager.get(IDadoPessoalAcessoLoggerService.class);
	}

}
