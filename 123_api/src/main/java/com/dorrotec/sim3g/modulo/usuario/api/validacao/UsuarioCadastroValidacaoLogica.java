/*
 * Builds the user registration checks from per-field screen configuration: a field gets a rule
 * only when its config entry both allows display and marks it required. init stores the config
 * maps and the values that are not held on the Usuario, namely the confirmation password, default
 * phone and email, group ids and image. It must be called before validation runs configure,
 * because configure reads every map. Each rule is keyed by a field name and fed its value through
 * value().
 */
package com.dorrotec.sim3g.modulo.usuario.api.validacao;

import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.ConfiguracaoCadastroCampoTO;
import com.dorrotec.sim3g.validation.api.entity.UsuarioValidacao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotEntityNullValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

import java.util.Map;

public class UsuarioCadastroValidacaoLogica extends UsuarioValidacao
{
	/**
	 * Config for the user's own fields, looked up by lower-case field name; the next four maps
	 * hold the identity document, phone, email and image settings.
	 */
	private Map<String, ConfiguracaoCadastroCampoTO> cfgCadUsu;
	private Map<String, ConfiguracaoCadastroCampoTO> cfgCadUsuDocIde;
	private Map<String, ConfiguracaoCadastroCampoTO> cfgCadUsuTel;
	private Map<String, ConfiguracaoCadastroCampoTO> cfgCadUsuEma;
	private Map<String, ConfiguracaoCadastroCampoTO> cfgCadUsuIma;
	private String telefonePadrao;
	private String emailPadrao;
	byte[] imagem;
	private String senhaConfirmacao;
	/**
	 * Decides whether the password fields are required; see the login block in configure.
	 */
	private boolean isUsuarioNovo;
	private Long[] idsGrupoProfissional;

	/**
	 * Returns this so the call can be chained straight into validation.
	 */
	public EntityValidatorTemplate init(boolean pIsUsuarioNovo,
			Map<String, ConfiguracaoCadastroCampoTO> pCfgCadUsu,
			Map<String, ConfiguracaoCadastroCampoTO> pCfgCadUsuDocIde,
			Map<String, ConfiguracaoCadastroCampoTO> pCfgCadUsuTel,
			Map<String, ConfiguracaoCadastroCampoTO> pCfgCadUsuEma,
			Map<String, ConfiguracaoCadastroCampoTO> pCfgCadUsuIma,
			String pSenhaConfirmacao,
			String pTelefonePadrao,
			String pEmailPadrao,
			Long[] pidsGrupoProfissional,
			byte[] pImagem)
	{
		this.isUsuarioNovo = pIsUsuarioNovo;
		this.cfgCadUsu = pCfgCadUsu;
		this.cfgCadUsuDocIde = pCfgCadUsuDocIde;
		this.cfgCadUsuTel = pCfgCadUsuTel;
		this.cfgCadUsuEma = pCfgCadUsuEma;
		this.cfgCadUsuIma = pCfgCadUsuIma;
		this.senhaConfirmacao = pSenhaConfirmacao;
		this.telefonePadrao = pTelefonePadrao;
		this.emailPadrao = pEmailPadrao;
		this.idsGrupoProfissional = pidsGrupoProfissional;
		this.imagem = pImagem;

		return this;
	}

