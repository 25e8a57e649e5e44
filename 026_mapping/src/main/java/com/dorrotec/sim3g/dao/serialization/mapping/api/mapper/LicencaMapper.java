/*
 * Converts a Licenca entity to and from the sequential record format. write emits 30 values in one
 * fixed order. read consumes the first 23, from idnAtivo through diasLicencaTemporaria, and
 * readOthers consumes the final 7, ending with the produto reference. getFields and getIndexes
 * list the same 30 names in that order. Because values are matched by position only, any added or
 * moved field must change in read or readOthers, in write and in both name arrays together.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.LicencaLazy;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.licenca.Licenca;

public class LicencaMapper implements IMapper {

	/**
	 * Returns a Licenca that holds only the given primary key, with every other field left for
	 * read and readOthers to fill.
	 */
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new Licenca();
		ipk.setPK(pk);
		return ipk;
	}

	/**
	 * The LicencaLazy made here makes readOthers keep produto as a bare id rather than resolving
	 * it through the reader.
	 */
	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new LicencaLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Reads the 23 leading scalar values: bytes, strings and longs. Each reader call takes the
	 * next value, so these lines must keep the exact order of the first 23 writes in write.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws com.dorrotec.persistence.api.exception.PersistenceException {
		Licenca entity = (Licenca)ipk;
		entity.setIdnAtivo(reader.readByte());
		entity.setDocumentoIdentificacao(reader.readString());
		entity.setIdentificadorCliente(reader.readString());
		entity.setSglWsProduto(reader.readString());
		entity.setSglWsPlataforma(reader.readString());
		entity.setLicencasPadrao(reader.readLong());
		entity.setLicencasExtras(reader.readLong());
		entity.setVerificador(reader.readString());
		entity.setSglSituacao(reader.readString());
		entity.setObservacao(reader.readString());
		entity.setIdnExcederLimite(reader.readByte());
		entity.setLicencasTeste(reader.readLong());
		entity.setLicencasTesteExtras(reader.readLong());
		entity.setLicencasWeb(reader.readLong());
		entity.setIdParceiro(reader.readLong());
		entity.setIdnEnviadoCliente(reader.readByte());
		// The lowercase names "tipoperiodoextracao", "diasgeracaorelatorio", "diasenviorelatorio",
		// "periodoextracao" and "diassemsincronizar" appear in exactly this form in getFields too,
		// so the name arrays and these setters must stay consistent.
		entity.setTipoperiodoextracao(reader.readString());
		entity.setDiasgeracaorelatorio(reader.readString());
		entity.setDiasenviorelatorio(reader.readString());
		entity.setPeriodoextracao(reader.readLong());
		entity.setDiassemsincronizar(reader.readLong());
		entity.setSglProfiles(reader.readString());
		entity.setDiasLicencaTemporaria(reader.readLong());
		return entity;
	}

	/**
	 * Reads the last 7 values. It depends on read having already taken the first 23 from the same
	 * reader.
	 */
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws com.dorrotec.persistence.api.exception.PersistenceException {
		Licenca entity = (Licenca)ipk;
		entity.setSglTipoControleLicenca(reader.readString());
		// quantidade is the only BigDecimal in the record. write stores it with writeBigDecimal at
		// the same position.
		entity.setQuantidade(reader.readBigDecimal());
		entity.setDataInicioVigencia(reader.readDate());
		entity.setDataFimVigencia(reader.readDate());
		entity.setDataCadastro(reader.readDate());
		entity.setDataUltimaAtualizacao(reader.readDate());
		// produto is the last value in the record. A lazy instance keeps its id through
		// LicencaLazy; any other instance gets the Produto from reader.readObject.
		if (ipk instanceof ILazy) {
			((LicencaLazy) entity).setProduto(reader.readLong());
		} else {
			entity.setProduto((com.dorrotec.sim3g.entity.api.model.Produto)reader.readObject(Produto.class));
		}
		return entity;
	}

	public String[] getFields() throws com.dorrotec.persistence.api.exception.PersistenceException {
		return new String[] {"idnAtivo", "documentoIdentificacao", "identificadorCliente", "sglWsProduto", "sglWsPlataforma", "licencasPadrao", "licencasExtras", "verificador", "sglSituacao", "observacao", "idnExcederLimite", "licencasTeste", "licencasTesteExtras", "licencasWeb", "idParceiro", "idnEnviadoCliente", "tipoperiodoextracao", "diasgeracaorelatorio", "diasenviorelatorio", "periodoextracao", "diassemsincronizar", "sglProfiles", "diasLicencaTemporaria", "sglTipoControleLicenca", "quantidade", "dataInicioVigencia", "dataFimVigencia", "dataCadastro", "dataUltimaAtualizacao", "produto"};
	}

	/**
	 * Identical to getFields, since Licenca has no one-to-many lists to exclude.
	 */
	public String[] getIndexes() {
		return new String[] {"idnAtivo", "documentoIdentificacao", "identificadorCliente", "sglWsProduto", "sglWsPlataforma", "licencasPadrao", "licencasExtras", "verificador", "sglSituacao", "observacao", "idnExcederLimite", "licencasTeste", "licencasTesteExtras", "licencasWeb", "idParceiro", "idnEnviadoCliente", "tipoperiodoextracao", "diasgeracaorelatorio", "diasenviorelatorio", "periodoextracao", "diassemsincronizar", "sglProfiles", "diasLicencaTemporaria", "sglTipoControleLicenca", "quantidade", "dataInicioVigencia", "dataFimVigencia", "dataCadastro", "dataUltimaAtualizacao", "produto"};
	}
	/**
	 * Writes all 30 values in one pass. The first 23 match read and the last 7 match readOthers.
	 */
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws com.dorrotec.persistence.api.exception.PersistenceException {
		Licenca entity = (Licenca)ipk;
		writer.writeByte(entity.getIdnAtivo());
		writer.writeString(entity.getDocumentoIdentificacao());
		writer.writeString(entity.getIdentificadorCliente());
		writer.writeString(entity.getSglWsProduto());
		writer.writeString(entity.getSglWsPlataforma());
		writer.writeLong(entity.getLicencasPadrao());
		writer.writeLong(entity.getLicencasExtras());
		writer.writeString(entity.getVerificador());
		writer.writeString(entity.getSglSituacao());
		writer.writeString(entity.getObservacao());
		writer.writeByte(entity.getIdnExcederLimite());
		writer.writeLong(entity.getLicencasTeste());
		writer.writeLong(entity.getLicencasTesteExtras());
		writer.writeLong(entity.getLicencasWeb());
		writer.writeLong(entity.getIdParceiro());
		writer.writeByte(entity.getIdnEnviadoCliente());
		writer.writeString(entity.getTipoperiodoextracao());
		writer.writeString(entity.getDiasgeracaorelatorio());
		writer.writeString(entity.getDiasenviorelatorio());
		writer.writeLong(entity.getPeriodoextracao());
		writer.writeLong(entity.getDiassemsincronizar());
		writer.writeString(entity.getSglProfiles());
		writer.writeLong(entity.getDiasLicencaTemporaria());
		writer.writeString(entity.getSglTipoControleLicenca());
		writer.writeBigDecimal(entity.getQuantidade());
		writer.writeDate(entity.getDataInicioVigencia());
		writer.writeDate(entity.getDataFimVigencia());
		writer.writeDate(entity.getDataCadastro());
		writer.writeDate(entity.getDataUltimaAtualizacao());
		// A LicencaLazy writes the id it holds without loading the Produto.
		if (entity instanceof LicencaLazy) {
			writer.writeLong(Produto.class, ((LicencaLazy)entity).getIdProduto());
		} else {
			// A null Produto is stored as 0. A Produto with idProduto 15 is stored as 15, tagged
			// with Produto.class.
			writer.writeLong(Produto.class, entity.getProduto() != null ? entity.getProduto().getIdProduto() : 0);
		}
	}

	public long getSignature() {
		return 1997346003L;
	}

	@Override
	public Class getParentEntity() {
		return null;
	}

	@Override
	public int getParentFieldIndex() {
		return 0;
	}
}
