/*
 * Entity keyed by nin that stores prenom, nom, dateNaissance and lieuNaissance, plus a mandatory
 * link to a LivraisonsIndividuelles, with audit columns inherited from BaseObject. Named queries
 * list every row, fetch one by nin, or match on names, dateNaissance and lieuNaissance. Each query
 * leaves out rows whose typeOperation equals the bound value and sorts by nin.
 */
package com.selrifen.sn.noyau.dao.model;

import java.io.Serializable;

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
@Table(name = "SYN_CARTESRETIREES")
@NamedQueries({
// In FindByFiliations, nom and prenom use LIKE on uppercased columns while lieuNaissance uses
// exact equality on the uppercased column, so the caller binds uppercase values. dateNaissance is
// compared as plain text, so its format must match the stored string exactly.
@NamedQuery(name = "CartesRetirees.FindByAll", query = "select t from CartesRetirees t "+
          "where t.typeOperation != :typeOperation order by t.nin "),
@NamedQuery(name = "CartesRetirees.FindByNin", query = "select t from CartesRetirees t "+
        "where t.nin = :nin and t.typeOperation != :typeOperation order by t.nin "),
@NamedQuery(name = "CartesRetirees.FindByFiliations", query = "select t from CartesRetirees t "+
        "where upper(t.nom) like :nom and upper(t.prenom) like :prenom and t.dateNaissance = :dateNaissance and upper(t.lieuNaissance) = :lieuNaissance and t.typeOperation != :typeOperation order by t.nin ")})
public class CartesRetirees extends BaseObject  implements Serializable{
	
	/**
	 * Identifiant de version de serialisation
	 */
	private static final long serialVersionUID = -3136466247293050462L;
	
	// The key is assigned by the caller and holds at most 4 characters.
	@Id
	@Column(name = "NIN", length = 4, nullable = false)
	private String nin;
	
	@Column(name = "PRENOM", nullable = false)
	private String prenom;
	
	@Column(name = "NOM", nullable = false)
	private String nom;
	
	// Kept as a String of up to 30 characters rather than a date type, so comparing and sorting on
	// it are textual.
	@Column(name = "DATENAISSANCE", length = 30, nullable = false)
	private String dateNaissance;
	
	@Column(name = "LIEUNAISSANCE", length = 50, nullable = true)
	private String lieuNaissance;
	
	// Required join; the default eager fetch loads the related LivraisonsIndividuelles together
	// with each row.
	@ManyToOne
	@JoinColumn(name = "LIVRAISONSINDIVIDUELLES",nullable=false)
	private LivraisonsIndividuelles livraisonsIndividuelles;
	
	// Covers only the five scalar fields of this class; the livraisonsIndividuelles link and the
	// inherited audit fields are left out.
	@Override
	public String toString() {
		return new ToStringBuilder(this)
				.append("NIN ", nin)
				.append("Prenom ",prenom)
				.append("Nom ",nom)
				.append("Date de naissance ",dateNaissance)
				.append("lieu de naissance ",lieuNaissance)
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
	 * @return the nin
	 */
	public String getNin() {
		return nin;
	}

	/**
	 * @param nin the nin to set
	 */
	public void setNin(String nin) {
		this.nin = nin;
	}

	/**
	 * @return the prenom
	 */
	public String getPrenom() {
		return prenom;
	}

	/**
	 * @param prenom the prenom to set
	 */
	public void setPrenom(String prenom) {
		this.prenom = prenom;
	}

	/**
	 * @return the nom
	 */
	public String getNom() {
		return nom;
	}

	/**
	 * @param nom the nom to set
	 */
	public void setNom(String nom) {
		this.nom = nom;
	}

	/**
	 * @return the dateNaissance
	 */
	public String getDateNaissance() {
		return dateNaissance;
	}

	/**
	 * @param dateNaissance the dateNaissance to set
	 */
	public void setDateNaissance(String dateNaissance) {
		this.dateNaissance = dateNaissance;
	}

	/**
	 * @return the lieuNaissance
	 */
	public String getLieuNaissance() {
		return lieuNaissance;
	}

	/**
	 * @param lieuNaissance the lieuNaissance to set
	 */
	public void setLieuNaissance(String lieuNaissance) {
		this.lieuNaissance = lieuNaissance;
	}

	/**
	 * @return the livraisonsIndividuelles
	 */
	public LivraisonsIndividuelles getLivraisonsIndividuelles() {
		return livraisonsIndividuelles;
	}

	/**
	 * @param livraisonsIndividuelles the livraisonsIndividuelles to set
	 */
	public void setLivraisonsIndividuelles(LivraisonsIndividuelles livraisonsIndividuelles) {
		this.livraisonsIndividuelles = livraisonsIndividuelles;
	}

	

	
}
