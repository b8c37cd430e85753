package com.valvora.school;

import com.valvora.course.beans.CourseDTO;
import com.valvora.school.beans.QuerySchoolInfoDTO;
import com.valvora.school.beans.QuerySchoolListDTO;
import com.valvora.school.beans.SaveSchoolCollegeCourseDTO;
import com.valvora.school.beans.SaveSchoolDTO;
import com.valvora.school.beans.SchoolBuyCasesDTO;
import com.valvora.school.beans.SchoolCaseLevelUpDTO;
import com.valvora.school.beans.SchoolCollegeManagerDTO;
import com.valvora.school.beans.SchoolLicenseDTO;
import com.valvora.school.beans.SchoolListDTO;
import com.yzf.accounting.common.base.AjaxResult;
import com.yzf.accounting.common.base.PageResult;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 学校相关接口
 */
@FeignClient("school-service")
public interface SchoolClientService {

    /**
     * 查询学校授权信息
     */
    @RequestMapping("/school.license/queryLicenseInfo")
 	AjaxResult<SchoolLicenseDTO> queryLicenseInfo(@RequestParam("schoolId") Long schoolId,
                                           @RequestParam("collegeId") Long collegeId,
                                           @RequestParam("courseId") Long courseId);

    /**
     * 学校注册
     */
    @PostMapping("/school/school.save")
    public AjaxResult schoolSave(@RequestBody SaveSchoolDTO saveSchoolDTO);


    /**
     * 查询学校列表
     */
    @RequestMapping("/school/school.list")
    public AjaxResult<PageResult> querySchoolList(@RequestBody QuerySchoolListDTO querySchoolListDTO);


    /**
     * 查询学校信息
     */
    @RequestMapping("/school/school.info")
    public AjaxResult<PageResult> querySchoolInfo(@RequestBody QuerySchoolInfoDTO querySchoolInfoDTO);


    /**
     *  添加升级案例模板
     */
    @PostMapping("/school/school.case.level.up")
    public AjaxResult updateSchoolCaseLevelUp(@RequestBody SchoolCaseLevelUpDTO schoolCaseLevelUpDTO);



    /**
     * 购买课程时更新
     */
    @PostMapping("/school/school.course.save")
    public AjaxResult saveSchoolCourse(@RequestBody SaveSchoolCollegeCourseDTO saveSchoolCollegeCourseDTO);





    /**
     * 查询学校院系管理员列表
     */
    @RequestMapping("/school/school.college.manager.list")
    public AjaxResult<List<SchoolCollegeManagerDTO>> querySchoolCollegeManagerList(@RequestParam("schoolId")Long schoolId);


    /**
     * 学校院系超级管理添加
     */
    @PostMapping("/school/school.college.manager.save")
    public AjaxResult SaveSchoolCollegeManager(@RequestParam("schoolId") Long schoolId,
                                                       @RequestParam("collegeId") Long collegeId,
                                                       @RequestParam("managerPhone")String managerPhone,
                                                       @RequestParam("userId") Long userId);

    /**
     * 学校院系管理者删除
     */
    @PostMapping("/school/school.college.manager.delete")
    public AjaxResult deleteSchoolCollegeManager(@RequestParam("managerId")Long managerId,
                                                         @RequestParam("userId") Long userId);


    /**
     * 学校用户修改学校课程状态
     */
    @PostMapping("/school/school.college.course.status.update")
    public AjaxResult updateCourseStatus(@RequestParam("schoolLicenseId") Long schoolLicenseId,
                                                 @RequestParam("status") Integer status,
                                                 @RequestParam("userId") Long userId);


    /**
     * 学校用户续期课程
     */
    @PostMapping("/school/school.college.course.renew")
    public AjaxResult updateCourseForRenew(@RequestParam("schoolLicenseId") Long schoolLicenseId,
                                                   @RequestParam("buyLen") Integer buyLen,
                                                   @RequestParam("userId")  Long userId);



    /**
     * 查询学校院系信息
     */
    @PostMapping("/school/school.college.info")
    public AjaxResult<SchoolListDTO> querySchoolCollegeInfo(@RequestParam("schoolId") Long schoolId,
                                                            @RequestParam("collegeId") Long collegeId);


    /**
     * 查询学校购买案例信息
     */
    @RequestMapping("/school.license/query.school.buy.cases")
    public AjaxResult<List<SchoolBuyCasesDTO>> querySchoolBuyCases(@RequestParam("schoolId") Long schoolId,
                                                                   @RequestParam("collegeId") Long collegeId,
                                                                   @RequestParam("schoolLicenseId") Long schoolLicenseId);



    /**
     * 查询学校购买课程信息
     */
    @RequestMapping("/school.license/query.school.course")
    public AjaxResult<List<CourseDTO>> querySchoolBuyCourse(@RequestParam("schoolId") Long schoolId,
                                                            @RequestParam("collegeId") Long collegeId);




    /**
     * 修改学校信息
     */
    @PostMapping("/school/school.info.update")
    public AjaxResult<String> updateSchoolInfo(@RequestBody SaveSchoolDTO saveSchoolDTO);


    /**
     * 删除学校头像
     */
    @PostMapping("/school/school.info.delete.logo")
    public  AjaxResult<String> deleteSchoolInfoLogo(@RequestParam("schoolId")Long schoolId);


    /**
     * 查询学校案例信息
     */
    @RequestMapping("/school.license/queryCaseByCaseId")
    public AjaxResult<List<SchoolBuyCasesDTO>> queryCaseByCaseId(@RequestBody List<Long> caseIds);


    /**
     * 按课程ID查询授权信息
     */
    @RequestMapping("/school.license/queryCourseByCourseId")
    public AjaxResult<List<SchoolLicenseDTO>> queryCourseByCourseId(@RequestBody List<Long> courseIds);
}
