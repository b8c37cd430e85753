package com.valvora.school.beans;

import java.io.Serializable;

/**
 * 学校注册及修改
 */
public class SaveSchoolDTO extends SchoolListDTO implements Serializable {
}
