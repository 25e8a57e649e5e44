/*
 * Serializes ControleCota entities: write emits 19 fields in the order of fields, and read
 * (percentual only) followed by readOthers (idnAtivo through saldoInicio) consume them in that
 * order. Eleven entity references are stored as ids. A lazy instance keeps each as a long, a full
 * instance resolves it with readObject, and a full instance with a null reference writes 0. The
 * single controleCotaMovimentoList goes through the one-to-many calls, keyed by the "controleCota"
 * back-reference, and sits between segmento and tabelaPreco in the stream.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ControleCotaLazy;
import com.dorrotec.sim3g.entity.api.model.ControleCota;
import com.dorrotec.sim3g.entity.api.model.ControleCotaMovimento;
import com.dorrotec.sim3g.entity.api.model.Cota;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoGrade;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class ControleCotaMapper implements IMapper {

	/**
	 * usuario/usuarioSuperior and local/localFilial share a target type, so only their position in
	 * this order tells them apart.
	 */
	private static final String[] fields = new String[] {
			"percentual", 
			"idnAtivo", 
			"saldoCota", 
			"saldoDisponivel", 
			"precoOriginal", 
			"preco", 
			"cota", 
			"usuario", 
			"usuarioSuperior", 
			"produto", 
			"grupoProduto", 
			"parceiro", 
			"local", 
			"localFilial", 
			"segmento", 
			"controleCotaMovimentoList", 
			"tabelaPreco", 
			"produtoGrade", 
			"saldoInicio"
	};

	/**
	 * Same as fields without controleCotaMovimentoList, giving 18 entries.
	 */
	private static final String[] indexes = new String[] {
			"percentual", 
			"idnAtivo", 
			"saldoCota", 
			"saldoDisponivel", 
			"precoOriginal", 
			"preco", 
			"cota", 
			"usuario", 
			"usuarioSuperior", 
			"produto", 
			"grupoProduto", 
			"parceiro", 
			"local", 
			"localFilial", 
			"segmento", 
			"tabelaPreco", 
			"produtoGrade", 
			"saldoInicio"
	};

	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new ControleCota();
		ipk.setPK(pk);
		return ipk;
	}
	
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new ControleCotaLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Reads only percentual, the first stored value; readOthers must be called next on the same
	 * reader.
	 */
	public IPrimaryKey read(final IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		ControleCota entity = (ControleCota) ipk;

		entity.setPercentual(reader.readBigDecimal());

		return entity;
	}

	/**
	 * Picks up at idnAtivo, the second stored value, and reads through saldoInicio.
	 */
	public IPrimaryKey readOthers(final IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		ControleCota entity = (ControleCota) ipk;

		entity.setIdnAtivo(reader.readByte());
		entity.setSaldoCota(reader.readBigDecimal());
		entity.setSaldoDisponivel(reader.readBigDecimal());
		entity.setPrecoOriginal(reader.readBigDecimal());
		entity.setPreco(reader.readBigDecimal());
		if(ipk instanceof ILazy) {
			((ControleCotaLazy) entity).setCota(reader.readLong());
		} else {
			entity.setCota((Cota)reader.readObject(Cota.class));
		}
		// Usuario is read twice, usuario first and then usuarioSuperior, matching the order in
		// write.
		if(ipk instanceof ILazy) {
			((ControleCotaLazy) entity).setUsuario(reader.readLong());
		} else {
			entity.setUsuario((Usuario)reader.readObject(Usuario.class));
		}
		if(ipk instanceof ILazy) {
			((ControleCotaLazy) entity).setUsuarioSuperior(reader.readLong());
		} else {
			entity.setUsuarioSuperior((Usuario)reader.readObject(Usuario.class));
		}
		if(ipk instanceof ILazy) {
			((ControleCotaLazy) entity).setProduto(reader.readLong());
		} else {
			entity.setProduto((Produto)reader.readObject(Produto.class));
		}
		if(ipk instanceof ILazy) {
			((ControleCotaLazy) entity).setGrupoProduto(reader.readLong());
		} else {
			entity.setGrupoProduto((GrupoProduto)reader.readObject(GrupoProduto.class));
		}
		if(ipk instanceof ILazy) {
			((ControleCotaLazy) entity).setParceiro(reader.readLong());
		} else {
			entity.setParceiro((Parceiro)reader.readObject(Parceiro.class));
		}
		if(ipk instanceof ILazy) {
			((ControleCotaLazy) entity).setLocal(reader.readLong());
		} else {
			entity.setLocal((Local)reader.readObject(Local.class));
		}
		// localFilial is a second Local reference, read right after local.
		if(ipk instanceof ILazy) {
			((ControleCotaLazy) entity).setLocalFilial(reader.readLong());
		} else {
			entity.setLocalFilial((Local)reader.readObject(Local.class));
		}
		if(ipk instanceof ILazy) {
			((ControleCotaLazy) entity).setSegmento(reader.readLong());
		} else {
			entity.setSegmento((Segmento)reader.readObject(Segmento.class));
		}
		// The movement list sits mid-stream, between segmento and tabelaPreco, so moving this line
		// shifts every later read.
		entity.setControleCotaMovimentoList(reader.readOneToManyList(ipk, ControleCotaMovimento.class, "controleCota"));
		if(ipk instanceof ILazy) {
			((ControleCotaLazy) entity).setTabelaPreco(reader.readLong());
		} else {
			entity.setTabelaPreco((TabelaPreco)reader.readObject(TabelaPreco.class));
		}
		if(ipk instanceof ILazy) {
			((ControleCotaLazy) entity).setProdutoGrade(reader.readLong());
		} else {
			entity.setProdutoGrade((ProdutoGrade)reader.readObject(ProdutoGrade.class));
		}
		// saldoInicio is the final value, written after produtoGrade.
		entity.setSaldoInicio(reader.readBigDecimal());

		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return fields.clone();
	}

	public String[] getIndexes() {
		return indexes.clone();
	}

	/**
	 * Writes all 19 values in fields order, with each reference as an id tagged with its class.
	 */
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		final long defaultPk = 0;

		ControleCota entity = (ControleCota) ipk;
		writer.writeBigDecimal(entity.getPercentual());
		writer.writeByte(entity.getIdnAtivo());
		writer.writeBigDecimal(entity.getSaldoCota());
		writer.writeBigDecimal(entity.getSaldoDisponivel());
		writer.writeBigDecimal(entity.getPrecoOriginal());
		writer.writeBigDecimal(entity.getPreco());
		if(entity instanceof ControleCotaLazy) {
			writer.writeLong(Cota.class, ((ControleCotaLazy) entity).getIdCota());
		} else {
			// A full instance with no Cota writes 0; a Cota with id 7 writes 7.
			writer.writeLong(Cota.class, entity.getCota() != null ? entity.getCota().getIdCota() : 0);
		}
		if(entity instanceof ControleCotaLazy) {
			writer.writeLong(Usuario.class, ((ControleCotaLazy) entity).getIdUsuario());
		} else {
			writer.writeLong(Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0);
		}
		if(entity instanceof ControleCotaLazy) {
			// Both Usuario ids go out under the same class tag, with usuario before
			// usuarioSuperior.
			writer.writeLong(Usuario.class, ((ControleCotaLazy) entity).getIdUsuarioSuperior());
		} else {
			writer.writeLong(Usuario.class, entity.getUsuarioSuperior() != null ? entity.getUsuarioSuperior().getIdUsuario() : 0);
		}
		if(entity instanceof ControleCotaLazy) {
			writer.writeLong(Produto.class, ((ControleCotaLazy) entity).getIdProduto());
		} else {
			writer.writeLong(Produto.class, entity.getProduto() != null ? entity.getProduto().getIdProduto() : 0);
		}
		if(entity instanceof ControleCotaLazy) {
			writer.writeLong(GrupoProduto.class, ((ControleCotaLazy) entity).getIdGrupoProduto());
		} else {
			writer.writeLong(GrupoProduto.class, entity.getGrupoProduto() != null ? entity.getGrupoProduto().getIdGrupoProduto() : 0);
		}
		if(entity instanceof ControleCotaLazy) {
			writer.writeLong(Parceiro.class, ((ControleCotaLazy) entity).getIdParceiro());
		} else {
			writer.writeLong(Parceiro.class, entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : 0);
		}
		if(entity instanceof ControleCotaLazy) {
			writer.writeLong(Local.class, ((ControleCotaLazy) entity).getIdLocal());
		} else {
			writer.writeLong(Local.class, entity.getLocal() != null ? entity.getLocal().getIdLocal() : 0);
		}
		if(entity instanceof ControleCotaLazy) {
			writer.writeLong(Local.class, ((ControleCotaLazy) entity).getIdLocalFilial());
		} else {
			// localFilial's id comes from getIdLocal on its Local object.
			writer.writeLong(Local.class, entity.getLocalFilial() != null ? entity.getLocalFilial().getIdLocal() : 0);
		}
		if(entity instanceof ControleCotaLazy) {
			writer.writeLong(Segmento.class, ((ControleCotaLazy) entity).getIdSegmento());
		} else {
			writer.writeLong(Segmento.class, entity.getSegmento() != null ? entity.getSegmento().getIdSegmento() : 0);
		}
		// The list is written here so its place matches readOthers, after segmento and before
		// tabelaPreco.
		writer.writeOneToManyList(ipk, entity.getControleCotaMovimentoList(), ControleCotaMovimento.class, "controleCota");
		if(entity instanceof ControleCotaLazy) {
			writer.writeLong(TabelaPreco.class, ((ControleCotaLazy) entity).getIdTabelaPreco());
		} else {
			writer.writeLong(TabelaPreco.class, entity.getTabelaPreco() != null ? entity.getTabelaPreco().getIdTabelaPreco() : 0);
		}
		if(entity instanceof ControleCotaLazy) {
			writer.writeLong(ProdutoGrade.class, ((ControleCotaLazy) entity).getIdProdutoGrade());
		} else {
			// defaultPk equals the literal 0 used for the other null references.
			writer.writeLong(ProdutoGrade.class, entity.getProdutoGrade() != null ? entity.getProdutoGrade().getIdProdutoGrade() : defaultPk);
		}
		writer.writeBigDecimal(entity.getSaldoInicio());
	}

	/**
	 * The constant exceeds int's maximum of 2147483647, so it needs the L suffix.
	 */
	public long getSignature() {
		return 3282820594L;
	}

	/**
	 * Declares no parent entity; the index 0 below goes with it.
	 */
	@Override
	public Class getParentEntity() {
		return null;
	}

	@Override
	public int getParentFieldIndex() {
		return 0;
	}

}
