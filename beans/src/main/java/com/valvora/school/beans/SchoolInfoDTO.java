/*
 * Serializable bean for one course purchase by a school: course identity and cover, purchase and
 * validity dates, purchased versus authorized counts, status and mode codes, and a nested list of
 * purchase cases. Lombok generates all of its behaviour.
 */
package com.valvora.school.beans;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * @Description: 课程购买详情
 */
@Data
public class SchoolInfoDTO implements Serializable {
    /**
     * Fixed serialization version; changing it makes previously serialized instances fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 4258072809719201191L;
    /**
     * 主键ID
     */
    private Long schoolLicenseId;
    /**
     * 封面
     */
    private String courseCoverUrl;
    /**
     * 课程id
     */
    private Long courseId;
    /**
     * 课程名称
     */
    private String courseName;
    /**
     * 购买时间
     */
    private Date buyTime;
    /**
     * 开始时间
     */
    private Date startTime;
    /**
     * 结束时间
     */
    private Date endTime;
    /**
     * 购买数量
     */
    private Integer buyLen;
    /**
     * 已授权数量
     */
    private Integer authNum;
    /**
     * 管理员电话
     */
    private String managerPhone;
    /**
     * 状态
     */
    private Integer status;
    /**
     * 购买模式
     */
    private Integer buyModel;
    /**
     * 购买情况列表
     */
    private List<BuyCaseDTO> buyCaseDTOS;
    /**
     * 课程简介
     */
    private String courseIntroduction;
    /**
     * 购买学校的在线人数
     */
    private Integer onLineNumber;

}
