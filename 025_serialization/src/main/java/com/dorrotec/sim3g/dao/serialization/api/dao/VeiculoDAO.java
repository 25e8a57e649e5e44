/*
 * Looks up Veiculo entities, filtering by their idnAtivo byte in Java code rather than through
 * query criteria. findByAtivo filters everything the manager returns, while busca filters the
 * vehicles attached to a Usuario; both use BuscaByte.filtraPorCampo with a ByteComparator over
 * ReturnIdnAtivo.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.entity.util.api.comparator.ByteComparator;
import com.dorrotec.entity.util.api.engine.BuscaByte;
import com.dorrotec.entity.util.api.fieldreturn.ReturnIdnAtivo;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.sim3g.dao.api.IVeiculoDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.Veiculo;
import com.dorrotec.sim3g.validation.api.entity.VeiculoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class VeiculoDAO extends PocketDAO implements IVeiculoDAO {

	@Override
	public Class getAcessedClass()
	{
		return Veiculo.class;
	}

	@Override
	public EntityValidator getValidador()
	{
		return new VeiculoValidacao();
	}

	public VeiculoDAO() throws DAOException
	{
	}

	/**
	 * Fetches every Veiculo via manager.getAll() and passes them with the requested byte to the
	 * filter; a PersistenceException is rethrown as a DAOException whose message names the entity
	 * class, for example com.dorrotec.sim3g.entity.api.model.Veiculo.
	 */
	@Override
	public List findByAtivo(byte ativo) throws DAOException
	{
		 try
		 {
			return BuscaByte.filtraPorCampo(this.manager.getAll(), ativo, new ByteComparator(new ReturnIdnAtivo())); 
		 }
		 catch( PersistenceException ex )
		 {
			throw new DAOException( "Erro ao obter os objetos para a entidade " + getAcessedClass().getName(), ex );
		 }
	}

	/**
	 * No query runs: the list comes straight from the Usuario getter, and a null usuario raises
	 * NullPointerException.
	 */
	public List buscaPorUsuario(Usuario usuario)
			throws DAOException {
		return usuario.getVeiculoList();

	}

	public List busca(Usuario usuario, byte ativos) throws DAOException {
		// Filters the user's vehicles by the ativos byte with the same comparator findByAtivo
		// uses.
		List<Veiculo> veiculoList = buscaPorUsuario(usuario);
		return BuscaByte.filtraPorCampo(veiculoList.iterator(), ativos, new ByteComparator(new ReturnIdnAtivo()));
	}

    @Override
    public List getList(String termo, String descricao, String placa, String renavam, String sglTipoVeiculo, Long ano, Byte[] idnVeiculoDaEmpresa, Byte[] idnAtivo, int first, int rowsPg, Class clazz) {
        return null;
    }

    @Override
    public int getCountVeiculo(String termo, String descricao, String placa, String renavam, String sglTipoVeiculo, Long ano, Byte[] idnVeiculoDaEmpresa, Byte[] idnAtivo) {
        return 0;
    }

    @Override
    public List getListComboTO(String termo, Class clazz) {
        return null;
    }
}
