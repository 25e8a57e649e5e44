/*
 * Holds one lock type's data as an entity: an id, a description, two short codes, a code and five
 * byte flags. It shows them through getters and copies them onto the persistence model with
 * toTipoBloqueio. The repository calls that copy before persisting and then writes the stored key
 * back into pk, which is why the fields are protected rather than private.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.bloqueio.tipobloqueio;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.TipoBloqueio;

public class TipoBloqueioEntity implements IEntity<TipoBloqueioEntity> {

    protected long pk;
	protected String descricao;
	protected String sglTipoBloqueio;
	protected String sglTipoSemaforo;
	protected String codigo;
	protected byte ativo;
	protected byte requerAprovacao;
	protected byte requerAutorizacao;
	protected byte permiteIniciarPedido;
	protected byte permiteFinalizaPedido;


	/**
	 * Only the id and text fields are set here, so the five byte flags keep Java's default of 0.
	 */
	protected TipoBloqueioEntity(long pk, String descricao, String sglTipoBloqueio, String sglTipoSemaforo,
            String codigo) {
		this.pk = pk;
		this.descricao = descricao;
		this.sglTipoBloqueio = sglTipoBloqueio;
		this.sglTipoSemaforo = sglTipoSemaforo;
		this.codigo = codigo;
	}

	protected TipoBloqueioEntity(long pk, String descricao, String sglTipoBloqueio, String sglTipoSemaforo,
			String codigo, byte ativo, byte requerAprovacao, byte requerAutorizacao, byte permiteIniciarPedido,
			byte permiteFinalizaPedido) {

		this.pk = pk;
		this.descricao = descricao;
        this.sglTipoBloqueio = sglTipoBloqueio;
		this.sglTipoSemaforo = sglTipoSemaforo;
		this.codigo = codigo;
		this.ativo = ativo;
		this.requerAprovacao = requerAprovacao;
		this.requerAutorizacao = requerAutorizacao;
		this.permiteIniciarPedido = permiteIniciarPedido;
		this.permiteFinalizaPedido = permiteFinalizaPedido;
	}

    /**
     * A new Identity wrapping pk is built on every call, so callers compare ids by value, not by
     * reference.
     */
    @Override
    public Identity<TipoBloqueioEntity> getId() {
        return new Identity<TipoBloqueioEntity>(pk);
    }

    /**
     * Returns the short lock code alone, which is null for an entity built from an id only.
     */
    @Override
    public String toString() {
    	return sglTipoBloqueio;
    }

	public String getDescricao() {
		return descricao;
	}

	public String getSglTipoBloqueio() {
		return sglTipoBloqueio;
	}

    public String getSglTipoSemaforo() {
        return sglTipoSemaforo;
    }

	public String getCodigo() {
		return codigo;
	}

	public byte getAtivo() {
		return ativo;
	}

	public byte getRequerAprovacao() {
		return requerAprovacao;
	}

	public byte getRequerAutorizacao() {
		return requerAutorizacao;
	}

	public byte getPermiteIniciarPedido() {
		return permiteIniciarPedido;
	}

	public byte getPermiteFinalizaPedido() {
	    return permiteFinalizaPedido;
	}

    /**
     * Copies every field except pk onto the given model, so the model's own key is kept. The
     * repository gets that model either from a lookup by pk or as a fresh instance.
     */
    public void toTipoBloqueio(TipoBloqueio tipoBloqueio) {

        tipoBloqueio.setCodigo(codigo);
        tipoBloqueio.setDescricao(descricao);
        tipoBloqueio.setIdnAtivo(ativo);
        tipoBloqueio.setSglTipoBloqueio(sglTipoBloqueio);
        tipoBloqueio.setSglTipoSemaforo(sglTipoSemaforo);
        tipoBloqueio.setIdnRequerAprovacao(requerAprovacao);
        tipoBloqueio.setIdnRequerAutorizacao(requerAutorizacao);
        tipoBloqueio.setIdnPermiteIniciarPedido(permiteIniciarPedido);
        tipoBloqueio.setIdnPermiteFinalizaPedido(permiteFinalizaPedido);

    }


}
