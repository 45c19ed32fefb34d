/*
 * JPA mapping of SYN_PORTEURS, with a generated int key in CODE and the link to its centre written
 * through the CENTREINSTRUCTION column on this side.
 */
package com.selrifen.sn.noyau.dao.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * A carrier registered at an instruction centre; owns CentreInstruction.porteurs.
 */
@Entity
@Table(name = "SYN_PORTEURS", schema = "")
public class Porteurs implements Serializable {

	private static final long serialVersionUID = -2050338316546125730L;

	@Id
	@GeneratedValue
	@Column(name = "CODE", nullable = false)
	private int id;

	/**
	 * nullable = false makes a centre required for every stored carrier.
	 */
	@ManyToOne
	@JoinColumn(name = "CENTREINSTRUCTION", nullable = false)
	private CentreInstruction centreInstruction;
}
