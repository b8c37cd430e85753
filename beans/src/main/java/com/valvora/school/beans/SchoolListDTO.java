/*
 * Serializable bean for one school entry in a list, with its college, location fields, description
 * and manager phone; it has no logic beyond what Lombok generates.
 */
package com.valvora.school.beans;

import java.io.Serializable;

import lombok.Data;

@Data
public class SchoolListDTO implements Serializable {
    /**
     * Explicit version id, kept stable so serialized copies stay readable.
     */
    private static final long serialVersionUID = -2727012331667721130L;
    /**
     * 学校id
     */
    private Long schoolId;
    /**
     * 学校封面
     */
    private String coverUrl;
    /**
     * 学校所在学院
     */
    private Long collegeId;
    /**
     * 学校名称
     */
    private String schoolName;

    /**
     * 学校代码
     */
    private String schoolCode;

    /**
     * 学院名
     */
    private String collegeName;


    /**
     * 学院代码
     */
    private String collegeCode;
    /**
     * 学校所在省
     */
    private String province;
    /**
     * 学校所在市
     */
    private String city;
    /**
     * 地区编码
     */
    private String addressCode;
    /**
     * 学校所在县
     */
    private String county;
    /**
     * 地址
     */
    private String address;
    /**
     * 学校介绍
     */
    private String description;
    /**
     * 电话
     */
    private String managerPhone;
}
