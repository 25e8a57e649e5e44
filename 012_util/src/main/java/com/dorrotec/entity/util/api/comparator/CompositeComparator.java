package com.dorrotec.entity.util.api.comparator;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Classe preparada para suportar todos os tipos de comparator
 */
public class CompositeComparator implements Comparator {
	//atributos//
	//lista de comparadores
	private List comparators = new ArrayList();
	
	//métodos//
	//método para adicionar em lista comparator a ser aplicado
	public CompositeComparator addComparator( Comparator comparator )
	{
		this.comparators.add( comparator );
		return this;
	}
	
	//método para comparação entre objetos
	public int compare( Object obj1, Object obj2 )
	{
		// With no comparator added, get(0) throws IndexOutOfBoundsException.
		return comparar( 0, obj1, obj2 );
	}
	
	//metodos auxiliares//
	//método auxiliar para comparar objetos
	private int comparar( int i, Object obj1, Object obj2 )
	{
		//busca na lista de comparators o a ser aplicado
		Comparator comp = ( Comparator )comparators.get( i );
		//recebe um int
		int result = comp.compare( obj1, obj2 );
		//se comparação == 0 -> resultado é idêntico para os objetos, aplica o próximo comparator
		if( result == 0 && i + 1 < comparators.size() )
			result = comparar( i + 1, obj1, obj2 );
		
		return result;
	}
}
