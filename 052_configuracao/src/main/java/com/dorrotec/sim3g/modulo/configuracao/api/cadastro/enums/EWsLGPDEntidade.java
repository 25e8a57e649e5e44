/*
 * Maps each entity name used by this module to the field constants that describe it, taken from
 * values() of one per-entity field enum. getEntidade turns an incoming lowercase name into a
 * constant. getCampos then hands out that entity's fields typed as IWsLGPDEntidadeCampo, so a
 * caller can inspect the fields of any entity without knowing its concrete enum. Each constant
 * pairs its name with a field enum; the name, not the constant, is the lookup key.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.cadastro.enums;

public enum EWsLGPDEntidade {

	PARCEIRO("parceiro", EWsLGPDParceiroCampo.values()),
	
	PARCEIROIMAGEM("parceiroimagem", EWsLGPDParceiroImagemCampo.values()),
		
	PESSOAFISICA("pessoafisica", EWsLGPDPessoaFisicaCampo.values()),
	
	TIPOIDENTIFICACAO_PESSOAFISICA("tipoidentificacao_pessoafisica", EWsLGPDTipoIdentificacao_PessoaFisicaCampo.values()),
	
	PESSOAJURIDICA("pessoajuridica", EWsLGPDPessoaJuridicaCampo.values()),
	
	TIPOIDENTIFICACAO_PESSOAJURIDICA("tipoidentificacao_pessoajuridica", EWsLGPDTipoIdentificacao_PessoaJuridicaCampo.values()),
	
	CONJUGE("conjuge", EWsLGPDConjugeCampo.values()),
	
	TIPOIDENTIFICACAO_CONJUGE("tipoidentificacao_conjuge", EWsLGPDTipoIdentificacao_ConjugeCampo.values()),
	
	CONTATOPESSOA("contatopessoa", EWsLGPDContatoPessoaCampo.values()),
	
	TIPOIDENTIFICACAO_CONTATOPESSOA("tipoidentificacao_contatopessoa", EWsLGPDTipoIdentificacao_ContatoPessoaCampo.values()),
	
	LOCAL("local", EWsLGPDLocalCampo.values()),
	
	TIPOIDENTIFICACAO_LOCAL("tipoidentificacao_local", EWsLGPDTipoIdentificacao_LocalCampo.values()),
	
	LEAD("lead", EWsLGPDLeadCampo.values()),
	
	TIPOIDENTIFICACAO_LEAD("tipoidentificacao_lead", EWsLGPDTipoIdentificacao_LeadCampo.values()), 

	USUARIO("usuario", EWsLGPDUsuarioCampo.values()),
	
	USUARIOIMAGEM("usuarioimagem", EWsLGPDUsuarioImagemCampo.values()),
	
	TIPOIDENTIFICACAO_USUARIO("tipoidentificacao_usuario", EWsLGPDTipoIdentificacao_UsuarioCampo.values()),
	
	/**
	 * Here the constant name and the lookup key differ. getEntidade("usuarioemail") returns
	 * USUARIO_EMAIL, while getEntidade("usuario_email") returns null.
	 */
	USUARIO_EMAIL("usuarioemail", EWsLGPDUsuarioEmailCampo.values()),
	
	USUARIOTELEFONE("usuariotelefone", EWsLGPDUsuarioTelefoneCampo.values()),
	
	USUARIOLOCAL("usuariolocal", EWsLGPDUsuarioLocalCampo.values()),
	
	USUARIO_LOCALCONDICAOPAGAMENTO("usuario_localcondicaopagamento", EWsLGPDUsuario_LocalCondicaoPagamentoCampo.values()),
	
	USUARIOFILIAL_FILIAL("usuariofilial_filial", EWsLGPDUsuarioFilial_FilialCampo.values()),
	
	USUARIOFILIAL_SEGMENTO("usuariofilial_segmento", EWsLGPDUsuarioFilial_SegmentoCampo.values()),
	
	USUARIOHIERARQUIA_HIERARQUIA("usuariohierarquia_hierarquia", EWsLGPDUsuarioHierarquia_HierarquiaCampo.values()),
	
	USUARIOHIERARQUIA_SUPERVISOR("usuariohierarquia_supervisor", EWsLGPDUsuarioHierarquia_SupervisorCampo.values()),
	
	USUARIOTIPOUSUARIO("usuariotipousuario", EWsLGPDUsuarioTipoUsuarioCampo.values()),

	DEMANDA("demanda", EWsLGPDDemandaCampo.values());
	
	private final String nomeEntidade;
	
	/**
	 * Filled once per constant from values() of the matching field enum, so the entries follow
	 * that enum's declaration order.
	 */
	private final IWsLGPDEntidadeCampo[] campos;
	
	EWsLGPDEntidade(String paramNomeEntidade, IWsLGPDEntidadeCampo[] paramCampos) {
		nomeEntidade = paramNomeEntidade;
		campos = paramCampos;
	}

	public String getNomeEntidade() {
		return nomeEntidade;
	}

	/**
	 * Returns the stored array itself, not a copy. A caller that writes into it changes what every
	 * later caller of this constant sees.
	 */
	public IWsLGPDEntidadeCampo[] getCampos() {
		return campos;
	}
	
	/**
	 * Linear scan comparing the exact, case-sensitive nomeEntidade; the enum constant name is
	 * never consulted. getEntidade("demanda") returns DEMANDA, but getEntidade("DEMANDA") returns
	 * null. Unknown names and null also give null, which callers have to check before calling
	 * getCampos.
	 */
	public static EWsLGPDEntidade getEntidade(String paramNomeEntidade) {
		for (EWsLGPDEntidade entidade: EWsLGPDEntidade.values()) {
			if (entidade.getNomeEntidade().equals(paramNomeEntidade)) {
				return entidade;
			}
		}
		return null;
	}

	
}
