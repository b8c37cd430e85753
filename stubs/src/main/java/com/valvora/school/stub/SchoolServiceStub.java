/*
 * Stand-in for the school-service server, written from SchoolClientService's calls; data in memory.
 */
package com.valvora.school.stub;

import com.valvora.base.BaseDTO;
import com.valvora.course.beans.CourseDTO;
import com.valvora.school.beans.*;
import com.yzf.accounting.common.base.AjaxResult;
import com.yzf.accounting.common.base.PageResult;

import java.time.ZoneId;
import java.util.*;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Consumer;
import java.util.stream.Stream;

import org.springframework.beans.BeanUtils;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.web.bind.annotation.*;

/**
 * Serves the school-service REST paths from memory: schools, licences and college managers sit in
 * three sorted maps keyed by ids that all come from one shared counter, so school, college,
 * licence and manager ids never repeat across kinds. New schools, licences and managers take fresh
 * ids, and saving a course for a school, college and course that already have a licence rewrites
 * that licence in place. Updates go through change, which answers an error when the id is absent
 * and otherwise mutates the stored record and answers success with no data. Reads filter licences
 * by school and college, flatten their bought cases into rows, and cut lists into pages whose
 * start is clamped to the list size, so a page past the end comes back empty with the full total.
 */
@SpringBootApplication
@RestController
public class SchoolServiceStub {

    private final AtomicLong ids = new AtomicLong();
    private final Map<Long, SaveSchoolDTO> schools = new ConcurrentSkipListMap<>();
    private final Map<Long, SchoolLicenseDTO> licenses = new ConcurrentSkipListMap<>();
    private final Map<Long, SchoolCollegeManagerDTO> managers = new ConcurrentSkipListMap<>();

    public static void main(String[] args) {
        SpringApplication.run(SchoolServiceStub.class, args);
    }

    @RequestMapping("/school.license/queryLicenseInfo")
    public AjaxResult queryLicenseInfo(@RequestParam Long schoolId, @RequestParam Long collegeId, @RequestParam Long courseId) {
        return AjaxResult.success(findLicense(schoolId, collegeId, courseId));
    }

    @PostMapping("/school/school.save")
    public AjaxResult schoolSave(@RequestBody SaveSchoolDTO saveSchoolDTO) {
        saveSchoolDTO.setSchoolId(ids.incrementAndGet());
        saveSchoolDTO.setCollegeId(ids.incrementAndGet());
        schools.put(saveSchoolDTO.getSchoolId(), saveSchoolDTO);
        return AjaxResult.success(saveSchoolDTO);
    }

    @RequestMapping("/school/school.list")
    public AjaxResult querySchoolList(@RequestBody QuerySchoolListDTO querySchoolListDTO) {
        return AjaxResult.success(page(new ArrayList<>(schools.values()), querySchoolListDTO));
    }

    @RequestMapping("/school/school.info")
    public AjaxResult querySchoolInfo(@RequestBody QuerySchoolInfoDTO query) {
        List<SchoolLicenseDTO> rows = licenses.values().stream().filter(l -> sentOrAll(query.getCollegeId(), l.getCollegeId())
                && sentOrAll(query.getBuyModel(), l.getBuyModel()) && sentOrAll(query.getStatus(), l.getStatus())).map(l -> {
            SchoolLicenseDTO row = new SchoolLicenseDTO();
            BeanUtils.copyProperties(l, row);
            row.setManagerPhone(schools.getOrDefault(l.getSchoolId(), new SaveSchoolDTO()).getManagerPhone());
            return row;
        }).toList();
        return AjaxResult.success(page(rows, query));
    }

    @PostMapping("/school/school.case.level.up")
    public AjaxResult updateSchoolCaseLevelUp(@RequestBody SchoolCaseLevelUpDTO schoolCaseLevelUpDTO) {
        return change(licenses, schoolCaseLevelUpDTO.getLicenseId(), license -> {
            if (schoolCaseLevelUpDTO.getAuthNum() != null) {
                license.setAuthNum(schoolCaseLevelUpDTO.getAuthNum());
            }
            for (BuyCaseDTO buyCase : schoolCaseLevelUpDTO.getBuyCases()) {
                license.getBuyCaseDTOS().removeIf(c -> Objects.equals(c.getCaseId(), buyCase.getCaseId()));
                buyCase.setSchoolLicenseId(license.getSchoolLicenseId());
                license.getBuyCaseDTOS().add(buyCase);
            }
        });
    }

