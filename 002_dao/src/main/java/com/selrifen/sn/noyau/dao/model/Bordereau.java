/*
 * Persistent entity keyed by a string numeroBordereau. It holds nombreDemandes, the reception and
 * confection dates, the counts nbDmdValides, nbDmdRejetes and nbDmdEnInstance, and a mandatory
 * link to a CentreInstruction, with audit columns inherited from BaseObject. Its named queries
 * list every row, fetch one by key, or fetch by reception date. Each query leaves out rows whose
 * typeOperation equals the bound parameter and sorts by numeroBordereau.
 */
package com.selrifen.sn.noyau.dao.model;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

import org.apache.commons.lang.builder.ToStringBuilder;

@Entity
@Table(name = "SYN_BORDEREAU")
@NamedQueries({
// Every query binds :typeOperation as a value to exclude, so callers must always set it; a row
// whose typeOperation equals that value never appears in the results.
@NamedQuery(name = "Bordereau.FindByAll", query = "select t from Bordereau t "+
          "where t.typeOperation != :typeOperation order by t.numeroBordereau "),
@NamedQuery(name = "Bordereau.FindByNumero", query = "select t from Bordereau t "+
        "where t.numeroBordereau = :numeroBordereau and t.typeOperation != :typeOperation order by t.numeroBordereau "),
@NamedQuery(name = "Bordereau.FindByDateReception", query = "select t from Bordereau t "+
        "where t.dateReception = :dateReception and t.typeOperation != :typeOperation order by t.numeroBordereau ")})
public class Bordereau extends BaseObject  implements Serializable{
	
	/**
	 * Identifiant de version de serialisation
	 */
	private static final long serialVersionUID = -1446439829368379580L;
	
	// The key is assigned by the caller rather than generated, and holds at most 10 characters.
	@Id
	@Column(name = "NUMEROBORDEREAU", length = 10, nullable = false)
	private String numeroBordereau;
	
	// A required column; being a primitive int, an unset value is stored as 0.
	@Column(name = "NOMBREDEMANDES", length = 5, nullable = false)
	private int nombreDemandes;
	
	// Bordereau.FindByDateReception compares this column by exact equality, so the bound date must
	// match the stored value precisely.
	@Column(name = "DATERECEPTION", nullable = false)
	private Date dateReception;
	
	@Column(name = "DATECONFECTION", nullable = false)
	private Date dateConfection;
	
	// These three counts are primitive ints, so a value never set in Java is written as 0 rather
	// than left empty.
	@Column(name = "VALIDES", nullable = true)
	private int nbDmdValides;
	
	@Column(name = "REJETES", nullable = true)
	private int nbDmdRejetes;
	
	@Column(name = "ENINSTANCE", nullable = true)
	private int nbDmdEnInstance;
	
	// The database requires this link, and the default eager fetch loads the CentreInstruction
	// together with each Bordereau.
	@ManyToOne
	@JoinColumn(name = "CENTREINSTRUCTION",nullable=false)
	private CentreInstruction centreInstruction;
	
	// Lists only this class's own scalar fields; centreInstruction and the audit fields inherited
	// from BaseObject are left out.
	@Override
	public String toString() {
		return new ToStringBuilder(this)
				.append("numero bordereau", numeroBordereau)
				.append("nombre de demandes",nombreDemandes)
				.append("date de reception",dateReception)
				.append("date de confection",dateConfection)
				.append("nombre de demandes valides",nbDmdValides)
				.append("nombre de demandes rejetes",nbDmdRejetes)
				.append("nombre de demandes en instance",nbDmdEnInstance)
				.toString();
	}

	@Override
	public boolean equals(Object obj) {
		return false;
	}

	@Override
	public int hashCode() {
		return 0;
	}
	
	/**
	 * @return the numeroBordereau
	 */
	public String getNumeroBordereau() {
		return numeroBordereau;
	}
	/**
	 * @param numeroBordereau the numeroBordereau to set
	 */
	public void setNumeroBordereau(String numeroBordereau) {
		this.numeroBordereau = numeroBordereau;
	}
	/**
	 * @return the nombreDemandes
	 */
	public int getNombreDemandes() {
		return nombreDemandes;
	}
	/**
	 * @param nombreDemandes the nombreDemandes to set
	 */
	public void setNombreDemandes(int nombreDemandes) {
		this.nombreDemandes = nombreDemandes;
	}
	/**
	 * @return the dateReception
	 */
	public Date getDateReception() {
		return dateReception;
	}
	/**
	 * @param dateReception the dateReception to set
	 */
	public void setDateReception(Date dateReception) {
		this.dateReception = dateReception;
	}
	/**
	 * @return the dateConfection
	 */
	public Date getDateConfection() {
		return dateConfection;
	}
	/**
	 * @param dateConfection the dateConfection to set
	 */
	public void setDateConfection(Date dateConfection) {
		this.dateConfection = dateConfection;
	}
	/**
	 * @return the nbDmdValides
	 */
	public int getNbDmdValides() {
		return nbDmdValides;
	}
	/**
	 * @param nbDmdValides the nbDmdValides to set
	 */
	public void setNbDmdValides(int nbDmdValides) {
		this.nbDmdValides = nbDmdValides;
	}
	/**
	 * @return the nbDmdRejetes
	 */
	public int getNbDmdRejetes() {
		return nbDmdRejetes;
	}
	/**
	 * @param nbDmdRejetes the nbDmdRejetes to set
	 */
	public void setNbDmdRejetes(int nbDmdRejetes) {
		this.nbDmdRejetes = nbDmdRejetes;
	}
	/**
	 * @return the nbDmdEnInstance
	 */
	public int getNbDmdEnInstance() {
		return nbDmdEnInstance;
	}
	/**
	 * @param nbDmdEnInstance the nbDmdEnInstance to set
	 */
	public void setNbDmdEnInstance(int nbDmdEnInstance) {
		this.nbDmdEnInstance = nbDmdEnInstance;
	}

	/**
	 * @return the centreInstruction
	 */
	public CentreInstruction getCentreInstruction() {
		return centreInstruction;
	}

	/**
	 * @param centreInstruction the centreInstruction to set
	 */
	public void setCentreInstruction(CentreInstruction centreInstruction) {
		// Must receive a non-null value before the entity is saved, because the CENTREINSTRUCTION
		// join column is non-null.
		this.centreInstruction = centreInstruction;
	}

	

	
}
