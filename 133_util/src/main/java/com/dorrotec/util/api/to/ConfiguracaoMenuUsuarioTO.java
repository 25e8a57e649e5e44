/*
 * Holds one user's menu configuration: images as byte arrays, byte flags, a module code, a context
 * and two menu order strings. The constructor fills both order strings from the default methods,
 * so a new instance starts with non-null orders until a setter replaces them. getOrdemMenu360
 * derives a prefixed order from whatever ordemMenu currently holds.
 */
package com.dorrotec.util.api.to;

public class ConfiguracaoMenuUsuarioTO
{

	private long	idConfiguracaoMenu;

	private String	profile;

	private byte[]	imagem;

	private byte[]	imagemLogin;

	private byte	idnMenuExpandido;

	private byte	idnListarItens;

	private byte	idnDashboardCards;

	private String	sglModuloDestino;

	private byte[]	logotipoLogin;

	private String	contexto;

	private String	ordemMenu;
	
	private String ordemMenuCliente;

	/**
	 * Starts at 1, while the other byte flags start at 0, Java's default for fields.
	 */
	private byte	idnMenuPorPadraoAberto = 1;

	public ConfiguracaoMenuUsuarioTO()
	{
		// The defaults come through two public, overridable getters, so a subclass that overrides
		// them changes what every new instance starts with.
		ordemMenu = this.getOrdemDefault();
		ordemMenuCliente = this.getOrdemClienteDefault();
	}

	public long getIdConfiguracaoMenu()
	{
		return idConfiguracaoMenu;
	}

	public void setIdConfiguracaoMenu(long idConfiguracaoMenu)
	{
		this.idConfiguracaoMenu = idConfiguracaoMenu;
	}

	public String getProfile()
	{
		return profile;
	}

	public void setProfile(String profile)
	{
		this.profile = profile;
	}

	public byte[] getImagem()
	{
		return imagem;
	}

	public void setImagem(byte[] imagem)
	{
		this.imagem = imagem;
	}

	public byte[] getImagemLogin()
	{
		return imagemLogin;
	}

	public void setImagemLogin(byte[] imagemLogin)
	{
		this.imagemLogin = imagemLogin;
	}

	public byte getIdnMenuExpandido()
	{
		return idnMenuExpandido;
	}

	public void setIdnMenuExpandido(byte idnMenuExpandido)
	{
		this.idnMenuExpandido = idnMenuExpandido;
	}

	public byte getIdnListarItens()
	{
		return idnListarItens;
	}

	public void setIdnListarItens(byte idnListarItens)
	{
		this.idnListarItens = idnListarItens;
	}

	public byte getIdnDashboardCards()
	{
		return idnDashboardCards;
	}

	public void setIdnDashboardCards(byte idnDashboardCards)
	{
		this.idnDashboardCards = idnDashboardCards;
	}

	public String getSglModuloDestino()
	{
		return sglModuloDestino;
	}

	public void setSglModuloDestino(String sglModuloDestino)
	{
		this.sglModuloDestino = sglModuloDestino;
	}

	public byte[] getLogotipoLogin()
	{
		return logotipoLogin;
	}

	public void setLogotipoLogin(byte[] logotipoLogin)
	{
		this.logotipoLogin = logotipoLogin;
	}

	public String getContexto()
	{
		return contexto;
	}

	public void setContexto(String contexto)
	{
		this.contexto = contexto;
	}

	public String getOrdemMenu()
	{
		return ordemMenu;
	}

	/**
	 * Prepends a fixed key with no separator of its own; with the default order, which starts with
	 * "#servico.menu", the result begins "#standard.visao360#servico.menu". If ordemMenu was set
	 * to null, string concatenation yields "#standard.visao360null".
	 */
	public String getOrdemMenu360()
	{
		return "#standard.visao360" + ordemMenu;
	}

	public String getOrdemMenuCliente()
	{
		return ordemMenuCliente;
	}

	public void setOrdemMenuCliente(String ordemMenuCliente)
	{
		this.ordemMenuCliente = ordemMenuCliente;
	}

	public void setOrdemMenu(String ordemMenu)
	{
		this.ordemMenu = ordemMenu;
	}

	public byte getIdnMenuPorPadraoAberto()
	{
		return idnMenuPorPadraoAberto;
	}

	public void setIdnMenuPorPadraoAberto(byte idnMenuPorPadraoAberto)
	{
		this.idnMenuPorPadraoAberto = idnMenuPorPadraoAberto;
	}

	/**
	 * Each menu key is introduced by '#', so the string starts with '#' and has no trailing
	 * separator; the position of a key in the string is its place in the order.
	 */
	public String getOrdemDefault()
	{
		return "#servico.menu#registro.ponto#cliente.menuMain#lead.menu#agenda.menu#atendimento.modulo#demanda.menuMain#agricola.menu#oportunidade.menu#pedido.menu#planejamento.menu#rotav2.menu#viagem.menu#mensagem.menu#rastreamento.menu#catalogo.menu#pesquisa.menu#dashboard.menuMain#cubo.menuMain#relatorio.menu#licenciamento.menu#cadastro.menu#configuracao.menu";
	}

	/**
	 * Same '#'-introduced key format as getOrdemDefault; every key here shares the
	 * "standard.visao360" prefix that getOrdemMenu360 also puts in front of the main order.
	 */
	public String getOrdemClienteDefault()
	{
		return "#standard.visao360.menu.painel#standard.visao360.menu.atividade"
				+ "#standard.visao360.menu.bloqueio#standard.visao360.menu.financeiro"
				+ "#standard.visao360.menu.limitecredito#standard.visao360.cadastro.cliente"
				+ "#standard.visao360.cadastro.contato";
	}

}
