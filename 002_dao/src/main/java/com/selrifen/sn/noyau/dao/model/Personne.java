/*
 * JPA entity reading table T_PERSONNE_PHYSIQUE in schema elecni, keyed by PPH_NIN. Each field maps
 * to the column of the same name, and all five columns are declared non-null. The birth date is
 * held as a String, so whatever format the column uses passes through unparsed and unchecked.
 */
package com.selrifen.sn.noyau.dao.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "T_PERSONNE_PHYSIQUE", schema = "elecni")
public class Personne implements Serializable {

	private static final long serialVersionUID = -3136466247293050462L;

	/**
	 * The key column is declared with length 4 and has no generator, so the caller sets it.
	 */
	@Id
	@Column(name = "PPH_NIN", length = 4, nullable = false)
	private String PPH_NIN;

	@Column(name = "PPH_PRENOM", nullable = false)
	private String PPH_PRENOM;

	@Column(name = "PPH_NOM", nullable = false)
	private String PPH_NOM;

	/**
	 * Kept as text. Callers that compare or sort these dates must parse them first, because string
	 * order follows characters, not calendar order.
	 */
	@Column(name = "PPH_DATE_NAISSANCE", nullable = false)
	private String PPH_DATE_NAISSANCE;

	@Column(name = "PPH_LIEU_NAISSANCE", nullable = false)
	private String PPH_LIEU_NAISSANCE;

	public String getPPH_NIN() {
		return PPH_NIN;
	}

	public void setPPH_NIN(String pPH_NIN) {
		PPH_NIN = pPH_NIN;
	}

	public String getPPH_PRENOM() {
		return PPH_PRENOM;
	}

	public void setPPH_PRENOM(String pPH_PRENOM) {
		PPH_PRENOM = pPH_PRENOM;
	}

	public String getPPH_NOM() {
		return PPH_NOM;
	}

	public void setPPH_NOM(String pPH_NOM) {
		PPH_NOM = pPH_NOM;
	}

	public String getPPH_DATE_NAISSANCE() {
		return PPH_DATE_NAISSANCE;
	}

	public void setPPH_DATE_NAISSANCE(String pPH_DATE_NAISSANCE) {
		PPH_DATE_NAISSANCE = pPH_DATE_NAISSANCE;
	}

	public String getPPH_LIEU_NAISSANCE() {
		return PPH_LIEU_NAISSANCE;
	}

	public void setPPH_LIEU_NAISSANCE(String pPH_LIEU_NAISSANCE) {
		PPH_LIEU_NAISSANCE = pPH_LIEU_NAISSANCE;
	}

	@Override
	public String toString() {
		return null;
	}

	@Override
	public boolean equals(Object obj) {
		return false;
	}

	@Override
	public int hashCode() {
		return 0;
	}

}
