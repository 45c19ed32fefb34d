/*
 * JPA mapping of SYN_LIVRAISONSINDIVIDUELLES, with a generated int key in CODE and a link to
 * Productions written through the PRODUCTIONS column on this side.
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
 * An individual delivery of a production; owns Productions.livraisonsIndividuelles, and
 * CartesRetirees points to it.
 */
@Entity
@Table(name = "SYN_LIVRAISONSINDIVIDUELLES", schema = "")
public class LivraisonsIndividuelles implements Serializable {

	private static final long serialVersionUID = 6418470231780529319L;

	@Id
	@GeneratedValue
	@Column(name = "CODE", nullable = false)
	private int id;

	/**
	 * nullable = false makes a production required for every stored delivery.
	 */
	@ManyToOne
	@JoinColumn(name = "PRODUCTIONS", nullable = false)
	private Productions productions;
}
