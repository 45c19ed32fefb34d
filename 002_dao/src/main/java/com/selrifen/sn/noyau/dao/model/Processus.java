/*
 * JPA mapping of SYN_PROCESSUS as a tree. Each row points to its parent through PROCESSUSPARENT,
 * and the parent's children are loaded lazily from those links, ordered by id. The level is a
 * plain column that nothing here derives from the parent, so whoever changes the parent must also
 * set the level. The named queries support lookups by id, by label, by parent and of all rows,
 * each sorted by id.
 */
package com.selrifen.sn.noyau.dao.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;
import javax.persistence.Table;

/**
 * A process of the habilitation tree. Roots have no parent and level 0.
 */
@Entity
@Table(name = "SYN_PROCESSUS", schema = "")
@NamedQueries({
	// FindByLibelle compares upper(libelle) with LIKE, so the caller must pass an uppercase
	// pattern with its own wildcards to get a case-insensitive partial match; FindByParent never
	// returns roots.
	@NamedQuery(name = "Processus.FindById", query = "select t from Processus t where t.id = :id order by t.id "),
	@NamedQuery(name = "Processus.FindByLibelle", query = "select t from Processus t where upper(t.libelle) like :libelle order by t.id "),
	@NamedQuery(name = "Processus.FindByParent", query = "select t from Processus t where t.parent.id = :idProcessusParent order by t.id "),
	@NamedQuery(name = "Processus.FindByAll", query = "select t from Processus t order by t.id ") })
public class Processus implements Serializable {

	private static final long serialVersionUID = 3270547618421938164L;

	// Assigned by the caller.
	@Id
	@Column(name = "CODE", nullable = false, length = 20)
	private String id;

	@Column(name = "LIBELLE", length = 100)
	private String libelle;

	// Stored as given: 0 for a root, and one more per ancestor in the manager tests.
	@Column(name = "NIVEAU", nullable = false)
	private int level;

	// A null parent marks a root.
	@ManyToOne
	@JoinColumn(name = "PROCESSUSPARENT", nullable = true)
	private Processus parent;

	// Inverse side of parent: only setParent on the child writes the link.
	@OneToMany(mappedBy = "parent", fetch = FetchType.LAZY)
	@OrderBy("id")
	private List<Processus> processusFils = new ArrayList<Processus>();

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

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public Processus getParent() {
		return parent;
	}

	public void setParent(Processus parent) {
		this.parent = parent;
	}

	// Returns the list itself; while lazy, it can only be read with the session that loaded it
	// still open.
	public List<Processus> getProcessusFils() {
		return processusFils;
	}
}
