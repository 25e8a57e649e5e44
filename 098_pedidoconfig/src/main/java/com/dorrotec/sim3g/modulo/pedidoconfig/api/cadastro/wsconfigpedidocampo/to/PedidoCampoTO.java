package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidocampo.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoCampo;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigPedidoEntidade;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

/**
 * Grid row for a WsConfigPedidoCampo. The idn* flags are bytes, copied unchanged to and from the
 * entity.
 */
public class PedidoCampoTO extends ASlickGridKey {

	private byte idnCampoPersonalizado;
	private long ordem;
	private String personalizado;
	private String sglTipoCampo;

	/**
	 * sglTipoCampo stores the name of one of these constants, for example "NAO_UTILIZADO".
	 */
	public enum ESglTipoCampo {
		PERSONALIZADO, PLUGIN, UTILIZADO, NAO_UTILIZADO, SOMENTE_FILTRO_DIRETO
	};

	private String contexto;
	private String nomeEntidade;
	
	private byte idnCampoFixo;

	private String label;

	private byte idnAtivo;

	private byte idnVisivel;

	private byte idnEditavel;
	
	private byte idnEditavelComItens;
	
	private byte idnObrigatorio;
	
	private byte idnUnion;
	
	private byte idnExibeRelatorio;

	private String sglTipoCampoValidacao;

	/**
	 * Throws ClassCastException unless pk is a WsConfigPedidoCampo. personalizado,
	 * sglTipoCampo, idnCampoPersonalizado and sglTipoCampoValidacao are not read here, so they
	 * stay 0 or null until set.
	 */
	public PedidoCampoTO(IPrimaryKey pk) {
		setId(pk.getPK());

		// setId runs before the cast, so the id comes from pk.getPK() whatever the concrete type.
		WsConfigPedidoCampo wsConfigPedidoCampo = (WsConfigPedidoCampo) pk;

		this.contexto = wsConfigPedidoCampo.getContexto();
		this.nomeEntidade = wsConfigPedidoCampo.getNomeEntidade();
		//marca o campo como fixo ou não
		this.idnCampoFixo = EPedidoConfigPedidoEntidade.get(nomeEntidade)
				.isCampoFixo();

		this.label = wsConfigPedidoCampo.getLabel();
		this.idnAtivo = wsConfigPedidoCampo.getIdnAtivo();
		this.idnVisivel = wsConfigPedidoCampo.getIdnVisivel();
		this.idnEditavel = wsConfigPedidoCampo.getIdnEditavel();
		this.idnEditavelComItens = wsConfigPedidoCampo.getIdnEditavelComItens();
		this.idnObrigatorio = wsConfigPedidoCampo.getIdnObrigatorio();
		this.idnUnion = wsConfigPedidoCampo.getIdnUnion();
		this.idnExibeRelatorio = wsConfigPedidoCampo.getIdnExibeRelatorio();
		this.ordem = wsConfigPedidoCampo.getOrdem();
	}

	/**
	 * Leaves every flag at 0 and every string null.
	 */
	public PedidoCampoTO() {
	}

	/**
	 * @return the contexto
	 */
	public String getContexto() {
		return contexto;
	}

	public void setContexto(String contexto) {
		this.contexto = contexto;
	}

	/**
	 * @return the nomeEntidade
	 */
	public String getNomeEntidade() {
		return nomeEntidade;
	}

	public void setNomeEntidade(String nomeEntidade) {
		this.nomeEntidade = nomeEntidade;
	}
	
	/**
	 * @return the label
	 */
	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public byte getIdnVisivel() {
		return idnVisivel;
	}

	public void setIdnVisivel(byte idnVisivel) {
		this.idnVisivel = idnVisivel;
	}

	/**
	 * @return the idnCampoFixo
	 */
	public byte getIdnCampoFixo() {
		return idnCampoFixo;
	}

	public void setIdnCampoFixo(byte idnCampoFixo) {
		this.idnCampoFixo = idnCampoFixo;
	}		

	/**
	 * @return the idnCampoPersonalizado
	 */
	public byte getIdnCampoPersonalizado() {
		return idnCampoPersonalizado;
	}

