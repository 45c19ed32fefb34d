/*
 * JPA entity for SYN_PRODUCTIONS. Each row holds a production date and produced count, an optional
 * delivery date and delivered count, a livree flag and the owning CentreInstruction. It owns the
 * link to CentreInstruction through the CENTREINSTRUCTION join column and is the inverse side for
 * LivraisonsIndividuelles. Every named query also filters on typeOperation, a persistent field not
 * declared here and so reached through BaseObject. Callers must therefore bind typeOperation on
 * each query; rows with that operation type are excluded.
 */
package com.selrifen.sn.noyau.dao.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.apache.commons.lang.builder.ToStringBuilder;

@Entity
@Table(name = "SYN_PRODUCTIONS", schema = "")
@NamedQueries({
	// All five queries sort by id and drop rows whose typeOperation equals the bound value. The
	// two date queries match with =, so the bound Date must equal the stored value exactly. In
	// FindByCentre, codeMidis uses LIKE and livree uses equality: for example, "%" with false
	// lists the undelivered rows of every centre.
	@NamedQuery(name = "Productions.FindById", query = "select t from Productions t where t.id = :id and t.typeOperation != :typeOperation order by t.id "),
	@NamedQuery(name = "Productions.FindByAll", query = "select t from Productions t where t.typeOperation != :typeOperation order by t.id "),
	@NamedQuery(name = "Productions.FindByDateProduction", query = "select t from Productions t where t.dateProduction = :dateProduction and t.typeOperation != :typeOperation order by t.id "),
	@NamedQuery(name = "Productions.FindByDateLivraison", query = "select t from Productions t where t.dateLivraison = :dateLivraison and t.typeOperation != :typeOperation order by t.id "),
	@NamedQuery(name = "Productions.FindByCentre", query = "select t from Productions t where t.centreInstruction.codeMidis like :codeMidis and t.livree = :livree and t.typeOperation != :typeOperation order by t.id ")})
public class Productions extends BaseObject implements Serializable{

	 	private static final long serialVersionUID = -3136466247293050462L;
	  // Generated by the provider. The length attribute only applies to string columns, so it does
	  // not limit this int.
	  @Id
	  @GeneratedValue
	  @Column(name = "CODE", length = 4, nullable = false)
	  private int id;
	  @Column(name = "DATEPRODUCTION", nullable = false)
	  private Date dateProduction;
	  @Column(name = "NOMBRECARTESPRODUITES", nullable = false)
	  private int nombreCartesProduites;
	  @Column(name = "DATELIVRAISON", nullable = true)
	  private Date dateLivraison;
	  // A primitive int, so an unset count is written as 0 rather than null, even though the
	  // column allows null.
	  @Column(name = "NOMBRECARTESLIVREES", nullable = true)
	  private int nombreCartesLivrees;
	  // A Boolean wrapper, so it can be null in memory although the column is non-null.
	  // FindByCentre filters on it by equality.
	  @Column(name = "LIVREE", nullable = false)
	  private Boolean livree;
	  // Owning side of the link: the CENTREINSTRUCTION column is written from this field and is
	  // declared non-null, so it must be set before persisting.
	  @ManyToOne
	  @JoinColumn(name = "CENTREINSTRUCTION", nullable = false)
	  private CentreInstruction centreInstruction;
	  // Inverse side mapped by the productions field of LivraisonsIndividuelles. It is lazily
	  // loaded and starts as an empty list.
	  @OneToMany(mappedBy = "productions", fetch = FetchType.LAZY)
	  private List<LivraisonsIndividuelles> livraisonsIndividuelles = new ArrayList<LivraisonsIndividuelles>();

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public Date getDateProduction() {
		return dateProduction;
	}

	public void setDateProduction(Date dateProduction) {
		this.dateProduction = dateProduction;
	}

	public int getNombreCartesProduites() {
		return nombreCartesProduites;
	}

	public void setNombreCartesProduites(int nombreCartesProduites) {
		this.nombreCartesProduites = nombreCartesProduites;
	}

	public Date getDateLivraison() {
		return dateLivraison;
	}

	public void setDateLivraison(Date dateLivraison) {
		this.dateLivraison = dateLivraison;
	}

	public int getNombreCartesLivrees() {
		return nombreCartesLivrees;
	}

	public void setNombreCartesLivrees(int nombreCartesLivrees) {
		this.nombreCartesLivrees = nombreCartesLivrees;
	}

	public Boolean getLivree() {
		return livree;
	}

	public void setLivree(Boolean livree) {
		this.livree = livree;
	}

	public CentreInstruction getCentreInstruction() {
		return centreInstruction;
	}

	public void setCentreInstruction(CentreInstruction centreInstruction) {
		this.centreInstruction = centreInstruction;
	}

	public List<LivraisonsIndividuelles> getLivraisonsIndividuelles() {
		return livraisonsIndividuelles;
	}

	public void setLivraisonsIndividuelles(List<LivraisonsIndividuelles> livraisonsIndividuelles) {
		this.livraisonsIndividuelles = livraisonsIndividuelles;
	}

	@Override
	public String toString() {
		// Leaves out centreInstruction and the lazy list, so printing loads neither.
		return new ToStringBuilder(this).
				append("id", id).
				append("date de production",dateProduction).
				append("nombre de cartes produites", nombreCartesProduites).
				append("date de livraison", dateLivraison).
				append("nombre de cartes livr\u00e9es", nombreCartesLivrees).
				append("etat livraison", livree).toString();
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
