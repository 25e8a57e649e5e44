/*
 * Converts an IndicadorTabelaFormat to and from the entity streams: seventeen plain values written
 * one by one, followed by a single IndicadorGraficoTabela reference stored as a long id.
 * readOthers and write walk the same sequence and must stay aligned, since the reads carry no
 * field name. getFields and getIndexes list the same eighteen names in that same order. The five
 * idn values travel as single bytes, the two condition values as BigDecimal, tamanho and ordem as
 * longs, and the other eight as strings.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.IndicadorTabelaFormatLazy;
import com.dorrotec.sim3g.entity.api.model.IndicadorGraficoTabela;
import com.dorrotec.sim3g.entity.api.model.IndicadorTabelaFormat;

public class IndicadorTabelaFormatMapper implements IMapper {
		public static final long SIGNATURE = 1364381499L;

		public IPrimaryKey createInstance(long pk) {
			IPrimaryKey ipk = new IndicadorTabelaFormat();
			ipk.setPK(pk);
			return ipk;
		}

		public ILazy createLazyInstance(long pk) {
			ILazy iLazy = new IndicadorTabelaFormatLazy();
			iLazy.setPK(pk);
			return iLazy;
		}

		/**
		 * Nothing is read here; with no one-to-many list, the whole record comes through
		 * readOthers.
		 */
		public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
			IndicadorTabelaFormat entity = (IndicadorTabelaFormat) ipk;
			return entity;
		}

		public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
			IndicadorTabelaFormat entity = (IndicadorTabelaFormat) ipk;

			// Reads follow write's sequence exactly. A value read out of place would land in the
			// wrong setter, for example a byte read where write put a string.
			entity.setSglTipoCondicao(reader.readString());

			entity.setColuna(reader.readString());

			entity.setValorPrimeiraCondicao(reader.readBigDecimal());

			entity.setValorSegundaCondicao(reader.readBigDecimal());

			entity.setColunaPrimeiraCondicao(reader.readString());

			entity.setColunaSegundaCondicao(reader.readString());

			// The five idn flags are read with readByte, one byte each, matching writeByte in
			// write.
			entity.setIdnPrimeiraCondicaoManual(reader.readByte());

			entity.setIdnSegundaCondicaoManual(reader.readByte());

			entity.setIdnNegrito(reader.readByte());

			entity.setIdnItalico(reader.readByte());

			entity.setIdnSublinhado(reader.readByte());

			entity.setCorFonte(reader.readString());

			entity.setCorFundo(reader.readString());

			entity.setFonte(reader.readString());

			entity.setTamanho(reader.readLong());

			entity.setOrdem(reader.readLong());

			entity.setAlinhamento(reader.readString());

			// The reference comes last: a lazy instance stores the raw IndicadorGraficoTabela id,
			// and a full instance takes the object from readObject.
			if (ipk instanceof ILazy) { //BUSCAR O ID DA ENTIDADE, QUANDO LAZY
				((IndicadorTabelaFormatLazy) entity).setIndicadorGraficoTabela(reader.readLong());
			} else { //BUSCAR A ENTIDADE, QUANDO NÃO LAZY
				entity.setIndicadorGraficoTabela((IndicadorGraficoTabela) reader.readObject(IndicadorGraficoTabela.class));
			}

			return entity;
		}

		public String[] getFields() throws PersistenceException {
			return new String[]  { "sglTipoCondicao", "coluna", "valorPrimeiraCondicao", "valorSegundaCondicao", "colunaPrimeiraCondicao", "colunaSegundaCondicao", "idnPrimeiraCondicaoManual", "idnSegundaCondicaoManual", "idnNegrito", "idnItalico", "idnSublinhado", "corFonte", "corFundo", "fonte", "tamanho", "ordem", "alinhamento", "indicadorGraficoTabela" };
		}

		public String[] getIndexes() {
			return new String[]  { "sglTipoCondicao", "coluna", "valorPrimeiraCondicao", "valorSegundaCondicao", "colunaPrimeiraCondicao", "colunaSegundaCondicao", "idnPrimeiraCondicaoManual", "idnSegundaCondicaoManual", "idnNegrito", "idnItalico", "idnSublinhado", "corFonte", "corFundo", "fonte", "tamanho", "ordem", "alinhamento", "indicadorGraficoTabela" };
		}

		public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
			IndicadorTabelaFormat entity = (IndicadorTabelaFormat) ipk;

			// Each value is written with the writer call that matches its type, in the order
			// readOthers reads them back.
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

			writer.writeString(entity.getAlinhamento());

			// A full entity with no IndicadorGraficoTabela writes 0, one whose table has id 9
			// writes 9, and a lazy instance writes the id it already holds.
			if (entity instanceof IndicadorTabelaFormatLazy) { //GRAVAR APENAS O ID DA ENTIDADE, QUANDO LAZY
				writer.writeLong(IndicadorGraficoTabela.class, ((IndicadorTabelaFormatLazy) entity).getIdIndicadorGraficoTabela());
			} else { //GRAVAR APENAS O ID DA ENTIDADE, QUANDO ENTIDADE REAL
				writer.writeLong(IndicadorGraficoTabela.class, entity.getIndicadorGraficoTabela() !=  null ? entity.getIndicadorGraficoTabela().getIdIndicadorGraficoTabela() : 0);
			}

		}

		public long getSignature() {
			return SIGNATURE;
		}

		/**
		 * No parent entity is declared, so the parent field index is left at 0.
		 */
		public Class getParentEntity() {
			return null;
		}

		public int getParentFieldIndex(){
			return 0;
		}

	}