	/**
	 * @param idnCampoPersonalizado
	 *            the idnCampoPersonalizado to set
	 */
	public void setIdnCampoPersonalizado(byte idnCampoPersonalizado) {
		this.idnCampoPersonalizado = idnCampoPersonalizado;
	}

	/**
	 * @return the personalizado
	 */
	public String getPersonalizado() {
		return personalizado;
	}

	/**
	 * @param personalizado
	 *            the personalizado to set
	 */
	public void setPersonalizado(String personalizado) {
		this.personalizado = personalizado;
	}

	public byte getIdnEditavel() {
		return idnEditavel;
	}

	public void setIdnEditavel(byte idnEditavel) {
		this.idnEditavel = idnEditavel;
	}

	/**
	 * @return the sglTipoCampo
	 */
	public String getSglTipoCampo() {
		return sglTipoCampo;
	}

	/**
	 * @param sglTipoCampo
	 *            the sglTipoCampo to set
	 */
	public void setSglTipoCampo(ESglTipoCampo sglTipoCampo) {
		// The setter takes the enum but stores its name, so the getter returns a String. A null
		// argument throws NullPointerException.
		this.sglTipoCampo = sglTipoCampo.name();
	}

	

	public byte getIdnEditavelComItens() {
		return idnEditavelComItens;
	}

	public void setIdnEditavelComItens(byte idnEditavelComItens) {
		this.idnEditavelComItens = idnEditavelComItens;
	}
	

	public byte getIdnObrigatorio() {
		return idnObrigatorio;
	}

	public void setIdnObrigatorio(byte idnObrigatorio) {
		this.idnObrigatorio = idnObrigatorio;
	}

	public byte getIdnUnion() {
		return idnUnion;
	}

	public void setIdnUnion(byte idnUnion) {
		this.idnUnion = idnUnion;
	}

	public byte getIdnExibeRelatorio() {
		return idnExibeRelatorio;
	}

	public void setIdnExibeRelatorio(byte idnExibeRelatorio) {
		this.idnExibeRelatorio = idnExibeRelatorio;
	}

	/**
	 * @return the sglTipoCampoValidacao
	 */
	public String getSglTipoCampoValidacao() {
		return sglTipoCampoValidacao;
	}

	/**
	 * @param sglTipoCampoValidacao
	 *            the sglTipoCampoValidacao to set
	 */
	public void setSglTipoCampoValidacao(String sglTipoCampoValidacao) {
		this.sglTipoCampoValidacao = sglTipoCampoValidacao;
	}

	/**
	 * @return the ordem
	 */
	public long getOrdem() {
		return ordem;
	}

	/**
	 * @param ordem
	 *            the ordem to set
	 */
	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}

	/**
	 * Builds a fresh WsConfigPedidoCampo and fills it from this row.
	 */
	@Override
	public IPrimaryKey toEntity() {
		return toEntity(new WsConfigPedidoCampo());
	}

	/**
	 * Writes into the given entity and returns that same object. idnCampoFixo,
	 * idnCampoPersonalizado, personalizado, sglTipoCampo and sglTipoCampoValidacao are never
	 * copied. ordem is copied, so a row built from an entity writes back the order it was read with
	 * unless setOrdem was called.
	 */
	@Override
	public IPrimaryKey toEntity(IPrimaryKey pk) {
		WsConfigPedidoCampo wCPC = (WsConfigPedidoCampo) pk;
		wCPC.setPK(this.getId());

		wCPC.setLabel(this.getLabel());
		wCPC.setContexto(this.getContexto());
		wCPC.setNomeEntidade(this.getNomeEntidade());
		wCPC.setIdnAtivo(this.getIdnAtivo());
		wCPC.setIdnVisivel(this.getIdnVisivel());
		wCPC.setIdnEditavel(this.getIdnEditavel());
		wCPC.setIdnEditavelComItens(this.getIdnEditavelComItens());
		wCPC.setIdnObrigatorio(this.getIdnObrigatorio());
		wCPC.setIdnUnion(this.getIdnUnion());
		wCPC.setIdnExibeRelatorio(this.getIdnExibeRelatorio());
		wCPC.setOrdem(this.getOrdem());

		return wCPC;
	}
}
