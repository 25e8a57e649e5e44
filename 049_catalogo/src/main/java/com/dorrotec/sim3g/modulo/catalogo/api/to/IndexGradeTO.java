/*
 * Holds a pair of integer positions, i and j, as public fields.
 */
package com.dorrotec.sim3g.modulo.catalogo.api.to;

public class IndexGradeTO {
	
	public int i;
	public int j;

	public IndexGradeTO(int i,int j){
		this.i = i;
		this.j = j;
	}

}
