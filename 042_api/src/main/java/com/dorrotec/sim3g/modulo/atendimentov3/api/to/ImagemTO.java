/*
 * Moves an image between service-visit entities and callers. It can be built from an
 * AtendimentoImagem or from a stored Imagem, and converted back into an AtendimentoImagem, an
 * Imagem or an AtendimentoRupturaImg. Each conversion copies only its own subset of fields, so a
 * value survives a round trip only if both the source constructor and the target parse method
 * handle it. The flag field marks pending changes with one of the three FLAG constants, and
 * cloning is shallow, so copies share the byte arrays and the linked Imagem.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.AtendimentoImagem;
import com.dorrotec.sim3g.entity.api.model.AtendimentoRuptura;
import com.dorrotec.sim3g.entity.api.model.AtendimentoRupturaImg;
import com.dorrotec.sim3g.entity.api.model.Imagem;

import java.io.Serializable;
import java.math.BigDecimal;

public class ImagemTO implements Serializable, Cloneable {

	private static final long serialVersionUID = -4379567090835858159L;

	/**
	 * Values for flag. The field defaults to 0, which matches none of them, and setFlag accepts
	 * any int.
	 */
	public static int FLAG_ADICIONADO = 1;
	public static int FLAG_EDITADO = 2;
	public static int FLAG_REMOVIDO = 3;
	
	private long pk;
	private byte[] imagem;
	private byte idnFimAtendimento;
	private byte idnInicioAtendimento;
	private byte idnPrioridadeAcao;
	private byte idnAcaoConcorrencia;
	private byte idnTelaImg;
	private int flag;
	private Imagem idImagem;
	private Long idImagemId;
	private String descricao;
	private Long idAtenTipoRuptura;
	private String legenda;
	private byte[] miniatura;
	private BigDecimal latitude;
	private BigDecimal longitude;
	private BigDecimal altitude;

	public ImagemTO() {
		super();
	}

	public ImagemTO(AtendimentoImagem entity) {
		super();
		// Here pk is the AtendimentoImagem key, while the Imagem constructor stores the Imagem id
		// in this same field.
		this.pk = entity.getPK();
		// Sem imagem própria, usa a da imagem vinculada.
		this.imagem = entity.getImagem()!=null?entity.getImagem():entity.getIdImagem().getImagem();
		this.idnFimAtendimento = entity.getIdnFimAtendimento();
		this.idnInicioAtendimento = entity.getIdnInicioAtendimento();
		this.idnPrioridadeAcao = entity.getIdnPrioridadeAcao();
		this.idnAcaoConcorrencia = entity.getIdnAcaoConcorrencia();
		this.idnTelaImg = entity.getIdnTelaImg();
		this.idImagem = entity.getIdImagem();
		// Boxes the linked image id, or leaves it null when no Imagem is linked. Coordinates are
		// not read on this path.
		this.idImagemId = entity.getIdImagem()!=null?Long.valueOf(entity.getIdImagem().getIdImagem()):null;
		this.legenda = entity.getLegenda();
		this.miniatura = entity.getMiniatura();
	}

	public ImagemTO(Imagem entity) {
		super();
		// Both pk and idImagemId take the image id, while the idImagem reference stays null.
		// parseEntityImagem therefore falls back to pk and rebuilds an Imagem with the same id: id
		// 42 gives pk 42 and a parsed entity with id 42.
		this.pk = entity.getIdImagem();
		this.imagem = entity.getImagem();
		this.miniatura = entity.getMiniatura();
		this.latitude = entity.getLatitude();
		this.longitude = entity.getLongitude();
		this.altitude = entity.getAltitude();
		this.idImagemId = entity.getIdImagem();
	}

	public long getPk() {
		return pk;
	}

	public void setPk(long pk) {
		this.pk = pk;
	}

	public byte[] getImagem() {
		return imagem;
	}

	public void setImagem(byte[] imagem) {
		this.imagem = imagem;
	}
	
	public Imagem getIdImagem() {
		return idImagem;
	}

	public void setIdImagem(Imagem idImagem) {
		this.idImagem = idImagem;
	}

	public Long getIdImagemId() {
		return idImagemId;
	}

	public void setIdImagemId(Long idImagemId) {
		this.idImagemId = idImagemId;
	}

	public byte[] getMiniatura() {
	  return miniatura;
	}

	public void setMiniatura(byte[] miniatura) {
	  this.miniatura = miniatura;
	}

	public BigDecimal getLatitude() {
	  return latitude;
	}

	public void setLatitude(BigDecimal latitude) {
	  this.latitude = latitude;
	}

	public BigDecimal getLongitude() {
	  return longitude;
	}

	public void setLongitude(BigDecimal longitude) {
	  this.longitude = longitude;
	}

	public BigDecimal getAltitude() {
	  return altitude;
	}

	public void setAltitude(BigDecimal altitude) {
	  this.altitude = altitude;
	}

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getLegenda() {
		return legenda;
	}

	public void setLegenda(String legenda) {
		this.legenda = legenda;
	}

	public Long getIdAtenTipoRuptura() {
		return idAtenTipoRuptura;
	}

	public void setIdAtenTipoRuptura(Long idAtenTipoRuptura) {
		this.idAtenTipoRuptura = idAtenTipoRuptura;
	}

	public byte getIdnPrioridadeAcao() {
		return idnPrioridadeAcao;
	}

	public byte getIdnAcaoConcorrencia() {
		return idnAcaoConcorrencia;
	}

  @Override
  public ImagemTO clone() throws CloneNotSupportedException {
    // Object.clone copies the fields one by one, so imagem, miniatura, idImagem and the
    // BigDecimals are shared with the original, not duplicated.
    ImagemTO clone = (ImagemTO) super.clone();
    return clone;
  }

  /**
   * Builds a new AtendimentoImagem bound to the given atendimento and reuses pk as its key.
   * Coordinates, descricao, flag and idImagemId are not carried over.
   */
  public AtendimentoImagem parseEntity(Atendimento atendimento) {
		AtendimentoImagem entity = new AtendimentoImagem();
		entity.setPK(this.pk);
		entity.setAtendimento(atendimento);
		entity.setIdnAcaoConcorrencia(this.idnAcaoConcorrencia);
		entity.setIdnFimAtendimento(this.idnFimAtendimento);
		entity.setIdnInicioAtendimento(this.idnInicioAtendimento);
		entity.setIdnPrioridadeAcao(this.idnPrioridadeAcao);
		entity.setIdnTelaImg(this.idnTelaImg);
		entity.setIdImagem(this.idImagem);
		entity.setImagem(this.imagem);
		entity.setLegenda(this.legenda);
		entity.setMiniatura(this.miniatura);
		return entity;
	}

	public Imagem parseEntityImagem() {
		Imagem entity = new Imagem();
		// A linked Imagem takes precedence for the id; without one, the pk of this transfer object
		// is used.
		if(this.idImagem != null) {
			entity.setIdImagem(this.idImagem.getIdImagem());
		}
		else {
			entity.setIdImagem(this.getPk());
		}
		entity.setImagem(this.imagem);
		entity.setMiniatura(miniatura);
		entity.setAltitude(altitude);
		entity.setLatitude(latitude);
		entity.setLongitude(longitude);
		return entity;
	}

	public AtendimentoRupturaImg parseEntityRuptura(Atendimento atendimento) throws Exception {
		AtendimentoRupturaImg entity = new AtendimentoRupturaImg();
		entity.setPK(pk);
		// The rupture is fetched by idAtenTipoRuptura through the DAO, so this call reaches
		// storage and any DAO exception propagates. Apart from it, only pk and the image bytes are
		// copied.
		entity.setAtendimentoRuptura((AtendimentoRuptura) DAOFactory.getDao(AtendimentoRuptura.class)
				.findByPk(this.idAtenTipoRuptura));
		entity.setImagem(this.imagem);

		return entity;
	}
}
