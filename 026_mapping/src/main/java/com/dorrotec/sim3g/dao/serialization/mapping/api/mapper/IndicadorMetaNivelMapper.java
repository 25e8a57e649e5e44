package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.IndicadorMetaNivelLazy;
import com.dorrotec.sim3g.entity.api.model.Indicador;
import com.dorrotec.sim3g.entity.api.model.IndicadorMetaNivel;

/**
 * Classe de mapeamento da entidade IndicadorMetaNivel
 */
public class IndicadorMetaNivelMapper implements IMapper {

	/**
	 * Cria uma instância da entidade.
	 *
	 * @param pk checksum da chave primária da entidade
	 * @return A instância da entidade
	 */
	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new IndicadorMetaNivel();
		ipk.setPK(pk);
		return ipk;
	}

	/**
	 * Cria uma instância lazy da entidade.
	 *
	 * @param pk checksum da chave primária da entidade
	 * @return A instância lazy da entidade
	 */
	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new IndicadorMetaNivelLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Lê os relacionamentos um-para-muitos da entidade; esta entidade não possui
	 * nenhum.
	 *
	 * @param reader persistence entity reader
	 * @param ipk    a instância da entidade
	 * @return a instância da entidade
	 * @throws PersistenceException
	 */
	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		// This entity has no one-to-many collections. Nothing is read here, and all data comes
		// from readOthers.
		IndicadorMetaNivel entity = (IndicadorMetaNivel) ipk;
		return entity;
	}

	/**
	 * Executa a leitura dos demais elementos da entidade.
	 *
	 * @param reader persistence entity reader
	 * @param ipk    a instância da entidade
	 * @throws PersistenceException
	 */
	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		// Reads are positional and must match write exactly: descricao, cor, percentual, ordem,
		// then the indicador reference. A change on one side needs the same change on the other.
		IndicadorMetaNivel entity = (IndicadorMetaNivel) ipk;
		entity.setDescricao(reader.readString());
		entity.setCor(reader.readString());
		entity.setPercentual(reader.readBigDecimal());
		entity.setOrdem(reader.readLong());
		// A lazy instance keeps only the Indicador id as a long. A full instance receives the
		// related Indicador object.
		if (ipk instanceof ILazy) {
			((IndicadorMetaNivelLazy) entity).setIndicador(reader.readLong());
		} else {
			entity.setIndicador((Indicador) reader.readObject(Indicador.class));
		}
		return entity;
	}

	/**
	 * Retorna um array de Strings contendo todos os nomes dos atributos presentes
	 * na entidade.
	 *
	 * @return array de nomes de atributos
	 * @throws PersistenceException
	 */
	@Override
	public String[] getFields() throws PersistenceException {
		// With no collections, the field list and the index list are identical. Both follow the
		// order used by write.
		return new String[] { "descricao", "cor", "percentual", "ordem", "indicador" };
	}

	/**
	 * Retorna um array de Strings contendo somente os atributos indexados da
	 * entidade.
	 *
	 * @return array de nomes de atributos indexados
	 */
	@Override
	public String[] getIndexes() {
		return new String[] { "descricao", "cor", "percentual", "ordem", "indicador" };
	}

	/**
	 * Escreve os dados da entidade.
	 *
	 * @param writer persistence entity writer
	 * @param ipk    a instância da entidade
	 * @throws PersistenceException
	 */
	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		IndicadorMetaNivel entity = (IndicadorMetaNivel) ipk;
		writer.writeString(entity.getDescricao());
		writer.writeString(entity.getCor());
		writer.writeBigDecimal(entity.getPercentual());
		writer.writeLong(entity.getOrdem());
		// A full instance with no Indicador writes 0 as the id. A lazy one writes whatever id it
		// holds.
		if (entity instanceof IndicadorMetaNivelLazy) {
			writer.writeLong(Indicador.class, ((IndicadorMetaNivelLazy) entity).getIdIndicador());
		} else {
			writer.writeLong(Indicador.class,
					entity.getIndicador() != null ? entity.getIndicador().getIdIndicador() : 0);
		}
	}

	/**
	 * Obtém a assinatura do mapper.
	 * @return a assinatura do mapper
	 */
	@Override
	public long getSignature() {
		return 4294517752l;
	}
	
	/**
	 * Define o relacionamento de composição em um objeto <i>parent</i> da entidade
	 * ou um objeto de uma classe derivada.
	 *
	 * @return a classe Parent
	 */
	@Override
	public Class getParentEntity() {
		return null;
	}

	/**
	 * Define o índice do campo na entidade filha que referencia a entidade pai.
	 *
	 * @return o índice do campo da entidade filha
	 */
	@Override
	public int getParentFieldIndex() {
		return 0;
	}
}
