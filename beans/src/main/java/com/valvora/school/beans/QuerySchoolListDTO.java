/*
 * Declares no fields of its own, so a list query carries only what BaseDTO holds.
 */
package com.valvora.school.beans;

import com.valvora.base.BaseDTO;

import java.io.Serializable;

public class QuerySchoolListDTO extends BaseDTO implements Serializable {

	private static final long serialVersionUID = -7091802042712214093L;

}
