/*
 * JPA entity for a profile row in SYN_PROFIL, keyed by a string code the caller sets, with a
 * label, an optional description and a many-to-many list of Processus held in SYN_PROFILPROCESSUS.
 * The named queries fetch one profile by id, profiles whose label matches a pattern, or all
 * profiles, each ordered by id. Every query filters on typeOperation, which Profil does not
 * declare, so it comes from BaseObject. Equality and hash use the id alone, so two copies of the
 * same row loaded separately compare equal.
 */
package com.selrifen.sn.noyau.dao.model;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * A profile grants the processes it is linked to. dell marks it DELETE instead of removing it.
 */
@Entity
@Table(name = "SYN_PROFIL", schema = "")
@NamedQueries({
	// Every query takes :typeOperation and leaves out rows with that operation type.
	@NamedQuery(name = "Profil.FindById", query = "select t from Profil t "+
		"where t.id = :id and t.typeOperation != :typeOperation order by t.id "),
	@NamedQuery(name = "Profil.FindByName", query = "select t from Profil t "+
		"where upper(t.libelle) like :libelle and t.typeOperation != :typeOperation order by t.id "),
	@NamedQuery(name = "Profil.FindByAll", query = "select t from Profil t "+
		"where t.typeOperation != :typeOperation order by t.id ") })
public class Profil extends BaseObject {

	private static final long serialVersionUID = -7260434936015093825L;

	// Assigned by the caller.
	@Id
	@Column(name = "CODE", nullable = false, length = 20)
	private String id;

	// FindByName compares upper(libelle) with like, so the caller must pass an upper-cased pattern
	// with its own wildcards: "%ADM%" finds "Admin", but "%adm%" finds nothing.
	@Column(name = "LIBELLE", length = 100)
	private String libelle;

	@Column(name = "DESCRIPTION", nullable = true, length = 255)
	private String description;

	// The same table as ProfilProcessus.
	@ManyToMany
	@JoinTable(name = "SYN_PROFILPROCESSUS", joinColumns = @JoinColumn(name = "IDPROFIL"), inverseJoinColumns = @JoinColumn(name = "IDPROCESSUS"))
	private List<Processus> processus = new ArrayList<Processus>();

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLibelle() {
		return libelle;
	}

	public void setLibelle(String libelle) {
		this.libelle = libelle;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	// Returns the field itself and there is no setter, so links to processes are changed by adding
	// to or removing from this list while the profile is managed.
	public List<Processus> getProcessus() {
		return processus;
	}

	// Compared by id through the getter, so a lazy proxy compares as its row.
	@Override
	public boolean equals(Object object) {
		if (!(object instanceof Profil)) {
			return false;
		}
		// instanceof is false for null, so equals(null) is false; EqualsBuilder counts two null
		// ids as equal, so two unsaved profiles without ids are equal to each other.
		return new EqualsBuilder().append(getId(), ((Profil) object).getId()).isEquals();
	}

	@Override
	public int hashCode() {
		// The hash uses only the id, like equals, so changing the id of a profile already held in
		// a HashSet makes the set unable to find it.
		return new HashCodeBuilder(-1178502331, 1843296145).append(getId()).toHashCode();
	}

	@Override
	public String toString() {
		// The processus list is left out, so printing a profile does not load the lazy
		// many-to-many association.
		return new ToStringBuilder(this).append("id", id).append("libelle", libelle)
				.append("description", description).toString();
	}
}
