package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.IndicadorParametroLazy;
import com.dorrotec.sim3g.entity.api.model.Indicador;
import com.dorrotec.sim3g.entity.api.model.IndicadorParametro;
import com.dorrotec.sim3g.entity.api.model.IndicadorSerieParam;

/**
 * Classe de mapeamento da entidade IndicadorParametro
 */
public class IndicadorParametroMapper implements IMapper {

	/**
	 * Cria uma instância da entidade.
	 *
	 * @param pk checksum da chave primária da entidade
	 * @return A instância da entidade
	 */
	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new IndicadorParametro();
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
		ILazy iLazy = new IndicadorParametroLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Lê os relacionamentos um-para-muitos da entidade.
	 *
	 * @param reader persistence entity reader
	 * @param ipk    a instância da entidade
	 * @return a instância da entidade após a leitura dos relacionamentos
	 * @throws PersistenceException
	 */
	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		// The only collection is the IndicadorSerieParam list. It is linked back to this entity
		// through its indicadorParametro field.
		IndicadorParametro entity = (IndicadorParametro) ipk;
		entity.setIndicadorSerieParamList(
				reader.readOneToManyList(ipk, IndicadorSerieParam.class, "indicadorParametro"));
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
		// After the collection handled in read, the values here follow write position by position.
		// Any change in one must be made in the other, or later fields shift.
		IndicadorParametro entity = (IndicadorParametro) ipk;
		entity.setParametro(reader.readString());
		entity.setDescricao(reader.readString());
		entity.setColuna(reader.readString());
		entity.setColunaDescricao(reader.readString());
		entity.setIdnRecebeValor(reader.readByte());
		// A lazy instance keeps only the Indicador id as a long. A full instance receives the
		// loaded Indicador object.
		if (ipk instanceof ILazy) {
			((IndicadorParametroLazy) entity).setIndicador(reader.readLong());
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
		// The collection comes first, followed by the plain fields and the reference in write
		// order.
		return new String[] { "indicadorSerieParamList", "parametro", "descricao", "coluna", "colunaDescricao",
				"idnRecebeValor", "indicador" };
	}

	/**
	 * Retorna um array de Strings contendo somente os atributos indexados da
	 * entidade.
	 *
	 * @return array de nomes de atributos indexados
	 */
	@Override
	public String[] getIndexes() {
		// This is getFields without indicadorSerieParamList, so the collection is not indexed.
		return new String[] { "parametro", "descricao", "coluna", "colunaDescricao", "idnRecebeValor", "indicador" };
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
		IndicadorParametro entity = (IndicadorParametro) ipk;
		// The collection is written before the plain fields, mirroring read and then readOthers.
		writer.writeOneToManyList(ipk, entity.getIndicadorSerieParamList(), IndicadorSerieParam.class,
				"indicadorParametro");
		writer.writeString(entity.getParametro());
		writer.writeString(entity.getDescricao());
		writer.writeString(entity.getColuna());
		writer.writeString(entity.getColunaDescricao());
		writer.writeByte(entity.getIdnRecebeValor());
		// A full instance with no Indicador writes id 0. A lazy instance writes the id it already
		// holds.
		if (entity instanceof IndicadorParametroLazy) {
			writer.writeLong(Indicador.class, ((IndicadorParametroLazy) entity).getIdIndicador());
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
		return 594380205l;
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
