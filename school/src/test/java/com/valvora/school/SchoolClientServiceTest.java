/*
 * Runs the Feign client SchoolClientService against SchoolServiceStub, started in the same Spring
 * Boot context on fixed port 18080, and checks school, licence, case and manager calls end to end.
 * Records stay in memory for the whole context, and all ids come from one shared counter. So tests
 * read totals from the server rather than assuming an empty store. Helpers create schools and
 * licences through the client and turn untyped payloads into DTOs with Jackson.
 */
package com.valvora.school;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.valvora.course.beans.CourseDTO;
import com.valvora.school.beans.*;
import com.valvora.school.stub.SchoolServiceStub;
import com.yzf.accounting.common.base.PageResult;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.cloud.openfeign.EnableFeignClients;

import static org.junit.jupiter.api.Assertions.*;

/**
 * DEFINED_PORT makes the server really listen on server.port, and the Feign URL property points
 * the school-service client config at that same port.
 */
@SpringBootTest(classes = {SchoolServiceStub.class, SchoolClientServiceTest.Caller.class},
        webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT,
        properties = {"server.port=18080", "spring.cloud.openfeign.client.config.school-service.url=http://localhost:18080"})
class SchoolClientServiceTest {

    // Registers only SchoolClientService as a Feign client, so it can be autowired below.
    @EnableFeignClients(clients = SchoolClientService.class)
    static class Caller {
    }

    @Autowired
    SchoolClientService client;

    @Autowired
    ObjectMapper mapper;

    @Test
    void schools() {
        SaveSchoolDTO first = school("North", "logo-1.png");
        SaveSchoolDTO second = school("South", "logo-2.png");
        QuerySchoolListDTO query = new QuerySchoolListDTO();
        query.setPageSize(1);
        // With one row per page, asking for a page number equal to the total gives the last row.
        // Schools are kept in ascending id order, so that row is South, saved just after North,
        // even if other tests added schools earlier.
        query.setPageNum(client.querySchoolList(query).getData().getTotal().intValue());
        List<?> rows = client.querySchoolList(query).getData().getRows();
        assertEquals(List.of("South"), rows.stream().map(r -> as(r, SaveSchoolDTO.class).getSchoolName()).toList());

        second.setSchoolName("South Tech");
        // The update replaces the whole stored record with this object, which still carries
        // logo-2.png; the next call then clears the cover.
        client.updateSchoolInfo(second);
        client.deleteSchoolInfoLogo(second.getSchoolId());
        SchoolListDTO saved = client.querySchoolCollegeInfo(second.getSchoolId(), second.getCollegeId()).getData();
        assertEquals("South Tech", saved.getSchoolName());
        assertNull(saved.getCoverUrl());
        // The first school's cover must be untouched by the changes to the second.
        assertEquals("logo-1.png", client.querySchoolCollegeInfo(first.getSchoolId(), first.getCollegeId()).getData().getCoverUrl());
        // Unknown ids give code 500 rather than an exception.
        assertEquals(500, client.querySchoolCollegeInfo(-1L, -1L).getCode());
    }

    @Test
    void licences() {
        SaveSchoolDTO school = school("East", null);
        Long schoolId = school.getSchoolId(), collegeId = school.getCollegeId();
        // Buying two years from 1 March 2024 gives an end of 1 March 2026.
        SchoolLicenseDTO bought = buy(schoolId, collegeId, 301L, date(2024), List.of());
        Long id = bought.getSchoolLicenseId();
        assertEquals(date(2026), bought.getEndTime());
        // A null start makes the server use the current time.
        buy(schoolId, collegeId, 302L, null, List.of());
        // Looking up course 301 again must return the same licence id, and course 303, never
        // bought, gives null data.
        assertEquals(id, client.queryLicenseInfo(schoolId, collegeId, 301L).getData().getSchoolLicenseId());
        assertNull(client.queryLicenseInfo(schoolId, collegeId, 303L).getData());
        // Both lists come back in licence id order, so 301 comes before 302.
        assertEquals(List.of(301L, 302L), client.queryCourseByCourseId(List.of(301L, 302L)).getData().stream().map(SchoolLicenseDTO::getCourseId).toList());
        assertEquals(List.of(301L, 302L), client.querySchoolBuyCourse(schoolId, collegeId).getData().stream().map(CourseDTO::getCourseId).toList());

        QuerySchoolInfoDTO query = new QuerySchoolInfoDTO();
        query.setCollegeId(collegeId);
        client.updateCourseStatus(id, 0, 7L);
        // Renewal adds 3 years to both length and end: length 2 + 3 = 5 and end 2026 + 3 = 2029.
        // Status 0 makes this licence the only match for the status filter below.
        client.updateCourseForRenew(id, 3, 7L);
        query.setStatus(0);
        PageResult page = client.querySchoolInfo(query).getData();
        SchoolLicenseDTO renewed = as(page.getRows().get(0), SchoolLicenseDTO.class);
        assertEquals(List.of(1L, 5, "0571-1000"), List.of(page.getTotal(), renewed.getBuyLen(), renewed.getManagerPhone()));
        assertEquals(date(2029), renewed.getEndTime());

        // Without a status, every licence of the college counts, giving a total of 2; page 2 of
        // size 1 is the second licence, course 302.
        query.setStatus(null);
        query.setPageNum(2);
        query.setPageSize(1);
        page = client.querySchoolInfo(query).getData();
        assertEquals(2L, page.getTotal());
        assertEquals(302L, as(page.getRows().get(0), SchoolLicenseDTO.class).getCourseId());
        assertEquals(500, client.updateCourseStatus(-1L, 1, 7L).getCode());
    }

