/*
 * Carries one stored image of a realized route as an IImagem: its id, the owning realized route's
 * id as text, an order number and the image bytes. The entity constructor copies these from a
 * RotaRealizadaImagem. The description and coordinate accessors required by IImagem return null
 * and ignore the values they are given.
 */
package com.dorrotec.sim3g.modulo.rota.api.rotav2.to;

import com.dorrotec.sim3g.entity.api.model.RotaRealizada;
import com.dorrotec.sim3g.entity.api.model.RotaRealizadaImagem;
import com.dorrotec.util.api.IImagem;

import java.math.BigDecimal;

public class RotaRealizadaImagemTO implements IImagem {

	private static final long serialVersionUID = 3956755178998971910L;
	
	private long idRotaRealizadaImagem;
	/**
	 * Text form of the owning route's long id, so 42 becomes "42"; null when the image has no
	 * RotaRealizada.
	 */
	private String idRotaRealizada;
	private long ordem;
	private byte[] imagem;

	public RotaRealizadaImagemTO() {
	}

	public RotaRealizadaImagemTO(RotaRealizadaImagem rotaRealizadaImagem) {

		this.idRotaRealizadaImagem = rotaRealizadaImagem.getIdRotaRealizadaImagem();

		RotaRealizada rotaRealizada = rotaRealizadaImagem.getRotaRealizada();
		if (rotaRealizada != null) {
			long idRotaRealizadaValor = rotaRealizada.getIdRotaRealizada();
			this.idRotaRealizada = String.valueOf(idRotaRealizadaValor);
		}

		this.ordem = rotaRealizadaImagem.getOrdem();
		// Keeps the array returned by getImagem without copying it, so changes to that array show
		// here.
		this.imagem = rotaRealizadaImagem.getImagem();
	}

	public long getIdRotaRealizadaImagem() {
		return this.idRotaRealizadaImagem;
	}

	public void setIdRotaRealizadaImagem(long idRotaRealizadaImagem) {
		this.idRotaRealizadaImagem = idRotaRealizadaImagem;
	}

	public String getIdRotaRealizada() {
		return this.idRotaRealizada;
	}

	public void setIdRotaRealizada(String idRotaRealizada) {
		this.idRotaRealizada = idRotaRealizada;
	}

	public long getOrdem() {
		return ordem;
	}

	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}

	public byte[] getImagem() {
		return imagem;
	}

	public void setImagem(byte[] imagem) {
		this.imagem = imagem;
	}

	@Override
	public String getDescricao() {
		return null;
	}

	@Override
	public void setDescricao(String descricao) { }

	@Override
	public BigDecimal getLatitude() {
		return null;
	}

	@Override
	public void setLatitude(BigDecimal latitude) { }

	@Override
	public BigDecimal getLongitude() {
		return null;
	}

	@Override
	public void setLongitude(BigDecimal longitude) { }

	@Override
	public BigDecimal getAltitude() {
		return null;
	}

	@Override
	public void setAltitude(BigDecimal altitude) { }

}
