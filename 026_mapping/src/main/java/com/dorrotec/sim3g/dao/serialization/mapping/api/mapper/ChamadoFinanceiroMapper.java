/*
 * Serializes ChamadoFinanceiro records: a one-to-many list of ChamadoFinanceiroHoras children plus
 * seventeen scalar and reference values, handled in one fixed order. read takes the child list and
 * idnAtivo, and readOthers takes the rest, so together they cover what write emits. getFields
 * names all eighteen entries in that order. References to Usuario, TipoSituacaoAprovacao, Chamado
 * and TipoSituacaoFinanceiro are stored as long ids. They are resolved into objects for full
 * instances and kept as ids for ChamadoFinanceiroLazy instances.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ChamadoFinanceiroLazy;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.chamado.Chamado;
import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoFinanceiro;
import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoFinanceiroHoras;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoSituacaoFinanceiro;

/**
 * Map para a entidade ChamadoFinanceiro.
 */
public class ChamadoFinanceiroMapper implements IMapper
{

	public ChamadoFinanceiroMapper()
	{

	}

	@Override
	public IPrimaryKey createInstance( long pk )
	{
		// Only the key is set here; every other field keeps its default value.
		IPrimaryKey ipk = new ChamadoFinanceiro();
		ipk.setPK( pk );
		return ipk;
	}
	
	@Override
	public IPrimaryKey read( IEntityReader reader, IPrimaryKey ipk ) throws PersistenceException
	{
		// read handles the first two entries of getFields, the child list and idnAtivo, so
		// readOthers has to begin right after idnAtivo.
		ChamadoFinanceiro entity = (ChamadoFinanceiro) ipk;
		// Leitura de OneToManyList.
		entity.setChamadoFinanceiroHorasList( reader.<ChamadoFinanceiroHoras> readOneToManyList( ipk, ChamadoFinanceiroHoras.class, "chamadoFinanceiro" ) );
		// End Leitura de OneToManyList.
		
		entity.setIdnAtivo( reader.readByte() );
		
		return entity;
	}
	@Override
	public IPrimaryKey readOthers( IEntityReader reader, IPrimaryKey ipk ) throws PersistenceException
	{
		ChamadoFinanceiro entity = (ChamadoFinanceiro) ipk;

		// Reading continues from dataOrcamento, the third name in getFields, in exactly the write
		// order. Inserting or moving a read here misaligns every value after it.
		entity.setDataOrcamento( reader.readDate() );
		entity.setTotalHoras( reader.readBigDecimal() );
		entity.setTotalDesconto( reader.readBigDecimal() );
		entity.setDataValidadeOrcamento( reader.readDate() );
		entity.setObservacao( reader.readString() );
		entity.setObservacaoAprovador( reader.readString() );
		entity.setDataAvaliacao( reader.readDate() );
		entity.setHoraAvaliacao( reader.readString() );
		entity.setIdnDisponibilizarAprovacao( reader.readByte() );

		// Lazy instances keep only the id of the referenced entity.
		if( ipk instanceof ILazy )
		{
			((ChamadoFinanceiroLazy) entity).setUsuarioAvaliador( reader.readLong() );
		}
		else
		{
			// Full instances get the Usuario object from readObject, and lazy ones keep only the
			// long. A lazy instance must be a ChamadoFinanceiroLazy for the casts in these
			// branches to succeed.
			entity.setUsuarioAvaliador( reader.<Usuario> readObject( Usuario.class ) );
		}

		if( ipk instanceof ILazy )
		{
			((ChamadoFinanceiroLazy) entity).setTipoSituacaoAprovacao( reader.readLong() );
		}
		else
		{
			entity.setTipoSituacaoAprovacao( reader.<TipoSituacaoAprovacao> readObject( TipoSituacaoAprovacao.class ) );
		}

		if( ipk instanceof ILazy )
		{
			((ChamadoFinanceiroLazy) entity).setChamado( reader.readLong() );
		}
		else
		{
			entity.setChamado( reader.<Chamado> readObject( Chamado.class ) );
		}
		
		// These three BigDecimals sit between the chamado and tipoSituacaoFinanceiro references,
		// matching their place in write.
		entity.setValorISS( reader.readBigDecimal() );
		entity.setValorHora( reader.readBigDecimal() );
		entity.setNumeroParcelas( reader.readBigDecimal() );
		
		if( ipk instanceof ILazy )
		{
			((ChamadoFinanceiroLazy) entity).setTipoSituacaoFinanceiro( reader.readLong() );
		}
		else
		{
			entity.setTipoSituacaoFinanceiro( reader.<TipoSituacaoFinanceiro> readObject( TipoSituacaoFinanceiro.class ) );
		}
		
		return entity;
	}