    @Test
    void cases() {
        // School 401 and college 402 are never registered; the server stores licences without
        // checking the school.
        Long id = buy(401L, 402L, 403L, null, List.of(buyCase(501L, "easy", "3"), buyCase(502L, "hard", "5"))).getSchoolLicenseId();
        SchoolCaseLevelUpDTO levelUp = new SchoolCaseLevelUpDTO();
        levelUp.setLicenseId(id);
        levelUp.setAuthNum(80);
        levelUp.setBuyCases(List.of(buyCase(502L, "expert", "7")));
        // Level-up replaces case 502 with the expert entry and sets the authorised count to 80.
        client.updateSchoolCaseLevelUp(levelUp);

        List<SchoolBuyCasesDTO> cases = client.querySchoolBuyCases(401L, 402L, id).getData();
        assertEquals(List.of(501L, 502L), cases.stream().map(SchoolBuyCasesDTO::getCaseId).toList());
        // Case 502 stays after 501 because the replaced entry is appended, and the string counts
        // "3" and "7" are parsed to integers.
        assertEquals(List.of(3, 7), cases.stream().map(SchoolBuyCasesDTO::getCaseNum).toList());
        assertEquals("expert", client.queryCaseByCaseId(List.of(502L)).getData().get(0).getDifficulty());
        assertEquals(80, client.queryLicenseInfo(401L, 402L, 403L).getData().getAuthNum());
        // An unknown licence id gives code 500.
        levelUp.setLicenseId(-1L);
        assertEquals(500, client.updateSchoolCaseLevelUp(levelUp).getCode());
    }

    @Test
    void managers() {
        Long id = as(client.SaveSchoolCollegeManager(601L, 602L, "138-0001", 9L).getData(), SchoolCollegeManagerDTO.class).getId();
        client.SaveSchoolCollegeManager(601L, 602L, "138-0002", 9L);
        // Deleting the first manager leaves only the second one for school 601.
        client.deleteSchoolCollegeManager(id, 9L);
        List<SchoolCollegeManagerDTO> left = client.querySchoolCollegeManagerList(601L).getData();
        assertEquals(List.of("138-0002"), left.stream().map(SchoolCollegeManagerDTO::getManagerPhone).toList());
        assertEquals(9L, left.get(0).getUserId());
        // Deleting the same id a second time gives 500 because the record is already gone.
        assertEquals(500, client.deleteSchoolCollegeManager(id, 9L).getCode());
    }

    private SaveSchoolDTO school(String name, String coverUrl) {
        SaveSchoolDTO school = new SaveSchoolDTO();
        school.setSchoolName(name);
        school.setCoverUrl(coverUrl);
        school.setManagerPhone("0571-1000");
        // Returns the server's copy, which carries the newly assigned school and college ids.
        // Every school gets manager phone 0571-1000, which the licence query later checks.
        return as(client.schoolSave(school).getData(), SaveSchoolDTO.class);
    }

    private SchoolLicenseDTO buy(Long schoolId, Long collegeId, Long courseId, Date start, List<BuyCaseDTO> cases) {
        SaveSchoolCollegeCourseDTO course = new SaveSchoolCollegeCourseDTO();
        course.setSchoolId(schoolId);
        course.setCollegeId(collegeId);
        course.setCourseId(courseId);
        // Every licence is bought for two years, which the end-date checks rely on.
        course.setBuyLen(2);
        course.setStartTime(start);
        course.setBuyCaseDTOS(cases);
        return as(client.saveSchoolCourse(course).getData(), SchoolLicenseDTO.class);
    }

    private static BuyCaseDTO buyCase(Long caseId, String level, String num) {
        BuyCaseDTO buyCase = new BuyCaseDTO();
        buyCase.setCaseId(caseId);
        buyCase.setCaseLevel(level);
        buyCase.setCaseNum(num);
        return buyCase;
    }

    private static Date date(int year) {
        // Gives local midnight on 1 March in the system zone, the zone the server also uses when
        // adding years, so the dates compare equal.
        return Date.from(LocalDate.of(year, 3, 1).atStartOfDay(ZoneId.systemDefault()).toInstant());
    }

    private <T> T as(Object data, Class<T> type) {
        // Payloads that Jackson read as maps, such as PageResult rows, are converted into the
        // requested DTO type.
        return mapper.convertValue(data, type);
    }
}
