/*
 * Maps a RestricaoVenda to and from the storage format of IEntityReader and IEntityWriter. write
 * emits eighteen values in one fixed order: two plain values, fifteen references as long ids, then
 * a closing string. read takes the first two values and readOthers takes the rest, so all three
 * methods must keep the order listed by getFields. Each reference is handled in one of two ways: a
 * lazy instance from createLazyInstance keeps only the id, while a full instance from
 * createInstance gets the referenced object through reader.readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.RestricaoVendaLazy;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Linha;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Marca;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.Regiao;
import com.dorrotec.sim3g.entity.api.model.RestricaoVenda;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class RestricaoVendaMapper implements IMapper {

	/**
	 * Builds a full entity carrying only the key pk; its fields stay unset until read and
	 * readOthers fill them.
	 */
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new RestricaoVenda();
		ipk.setPK(pk);
		return ipk;
	}

	/**
	 * Same as createInstance but yields the lazy variant, for which readOthers stores each
	 * reference as a bare long id rather than a loaded object.
	 */
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new RestricaoVendaLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Reads only the two leading values, in the order write emits them: sglTipoPessoa as a string,
	 * then valorMinimoVenda as a BigDecimal. The instance passed in is filled and returned as the
	 * same object.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		RestricaoVenda entity = (RestricaoVenda) ipk;
		entity.setSglTipoPessoa(reader.readString());
		entity.setValorMinimoVenda(reader.readBigDecimal());
		return entity;
	}

	/**
	 * Reads the sixteen remaining values, so it expects the reader to be positioned just after the
	 * two values read consumes.
	 */
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		RestricaoVenda entity = (RestricaoVenda) ipk;
		// A lazy ipk takes the raw long id that write stored, which is 0 when the reference was
		// null, and a full ipk lets readObject resolve the entity. A lazy ipk must be a
		// RestricaoVendaLazy, or the cast fails.
		if (ipk instanceof ILazy) {
			((RestricaoVendaLazy) entity).setParceiro(reader.readLong());
		} else {
			entity.setParceiro((Parceiro) reader.readObject(Parceiro.class));
		}
		if (ipk instanceof ILazy) {
			((RestricaoVendaLazy) entity).setGrupoProduto(reader.readLong());
		} else {
			entity.setGrupoProduto((GrupoProduto) reader.readObject(GrupoProduto.class));
		}
		if (ipk instanceof ILazy) {
			((RestricaoVendaLazy) entity).setProduto(reader.readLong());
		} else {
			entity.setProduto((Produto) reader.readObject(Produto.class));
		}
		if (ipk instanceof ILazy) {
			((RestricaoVendaLazy) entity).setTabelaPreco(reader.readLong());
		} else {
			entity.setTabelaPreco((TabelaPreco) reader.readObject(TabelaPreco.class));
		}
		// parceiroFabricante is a second Parceiro reference under the same Parceiro.class tag as
		// parceiro, so only its position tells the two apart.
		if (ipk instanceof ILazy) {
			((RestricaoVendaLazy) entity).setParceiroFabricante(reader.readLong());
		} else {
			entity.setParceiroFabricante((Parceiro) reader.readObject(Parceiro.class));
		}
		if (ipk instanceof ILazy) {
			((RestricaoVendaLazy) entity).setRegiao(reader.readLong());
		} else {
			entity.setRegiao((Regiao) reader.readObject(Regiao.class));
		}
		// usuario and usuarioSuperior are both Usuario references and are likewise told apart only
		// by order.
		if (ipk instanceof ILazy) {
			((RestricaoVendaLazy) entity).setUsuario(reader.readLong());
		} else {
			entity.setUsuario((Usuario) reader.readObject(Usuario.class));
		}
		if (ipk instanceof ILazy) {
			((RestricaoVendaLazy) entity).setUsuarioSuperior(reader.readLong());
		} else {
			entity.setUsuarioSuperior((Usuario) reader.readObject(Usuario.class));
		}
		if (ipk instanceof ILazy) {
			((RestricaoVendaLazy) entity).setSegmento(reader.readLong());
		} else {
			entity.setSegmento((Segmento) reader.readObject(Segmento.class));
		}
		// The two Linha references, department then section, follow the same rule: swapping them
		// here without swapping them in write would mix up the values.
		if (ipk instanceof ILazy) {
			((RestricaoVendaLazy) entity).setLinhaDepartamento(reader.readLong());
		} else {
			entity.setLinhaDepartamento((Linha) reader.readObject(Linha.class));
		}
		if (ipk instanceof ILazy) {
			((RestricaoVendaLazy) entity).setLinhaSecao(reader.readLong());
		} else {
			entity.setLinhaSecao((Linha) reader.readObject(Linha.class));
		}
		if (ipk instanceof ILazy) {
			((RestricaoVendaLazy) entity).setLocalFilial(reader.readLong());
		} else {
			entity.setLocalFilial((Local) reader.readObject(Local.class));
		}
		if (ipk instanceof ILazy) {
			((RestricaoVendaLazy) entity).setTipoCobranca(reader.readLong());
		} else {
			entity.setTipoCobranca((TipoCobranca) reader.readObject(TipoCobranca.class));
		}
		if (ipk instanceof ILazy) {
			((RestricaoVendaLazy) entity).setCondicaoPagamento(reader.readLong());
		} else {
			entity.setCondicaoPagamento(
					(CondicaoPagamento) reader.readObject(CondicaoPagamento.class));
		}
		if (ipk instanceof ILazy) {
			((RestricaoVendaLazy) entity).setMarca(reader.readLong());
		} else {
			entity.setMarca((Marca) reader.readObject(Marca.class));
		}
		// motivo is the last value write emits, so it is read only after all fifteen references.
		entity.setMotivo(reader.readString());
		return entity;
	}

	/**
	 * Names the eighteen stored values in the order write emits them; each call returns a new
	 * array.
	 */
	public String[] getFields() throws PersistenceException {
		return new String[] { "sglTipoPessoa", "valorMinimoVenda", "parceiro", "grupoProduto", "produto", "tabelaPreco", "parceiroFabricante", "regiao", "usuario", "usuarioSuperior", "segmento", "linhaDepartamento", "linhaSecao", "localFilial", "tipoCobranca", "condicaoPagamento", "marca", "motivo" };
	}

	/**
	 * Lists the same names as getFields, so every stored value is also an index.
	 */
	public String[] getIndexes() {
		return new String[] { "sglTipoPessoa", "valorMinimoVenda", "parceiro", "grupoProduto", "produto", "tabelaPreco", "parceiroFabricante", "regiao", "usuario", "usuarioSuperior", "segmento", "linhaDepartamento", "linhaSecao", "localFilial", "tipoCobranca", "condicaoPagamento", "marca", "motivo" };
	}

	/**
	 * Emits values in exactly the order read and then readOthers consume them, with each reference
	 * written as a long id tagged with its referenced class.
	 */
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		RestricaoVenda entity = (RestricaoVenda) ipk;
		writer.writeString(entity.getSglTipoPessoa());
		writer.writeBigDecimal(entity.getValorMinimoVenda());
		// A lazy entity writes the id it keeps as is. A full entity writes the referenced object's
		// id, or 0L when the reference is null, so an absent reference is stored as id 0.
		if (entity instanceof RestricaoVendaLazy) {
			writer.writeLong(Parceiro.class, ((RestricaoVendaLazy) entity).getIdParceiro());
		} else {
			writer.writeLong(Parceiro.class, entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : 0L);
		}
		if (entity instanceof RestricaoVendaLazy) {
			writer.writeLong(GrupoProduto.class, ((RestricaoVendaLazy) entity).getIdGrupoProduto());
		} else {
			writer.writeLong(GrupoProduto.class, entity.getGrupoProduto() != null ? entity.getGrupoProduto().getIdGrupoProduto() : 0L);
		}
		if (entity instanceof RestricaoVendaLazy) {
			writer.writeLong(Produto.class, ((RestricaoVendaLazy) entity).getIdProduto());
		} else {
			writer.writeLong(Produto.class, entity.getProduto() != null ? entity.getProduto().getIdProduto() : 0L);
		}
		if (entity instanceof RestricaoVendaLazy) {
			writer.writeLong(TabelaPreco.class, ((RestricaoVendaLazy) entity).getIdTabelaPreco());
		} else {
			writer.writeLong(TabelaPreco.class, entity.getTabelaPreco() != null ? entity.getTabelaPreco().getIdTabelaPreco() : 0L);
		}
		if (entity instanceof RestricaoVendaLazy) {
			writer.writeLong(Parceiro.class, ((RestricaoVendaLazy) entity).getIdParceiroFabricante());
		} else {
			// The manufacturer partner's id comes from getIdParceiro on its Parceiro object,
			// because the entity type, not the field name, decides the id getter.
			writer.writeLong(Parceiro.class, entity.getParceiroFabricante() != null ? entity.getParceiroFabricante().getIdParceiro() : 0L);
		}
		if (entity instanceof RestricaoVendaLazy) {
			writer.writeLong(Regiao.class, ((RestricaoVendaLazy) entity).getIdRegiao());
		} else {
			writer.writeLong(Regiao.class, entity.getRegiao() != null ? entity.getRegiao().getIdRegiao() : 0L);
		}
		if (entity instanceof RestricaoVendaLazy) {
			writer.writeLong(Usuario.class, ((RestricaoVendaLazy) entity).getIdUsuario());
		} else {
			writer.writeLong(Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0L);
		}
		if (entity instanceof RestricaoVendaLazy) {
			writer.writeLong(Usuario.class, ((RestricaoVendaLazy) entity).getIdUsuarioSuperior());
		} else {
			writer.writeLong(Usuario.class, entity.getUsuarioSuperior() != null ? entity.getUsuarioSuperior().getIdUsuario() : 0L);
		}
		if (entity instanceof RestricaoVendaLazy) {
			writer.writeLong(Segmento.class, ((RestricaoVendaLazy) entity).getIdSegmento());
		} else {
			writer.writeLong(Segmento.class, entity.getSegmento() != null ? entity.getSegmento().getIdSegmento() : 0L);
		}
		if (entity instanceof RestricaoVendaLazy) {
			writer.writeLong(Linha.class, ((RestricaoVendaLazy) entity).getIdLinhaDepartamento());
		} else {
			// Both Linha references take their id from getIdLinha for the same reason.
			writer.writeLong(Linha.class, entity.getLinhaDepartamento() != null ? entity.getLinhaDepartamento().getIdLinha() : 0L);
		}
		if (entity instanceof RestricaoVendaLazy) {
			writer.writeLong(Linha.class, ((RestricaoVendaLazy) entity).getIdLinhaSecao());
		} else {
			writer.writeLong(Linha.class, entity.getLinhaSecao() != null ? entity.getLinhaSecao().getIdLinha() : 0L);
		}
		if (entity instanceof RestricaoVendaLazy) {
			writer.writeLong(Local.class, ((RestricaoVendaLazy) entity).getIdLocalFilial());
		} else {
			writer.writeLong(Local.class, entity.getLocalFilial() != null ? entity.getLocalFilial().getIdLocal() : 0L);
		}
		if (entity instanceof RestricaoVendaLazy) {
			writer.writeLong(TipoCobranca.class, ((RestricaoVendaLazy) entity).getIdTipoCobranca());
		} else {
			writer.writeLong(TipoCobranca.class, entity.getTipoCobranca() != null ? entity.getTipoCobranca().getIdTipoCobranca() : 0L);
		}
		if (entity instanceof RestricaoVendaLazy) {
			writer.writeLong(CondicaoPagamento.class, ((RestricaoVendaLazy) entity).getIdCondicaoPagamento());
		} else {
			writer.writeLong(CondicaoPagamento.class, entity.getCondicaoPagamento() != null ? entity.getCondicaoPagamento().getIdCondicaoPagamento() : 0L);
		}
		if (entity instanceof RestricaoVendaLazy) {
			writer.writeLong(Marca.class, ((RestricaoVendaLazy) entity).getIdMarca());
		} else {
			writer.writeLong(Marca.class, entity.getMarca() != null ? entity.getMarca().getIdMarca() : 0L);
		}
		// motivo closes the record, matching the final read in readOthers.
		writer.writeString(entity.getMotivo());
	}

	public long getSignature() {
		return 2084898078L;
	}

	/**
	 * Returns null here, paired with field index 0 below; both mappers that follow in this package
	 * return the same pair.
	 */
	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}
}
