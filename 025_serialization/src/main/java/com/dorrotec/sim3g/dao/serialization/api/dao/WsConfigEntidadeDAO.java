/*
 * Finds the WsConfigEntidade for an entity name that best fits the caller's context, then attaches
 * its merged field list. The context is three ids: the WsAmbiente found from the ambiente
 * service's abbreviation, the access profile of the thread-local user and the thread-local
 * segment. busca tries eight combinations of these ids, from most specific to least specific, and
 * keeps the first hit. It then builds the fields by merging four ambiente/perfil levels, from
 * generic to specific, so more specific field definitions replace generic ones with the same name.
 * The only shared state is the thread-local context, which must hold a user before busca runs.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.IWsAmbienteDAO;
import com.dorrotec.sim3g.dao.api.IWsConfigEntidadeDAO;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.WsAmbiente;
import com.dorrotec.sim3g.entity.api.model.WsConfigEntidade;
import com.dorrotec.sim3g.entity.api.model.WsConfigEntidadeCampo;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.validation.api.entity.WsConfigEntidadeValidacao;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.validation.api.EntityValidator;

import java.util.ArrayList;
import java.util.List;

public class WsConfigEntidadeDAO extends PocketDAO implements IWsConfigEntidadeDAO{

	public WsConfigEntidadeDAO() throws DAOException{
		
	}
	
	public Class getAcessedClass() {
		return WsConfigEntidade.class;
	}

    public EntityValidator getValidador() {
        return new WsConfigEntidadeValidacao();
    }

    /**
     * Each getWsConfigEntidade call matches exactly one combination of set and null associations.
     * A later step runs only while result is still null and only when its required ids are
     * non-zero.
     */
    public WsConfigEntidade busca(String nomeEntidade) throws DAOException{
        WsConfigEntidade result = null;
        // An id of 0 means the context has no value for that dimension. In the queries, 0 requires
        // the association to be null rather than matched.
        long idWsAmbiente = getAmbiente();
        long idPerfilAcesso = getPerfilAcesso();
        long idSegmento = getSegmento();

        // Tries from the most specific configuration to the most generic one
        if (idWsAmbiente != 0 && idPerfilAcesso != 0 && idSegmento != 0) {
            result = getWsConfigEntidade(nomeEntidade, idWsAmbiente, idPerfilAcesso, idSegmento);
        }

        // Example: with ambiente 3, perfil 5 and segmento 0, the first step is skipped. This step
        // queries (3, 5, segmento null). If that misses, the next step is skipped because segmento
        // is 0, and the search falls to (3, null, null).
        if (result == null && idWsAmbiente != 0 && idPerfilAcesso != 0) {
            result = getWsConfigEntidade(nomeEntidade, idWsAmbiente, idPerfilAcesso, 0);
        }

        if (result == null && idWsAmbiente != 0 && idSegmento != 0) {
            result = getWsConfigEntidade(nomeEntidade, idWsAmbiente, 0, idSegmento);
        }

        if (result == null && idWsAmbiente != 0) {
            result = getWsConfigEntidade(nomeEntidade, idWsAmbiente, 0, 0);
        }

        if (result == null && idPerfilAcesso != 0 && idSegmento != 0) {
            result = getWsConfigEntidade(nomeEntidade, 0, idPerfilAcesso, idSegmento);
        }

        if (result == null && idPerfilAcesso != 0) {
            result = getWsConfigEntidade(nomeEntidade, 0, idPerfilAcesso, 0);
        }

        if (result == null && idSegmento != 0) {
            result = getWsConfigEntidade(nomeEntidade, 0, 0, idSegmento);
        }

        // As a last resort busca takes a configuration with no ambiente, perfil or segmento. If
        // that is also absent, busca returns null and no field list is loaded.
        if (result == null) {
            result = getWsConfigEntidade(nomeEntidade, 0, 0, 0);
        }
        
        if (result != null) {
        	result.getWsConfigEntidadeCampoList();
        	// Field resolution uses only ambiente and perfil, not the segment. The ids passed are
        	// the caller's context ids, not those stored on the chosen configuration.
        	result.setWsConfigEntidadeCampoList(getWsConfigEntidadeCampo(result.getIdWsConfigEntidade(), idWsAmbiente, idPerfilAcesso));
        }

        return result;
    }

    /**
     * Looks up IAmbienteService through ServiceManager and maps its environment abbreviation to a
     * WsAmbiente id with the DAO that DAOFactory returns for WsAmbiente.
     */
    private long getAmbiente() throws DAOException {
    	IAmbienteService ambienteService = ServiceManager.get(IAmbienteService.class);
    	IWsAmbienteDAO dao = (IWsAmbienteDAO)DAOFactory.getDao(WsAmbiente.class);
        return dao.getAmbiente(ambienteService.getSglAmbiente());
    }

    /**
     * Reads the profile id from the thread-local user, with no null check. A user with a profile
     * must therefore be set before busca is called.
     */
    private long getPerfilAcesso() {
        Usuario usuario = Sim3gThreadLocal.getUsuario();
        return usuario.getPerfilAcesso().getIdPerfilAcesso();
    }

    /**
     * Returns 0 when no segment is set in the thread-local context, which the queries then treat
     * as segment must be null.
     */
    private long getSegmento() {
        Segmento segmento = Sim3gThreadLocal.getSegmento();
        return segmento == null ? 0 : segmento.getPK();
    }

    /**
     * Builds an AND query on nomeEntidade and the three associations. A non-zero id must equal the
     * association's id, and a zero id requires the association itself to be null. Only the first
     * row is returned, or null when the result is null or empty.
     */
    private WsConfigEntidade getWsConfigEntidade(String nomeEntidade, long idWsAmbiente, long idPerfilAcesso, long idSegmento) throws DAOException{
        RestrictionGroup query = new RestrictionGroup(IRestriction.AND);

        query.add(new Restriction(IRestriction.EQ, "nomeEntidade", nomeEntidade));

        if (idWsAmbiente!= 0) {
            query.add(new Restriction(IRestriction.EQ, "wsAmbiente.idWsAmbiente", idWsAmbiente));
        } else {
            query.add(new Restriction (IRestriction.IS_NULL, "wsAmbiente", null));
        }

        if (idPerfilAcesso != 0) {
            query.add(new Restriction(IRestriction.EQ, "perfilAcesso.idPerfilAcesso", idPerfilAcesso));
        } else {
            query.add(new Restriction (IRestriction.IS_NULL, "perfilAcesso", null));
        }

        if (idSegmento != 0) {
            query.add(new Restriction(IRestriction.EQ, "segmento.idSegmento", idSegmento));
        } else {
            query.add(new Restriction (IRestriction.IS_NULL, "segmento", null));
        }
        QueryObject queryObject = new QueryObject(WsConfigEntidade.class, query);
        List<WsConfigEntidade> result = execute(queryObject);

        return (result != null && result.size() > 0) ? result.get(0) : null;
    }

    /**
     * The merge runs in this order: (null, null), (null, perfil), (ambiente, null), (ambiente,
     * perfil). Later calls replace earlier fields by name. An ambiente-level field therefore
     * overrides a perfil-level one, and the combined level overrides both.
     */
    private List<WsConfigEntidadeCampo> getWsConfigEntidadeCampo(long idWsConfigEntidade, long idWsAmbiente, long idPerfilAcesso) throws DAOException{

        List<WsConfigEntidadeCampo> result = new ArrayList<WsConfigEntidadeCampo>();

        findAndMerge(result, idWsConfigEntidade, 0, 0);
        findAndMerge(result, idWsConfigEntidade, 0, idPerfilAcesso);
        findAndMerge(result, idWsConfigEntidade, idWsAmbiente, 0);
        findAndMerge(result, idWsConfigEntidade, idWsAmbiente, idPerfilAcesso);

        return result;
    }
    
    // Replaces fields with the same name by the more specific ones and appends new fields
    private void findAndMerge(List<WsConfigEntidadeCampo> previousResult, long idWsConfigEntidade, long idWsAmbiente, long idPerfilAcesso) throws DAOException{
        RestrictionGroup query = new RestrictionGroup(IRestriction.AND);
        query.add(new Restriction(IRestriction.EQ, "wsConfigEntidade.idWsConfigEntidade", idWsConfigEntidade));

        if (idWsAmbiente != 0) {
            query.add(new Restriction(IRestriction.EQ, "wsAmbiente.idWsAmbiente", idWsAmbiente));
        } else {
            query.add(new Restriction (IRestriction.IS_NULL, "wsAmbiente", null));
        }

        if (idPerfilAcesso != 0) {
            query.add(new Restriction(IRestriction.EQ, "perfilAcesso.idPerfilAcesso", idPerfilAcesso));
        } else {
            query.add(new Restriction (IRestriction.IS_NULL, "perfilAcesso", null));
        }

        QueryObject queryObject = new QueryObject(WsConfigEntidadeCampo.class, query);
        // This query runs through the DAO that DAOFactory returns for WsConfigEntidadeCampo, not
        // through this DAO's own execute.
        List<WsConfigEntidadeCampo> result = DAOFactory.getDao(WsConfigEntidadeCampo.class).execute(queryObject);
        if (result != null && result.size() > 0) {
            for (WsConfigEntidadeCampo campo: result) {
                // size is re-read for each incoming field, so a field appended earlier in the same
                // batch is also matched by name.
                int size = previousResult.size();
                // An empty list needs its own branch, because in the scan below an append happens
                // only when the last index is reached.
                if (size == 0){
                    previousResult.add(campo);
                } else {
                    // A linear scan by nomeCampo. A match replaces the entry in place and keeps
                    // its position, while reaching the last index without a match appends the
                    // field. Example: merging [b', c] into [a, b] gives [a, b'] and then [a, b',
                    // c].
                    for (int i = 0; i < size; i++) {
                        if (campo.getNomeCampo().equals(previousResult.get(i).getNomeCampo())) {
                            previousResult.set(i, campo);
                            break;
                        }
                        if (i == size-1) {
                            previousResult.add(campo);
                        }
                    }
                }
            }
        }
    }

    @Override
    public List getListTO(String[] wsConfigEntidade, String termo, String nomeEntidade, Byte[] idnPermiteVisualizar,
            Byte[] idnPermiteEditar, Byte[] idnPermiteCadastrar, Byte[] idnPermiteExcluir, Integer first, Integer rowsPg,
            Class clazz) {
        return null;
    }

    @Override
    public int getCount(String[] wsConfigEntidade, String termo, String nomeEntidade, Byte[] idnPermiteVisualizar,
            Byte[] idnPermiteEditar, Byte[] idnPermiteCadastrar, Byte[] idnPermiteExcluir) {
        return 0;
    }

	
}