	@Override
	protected void configure(Object pEntity)
	{
		// The inherited UsuarioValidacao rules are set up first, and the rules below are added to
		// them.
		super.configure(pEntity);

		final Usuario usuario = (Usuario) pEntity;

		//Imagem
		ConfiguracaoCadastroCampoTO cfgimagem = cfgCadUsuIma.get("imagem"); //$NON-NLS-1$
		// Both flags must be true: a hidden field is never required, even if it is configured as
		// obligatory.
		if(cfgimagem.isPermiteVisualizar() && cfgimagem.isObrigatorio())
			this.get("imagem").add(new NotNullValidator()).value(this.imagem); //$NON-NLS-1$

		//Ativo
		ConfiguracaoCadastroCampoTO cfgidnAtivo = cfgCadUsu.get("idnativo"); //$NON-NLS-1$
		if(cfgidnAtivo.isPermiteVisualizar() && cfgidnAtivo.isObrigatorio())
			this.get("idnAtivo").add(new NotNullValidator()).value(usuario.getIdnAtivo()); //$NON-NLS-1$

		//Nome
		ConfiguracaoCadastroCampoTO cfgnome = cfgCadUsu.get("nome"); //$NON-NLS-1$
		if(cfgnome.isPermiteVisualizar() && cfgnome.isObrigatorio())
			this.get("nome").add(new NotEmptyStringValidator()).value(usuario.getNome()); //$NON-NLS-1$

		//Login
		ConfiguracaoCadastroCampoTO cfglogin = cfgCadUsu.get("login"); //$NON-NLS-1$
		// Password and confirmation are demanded only for a new user, and only when login is
		// visible and required; editing an existing user can leave both empty.
		if(cfglogin.isPermiteVisualizar() && cfglogin.isObrigatorio())
		{
			this.get("login").add(new NotEmptyStringValidator()).value(usuario.getLogin()); //$NON-NLS-1$

			if (isUsuarioNovo)
			{
				this.get("Senha").add(new NotEmptyStringValidator()).value(usuario.getSenha());
				this.get("ConfirmaSenha").add(new NotEmptyStringValidator()).value(this.senhaConfirmacao);
			}
		}

		//Perfil Acesso
		ConfiguracaoCadastroCampoTO cfgperfilacesso = cfgCadUsu.get("perfilacesso"); //$NON-NLS-1$
		// Linked entities (perfil de acesso, departamento, parceiro, cidade) use
		// NotEntityNullValidator, while text fields use NotEmptyStringValidator and dates and
		// numbers use NotNullValidator.
		if(cfgperfilacesso.isPermiteVisualizar() && cfgperfilacesso.isObrigatorio())
			this.get("perfilAcesso").add(new NotEntityNullValidator()).value(usuario.getPerfilAcesso()); //$NON-NLS-1$

		//Conta Outlook
		ConfiguracaoCadastroCampoTO cfgcontaoutlook = cfgCadUsu.get("contaoutlook"); //$NON-NLS-1$
		if(cfgcontaoutlook.isPermiteVisualizar() && cfgcontaoutlook.isObrigatorio())
			this.get("contaOutlook").add(new NotEmptyStringValidator()).value(usuario.getContaOutlook()); //$NON-NLS-1$

		//Permitir Integracao
		ConfiguracaoCadastroCampoTO cfgidnPermitirIntegracao = cfgCadUsu.get("idnpermitirintegracao"); //$NON-NLS-1$
		if(cfgidnPermitirIntegracao.isPermiteVisualizar() && cfgidnPermitirIntegracao.isObrigatorio())
			this.get("idnpermitirintegracao").add(new NotEmptyStringValidator()).value(usuario.getIdnPermitirIntegracao()); //$NON-NLS-1$

		//Departamento
		ConfiguracaoCadastroCampoTO cfgdepartamento = cfgCadUsu.get("departamento"); //$NON-NLS-1$
		if(cfgdepartamento.isPermiteVisualizar() && cfgdepartamento.isObrigatorio())
			this.get("departamento").add(new NotEntityNullValidator()).value(usuario.getDepartamentoUsuario()); //$NON-NLS-1$

		//Parceiro Vinculo
		ConfiguracaoCadastroCampoTO cfgparceirovinculo = cfgCadUsu.get("parceirovinculo"); //$NON-NLS-1$
		if(cfgparceirovinculo.isPermiteVisualizar() && cfgparceirovinculo.isObrigatorio())
			this.get("parceirovinculo").add(new NotEntityNullValidator()).value(usuario.getParceiroVinculo()); //$NON-NLS-1$

		//Grupo Usuario
		ConfiguracaoCadastroCampoTO cfggrupousuario = cfgCadUsu.get("usuariogrupousuario"); //$NON-NLS-1$
		// The config entry is "usuariogrupousuario" but the rule is keyed "grupousuario", and it
		// checks the id array passed to init with NotNullValidator rather than a per-element rule.
		if(cfggrupousuario.isPermiteVisualizar() && cfggrupousuario.isObrigatorio())
			this.get("grupousuario").add(new NotNullValidator()).value(idsGrupoProfissional);//$NON-NLS-1$

		//Data Nascimento
		ConfiguracaoCadastroCampoTO cfgdatanascimento = cfgCadUsu.get("datanascimento"); //$NON-NLS-1$
		if(cfgdatanascimento.isPermiteVisualizar() && cfgdatanascimento.isObrigatorio())
			this.get("dataNascimento").add(new NotNullValidator()).value(usuario.getDataNascimento());//$NON-NLS-1$

		//Data Expiracao Senha
		ConfiguracaoCadastroCampoTO cfgdataexpiracaosenha = cfgCadUsu.get("dataexpiracaosenha"); //$NON-NLS-1$
		if(cfgdataexpiracaosenha.isPermiteVisualizar() && cfgdataexpiracaosenha.isObrigatorio())
			this.get("dataExpiracaoSenha").add(new NotNullValidator()).value(usuario.getDataExpiracaoSenha());//$NON-NLS-1$

		//Logradouro
		ConfiguracaoCadastroCampoTO cfglogradouro = cfgCadUsu.get("logradouro"); //$NON-NLS-1$
		if(cfglogradouro.isPermiteVisualizar() && cfglogradouro.isObrigatorio())
			this.get("logradouro").add(new NotEmptyStringValidator()).value(usuario.getLogradouro());//$NON-NLS-1$

		//Numero
		ConfiguracaoCadastroCampoTO cfgnumerologradouro = cfgCadUsu.get("numerologradouro"); //$NON-NLS-1$
		if(cfgnumerologradouro.isPermiteVisualizar() && cfgnumerologradouro.isObrigatorio())
			this.get("numeroLogradouro").add(new NotNullValidator()).value(usuario.getNumeroLogradouro());//$NON-NLS-1$

		//Complemento
		ConfiguracaoCadastroCampoTO cfgcomplemento = cfgCadUsu.get("complemento"); //$NON-NLS-1$
		if(cfgcomplemento.isPermiteVisualizar() && cfgcomplemento.isObrigatorio())
			this.get("complemento").add(new NotEmptyStringValidator()).value(usuario.getComplemento());//$NON-NLS-1$

		//Bairro
		ConfiguracaoCadastroCampoTO cfgbairro = cfgCadUsu.get("bairro"); //$NON-NLS-1$
		if(cfgbairro.isPermiteVisualizar() && cfgbairro.isObrigatorio())
			this.get("bairro").add(new NotEmptyStringValidator()).value(usuario.getBairro());//$NON-NLS-1$

		//Cep
		ConfiguracaoCadastroCampoTO cfgcep = cfgCadUsu.get("cep"); //$NON-NLS-1$
		if(cfgcep.isPermiteVisualizar() && cfgcep.isObrigatorio())
			this.get("cep").add(new NotEmptyStringValidator()).value(usuario.getCep());//$NON-NLS-1$

		//Cidade
		ConfiguracaoCadastroCampoTO cfgcidade = cfgCadUsu.get("cidade"); //$NON-NLS-1$
		if(cfgcidade.isPermiteVisualizar() && cfgcidade.isObrigatorio())
			this.get("cidade").add(new NotEntityNullValidator()).value(usuario.getCidade());//$NON-NLS-1$

		//Valor Minimo
		ConfiguracaoCadastroCampoTO cfgvalorminimo = cfgCadUsu.get("valorminimo"); //$NON-NLS-1$
		if(cfgvalorminimo.isPermiteVisualizar() && cfgvalorminimo.isObrigatorio())
			this.get("valorminimo").add(new NotNullValidator()).value(usuario.getValorMinimo());//$NON-NLS-1$



		//CPF
		ConfiguracaoCadastroCampoTO cfgcpf = cfgCadUsuDocIde.get("cpf"); //$NON-NLS-1$
		if(cfgcpf.isPermiteVisualizar() && cfgcpf.isObrigatorio())
			this.get("documentoIdentificacao").add(new NotEmptyStringValidator()).value(usuario.getDocumentoIdentificacao()); //$NON-NLS-1$

		//Telefone Padrao
		ConfiguracaoCadastroCampoTO cfgtelefone = cfgCadUsuTel.get("telefone"); //$NON-NLS-1$
		if(cfgtelefone.isPermiteVisualizar() && cfgtelefone.isObrigatorio())
			this.get("telefone").add(new NotEmptyStringValidator()).value(this.telefonePadrao); //$NON-NLS-1$

		//Email Padrao
		ConfiguracaoCadastroCampoTO cfgemail = cfgCadUsuEma.get("email"); //$NON-NLS-1$
		if(cfgemail.isPermiteVisualizar() && cfgemail.isObrigatorio())
			this.get("email").add(new NotEmptyStringValidator()).value(this.emailPadrao); //$NON-NLS-1$
	}
}
