package com.dorrotec.sim3g.modulo.agricolav2.api.to;

import java.io.Serializable;

/**
 * Imagem vinculada a um registro do projeto agrícola. pk 0 é um vínculo novo; flag diz o que foi feito com ela (0: nada).
 */
public class ImagemTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private long pk;
	private long idEntityImage;
	private String descricao;
	private byte[] imagem;
	private int flag;

	public static final int FLAG_EDITADO = 2;
	public static final int FLAG_REMOVIDO = 3;

	public long getPk() {
		return pk;
	}

	public void setPk(long pk) {
		this.pk = pk;
	}

	public long getIdEntityImage() {
		return idEntityImage;
	}

	public void setIdEntityImage(long idEntityImage) {
		this.idEntityImage = idEntityImage;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public byte[] getImagem() {
		return imagem;
	}

	public void setImagem(byte[] imagem) {
		this.imagem = imagem;
	}

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

}
