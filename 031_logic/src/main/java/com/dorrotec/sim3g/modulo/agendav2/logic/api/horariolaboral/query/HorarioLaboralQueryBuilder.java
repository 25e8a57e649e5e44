/*
 * Builds queries over HorarioLaboral: each fluent method appends one or more Restriction objects
 * to the inherited group and returns this, so calls chain, and the AND given to the superclass
 * joins them. User filters go either through a subquery on UsuarioHorarioLaboral that projects
 * horarioLaboral and feeds an IN on idHorarioLaboral, or through association paths under
 * usuarioHorarioLaboralList. getListTO runs the accumulated query and converts each row through
 * HorarioLaboralEntity and HorarioLaboralParser, and getProximaOrdem builds on that list.
 * Restrictions only accumulate, so a builder reflects every call made on it so far.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.EntityHelper;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.HorarioLaboral;
import com.dorrotec.sim3g.entity.api.model.UsuarioHorarioLaboral;
import com.dorrotec.sim3g.entity.api.model.chamado.ANSHorarioLaboral;
import com.dorrotec.sim3g.modulo.agendav2.api.to.HorarioLaboralTO;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.model.HorarioLaboralEntity;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.model.HorarioLaboralParser;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.util.api.exception.WSException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class HorarioLaboralQueryBuilder extends QueryBuilder<HorarioLaboralQueryBuilder>
{

    public HorarioLaboralQueryBuilder()
    {
        // AND means every restriction added below must hold for a row to match.
        super(HorarioLaboral.class, IRestriction.AND);
    }
    
    public HorarioLaboralQueryBuilder idnBancoHoras( Byte idnBancoHoras )
    {
        // A null flag adds nothing, so callers can pass an optional filter straight through.
        if ( idnBancoHoras != null )
            group.add( new Restriction(IRestriction.EQ, "idnBancoHoras", idnBancoHoras) );
        return this;
    }
    
    /**
     * Define a busca pelas dados do horario Laboral que tenham hora extra marcada.
     * Esse valor pode ser TRUE ou FALSE.
     */
    public HorarioLaboralQueryBuilder idnHoraExtra(Byte idnHoraExtra) 
    {
    	if ( idnHoraExtra != null )
    		group.add( new Restriction(IRestriction.EQ, "idnHoraExtra", idnHoraExtra) );
        return this;
    }
    
    /**
     * Busca por horarios que aplicados a um determinado usuario
     */
    public HorarioLaboralQueryBuilder usuario( Identity<UsuarioEntity> idUsuario )
    {
        QueryObject subQuery = new QueryObject(UsuarioHorarioLaboral.class);
        // idUsuario must be non-null because longValue is called on it; the subquery selects link
        // rows for that one user.
        subQuery.getGroup().add( new Restriction( IRestriction.EQ, "usuario.idUsuario", idUsuario.longValue() ));
        subQuery.addProjection("horarioLaboral");
        group.add(new Restriction(IRestriction.IN, "idHorarioLaboral", subQuery));
        return this;
    }
    
    public HorarioLaboralQueryBuilder usuario( List<Identity<UsuarioEntity>> usuarioLista , boolean hierarquia )
    {
        QueryObject subQuery = new QueryObject(UsuarioHorarioLaboral.class);
        
        // With hierarquia the user ids come from the hierarquia subquery that UsuarioQueryBuilder
        // builds over the list, not from the listed ids alone.
        if ( hierarquia )
        {
			QueryObject subQueryUsuario = (new UsuarioQueryBuilder()).hierarquia(usuarioLista).getQueryObject();
			subQuery.getGroup().add( new Restriction( IRestriction.IN, "usuario.idUsuario", subQueryUsuario ));
        }
        else
        {
            subQuery.getGroup().add( new Restriction( IRestriction.IN, "usuario.idUsuario",
                    ModelUtil.identityListToLongSet(usuarioLista)));
        }

        subQuery.addProjection("horarioLaboral");
        group.add(new Restriction(IRestriction.IN, "idHorarioLaboral", subQuery));
        return this;
    }
    
    public HorarioLaboralQueryBuilder usuario( UsuarioQueryBuilder query )
    {
        QueryObject subQuery = new QueryObject(UsuarioHorarioLaboral.class);
			
		// Whatever restrictions the given builder holds at this moment become the user subquery.
		subQuery.getGroup().add( new Restriction( IRestriction.IN, "usuario.idUsuario", query.getQueryObject() ));

        subQuery.addProjection("horarioLaboral");
        group.add(new Restriction(IRestriction.IN, "idHorarioLaboral", subQuery));
        return this;
    }
    
    public HorarioLaboralQueryBuilder diasSemana( Set<Long> diasSemana )
    {
    	// Unlike the flag filters there is no null check here; the set goes into the IN as given.
    	group.add( new Restriction(IRestriction.IN, "diaSemanaLaboralList.diaSemana", diasSemana) );
    	return this;
    }
    
    public HorarioLaboralQueryBuilder usuarios( Set<Long> idsUsuarios )
    {
    	// Filters through the association path in the main query instead of a subquery, so the
    	// match is made over usuarioHorarioLaboralList.
    	group.add( new Restriction(IRestriction.IN, "usuarioHorarioLaboralList.usuario.idUsuario", idsUsuarios) );
    	return this;
    }

    public HorarioLaboralQueryBuilder usuarioIndAtivo( Set<Byte> situacoes )
    {
    	group.add( new Restriction(IRestriction.IN, "usuarioHorarioLaboralList.usuario.idnAtivo", situacoes) );
    	return this;
    }
    
    /**
     * Value 1 adds an IN restriction against ANSHorarioLaboral's projection; any other value adds
     * a NOT_IN restriction on the same subquery. A null argument throws NullPointerException.
     */
    public HorarioLaboralQueryBuilder vinculoANS( Byte idnVinculado )
    {
        QueryObject subQuery = new QueryObject(ANSHorarioLaboral.class);
        // The subquery yields the schedule ids referenced by ANSHorarioLaboral rows.
        subQuery.addProjection("horarioLaboral");
        
        if ( idnVinculado.equals(new Byte("1"))) 
        {
            group.add(new Restriction(IRestriction.IN, "idHorarioLaboral", subQuery));
        } 
        else
        {
            group.add(new Restriction(IRestriction.NOT_IN, "idHorarioLaboral", subQuery));
        } 
    	return this;
    }

    public HorarioLaboralQueryBuilder periodo( String horade , String ate )
    {
        // Both bounds are always added, so a schedule must start at or after horade and end at or
        // before ate, as the query compares these values; for example horade 08:00 and ate 18:00
        // keep a schedule from 09:00 to 17:00 but drop one from 07:00 to 12:00.
        group.add( new Restriction( IRestriction.GE, "horaInicio" , horade) );
        group.add( new Restriction( IRestriction.LE, "horaFim" , ate) );
        
        return this;
    }
    
    /**
     * Executes the query and maps each HorarioLaboral to its entity wrapper and then to a TO; a
     * new parser is built per row and the result keeps the query's order.
     */
    public List<HorarioLaboralTO> getListTO() throws WSException 
    {
        List<HorarioLaboral> list = this.getLista();
        List<HorarioLaboralTO> listTO = new ArrayList<HorarioLaboralTO>();
        
        for (HorarioLaboral horarioLaboral : list)
        {
            HorarioLaboralEntity entity = EntityHelper.getEntity(horarioLaboral, HorarioLaboralEntity.class);
            HorarioLaboralTO to = new HorarioLaboralParser().parseTO(entity);
            listTO.add(to);
        }
        
        return listTO;
    }
    
    /**
     * Realiza a busca pela PK
     */
    public HorarioLaboralQueryBuilder horarioLaboral( long idHorarioLaboral )
    {
        this.group.add(new Restriction(IRestriction.EQ, "idHorarioLaboral", idHorarioLaboral));
        return this;
    }
    
    public long getProximaOrdem () throws WSException
    {
        List<HorarioLaboralTO> list = this.getListTO();
        // Sorts by the natural order of HorarioLaboralTO and takes the last element's ordem plus
        // one; an empty result gives 0, and a last item with ordem 4 gives 5.
        Collections.sort(list);
        
        long l;
        if ((list == null) || (list.isEmpty()) )
        {
            l = 0;
        }
        else
        {
            Long ultimaOrdem = list.get(list.size()-1).getOrdem();
            l = ultimaOrdem + new Long(1);        
        }
        
        return l;
    }
    
    
}
