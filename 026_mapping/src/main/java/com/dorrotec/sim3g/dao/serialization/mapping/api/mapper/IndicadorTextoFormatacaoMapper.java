/*
 * Maps IndicadorTextoFormatacao entities to and from the entity storage stream. It has sixteen
 * scalar fields, as strings, BigDecimals, bytes and longs, followed by one IndicadorTexto
 * reference that is stored as a long id. readOthers and write walk the fields in the same fixed
 * sequence, and getFields lists them in that sequence. Lazy instances hold only the referenced id,
 * while full instances resolve the IndicadorTexto through readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.IndicadorTextoFormatacaoLazy;
import com.dorrotec.sim3g.entity.api.model.IndicadorTexto;
import com.dorrotec.sim3g.entity.api.model.IndicadorTextoFormatacao;

public class IndicadorTextoFormatacaoMapper implements IMapper {

	public IPrimaryKey createInstance(long pk) {
		IndicadorTextoFormatacao ipk = new IndicadorTextoFormatacao();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk) {
		IndicadorTextoFormatacaoLazy iLazy = new IndicadorTextoFormatacaoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}
	
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		// No fields are read at this stage for this type; readOthers consumes every stored field.
		IndicadorTextoFormatacao entity = (IndicadorTextoFormatacao)ipk;
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		IndicadorTextoFormatacao entity = (IndicadorTextoFormatacao)ipk;
		// The stream is positional, so each read call must match the write call at the same
		// position in type and order. For example, reading coluna before sglTipoCondicao would
		// swap the two strings without raising any error.
		entity.setSglTipoCondicao(reader.readString());
		entity.setColuna(reader.readString());
		// The two BigDecimal values sit between the coluna strings and the condition-column
		// strings; here and in write they must use BigDecimal calls.
		entity.setValorPrimeiraCondicao(reader.readBigDecimal());
		entity.setValorSegundaCondicao(reader.readBigDecimal());
		entity.setColunaPrimeiraCondicao(reader.readString());
		entity.setColunaSegundaCondicao(reader.readString());
		entity.setIdnPrimeiraCondicaoManual(reader.readByte());
		entity.setIdnSegundaCondicaoManual(reader.readByte());
		entity.setIdnNegrito(reader.readByte());
		entity.setIdnItalico(reader.readByte());
		entity.setIdnSublinhado(reader.readByte());
		entity.setCorFonte(reader.readString());
		entity.setCorFundo(reader.readString());
		entity.setFonte(reader.readString());
		// tamanho and ordem are read as longs, matching the writeLong calls near the end of write.
		entity.setTamanho(reader.readLong());
		entity.setOrdem(reader.readLong());
		// The lazy branch casts to IndicadorTextoFormatacaoLazy, so any ILazy passed here must be
		// that class.
		if(ipk instanceof ILazy) {
			((IndicadorTextoFormatacaoLazy)entity).setIndicadorTexto(reader.readLong());
		} else {
			entity.setIndicadorTexto((IndicadorTexto) reader.readObject(IndicadorTexto.class));
		}

		return entity;
	}
	
	public String[] getFields() throws PersistenceException {
		// Seventeen names in write order, ending with the indicadorTexto reference.
		// IndicadorTextoMapper uses this last name to load an IndicadorTexto's formatting list.
		return new String[] { "sglTipoCondicao", "coluna", "valorPrimeiraCondicao", "valorSegundaCondicao", "colunaPrimeiraCondicao", "colunaSegundaCondicao", "idnPrimeiraCondicaoManual", "idnSegundaCondicaoManual", "idnNegrito", "idnItalico", "idnSublinhado", "corFonte", "corFundo", "fonte", "tamanho", "ordem", "indicadorTexto" };
	}

	public String[] getIndexes() {
		// Identical to getFields, so every field is indexed, including the BigDecimal values and
		// the reference.
		return new String[] { "sglTipoCondicao", "coluna", "valorPrimeiraCondicao", "valorSegundaCondicao", "colunaPrimeiraCondicao", "colunaSegundaCondicao", "idnPrimeiraCondicaoManual", "idnSegundaCondicaoManual", "idnNegrito", "idnItalico", "idnSublinhado", "corFonte", "corFundo", "fonte", "tamanho", "ordem", "indicadorTexto" };
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		IndicadorTextoFormatacao entity = (IndicadorTextoFormatacao)ipk;
		writer.writeString(entity.getSglTipoCondicao());
		writer.writeString(entity.getColuna());
		writer.writeBigDecimal(entity.getValorPrimeiraCondicao());
		writer.writeBigDecimal(entity.getValorSegundaCondicao());
		writer.writeString(entity.getColunaPrimeiraCondicao());
		writer.writeString(entity.getColunaSegundaCondicao());
		writer.writeByte(entity.getIdnPrimeiraCondicaoManual());
		writer.writeByte(entity.getIdnSegundaCondicaoManual());
		writer.writeByte(entity.getIdnNegrito());
		writer.writeByte(entity.getIdnItalico());
		writer.writeByte(entity.getIdnSublinhado());
		writer.writeString(entity.getCorFonte());
		writer.writeString(entity.getCorFundo());
		writer.writeString(entity.getFonte());
		writer.writeLong(entity.getTamanho());
		writer.writeLong(entity.getOrdem());
		if(entity instanceof IndicadorTextoFormatacaoLazy) {
			writer.writeLong(IndicadorTexto.class, ((IndicadorTextoFormatacaoLazy)entity).getIdIndicadorTexto());
		} else {
			// A null IndicadorTexto is written as id 0; otherwise its getIdIndicadorTexto value is
			// written.
			writer.writeLong(IndicadorTexto.class,  entity.getIndicadorTexto() != null ? entity.getIndicadorTexto().getIdIndicadorTexto() : 0);
		}

	}

	public long getSignature() {
		// Returns a fixed literal. Nothing here derives it from the field list, so editing the
		// fields does not change it by itself.
		return 76350834;
	}

	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}

}