    @PostMapping("/school/school.course.save")
    public AjaxResult saveSchoolCourse(@RequestBody SaveSchoolCollegeCourseDTO dto) {
        SchoolLicenseDTO license = findLicense(dto.getSchoolId(), dto.getCollegeId(), dto.getCourseId());
        if (license == null) {
            license = new SchoolLicenseDTO();
            license.setSchoolLicenseId(ids.incrementAndGet());
            license.setSchoolId(dto.getSchoolId());
            license.setCollegeId(dto.getCollegeId());
            license.setCourseId(dto.getCourseId());
        }
        license.setBuyModel(dto.getBuyModel());
        license.setBuyLen(dto.getBuyLen());
        license.setAuthNum(dto.getAuthNum());
        license.setStartTime(dto.getStartTime() == null ? new Date() : dto.getStartTime());
        license.setEndTime(plusYears(license.getStartTime(), dto.getBuyLen()));
        license.setBuyTime(new Date());
        license.setStatus(1);
        license.setBuyCaseDTOS(dto.getBuyCaseDTOS() == null ? new ArrayList<>() : dto.getBuyCaseDTOS());
        for (BuyCaseDTO buyCase : license.getBuyCaseDTOS()) {
            buyCase.setSchoolLicenseId(license.getSchoolLicenseId());
        }
        licenses.put(license.getSchoolLicenseId(), license);
        return AjaxResult.success(license);
    }

    @RequestMapping("/school/school.college.manager.list")
    public AjaxResult querySchoolCollegeManagerList(@RequestParam Long schoolId) {
        return AjaxResult.success(managers.values().stream().filter(m -> schoolId.equals(m.getSchoolId())).toList());
    }

    @PostMapping("/school/school.college.manager.save")
    public AjaxResult SaveSchoolCollegeManager(@RequestParam Long schoolId, @RequestParam Long collegeId,
                                               @RequestParam String managerPhone, @RequestParam Long userId) {
        SchoolCollegeManagerDTO manager = new SchoolCollegeManagerDTO();
        manager.setId(ids.incrementAndGet());
        manager.setSchoolId(schoolId);
        manager.setCollegeId(collegeId);
        manager.setManagerPhone(managerPhone);
        manager.setUserId(userId);
        managers.put(manager.getId(), manager);
        return AjaxResult.success(manager);
    }

    @PostMapping("/school/school.college.manager.delete")
    public AjaxResult deleteSchoolCollegeManager(@RequestParam Long managerId, @RequestParam Long userId) {
        return change(managers, managerId, manager -> managers.remove(managerId));
    }

    @PostMapping("/school/school.college.course.status.update")
    public AjaxResult updateCourseStatus(@RequestParam Long schoolLicenseId, @RequestParam Integer status, @RequestParam Long userId) {
        return change(licenses, schoolLicenseId, license -> license.setStatus(status));
    }

    @PostMapping("/school/school.college.course.renew")
    public AjaxResult updateCourseForRenew(@RequestParam Long schoolLicenseId, @RequestParam Integer buyLen, @RequestParam Long userId) {
        return change(licenses, schoolLicenseId, license -> {
            license.setBuyLen(license.getBuyLen() + buyLen);
            license.setEndTime(plusYears(license.getEndTime(), buyLen));
        });
    }

    @PostMapping("/school/school.college.info")
    public AjaxResult querySchoolCollegeInfo(@RequestParam Long schoolId, @RequestParam Long collegeId) {
        SaveSchoolDTO school = schools.get(schoolId);
        return school != null && collegeId.equals(school.getCollegeId()) ? AjaxResult.success(school) : AjaxResult.error("no record " + collegeId);
    }

