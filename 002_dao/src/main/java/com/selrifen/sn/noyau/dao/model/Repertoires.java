/*
 * JPA entity for SYN_REPERTOIRES, holding four path strings under an int code: repertoireDEST,
 * repertoireSRC, repertoireSCRIPTS and repertoireARCHIVE. Each path is at most 55 characters and
 * non-null. The single named query returns every row ordered by code, and callers pick the row
 * they need.
 */
package com.selrifen.sn.noyau.dao.model;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

import org.apache.commons.lang.builder.ToStringBuilder;

@Entity
@Table(name = "SYN_REPERTOIRES", schema = "")
@NamedQueries({ @NamedQuery(name = "Repertoires.FindByAll", query = "select t from Repertoires t order by t.code ") })
public class Repertoires extends BaseObject {
	
	private static final long serialVersionUID = 7798686100019197832L;
	
	  // The key has no generator, so the caller sets code before persisting; an unset int is saved
	  // as 0.
	  @Id
	  @Column(name = "code")
	  private int code;
	  
	  // Field names differ from column names (repertoireDEST maps to DESTINATION, repertoireSRC to
	  // SOURCE, and so on). JPQL must use the field names, while native SQL must use the column
	  // names.
	  @Column(name = "DESTINATION", length = 55, nullable = false)
	  private String repertoireDEST;
	  
	  @Column(name = "SOURCE", length = 55, nullable = false)
	  private String repertoireSRC;
	  
	  @Column(name = "SCRIPTS", length = 55, nullable = false)
	  private String repertoireSCRIPTS;
	  
	  @Column(name = "ARCHIVES", length = 55, nullable = false)
	  private String repertoireARCHIVE;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getRepertoireDEST() {
		return repertoireDEST;
	}

	public void setRepertoireDEST(String repertoireDEST) {
		this.repertoireDEST = repertoireDEST;
	}

	public String getRepertoireSRC() {
		return repertoireSRC;
	}

	public void setRepertoireSRC(String repertoireSRC) {
		this.repertoireSRC = repertoireSRC;
	}

	public String getRepertoireSCRIPTS() {
		return repertoireSCRIPTS;
	}

	public void setRepertoireSCRIPTS(String repertoireSCRIPTS) {
		this.repertoireSCRIPTS = repertoireSCRIPTS;
	}

	public String getRepertoireARCHIVE() {
		return repertoireARCHIVE;
	}

	public void setRepertoireARCHIVE(String repertoireARCHIVE) {
		this.repertoireARCHIVE = repertoireARCHIVE;
	}

	@Override
	public boolean equals(Object obj) {
	    return false;
}

	@Override
	public int hashCode() {
		return 0;
	}
	 // Prints the four paths but not the code.
	 public String toString() {
	        return new ToStringBuilder(this).
	         append("SRC", repertoireSRC).
	         append("DEST",repertoireDEST).
	         append("SCRIPTS", repertoireSCRIPTS).
	         append("ARCHIVE", repertoireARCHIVE).toString();
	    }
}