	@Override
	public void write( IEntityWriter writer, IPrimaryKey ipk ) throws PersistenceException
	{
		ChamadoFinanceiro entity = (ChamadoFinanceiro) ipk;

		// Escrita de OneToManyList.
		writer.writeOneToManyList( ipk, entity.getChamadoFinanceiroHorasList(), ChamadoFinanceiroHoras.class, "chamadoFinanceiro" );
		// End Escrita de OneToManyList.
		
		writer.writeByte( entity.getIdnAtivo() );
		// From dataOrcamento onward, every value is read back by readOthers in this order.
		writer.writeDate( entity.getDataOrcamento() );
		writer.writeBigDecimal( entity.getTotalHoras() );
		writer.writeBigDecimal( entity.getTotalDesconto() );
		writer.writeDate( entity.getDataValidadeOrcamento() );
		writer.writeString( entity.getObservacao() );
		writer.writeString( entity.getObservacaoAprovador() );
		writer.writeDate( entity.getDataAvaliacao() );
		writer.writeString( entity.getHoraAvaliacao() );
		writer.writeByte( entity.getIdnDisponibilizarAprovacao() );

		// Lazy instances write their stored id, and full ones derive it from the referenced
		// object.
		if( entity instanceof ChamadoFinanceiroLazy )
		{
			writer.writeLong( Usuario.class, ((ChamadoFinanceiroLazy) entity).getIdUsuarioAvaliador() );
		}
		else
		{
			// A null reference becomes 0. For example, an entity with no usuarioAvaliador writes 0
			// in the Usuario slot.
			writer.writeLong( Usuario.class, entity.getUsuarioAvaliador() != null ? entity.getUsuarioAvaliador().getIdUsuario() : 0 );
		}

		if( entity instanceof ChamadoFinanceiroLazy )
		{
			writer.writeLong( TipoSituacaoAprovacao.class, ((ChamadoFinanceiroLazy) entity).getIdTipoSituacaoAprovacao() );
		}
		else
		{
			writer.writeLong( TipoSituacaoAprovacao.class, entity.getTipoSituacaoAprovacao() != null ? entity.getTipoSituacaoAprovacao().getIdTipoSituacaoAprovacao() : 0 );
		}

		if( entity instanceof ChamadoFinanceiroLazy )
		{
			writer.writeLong( Chamado.class, ((ChamadoFinanceiroLazy) entity).getIdChamado() );
		}
		else
		{
			writer.writeLong( Chamado.class, entity.getChamado() != null ? entity.getChamado().getIdChamado() : 0 );
		}
		
		writer.writeBigDecimal( entity.getValorISS() );
		writer.writeBigDecimal( entity.getValorHora() );
		writer.writeBigDecimal( entity.getNumeroParcelas() );
		
		if( entity instanceof ChamadoFinanceiroLazy )
		{
			writer.writeLong( TipoSituacaoFinanceiro.class, ((ChamadoFinanceiroLazy) entity).getIdTipoSituacaoFinanceiro() );
		}
		else
		{
			writer.writeLong( TipoSituacaoFinanceiro.class, entity.getTipoSituacaoFinanceiro() != null ? entity.getTipoSituacaoFinanceiro().getIdTipoSituacaoFinanceiro() : 0 );
		}
	}

	@Override
	public String[] getFields() throws PersistenceException
	{
		// These are eighteen names in write order. The child list and idnAtivo come first because
		// read consumes them before readOthers runs.
		return (new String[] {
				"chamadoFinanceiroHorasList",
				"idnAtivo",
				"dataOrcamento",
				"totalHoras",
				"totalDesconto",
				"dataValidadeOrcamento",
				"observacao",
				"observacaoAprovador",
				"dataAvaliacao",
				"horaAvaliacao",
				"idnDisponibilizarAprovacao",
				"usuarioAvaliador",
				"tipoSituacaoAprovacao",
				"chamado", 
				"valorISS",
				"valorHora",
				"numeroParcelas",
				"tipoSituacaoFinanceiro"
				});
	}

	@Override
	public String[] getIndexes()
	{
		// This matches getFields except for chamadoFinanceiroHorasList, which is the only field
		// not listed as an index.
		return (new String[] {
				"idnAtivo",
				"dataOrcamento",
				"totalHoras",
				"totalDesconto",
				"dataValidadeOrcamento",
				"observacao",
				"observacaoAprovador",
				"dataAvaliacao",
				"horaAvaliacao",
				"idnDisponibilizarAprovacao",
				"usuarioAvaliador",
				"tipoSituacaoAprovacao",
				"chamado",
				"valorISS",
				"valorHora",
				"numeroParcelas",
				"tipoSituacaoFinanceiro"
				});
	}

	@Override
	public long getSignature()
	{
		return (447690669);
	}

	@Override
	public Class getParentEntity()
	{
		// No parent entity is declared, and getParentFieldIndex returns 0 to go with it.
		return (null);
	}

	@Override
	public int getParentFieldIndex()
	{
		return (0);
	}

	@Override
	public ILazy createLazyInstance( long pk )
	{
		// ChamadoFinanceiroLazy is the type that readOthers casts to and write checks for. Lazy
		// instances need this class for their references to be read and written as ids.
		ILazy iLazy = new ChamadoFinanceiroLazy();
		iLazy.setPK( pk );
		return (iLazy);
	}

}