    @RequestMapping("/school.license/query.school.buy.cases")
    public AjaxResult querySchoolBuyCases(@RequestParam Long schoolId, @RequestParam Long collegeId, @RequestParam Long schoolLicenseId) {
        return AjaxResult.success(cases(collegeLicenses(schoolId, collegeId).filter(l -> l.getSchoolLicenseId().equals(schoolLicenseId))).toList());
    }

    @RequestMapping("/school.license/query.school.course")
    public AjaxResult querySchoolBuyCourse(@RequestParam Long schoolId, @RequestParam Long collegeId) {
        return AjaxResult.success(collegeLicenses(schoolId, collegeId).map(l -> {
            CourseDTO course = new CourseDTO();
            course.setCourseId(l.getCourseId());
            return course;
        }).toList());
    }

    @PostMapping("/school/school.info.update")
    public AjaxResult updateSchoolInfo(@RequestBody SaveSchoolDTO saveSchoolDTO) {
        return change(schools, saveSchoolDTO.getSchoolId(), school -> {
            saveSchoolDTO.setCollegeId(school.getCollegeId());
            schools.put(school.getSchoolId(), saveSchoolDTO);
        });
    }

    @PostMapping("/school/school.info.delete.logo")
    public AjaxResult deleteSchoolInfoLogo(@RequestParam Long schoolId) {
        return change(schools, schoolId, school -> school.setCoverUrl(null));
    }

    @RequestMapping("/school.license/queryCaseByCaseId")
    public AjaxResult queryCaseByCaseId(@RequestBody List<Long> caseIds) {
        return AjaxResult.success(cases(licenses.values().stream()).filter(c -> caseIds.contains(c.getCaseId())).toList());
    }

    @RequestMapping("/school.license/queryCourseByCourseId")
    public AjaxResult queryCourseByCourseId(@RequestBody List<Long> courseIds) {
        return AjaxResult.success(licenses.values().stream().filter(l -> courseIds.contains(l.getCourseId())).toList());
    }

    private SchoolLicenseDTO findLicense(Long schoolId, Long collegeId, Long courseId) {
        return collegeLicenses(schoolId, collegeId).filter(l -> Objects.equals(courseId, l.getCourseId())).findFirst().orElse(null);
    }

    private Stream<SchoolLicenseDTO> collegeLicenses(Long schoolId, Long collegeId) {
        return licenses.values().stream().filter(l -> Objects.equals(schoolId, l.getSchoolId()) && Objects.equals(collegeId, l.getCollegeId()));
    }

    /** Changes the record of that id, or answers an error. */
    private static <T> AjaxResult change(Map<Long, T> store, Long id, Consumer<T> change) {
        T record = store.get(id);
        if (record == null) {
            return AjaxResult.error("no record " + id);
        }
        change.accept(record);
        return AjaxResult.success(null);
    }

    /** The cases of those licences, as the school sees them. */
    private static Stream<SchoolBuyCasesDTO> cases(Stream<SchoolLicenseDTO> licenses) {
        return licenses.flatMap(l -> l.getBuyCaseDTOS().stream().map(c -> {
            SchoolBuyCasesDTO row = new SchoolBuyCasesDTO();
            row.setSchoolId(l.getSchoolId());
            row.setCollegeId(l.getCollegeId());
            row.setSchoolLicenseId(l.getSchoolLicenseId());
            row.setCaseId(c.getCaseId());
            row.setCaseNum(c.getCaseNum() == null ? null : Integer.valueOf(c.getCaseNum()));
            row.setDifficulty(c.getCaseLevel());
            return row;
        }));
    }

    private static boolean sentOrAll(Object sent, Object value) {
        return sent == null || sent.equals(value);
    }

    private static PageResult page(List<?> all, BaseDTO query) {
        int from = Math.min(all.size(), (query.getPageNum() - 1) * query.getPageSize());
        PageResult page = new PageResult();
        page.setTotal((long) all.size());
        page.setRows(all.subList(from, Math.min(all.size(), from + query.getPageSize())));
        return page;
    }

    private static Date plusYears(Date date, int years) {
        return Date.from(date.toInstant().atZone(ZoneId.systemDefault()).plusYears(years).toInstant());
    }
}
