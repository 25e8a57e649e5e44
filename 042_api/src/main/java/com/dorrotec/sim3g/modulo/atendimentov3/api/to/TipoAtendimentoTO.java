/*
 * Grid row for an attendance type; it extends ASlickGridKey, which supplies the id used as the
 * primary key. toEntity() creates a new TipoAtendimento and hands it to toEntity(IPrimaryKey),
 * which copies every field into the given entity. The same copy code therefore serves both
 * building a new entity and filling one that already exists. The two combo fields are reduced to
 * their long ids when copied.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.TipoAtendimento;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;

public class TipoAtendimentoTO extends ASlickGridKey {

	/**
	 * Only the combo's id reaches the entity, and 0 is sent when nothing is selected.
	 */
	private ComboTO tipoAutenticacao;
	/**
	 * Copied unchanged; no unit or range is enforced here.
	 */
	private BigDecimal distanciaPermitidaGps;
	private String descricao;
	private byte idnSolicitaJustificativa;
	private byte idnPadrao;
	private byte idnJustSemPedido;
	private byte idnAtivo;
	/**
	 * Handled like tipoAutenticacao: only its id, or 0 when null, is stored.
	 */
	private ComboTO quandoAutenticar;
	private byte idnCancela;

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public BigDecimal getDistanciaPermitidaGps() {
		return distanciaPermitidaGps;
	}

	public void setDistanciaPermitidaGps(BigDecimal distanciaPermitidaGps) {
		this.distanciaPermitidaGps = distanciaPermitidaGps;
	}

	public byte getIdnSolicitaJustificativa() {
		return idnSolicitaJustificativa;
	}

	public void setIdnSolicitaJustificativa(byte idnSolicitaJustificativa) {
		this.idnSolicitaJustificativa = idnSolicitaJustificativa;
	}

	public byte getIdnPadrao() {
		return idnPadrao;
	}

	public void setIdnPadrao(byte idnPadrao) {
		this.idnPadrao = idnPadrao;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public byte getIdnJustSemPedido() {
		return idnJustSemPedido;
	}

	public void setIdnJustSemPedido(byte idnJustSemPedido) {
		this.idnJustSemPedido = idnJustSemPedido;
	}

	public byte getIdnCancela() {
		return idnCancela;
	}

	public void setIdnCancela(byte idnCancela) {
		this.idnCancela = idnCancela;
	}

	public ComboTO getTipoAutenticacao() {
		return tipoAutenticacao;
	}

	public void setTipoAutenticacao(ComboTO tipoAutenticacao) {
		this.tipoAutenticacao = tipoAutenticacao;
	}

	public ComboTO getQuandoAutenticar() {
		return quandoAutenticar;
	}

	public void setQuandoAutenticar(ComboTO quandoAutenticar) {
		this.quandoAutenticar = quandoAutenticar;
	}

	@Override
	public TipoAtendimento toEntity() {

		return toEntity(new TipoAtendimento());

	}

	@Override
	public TipoAtendimento toEntity(IPrimaryKey iPrimaryKey) {

		// The argument must be a TipoAtendimento, or the cast throws ClassCastException. The
		// object passed in is changed in place and returned, not copied.
		TipoAtendimento a = (TipoAtendimento) iPrimaryKey;

		a.setDescricao(this.descricao);
		a.setDistanciaPermitidaGps(this.distanciaPermitidaGps);
		a.setIdnSolicitaJustificativa(this.idnSolicitaJustificativa);
		a.setIdnJustSemPedido(this.idnJustSemPedido);

		// A missing combo maps to 0L. For example, a null tipoAutenticacao together with a
		// quandoAutenticar whose id is 3 stores 0 and 3.
		a.setTipoAutenticacao(
				(tipoAutenticacao != null) ? tipoAutenticacao.getIdLong() : 0L);
		a.setQuandoAutenticar((quandoAutenticar != null) ? quandoAutenticar.getIdLong() : 0L);

		a.setIdnAtivo(this.idnAtivo);
		a.setIdnPadrao(this.idnPadrao);
		a.setIdnCancela(this.idnCancela);
		// The key comes from the id inherited from ASlickGridKey.
		a.setPK(this.getId());
		return a;
	}
}
