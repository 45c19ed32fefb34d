/*
 * JPA entity mapped to table SYN_CENTREINSTRUCTION, keyed by the string codeMidis and holding
 * nomCentre plus three lazily loaded inverse collections of Porteurs, Bordereau and Productions.
 * All four named queries sort by codeMidis. FindByMidis and FindByCentre compare with LIKE, so
 * callers put any wildcard in the bound value, while FindById matches exactly. The three lists are
 * owned by the other side: each child's centreInstruction field decides the stored link, so adding
 * to these lists alone writes nothing to the database.
 */
package com.selrifen.sn.noyau.dao.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.apache.commons.lang.builder.ToStringBuilder;

@Entity
@Table(name = "SYN_CENTREINSTRUCTION", schema = "")
@NamedQueries({
	// FindById and FindByMidis bind the same parameter name, codeMidis, but only FindByMidis uses
	// LIKE. A value such as "12%" therefore finds codes starting with 12 there, and finds only a
	// literal "12%" code in FindById.
	@NamedQuery(name = "CentreInstruction.FindById", query = "select t from CentreInstruction t where t.codeMidis =:codeMidis order by t.codeMidis "),
	@NamedQuery(name = "CentreInstruction.FindByAll", query = "select t from CentreInstruction t order by t.codeMidis "),
	@NamedQuery(name = "CentreInstruction.FindByMidis", query = "select t from CentreInstruction t where t.codeMidis like :codeMidis order by t.codeMidis "),
	@NamedQuery(name = "CentreInstruction.FindByCentre", query = "select t from CentreInstruction t where t.nomCentre like :nomCentre order by t.codeMidis ") })
public class CentreInstruction implements Serializable {
	
	  private static final long serialVersionUID = -3136466247293050462L;
	  
	  // Primary key, at most 4 characters and non-null in the column; no generator is declared, so
	  // the caller must assign it before persisting.
	  @Id
	  @Column(name = "CODEMIDIS", length = 4, nullable = false)
	  private String codeMidis;
	  
	  @Column(name = "NOM_CENTRE", length = 55, nullable = false)
	  private String nomCentre;
	  
	  // mappedBy makes this the inverse side. The list starts empty rather than null, so callers
	  // can iterate it before the provider fills it; with lazy fetch it is loaded on first access.
	  @OneToMany(mappedBy = "centreInstruction", fetch = FetchType.LAZY)
	  private List<Porteurs> porteurs = new ArrayList<Porteurs>();
	  
	  @OneToMany(mappedBy = "centreInstruction", fetch = FetchType.LAZY)
	  private List<Bordereau> bordereau = new ArrayList<Bordereau>();
	  
	  @OneToMany(mappedBy = "centreInstruction", fetch = FetchType.LAZY)
	  private List<Productions> productions = new ArrayList<Productions>();

	public String getCodeMidis() {
		return codeMidis;
	}

	public void setCodeMidis(String codeMidis) {
		this.codeMidis = codeMidis;
	}

	public String getNomCentre() {
		return nomCentre;
	}

	public void setNomCentre(String nomCentre) {
		this.nomCentre = nomCentre;
	}


	@Override
	public boolean equals(Object obj) {
	    return false;
}

	public List<Porteurs> getPorteurs() {
		return porteurs;
	}

	public void setPorteurs(List<Porteurs> porteurs) {
		this.porteurs = porteurs;
	}
	@Override
	public int hashCode() {
		return 0;
	}
	 // Prints only codeMidis and nomCentre and leaves the three lazy lists alone, so logging an
	 // instance does not force them to load.
	 public String toString() {
	        return new ToStringBuilder(this).
	         append("midis", codeMidis).
	         append("Nom Centre",nomCentre).toString();
	    }

	public List<Bordereau> getBordereau() {
		return bordereau;
	}

	public void setBordereau(List<Bordereau> bordereau) {
		this.bordereau = bordereau;
	}

	public List<Productions> getProductions() {
		return productions;
	}

	public void setProductions(List<Productions> productions) {
		this.productions = productions;
	}
	
	
	
}
