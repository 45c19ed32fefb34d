/*
 * JPA entity for SYN_TITRE, with a two-character string key, a libelle of up to 35 characters and
 * an abreviation of up to 10, all non-null. It extends BaseObject and uses the inherited
 * dateCreation, dateLastModification and version fields in equals, hashCode and toString.
 * abreviation takes part in none of these three methods, so two instances differing only there
 * compare equal.
 */
package com.selrifen.sn.noyau.dao.model;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.OrderBy;
import javax.persistence.Table;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

@Entity
@Table(name = "SYN_TITRE", schema = "")
public class Titre extends BaseObject  {

private static final long serialVersionUID = -5916633331077215162L;

/**
   * ID pour pouvoir l'identifier
   */
  @Id
  @Column(name = "CODE", nullable = false, length = 2)
  private String id;
  /**
   * Libelle du titre
   */
  @OrderBy
  @Column(name = "LIBELLE", nullable = false, length = 35)
  private String libelle;
  
  @Column(name = "ABREVIATION", nullable = false, length = 10)
  private String abreviation;

  public String getAbreviation() {
	return abreviation;
}

public void setAbreviation(String abreviation) {
	this.abreviation = abreviation;
}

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

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean equals(Object object) {
      // instanceof accepts subclasses and rejects null. Equality then requires id, libelle, both
      // audit dates and version to all match, so two copies of the same row with different version
      // values compare unequal.
      if (!(object instanceof Titre)) {
          return false;
      }
      Titre rhs = (Titre) object;
      return new EqualsBuilder().append(dateCreation, rhs.dateCreation).append(
              dateLastModification, rhs.dateLastModification).append(libelle,
              rhs.libelle).append(id, rhs.id).append(version, rhs.version)
              .isEquals();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int hashCode() {
      // Hashes exactly the fields that equals compares, keeping equal objects' hashes the same.
      // The two constants are the initial value and multiplier, which HashCodeBuilder requires to
      // be odd.
      return new HashCodeBuilder(-1480625977, 1935591155).append(dateCreation)
              .append(dateLastModification).append(libelle).append(id).append(
                      version).toHashCode();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String toString() {
      // Shows the key, libelle and audit fields but not abreviation.
      return new ToStringBuilder(this).append("libelle", libelle).append("id",
              id).append("dateCreation", dateCreation).append("version",
              version).append("dateLastModification", dateLastModification)
              .toString();
  }  
}
